/*
 * Handles /rename for players. It checks, in order, the permission, that a name was given and that
 * the hand holds an item. Only when all three pass does it rewrite the item's display name. Each
 * failed check ends in its own message and an anvil sound, and the item is left untouched.
 */
package me.zalbetia.nico.cmd;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Names the item in the player's hand with the words, & codes as colours.
 */
public class CMD_RENAME implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player)cs;
			if(p.hasPermission("system.rename")){
				if(args.length >= 1){
					ItemStack item = p.getItemInHand();
					// A null hand and an AIR stack both count as empty; only a real item is given
					// a name.
					if(item != null && item.getType() != Material.AIR){
						ItemMeta meta = item.getItemMeta();
						// Example: /rename &cScharfe Klinge sets the name §cScharfe Klinge.
						meta.setDisplayName(String.join(" ", args).replaceAll("&", "§"));
						// The changed meta only reaches the item through setItemMeta, so this call
						// must follow setDisplayName.
						item.setItemMeta(meta);
						p.sendMessage(MAIN_MAIN.pr+"Dein Item heißt nun §f"+meta.getDisplayName()+"§7!");
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
					}else{
						p.sendMessage(MAIN_MAIN.pr+"§cDu hast kein Item in der Hand!");
						p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
				}else{
					p.sendMessage(MAIN_MAIN.pr+"§cNutze: /rename <Name>");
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
