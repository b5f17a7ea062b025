/*
 * Lets a player with system.motd set a message-of-the-day line: the arguments are joined with
 * spaces, echoed back with & colour codes rendered, and passed to setMotd, which writes the raw
 * text to a YAML file. With no arguments only the usage hint is sent, and console senders are
 * refused.
 */
package me.zalbetia.nico.cmd;

import java.io.File;
import java.io.IOException;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_MOTD implements CommandExecutor
{
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
		if(cs instanceof Player)
		{
			Player p = (Player) cs;
			if(p.hasPermission("system.motd"))
			{
				if (args.length >= 1)
				{
					String text = args[0];
					// /setmotd &aHallo Welt gives text "&aHallo Welt", shown green to the sender
					// but stored with the & codes unchanged.
					for (int i = 1; i < args.length; i++)
					{
						text = text + " " + args[i];
					}
					p.sendMessage(MAIN_MAIN.pr + "Deine Neue MOTD: §8» §f" + ChatColor.translateAlternateColorCodes('&', text));
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
					setMotd(text);
				}
				else
				{
					p.sendMessage(MAIN_MAIN.pr + "§cNutze: /setmotd <Text>");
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
	public static void setMotd(String motd)
	{
		// The path is relative, so it resolves against the server's working directory; the file is
		// loaded before the value is set, so other keys in it survive and only MOTD.Zeile2 is
		// replaced.
		File file = new File("plugins/system/Motd.yml");
		if(!file.exists())
		{
			try
			{
				file.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("MOTD.Zeile2", motd);
		try
		{
			cfg.save(file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
