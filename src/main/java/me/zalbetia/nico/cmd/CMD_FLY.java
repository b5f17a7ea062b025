/*
 * Lets a player turn flight permission on or off with /fly an or /fly aus; both words are compared
 * without case. Holders of system.fly may turn it on only in the world named ASkyBlock, and
 * system.fly.admin lifts that world restriction. Turning flight off also clears active flying.
 * Every reply comes with a sound: level-up when flight is granted, anvil for refusals, errors and
 * switching off.
 */
package me.zalbetia.nico.cmd;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_FLY implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if(cs instanceof Player) {
			
			Player p = (Player) cs;

			if(p.hasPermission("system.fly")) {
				if(args.length == 1) {
					
				if(args[0].equalsIgnoreCase("an")) {
					// This tests whether flight is allowed, not whether the player is airborne, so
					// a player already allowed to fly is told it is already on.
					if(!p.getAllowFlight()) {
						if(!p.hasPermission("system.fly.admin")) {
						// The world name is matched without regard to case, so askyblock also
						// qualifies.
						if(p.getWorld().getName().equalsIgnoreCase("ASkyBlock")) {
							p.setAllowFlight(true);
							p.sendMessage(MAIN_MAIN.pr + "Fly-Modus wurde §aAktiviert§7!");	
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
						
						}else {
							p.sendMessage(MAIN_MAIN.pr + "§cDu kannst nur auf deiner Insel Fliegen!");	
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						
						}
						}else {
							p.setAllowFlight(true);
							p.sendMessage(MAIN_MAIN.pr + "Fly-Modus wurde §aAktiviert§7!");	
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
							
						}
					}else {
						p.sendMessage(MAIN_MAIN.pr + "§cDu hast bereits den Fly-Modus Aktiviert!");	
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					
					}
					
				}else 
					if(args[0].equalsIgnoreCase("aus")) {
						if(p.getAllowFlight()) {
							// Both flags are cleared, so the player is neither allowed to fly nor
							// left in flight.
							p.setAllowFlight(false);
							p.setFlying(false);
							p.sendMessage(MAIN_MAIN.pr + "Fly-Modus wurde §cDeaktiviert§7!");	
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}else {
							p.sendMessage(MAIN_MAIN.pr + "§cDu hast bereits den Fly-Modus Deaktiviert!");	
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
				}else
					if(args[0].equalsIgnoreCase("an") || args[0].equalsIgnoreCase("aus")) {
						
					}else {
						// Any single argument other than an or aus gets the usage hint, for
						// example /fly ja.
						p.sendMessage(MAIN_MAIN.pr + "§cNutze: /fly an/aus");	
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);				
				}
					
				}else
					if(args.length < 1 || args.length > 1) {
						// Zero arguments, or two or more, get the same usage hint.
						p.sendMessage(MAIN_MAIN.pr + "§cNutze: /fly an/aus");	
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);				
					
				}
				
			}else {
				// A sender without system.fly gets the configured no-permission text before any
				// argument is read.
				p.sendMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+MAIN_MAIN.instance.getConfig().getString("Prefix.Keine Rechte").replaceAll("&", "§"));
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		
		}else {
			cs.sendMessage("Nein!");
		}
		// Always returns true, so Bukkit never prints the usage text.
		return true;
	}
}
