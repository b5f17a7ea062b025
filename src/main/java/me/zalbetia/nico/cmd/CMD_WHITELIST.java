/*
 * Manages the whitelist through API_WHITELIST for players holding system.whitelist. One argument
 * lists the entries or switches the whitelist on or off, and two arguments add or remove a name.
 * The subcommand checks are separate if statements rather than a chain, so an unmatched subcommand
 * of the right length gets no reply at all.
 */
package me.zalbetia.nico.cmd;

import java.util.List;

import me.zalbetia.nico.API.API_WHITELIST;
import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_WHITELIST implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player)cs;
			if(p.hasPermission("system.whitelist")){
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("list")){
						
						List<String> w = API_WHITELIST.Whitelist();
						
						// An empty list gets its own message; otherwise each name goes out on its
						// own line, and the success sound plays once per entry.
						if(w.size() != 0){
							p.sendMessage(MAIN_MAIN.pr+"Aktuelle Spieler auf der Whitelist§8:");
							for(int i = 0; i < w.size(); i++){
								p.sendMessage(MAIN_MAIN.pr+"§e"+w.get(i));
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							}
						}else{
							p.sendMessage(MAIN_MAIN.pr+"§cEs sind keine Spieler auf der Whitelist!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					}
					if(args[0].equalsIgnoreCase("an")){
						API_WHITELIST.setWhitelist(true);
						p.sendMessage(MAIN_MAIN.pr+"Die §eWhitelist §7wurde §aAktiviert§7!");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
					}
					if(args[0].equalsIgnoreCase("aus")){
						API_WHITELIST.setWhitelist(false);
						p.sendMessage(MAIN_MAIN.pr+"Die §eWhitelist §7wurde §cDeaktiviert§7!");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
					// With one argument, add and remove lack a name and only answer with their
					// usage.
					if(args[0].equalsIgnoreCase("add")){
						p.sendMessage(MAIN_MAIN.pr+"§cNutze: /whitelist add <Spieler>");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
					if(args[0].equalsIgnoreCase("remove")){
						p.sendMessage(MAIN_MAIN.pr+"§cNutze: /whitelist remove <Spieler>");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				}
				
				if(args.length == 2){
					
					String spieler = args[1];
					
					if(args[0].equalsIgnoreCase("add")){
						// Membership is checked first, so adding a name already present or
						// removing an absent one reports that case instead of calling the API.
						if(!(API_WHITELIST.isWhitelist(spieler))){
							API_WHITELIST.addWhitelistSpieler(spieler);
							p.sendMessage(MAIN_MAIN.pr+"Der Spieler §e"+spieler+" §7wurde gewhitelistet.");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
						}else{
							p.sendMessage(MAIN_MAIN.pr+"§cDieser Spieler ist bereits auf der Whitelist!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					}
					if(args[0].equalsIgnoreCase("remove")){
						if(API_WHITELIST.isWhitelist(spieler)){
							API_WHITELIST.removeWhitelistSpieler(spieler);
							p.sendMessage(MAIN_MAIN.pr+"Der Spieler §e"+spieler+" §7wurde von der Whitelist entfernt!");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
						}else{
							p.sendMessage(MAIN_MAIN.pr+"§cDieser Spieler ist nicht auf der Whitelist!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					}
				}else if(args.length < 1 || args.length > 2){
					p.sendMessage(MAIN_MAIN.pr+"§cNutze: /whitelist add/remove/an/aus/list");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
				}
			}else{
				// Unlike the other commands, the denied branch here plays no sound.
				p.sendMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+
					MAIN_MAIN.instance.getConfig().getString("Prefix.Keine Rechte").replaceAll("&", "§"));
			}
		}else{
			cs.sendMessage("Nein!");
		}
		return true;
	}
	
}
