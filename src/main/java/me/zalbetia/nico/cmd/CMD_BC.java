/*
 * Handles /bc, for players only. It checks the permission first and then that at least one word
 * was given. Only when both pass does it broadcast and play a level-up sound to the sender. Every
 * other path answers the sender alone, with an anvil sound.
 */
package me.zalbetia.nico.cmd;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Broadcasts the words to everyone behind the prefix, with & codes as colours.
 */
public class CMD_BC implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player)cs;
			if(p.hasPermission("system.bc")){
				if(args.length >= 1){
					// Example: /bc Wartung &aheute gives the args Wartung and &aheute, joined as
					// "Wartung &aheute" and broadcast as the prefix plus "Wartung §aheute".
					Bukkit.broadcastMessage(MAIN_MAIN.pr+String.join(" ", args).replaceAll("&", "§"));
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
				}else{
					p.sendMessage(MAIN_MAIN.pr+"§cNutze: /bc <Text>");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
			}else{
				// The refusal is built from two config keys, the prefix and then the no-rights
				// text, each with & turned into §.
				p.sendMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+
						MAIN_MAIN.instance.getConfig().getString("Prefix.Keine Rechte").replaceAll("&", "§"));
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		}else{
			cs.sendMessage("Nein!");
		}
		// Returning true on every path stops Bukkit from also printing the command's usage text.
		return true;
	}

}
