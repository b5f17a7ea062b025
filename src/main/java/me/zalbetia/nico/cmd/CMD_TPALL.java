/*
 * Teleports every other online player to the sender, who must hold system.tpall, and tells every
 * online player, the sender included; no arguments are read.
 */
package me.zalbetia.nico.cmd;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TPALL implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player)cs;
			if(p.hasPermission("system.tpall")){

					for(Player all : Bukkit.getOnlinePlayers()){
						// The sender is skipped for the teleport but still receives the message,
						// and success plays no sound.
						if(all != p){
							all.teleport(p);
						}
						all.sendMessage(MAIN_MAIN.pr+"Ihr wurdet alle zu §e"+p.getName()+" §7teleportiert!");
					}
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
