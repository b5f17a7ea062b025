// Stand-in of the Bukkit 1.8 API: the server the plug-ins run in, with its players, worlds, plug-ins
// and commands. It starts in its working folder with the world "world" and loads plugins/*.jar.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Server {
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Scoreboard mainScoreboard = new Scoreboard();
	private final CommandSender console = new CommandSender();
	private final HelpMap helpMap = new HelpMap();
	/** Every player seen since the start, by lower-cased name. */
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final List<Player> online = new CopyOnWriteArrayList<Player>();
	private final List<World> worlds = new ArrayList<World>();

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
		worlds.add(new World("world"));
		pluginManager.loadPlugins(new File("plugins"));
	}

	public synchronized void print(String line) {
		out.println(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public HelpMap getHelpMap() {
		return helpMap;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public void broadcastMessage(String message) {
		for (Player player : online) {
			player.sendMessage(message);
		}
	}

	/**
	 * Gives out the live list, which callers can change, whereas Bukkit gives a view that cannot
	 * be changed.
	 */
	public Collection<Player> getOnlinePlayers() {
		return online;
	}

	/**
	 * Matches only the whole name, ignoring case; Bukkit's getPlayer(String) also accepts a unique
	 * name prefix.
	 */
	public Player getPlayer(String name) {
		for (Player player : online) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public Player getPlayer(UUID uuid) {
		for (Player player : online) {
			if (player.getUniqueId().equals(uuid)) {
				return player;
			}
		}
		return null;
	}

	/**
	 * The player of that name, online or not; one not seen before is made, as Bukkit does.
	 */
	public Player getOfflinePlayer(String name) {
		if (!players.containsKey(name.toLowerCase())) {
			players.put(name.toLowerCase(), new Player(name, worlds.get(0).getSpawnLocation(), mainScoreboard));
		}
		return players.get(name.toLowerCase());
	}

	/**
	 * A player not seen since the start has no name here.
	 */
	public OfflinePlayer getOfflinePlayer(final UUID uuid) {
		for (Player player : players.values()) {
			if (player.getUniqueId().equals(uuid)) {
				return player;
			}
		}
		return new OfflinePlayer() {
			public String getName() {
				return null;
			}

			public UUID getUniqueId() {
				return uuid;
			}
		};
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public PluginCommand getPluginCommand(String name) {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			if (plugin.getCommand(name) != null) {
				return plugin.getCommand(name);
			}
		}
		return null;
	}

	/**
	 * Runs a command line without its slash; the console alone may run PermissionsEx's "pex". The
	 * server's own commands are known but not carried out.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (words[0].equalsIgnoreCase("pex") && !(sender instanceof Player)) {
			return PermissionsEx.onCommand(sender, args);
		}
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage(helpMap.getHelpTopic("/" + words[0]) != null ? "/" + words[0].toLowerCase() + " is a server command that the stand-in server doesn't carry out."
					: "Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			command.execute(sender, words[0], args);
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
		return true;
	}

	public void join(String name) {
		Player player = getOfflinePlayer(name);
		if (online.contains(player)) {
			return;
		}
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			player.sendMessage("kick: " + login.getKickMessage());
			return;
		}
		online.add(player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game");
		pluginManager.callEvent(join);
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
	}

	public void quit(Player player) {
		if (online.contains(player)) {
			PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
			pluginManager.callEvent(quit);
			online.remove(player);
			if (quit.getQuitMessage() != null) {
				broadcastMessage(quit.getQuitMessage());
			}
		}
	}

	/**
	 * Disables the plug-ins, then loads and enables them again from their jars.
	 */
	public void reload() {
		pluginManager.disablePlugins();
		pluginManager.loadPlugins(new File("plugins"));
	}

	/**
	 * Only disables the plug-ins; players stay online and nothing else shuts down, unlike Bukkit's
	 * shutdown.
	 */
	public void stop() {
		pluginManager.disablePlugins();
	}
}
