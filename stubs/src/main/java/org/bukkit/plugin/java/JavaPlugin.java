// Stand-in of the Bukkit 1.8 API: a plug-in, with its data folder plugins/<name>, its config.yml there
// and the commands of its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private String name;
	private FileConfiguration config;

	public void init(String name, Map<?, ?> commandNames) {
		this.name = name;
		if (commandNames != null) {
			for (Object command : commandNames.keySet()) {
				commands.put(command.toString().toLowerCase(), new PluginCommand(command.toString()));
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Only the file is read here, while Bukkit also takes the jar's bundled config.yml as
		// defaults.
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
