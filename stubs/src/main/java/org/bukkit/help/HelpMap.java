// Stand-in of the Bukkit 1.8 API: the server's help map, with a topic "/<name>" for every command of a
// plug-in and for each of the server's own commands.
package org.bukkit.help;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;

public class HelpMap {
	/**
	 * The names and aliases of a 1.8 server's built-in Bukkit, Spigot and vanilla commands, and
	 * PermissionsEx's pex. The stand-in server carries out none of them for a player.
	 */
	private static final List<String> SERVER_COMMANDS = Arrays.asList("version", "ver", "about", "plugins", "pl", "reload", "rl", "timings", "help", "?",
			"restart", "tps", "spigot", "achievement", "ban", "ban-ip", "banlist", "blockdata", "clear", "clone", "debug", "defaultgamemode", "deop",
			"difficulty", "effect", "enchant", "entitydata", "execute", "fill", "gamemode", "gamerule", "give", "kick", "kill", "list", "me", "tell", "msg",
			"w", "op", "pardon", "pardon-ip", "particle", "playsound", "replaceitem", "save-all", "save-off", "save-on", "say", "scoreboard", "seed",
			"setblock", "setidletimeout", "setworldspawn", "spawnpoint", "spreadplayers", "stats", "stop", "summon", "tellraw", "testfor", "testforblock",
			"testforblocks", "time", "title", "toggledownfall", "tp", "trigger", "weather", "whitelist", "worldborder", "xp", "pex");

	public HelpTopic getHelpTopic(String topicName) {
		String name = topicName.startsWith("/") ? topicName.substring(1).toLowerCase() : null;
		return name != null && (SERVER_COMMANDS.contains(name) || Bukkit.getPluginCommand(name) != null) ? new HelpTopic() : null;
	}
}
