/*
 * Sends any player, with no permission check, the configured prefix joined to the Teamspeak config
 * text, with '&' turned into '§' for colour codes, plus a sound; other senders get a refusal.
 */
package me.zalbetia.nico.cmd;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TS implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player)cs;
			p.sendMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+
					MAIN_MAIN.instance.getConfig().getString("Teamspeak").replaceAll("&", "§"));
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
		}else{
			cs.sendMessage("Nein!");
		}
		return true;
	}
	
}
