/*
 * One executor serves both /tpaccept and /tpadeny and branches on cmd.getName(). That name also
 * builds the permission node and the usage line. A request matches only when the named player is
 * online and is the value stored for the sender in CMD_TPAHERE.tpahere. The entry is dropped
 * before either branch runs, so a second answer finds nothing.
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
 * /tpaccept <Spieler> and /tpadeny <Spieler> answer the request of that player which
 * CMD_TPAHERE.tpahere holds for the sender. Either answer removes it.
 */
public class CMD_TPAANTWORT implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player)cs;
			// Example: /tpadeny needs system.tpadeny. The registered command name is used, not the
			// typed label, so the node is the same whatever alias was typed.
			if(p.hasPermission("system."+cmd.getName())){
				if(args.length == 1){
					Player p2 = Bukkit.getPlayer(args[0]);
					// The stored value must be this very player; a request from anyone else, or no
					// request at all, falls to the error branch.
					if(p2 != null && CMD_TPAHERE.tpahere.get(p) == p2){
						CMD_TPAHERE.tpahere.remove(p);
						if(cmd.getName().equalsIgnoreCase("tpaccept")){
							// Accepting moves the one answering, not the requester, to the
							// requester's position, because this answers a tpahere request.
							p.teleport(p2);
							p.sendMessage(MAIN_MAIN.pr+"Du hast die TPAHERE-Anfrage von §e"+p2.getName()+" §7angenommen!");
							p2.sendMessage(MAIN_MAIN.pr+"§e"+p.getName()+" §7hat deine TPAHERE-Anfrage angenommen!");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							p2.playSound(p2.getLocation(), Sound.LEVEL_UP, 5, 5);
						}else{
							p.sendMessage(MAIN_MAIN.pr+"Du hast die TPAHERE-Anfrage von §e"+p2.getName()+" §7abgelehnt!");
							p2.sendMessage(MAIN_MAIN.pr+"§e"+p.getName()+" §7hat deine TPAHERE-Anfrage §cabgelehnt§7!");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							p2.playSound(p2.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					}else{
						p.sendMessage(MAIN_MAIN.pr+"§cDu hast keine TPAHERE-Anfrage von diesem Spieler!");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				}else{
					p.sendMessage(MAIN_MAIN.pr+"§cNutze: /"+cmd.getName()+" <Spieler>");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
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
