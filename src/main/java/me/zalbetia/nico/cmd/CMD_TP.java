/*
 * Teleports a player holding system.tp to another online player named by the single argument, with
 * a chat reply and sound for each outcome.
 */
package me.zalbetia.nico.cmd;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TP implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player)cs;
			if(p.hasPermission("system.tp")){
				if(args.length == 1){
					
					Player p2 = Bukkit.getPlayer(args[0]);
					
					// The self check comes first; a name with no online match gives null, which
					// never equals the sender, so it reaches the null check below.
					if(p2 != p){
						if(p2 != null){
							p.teleport(p2);
							p.sendMessage(MAIN_MAIN.pr+"Du hast dich zu §e"+p2.getName()+" §7teleportiert!");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
						}else{
							p.sendMessage(MAIN_MAIN.pr+"§cDieser Spieler ist nicht online!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					}else{
						p.sendMessage(MAIN_MAIN.pr+"§cDu kannst das nicht an dir selber ausführen!");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
					
				}else if(!(args.length < 1) || !(args.length > 1)){
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					p.sendMessage(MAIN_MAIN.pr+"§cNutze: /tp <Spieler>");
				}
			}else{
				// Both config strings have '&' turned into '§' so colour codes written in the
				// config show in chat.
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
