/*
 * /setspawn writes the sender's world name, coordinates and view angles under Spawn.* in a YAML
 * file on disk. getSpawn reads them back into a Location. Both load the file fresh on every call,
 * so nothing about the spawn is held in memory between calls.
 */
package me.zalbetia.nico.cmd;

import java.io.File;
import java.io.IOException;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Stores the sender's location as the spawn in plugins/system/Spawn.yml.
 */
public class CMD_SETSPAWN implements CommandExecutor{

	/**
	 * A relative path, so it resolves against the process's working directory.
	 */
	static File file = new File("plugins/system", "Spawn.yml");

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player)cs;
			if(p.hasPermission("system.setspawn")){
				Location loc = p.getLocation();
				// Loading before setting keeps any other keys already in the file; a missing file
				// loads as an empty configuration.
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				cfg.set("Spawn.Welt", loc.getWorld().getName());
				cfg.set("Spawn.X", loc.getX());
				cfg.set("Spawn.Y", loc.getY());
				cfg.set("Spawn.Z", loc.getZ());
				cfg.set("Spawn.Yaw", loc.getYaw());
				cfg.set("Spawn.Pitch", loc.getPitch());
				try {
					// A failed save is only printed; the player still gets the success message
					// below.
					cfg.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage(MAIN_MAIN.pr+"Der §eSpawn §7wurde gesetzt!");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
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

	/**
	 * The stored spawn; before any /setspawn, the spawn location of the first world.
	 */
	public static Location getSpawn() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The world name is written together with the coordinates, so its absence means /setspawn
		// has never run.
		if(cfg.getString("Spawn.Welt") == null){
			return Bukkit.getWorlds().get(0).getSpawnLocation();
		}
		// Yaw and pitch come back as doubles and are cast to float to fit the Location
		// constructor.
		return new Location(Bukkit.getWorld(cfg.getString("Spawn.Welt")), cfg.getDouble("Spawn.X"), cfg.getDouble("Spawn.Y"), cfg.getDouble("Spawn.Z"),
				(float) cfg.getDouble("Spawn.Yaw"), (float) cfg.getDouble("Spawn.Pitch"));
	}
}
