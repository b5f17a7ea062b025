/*
 * Handles the PvP toggle command: a player holding system.togglepvp passes "an" or "aus", and the
 * code sets PvP on or off in every loaded world, then tells every online player about the change
 * with a sound. The current state is read only from the sender's own world, so that world decides
 * whether the change goes ahead or is refused as already done.
 */
package me.zalbetia.nico.cmd;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TOGGLEPVP implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player)cs;
			if(p.hasPermission("system.togglepvp")){
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("an")){
				
						// Only the sender's world is tested: with PvP off here but on elsewhere,
						// "an" still runs and sets every world to true; with it on here, "an" is
						// refused even if other worlds are off.
						if(!p.getWorld().getPVP()){
							for(World w : Bukkit.getWorlds()){
								w.setPVP(true);
							}
							for(Player all : Bukkit.getOnlinePlayers()){
								all.sendMessage(MAIN_MAIN.pr+"PvP wurde in allen Welten §aAktiviert§7!");
								all.playSound(all.getLocation(), Sound.LEVEL_UP, 5, 5);
							}
						}else{
							p.sendMessage(MAIN_MAIN.pr+"§cPvP ist breits Aktiviert!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					}else if(args[0].equalsIgnoreCase("aus")){
						
						if(p.getWorld().getPVP()){
							for(World w : Bukkit.getWorlds()){
								w.setPVP(false);
							}
							for(Player all : Bukkit.getOnlinePlayers()){
								all.sendMessage(MAIN_MAIN.pr+"PvP wurde in allen Welten §cDeaktiviert§7!");
								all.playSound(all.getLocation(), Sound.ANVIL_LAND, 5, 5);
							}
						}else{
							p.sendMessage(MAIN_MAIN.pr+"§cPvP ist breits Deaktiviert!");
							p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
						}
					}else if(!(args[0].equalsIgnoreCase("an")) || !(args[0].equalsIgnoreCase("aus"))){
						p.sendMessage(MAIN_MAIN.pr+"§cNutze: /pvp an/aus");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				}else if(!(args.length < 1) || !(args.length > 1)){
					p.sendMessage(MAIN_MAIN.pr+"§cNutze: /pvp an/aus");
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
