/*
 * Gives a player with system.kopf a player-head item whose owner is the single name argument; any
 * other argument count shows the usage hint, and console senders are refused.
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
import org.bukkit.inventory.meta.SkullMeta;

public class CMD_KOPF implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
		if(cs instanceof Player)
		{
			Player p = (Player) cs;
			if (p.hasPermission("system.kopf"))
			{
				// /kopf Steve yields one head owned by Steve, while /kopf alone or /kopf Steve
				// Alex falls to the usage branch.
				if(args.length == 1)
				{
					// Damage value 3 is the player head variant
					ItemStack s1 = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
					// getItemMeta hands back a copy, so the owner only takes effect once
					// setItemMeta writes it back two lines down.
					SkullMeta ms1 = (SkullMeta) s1.getItemMeta();
					ms1.setOwner(args[0]);
					s1.setItemMeta(ms1);
					p.getInventory().addItem(s1);
					p.sendMessage(MAIN_MAIN.pr+"Du hast den Kopf von §e" + args[0] + " §7erhalten!");
        			p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
				}
				 else if((args.length < 1) || (args.length > 1))
					{
					p.sendMessage(MAIN_MAIN.pr+"§cNutze: /kopf <Spieler>");
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
					}
			}
			else
			{
        		p.sendMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+MAIN_MAIN.instance.getConfig().getString("Prefix.Keine Rechte").replaceAll("&", "§"));
        		p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			}
		}
		else
		{
			cs.sendMessage("Nein!");
		}
		return true;
	}
}
