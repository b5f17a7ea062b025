/*
 * Keeps a list of player names and an on/off flag in plugins/system/Whitelist.yml, under the keys
 * Whitelist.Spieler and Whitelist.Aktiviert. Every method loads the file afresh, and the methods
 * that write save it straight back, so nothing is held in memory and each call sees the last saved
 * change. A missing key reads as an empty list or a false flag.
 */
package me.zalbetia.nico.API;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class API_WHITELIST {

	/**
	 * Appends without checking for duplicates, so adding the same name twice stores it twice. If
	 * the save fails, the error is only printed and the change is lost.
	 */
	public static void addWhitelistSpieler(String name) {
		File file = new File("plugins/system", "Whitelist.yml");
		FileConfiguration cfg;

		cfg = YamlConfiguration.loadConfiguration(file);
		List<String> array = cfg.getStringList("Whitelist.Spieler");
		array.add(name);
		cfg.set("Whitelist.Spieler", array);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * List.remove(Object) drops only the first equal entry, so a name added twice needs two calls.
	 * An absent name leaves the list as it was, but the file is still saved.
	 */
	public static void removeWhitelistSpieler(String name) {
		File file = new File("plugins/system", "Whitelist.yml");
		FileConfiguration cfg;

		cfg = YamlConfiguration.loadConfiguration(file);
		List<String> array = cfg.getStringList("Whitelist.Spieler");
		array.remove(name);
		cfg.set("Whitelist.Spieler", array);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The match is exact and case-sensitive, because List.contains compares with String.equals.
	 */
	public static boolean isWhitelist(String name) {
		File file = new File("plugins/system", "Whitelist.yml");
		FileConfiguration cfg;

		cfg = YamlConfiguration.loadConfiguration(file);
		List<String> array = cfg.getStringList("Whitelist.Spieler");
		return array.contains(name);
	}

	public static void setWhitelist(boolean state) {
		File file = new File("plugins/system", "Whitelist.yml");
		FileConfiguration cfg;

		cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("Whitelist.Aktiviert", state);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public static List<String> Whitelist() {
		File file = new File("plugins/system", "Whitelist.yml");
		FileConfiguration cfg;
		cfg = YamlConfiguration.loadConfiguration(file);
		List<String> array = cfg.getStringList("Whitelist.Spieler");
		return array;

	}
	
	public static boolean isServerWhitelist() {
		File file = new File("plugins/system", "Whitelist.yml");
		FileConfiguration cfg;
		cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getBoolean("Whitelist.Aktiviert");
	}

}
