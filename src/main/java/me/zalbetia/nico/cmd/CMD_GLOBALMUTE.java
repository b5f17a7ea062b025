/*
 * Handles /globalmute (also reached as /gmute) for holders of system.globalmute. Each call flips
 * the shared chat flag and then broadcasts the new state, naming the sender. Anyone else gets the
 * configured no-rights line, and the console gets a plain refusal.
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
 * Switches MAIN_MAIN.chat, which EVENTS_CHAT reads, and tells everyone the new state.
 */
public class CMD_GLOBALMUTE implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player)cs;
			if(p.hasPermission("system.globalmute")){
				// Flipping rather than setting means a second call undoes the first. True means
				// chat is open, as the Aktiviert broadcast below shows.
				MAIN_MAIN.chat = !MAIN_MAIN.chat;
				if(MAIN_MAIN.chat){
					Bukkit.broadcastMessage(MAIN_MAIN.pr+"Der Chat wurde von §e"+p.getName()+" §aAktiviert§7!");
				}else{
					Bukkit.broadcastMessage(MAIN_MAIN.pr+"Der Chat wurde von §e"+p.getName()+" §cDeaktiviert§7!");
				}
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
			}else{
				p.sendMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+
						MAIN_MAIN.instance.getConfig().getString("Prefix.Keine Rechte").replaceAll("&", "§"));
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		}else{
			cs.sendMessage("Nein!");
		}
		return true;
	}

}
