/*
 * Sets the time to 500, either in the sender's world or in a world named by the single argument,
 * then broadcasts the configured day message to every player. Needs System.day. The prefix and
 * message texts come from the plugin config, with & turned into §.
 */
package me.zalbetia.nico.cmd;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_DAY implements CommandExecutor {

	private static MAIN_MAIN plugin;

    public CMD_DAY(MAIN_MAIN plugin) {
   	 	
    }
	
	
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        final CommandSender p = sender;
   	 	// The no-permission text is built from two config entries, Prefix.prefix and Prefix.Keine
   	 	// Rechte.
   	 	if(!p.hasPermission("System.day")) {
   	 		p.sendMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+MAIN_MAIN.instance.getConfig().getString("Prefix.Keine Rechte").replaceAll("&", "§"));
   	 		return true;
   	 	}
   	 	if(args.length==0) {
   	 		// Only a player has a world of their own; the console names the world.
   	 		if(!(p instanceof Player)) {
   	 			p.sendMessage("Nein!");
   	 			return true;
   	 		}
   	 		((Player) p).getWorld().setTime(500);
   	 		Bukkit.broadcastMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+MAIN_MAIN.instance.getConfig().getString("weather.day").replaceAll("&", "§"));
   	 	}else
   	 	if(args.length==1) {
   	 		// An unknown world name ends the command silently, with no message.
   	 		if(Bukkit.getWorld(args[0]) == null)
   	 			return true;
   	 	Bukkit.getWorld(args[0]).setTime(500);
   	 	Bukkit.broadcastMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+MAIN_MAIN.instance.getConfig().getString("weather.day").replaceAll("&", "§"));
   	 	}
   	 	// Also reached with two or more arguments, which match neither branch and so change
   	 	// nothing and send nothing.
   	 	return true;
   	 }
    
}
