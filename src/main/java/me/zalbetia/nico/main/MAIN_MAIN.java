/*
 * Plugin entry point: it sets up shared static state, configuration, the database, the scoreboard
 * task, commands and event listeners in a fixed order when enabled, and disconnects the database
 * when disabled. Other classes read the static prefixes, flags, lists and the instance field
 * directly, so these serve as process-wide state. A repeating async task cycles through six
 * configured broadcast messages.
 */
package me.zalbetia.nico.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import me.zalbetia.nico.cmd.CMD_BC;
import me.zalbetia.nico.cmd.CMD_BUILD;
import me.zalbetia.nico.cmd.CMD_CHATCLEAR;
import me.zalbetia.nico.cmd.CMD_CLEARINV;
import me.zalbetia.nico.cmd.CMD_DAY;
import me.zalbetia.nico.cmd.CMD_FLY;
import me.zalbetia.nico.cmd.CMD_GLOBALMUTE;
import me.zalbetia.nico.cmd.CMD_GM;
import me.zalbetia.nico.cmd.CMD_KICKALL;
import me.zalbetia.nico.cmd.CMD_KOPF;
import me.zalbetia.nico.cmd.CMD_MOTD;
import me.zalbetia.nico.cmd.CMD_NIGHT;
import me.zalbetia.nico.cmd.CMD_RANG;
import me.zalbetia.nico.cmd.CMD_RENAME;
import me.zalbetia.nico.cmd.CMD_Reload;
import me.zalbetia.nico.cmd.CMD_SETSPAWN;
import me.zalbetia.nico.cmd.CMD_SKYPE;
import me.zalbetia.nico.cmd.CMD_SPAWN;
import me.zalbetia.nico.cmd.CMD_TEAMCHAT;
import me.zalbetia.nico.cmd.CMD_TOGGLEPVP;
import me.zalbetia.nico.cmd.CMD_TP;
import me.zalbetia.nico.cmd.CMD_TPAANTWORT;
import me.zalbetia.nico.cmd.CMD_TPAHERE;
import me.zalbetia.nico.cmd.CMD_TPALL;
import me.zalbetia.nico.cmd.CMD_TPHERE;
import me.zalbetia.nico.cmd.CMD_TS;
import me.zalbetia.nico.cmd.CMD_WHITELIST;
import me.zalbetia.nico.events.EVENTS_AUTORESPAWN;
import me.zalbetia.nico.events.EVENTS_BLOCK;
import me.zalbetia.nico.events.EVENTS_BUILD;
import me.zalbetia.nico.events.EVENTS_CHAT;
import me.zalbetia.nico.events.EVENTS_DAMAGE;
import me.zalbetia.nico.events.EVENTS_FALLDAMAGE;
import me.zalbetia.nico.events.EVENTS_JOIN;
import me.zalbetia.nico.events.EVENTS_KILL;
import me.zalbetia.nico.events.EVENTS_LOGIN;
import me.zalbetia.nico.events.EVENTS_MUTE;
import me.zalbetia.nico.events.EVENTS_NOCOMMAND;
import me.zalbetia.nico.events.EVENTS_QUIT;
import me.zalbetia.nico.events.EVENTS_RESPAWN;
import me.zalbetia.nico.events.EVENTS_SERVERPING;
import me.zalbetia.nico.events.EVENTS_TAB;
import me.zalbetia.nico.events.EVENTS_VOID;
import me.zalbetia.nico.events.EVENTS_WETTER;
import me.zalbetia.nico.mysql.MYSQL_MYSQL;
import me.zalbetia.nico.util.UTIL_MSG;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MAIN_MAIN extends JavaPlugin {

	/**
	 * The three prefix strings are fixed literals and are not read from the Prefix.* keys that
	 * loadConfig writes.
	 */
	public static String pr = "§6§lBauserver §8»" + " §7";
	public static String nonline = "§6§lBauserver §8» §cDieser Spieler ist Offline!";
	public static String noperm = "§6§lBauserver §8» §cDu hast keine Rechte auf diesen Befehl !";
	public static MAIN_MAIN plugin;
	public static EVENTS_TAB sendboard = new EVENTS_TAB();
	public static MAIN_MAIN instance;
	public static ArrayList<UUID> invsee = new ArrayList<UUID>();
	/**
	 * Keyed by Player objects rather than UUIDs, so entries are tied to a particular Player
	 * instance.
	 */
	public static HashMap<Player, String> ulist = new HashMap<Player, String>();
	public static boolean umfrage = false;
	public static boolean chat = true;
	private static UTIL_MSG msg;
	/**
	 * Starts at 1 so that the first broadcast is broadcastMessage.0; the anonymous task in autoMsg
	 * reads and changes it.
	 */
	int automsg = 1;

	@Override
	public void onEnable() {
		// plugin and instance are assigned first because autoMsg's task and other classes reach
		// the configuration through them; before onEnable, both are null.
		plugin = this;
		instance = this;
		msg = new UTIL_MSG();
		// Runs before autoMsg so that every broadcastMessage key exists when the task reads it; a
		// missing key would make getString return null and replaceAll throw.
		loadConfig();
		MYSQL_MYSQL.setStandardMySQL();
		MYSQL_MYSQL.readMySQL();
		MYSQL_MYSQL.connect();
		MYSQL_MYSQL.createTable();
		autoMsg();
		sendboard.run();
		sendboard.run2();
		registerCMD();
		Bukkit.getPluginManager().registerEvents(new EVENTS_VOID(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_MUTE(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_WETTER(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_FALLDAMAGE(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_NOCOMMAND(), this);
		// CMD_Reload and CMD_SPAWN are registered as listeners here as well, and registerCMD
		// creates separate instances of them as command executors.
		Bukkit.getPluginManager().registerEvents(new CMD_Reload(this), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_BLOCK(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_LOGIN(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_RESPAWN(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_AUTORESPAWN(), this);
		Bukkit.getPluginManager().registerEvents(new CMD_SPAWN(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_KILL(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_JOIN(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_DAMAGE(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_SERVERPING(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_CHAT(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_QUIT(), this);
		Bukkit.getPluginManager().registerEvents(new EVENTS_BUILD(), this);

		
	}
	/**
	 * getCommand returns null for any name not declared in the plugin's plugin.yml, so each name
	 * here needs a matching entry there.
	 */
	public void registerCMD() {
		this.getCommand("tphere").setExecutor(new CMD_TPHERE());
		this.getCommand("tpall").setExecutor(new CMD_TPALL());
		this.getCommand("tc").setExecutor(new CMD_TEAMCHAT());
		this.getCommand("pvp").setExecutor(new CMD_TOGGLEPVP());
		this.getCommand("rang").setExecutor(new CMD_RANG());
		this.getCommand("ts").setExecutor(new CMD_TS());
		this.getCommand("skype").setExecutor(new CMD_SKYPE());
		this.getCommand("kopf").setExecutor(new CMD_KOPF());
		this.getCommand("night").setExecutor(new CMD_NIGHT(this));
		this.getCommand("kickall").setExecutor(new CMD_KICKALL());
		this.getCommand("day").setExecutor(new CMD_DAY(this));
		// The three clear aliases, the two global-mute names and the two gamemode names each get
		// their own executor instance instead of sharing one.
		this.getCommand("ci").setExecutor(new CMD_CLEARINV(this));
		this.getCommand("clear").setExecutor(new CMD_CLEARINV(this));
		this.getCommand("clearinv").setExecutor(new CMD_CLEARINV(this));
		this.getCommand("tp").setExecutor(new CMD_TP());
		this.getCommand("globalmute").setExecutor(new CMD_GLOBALMUTE());
		this.getCommand("gmute").setExecutor(new CMD_GLOBALMUTE());
		this.getCommand("rename").setExecutor(new CMD_RENAME());
		this.getCommand("fly").setExecutor(new CMD_FLY());
		this.getCommand("bc").setExecutor(new CMD_BC());
		this.getCommand("cc").setExecutor(new CMD_CHATCLEAR());
		this.getCommand("setmotd").setExecutor(new CMD_MOTD());
		this.getCommand("gm").setExecutor(new CMD_GM());
		this.getCommand("gamemode").setExecutor(new CMD_GM());
		this.getCommand("whitelist").setExecutor(new CMD_WHITELIST());
		this.getCommand("setspawn").setExecutor(new CMD_SETSPAWN());
		this.getCommand("spawn").setExecutor(new CMD_SPAWN());
		this.getCommand("build").setExecutor(new CMD_BUILD());
		this.getCommand("tpahere").setExecutor(new CMD_TPAHERE());
		// tpaccept and tpadeny both use CMD_TPAANTWORT, so any difference between accepting and
		// denying has to be decided inside that executor.
		this.getCommand("tpaccept").setExecutor(new CMD_TPAANTWORT());
		this.getCommand("tpadeny").setExecutor(new CMD_TPAANTWORT());
	}


	@Override
	public void onDisable() {
		// onEnable connects again on a reload.
		MYSQL_MYSQL.disconnect();
	}

	/**
	 * Returns null until onEnable has run.
	 */
	public static MAIN_MAIN getInstance() {
		return instance;
	}
	/**
	 * addDefault registers fallback values, copyDefaults(true) fills any missing keys into the
	 * file's config when it is saved, and values the file already has stay in place. saveConfig
	 * writes the file, and reloadConfig reads it back from disk.
	 */
	public void loadConfig() {
		getConfig().options().header("===============[Made by buildnetwork.example]===============");
		getConfig().addDefault("Prefix.prefix", "&6&lBauserver &8» &7");
		getConfig().addDefault("Prefix.nicht online", "&cDieser Spieler ist Offline!");
		getConfig().addDefault("Prefix.frieden", "&6&lFrieden §8» ");
		getConfig().addDefault("Prefix.Keine Rechte", "&cDu hast dazu keine Rechte&8!");
		getConfig().addDefault("Skype", "Skype-Account &8» &eexampleuser");
		getConfig().addDefault("Build.on", "§aDu kannst nun bauen!");
		getConfig().addDefault("Build.off", "§cDu kannst nun nicht mehr bauen!");
		getConfig().addDefault("Geburstag", "&e&l%player% &7hat heute &eGeburstag&7, alle bekommen einen Kuchen! c:");
		getConfig().addDefault("Kickall", " Es wurden alle &eSpieler &7vom &eServer &7gekickt! ");
		getConfig().addDefault("Teamspeak", "&7Unsere Teamspeak IP | &eTs.yourserver.example");
		getConfig().addDefault("weather.day", "&7Die Zeit wurde auf &eTag &7umgestellt !");
		getConfig().addDefault("weather.night", "&7Die Zeit wurde auf &eNacht &7umgestellt !");
		getConfig().addDefault("broadcastMessage.0", "§c➥ &7Offizeler Bauserver vom §eBauteam §6§lBauserver§7!");
		getConfig().addDefault("broadcastMessage.1", "§c➥ &7Um uns beizutreten, bau auf einem §bPlot§7!");
		getConfig().addDefault("broadcastMessage.2", "§c➥ &7Du findest uns dauerhaft auf §abuildnetwork.example");
		getConfig().addDefault("broadcastMessage.3", "§c➥ &7Brauchst du Hilfe? Mach einfach &e/Support");
		getConfig().addDefault("broadcastMessage.4", "§c➥ &7Du findest uns dauerhaft auf §abuildnetwork.example");
		getConfig().addDefault("broadcastMessage.5", "§c➥ &7Das §eBauteam §7was alles Organisieren und Bauen kann :P");
		getConfig().addDefault("reload.reload", "&aDas System wird aktualisiert!");
		getConfig().addDefault("reload.fertig", "&aDas System wurde erfolgreich aktualisiert!");
		getConfig().addDefault("tablist.tab1",
				"&6&m          &7&m          &8&m          &8< &6&lBauserver&f &8>&8&m          &7&m          &6&m          \n");
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}

	private void autoMsg() {
		// Delay and period are both 1200 ticks, which at 20 ticks per second is 60 seconds, so
		// each of the six messages comes back every 6 minutes. The task runs off the main server
		// thread.
		Bukkit.getScheduler().runTaskTimerAsynchronously(this, new Runnable() {

			public void run() {
				// Values 1 to 5 send broadcastMessage.0 to .4, and any other value sends .5. After
				// .5 the counter is reset to 0 and then incremented to 1, so the cycle starts again
				// with broadcastMessage.0.
				switch (automsg) {
				case 1:
					// replaceAll takes a regex, but & has no special meaning there, so every &
					// becomes the § colour marker.
					Bukkit.broadcastMessage(instance.getConfig().getString("broadcastMessage.0").replaceAll("&", "§"));
					break;
				case 2:
					Bukkit.broadcastMessage(instance.getConfig().getString("broadcastMessage.1").replaceAll("&", "§"));
					break;
				case 3:
					Bukkit.broadcastMessage(instance.getConfig().getString("broadcastMessage.2").replaceAll("&", "§"));
					break;
				case 4:
					Bukkit.broadcastMessage(instance.getConfig().getString("broadcastMessage.3").replaceAll("&", "§"));
					break;
				case 5:
					Bukkit.broadcastMessage(instance.getConfig().getString("broadcastMessage.4").replaceAll("&", "§"));
					break;
				default:
					Bukkit.broadcastMessage(instance.getConfig().getString("broadcastMessage.5").replaceAll("&", "§"));
					automsg = 0;
					break;
				}automsg++;
			}
		},1200, 1200);

	}
}
