/*
 * Sets a world's time to 15000 ticks and broadcasts the configured weather.night text, either for
 * the sender's own world when there are no arguments or for the world named by a single argument.
 */
package me.zalbetia.nico.cmd;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_NIGHT implements CommandExecutor {
	private static MAIN_MAIN plugin;

	public CMD_NIGHT(MAIN_MAIN plugin) {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender p = sender;
		// The permission is checked for every sender, console included, before any argument is
		// looked at.
		if(!p.hasPermission("system.night"))
		{
			p.sendMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+MAIN_MAIN.instance.getConfig().getString("Prefix.Keine Rechte").replaceAll("&", "§"));
			return true;
		}
		if (args.length == 0) {
			// Only a player has a world of their own; the console names the world.
			if (!(p instanceof Player)) {
				p.sendMessage("Nein!");
				return true;
			}
			((Player) p).getWorld().setTime(15000);
			Bukkit.broadcastMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+MAIN_MAIN.instance.getConfig().getString("weather.night").replaceAll("&", "§"));
		} else if (args.length == 1) {
			// An unknown world name ends the command with no message, and two or more arguments do
			// nothing at all.
			if (Bukkit.getWorld(args[0]) == null)
				return true;
			Bukkit.getWorld(args[0]).setTime(15000);
			Bukkit.broadcastMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+MAIN_MAIN.instance.getConfig().getString("weather.night").replaceAll("&", "§"));
		}
		return true;

	}
}
