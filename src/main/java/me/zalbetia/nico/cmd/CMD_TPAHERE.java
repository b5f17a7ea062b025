/*
 * Sends a request from the command sender asking another online player to come to them. The
 * request is stored in the static tpahere map, keyed by the target with the requester as the
 * value. A delayed task clears the entry and tells both players if the request is still unanswered
 * when it expires. The static tpa map is shared state that this class only clears. Accepting or
 * denying goes through the /tpaccept and /tpadeny commands offered to the target.
 */
package me.zalbetia.nico.cmd;

import java.util.HashMap;

import me.zalbetia.nico.API.API_CHAT;
import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TPAHERE implements CommandExecutor{
	
	public static HashMap<Player,Player> tpa = new HashMap<Player,Player>();
	/**
	 * Keyed by the target, so each target holds at most one pending request; a new put replaces an
	 * older one from any requester.
	 */
	public static HashMap<Player,Player> tpahere = new HashMap<Player,Player>();
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			final Player p = (Player)cs;
			if(p.hasPermission("system.tpahere")){
				if(args.length == 1){
					
					final Player p2 = Bukkit.getPlayer(args[0]);
					
					if(p2 != null){
						
						if(p2 != p){
							
							// Sending a request drops any request currently addressed to the
							// sender in either map.
							if(tpahere.containsKey(p)){
								tpahere.remove(p);
							}
							if(tpa.containsKey(p)){
								tpa.remove(p);
							}
							
							tpahere.put(p2, p);
							
							p.sendMessage(MAIN_MAIN.pr+"Du hast eine TPAHERE-Anfrage an §e"+p2.getName()+" §7gesendet!");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							
							p2.sendMessage(MAIN_MAIN.pr+"Du hast eine TPAHERE-Anfrage von §e"+p.getName()+" §7bekommen!");
							// The two entries are built with the commands /tpaccept and /tpadeny
							// plus the requester's name.
							p2.sendMessage(MAIN_MAIN.pr+API_CHAT.getAusführText("§a[Annehmen]", "", "/tpaccept "+p.getName())+" "+API_CHAT.getAusführText("§c[Ablehnen]", "", "/tpadeny "+p.getName()));
							
							// the request expires after 2400 ticks
							Bukkit.getScheduler().scheduleSyncDelayedTask(MAIN_MAIN.plugin, new Runnable() {
								
								public void run() {
									
									// Expiry messages go out only while the target's pending
									// request is still this one. An entry that is gone or was
									// replaced by a newer request leaves this task silent.
									if(tpahere.get(p2) == p){
										p.sendMessage(MAIN_MAIN.pr+"Die TPAHERE-Anfrage an §e"+p2.getName()+" §7ist ausgelaufen!");
										p2.sendMessage(MAIN_MAIN.pr+"Die TPAHERE-Anfrage von §e"+p.getName()+" §7ist ausgelaufen!");
										
										tpahere.remove(p2, p);
										tpahere.remove(p2);
									}
										
									
								}
							}, 2400);
							
						}else{
							p.sendMessage(MAIN_MAIN.pr+"§cDu kannst das nicht an dir selber ausführen!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					}else{
						p.sendMessage(MAIN_MAIN.pr+"§cDieser Spieler ist nicht online!");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
					
				}else if(!(args.length < 1) || !(args.length > 1)){
					p.sendMessage(MAIN_MAIN.pr+"§cNutze: /tpa <Spieler>");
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
