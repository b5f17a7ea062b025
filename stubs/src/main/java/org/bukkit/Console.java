// The stand-in server's console (not part of the Bukkit API): each line read stands for what a player
// does, or is a console command. Run it in the server's folder, with the plug-in jars in plugins/.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

public class Console {
	public static final String HELP = "join <name> | quit <name> | op <name> | perm <name> <node> | <name>: <text or /command>"
			+ " | tick [n] | world <name> | move <name> <x> <y> <z> [world] | hit <attacker> <victim> <damage>"
			+ " | place <name> <material> <x> <y> <z> | break <name> <x> <y> <z> | hold <name> <material> | weather <world>"
			+ " | ping | show <name> | block <world> <x> <y> <z> | stop | any other line is a console command";
	private final Server server;

	public Console(PrintStream out) {
		server = new Server(out);
	}

	public static void main(String[] args) throws IOException {
		Console console = new Console(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		console.server.print(HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			console.line(line);
		}
		console.server.stop();
		System.exit(0);
	}

	public void line(String line) {
		String[] w = line.trim().split(" +");
		try {
			if (w[0].length() > 1 && w[0].endsWith(":")) {
				act(online(w[0].substring(0, w[0].length() - 1)), line.substring(line.indexOf(':') + 1).trim());
				return;
			}
			switch (w[0]) {
			case "join":
				server.join(w[1]);
				break;
			case "quit":
				server.quit(online(w[1]));
				break;
			case "op":
				server.getOfflinePlayer(w[1]).setOp(true);
				break;
			case "perm":
				server.getOfflinePlayer(w[1]).addPermission(w[2]);
				break;
			case "tick":
				for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
					server.getScheduler().tick();
				}
				break;
			case "world":
				if (server.getWorld(w[1]) == null) {
					server.getWorlds().add(new World(w[1]));
				}
				break;
			case "move":
				move(online(w[1]), new Location(w.length > 5 ? world(w[5]) : online(w[1]).getWorld(), number(w[2]), number(w[3]), number(w[4])));
				break;
			case "hit":
				hit(online(w[1]), online(w[2]), number(w[3]));
				break;
			case "place":
				if (!call(new BlockPlaceEvent(online(w[1])))) {
					online(w[1]).getWorld().getBlockAt(whole(w[3]), whole(w[4]), whole(w[5])).setType(Material.valueOf(w[2].toUpperCase()));
				}
				break;
			case "break":
				if (!call(new BlockBreakEvent(online(w[1])))) {
					online(w[1]).getWorld().getBlockAt(whole(w[2]), whole(w[3]), whole(w[4])).setType(Material.AIR);
				}
				break;
			case "hold":
				online(w[1]).getInventory().setItem(0, new ItemStack(Material.valueOf(w[2].toUpperCase())));
				break;
			case "weather":
				server.print("weather in " + world(w[1]).getName() + (call(new WeatherChangeEvent()) ? " stays" : " changes"));
				break;
			case "ping":
				// The MOTD and the 20 max players are fixed here; Bukkit takes them from the
				// server's settings.
				ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server", 20);
				call(ping);
				server.print(ping.getMotd() + "\nmax players: " + ping.getMaxPlayers());
				break;
			case "show":
				server.print(server.getOfflinePlayer(w[1]).toString().trim());
				break;
			case "block":
				server.print(world(w[1]).getBlockAt(whole(w[2]), whole(w[3]), whole(w[4])).toString());
				break;
			default:
				server.dispatchCommand(server.getConsoleSender(), line);
			}
		} catch (RuntimeException e) {
			server.print("Cannot do \"" + line + "\": " + e.getMessage() + "\n" + HELP);
		}
	}

	/**
	 * A player's text: a command after the preprocess event, else chat, sent as a plain chat line
	 * when no listener cancelled it.
	 */
	private void act(Player player, String text) {
		if (text.startsWith("/")) {
			if (!call(new PlayerCommandPreprocessEvent(player, text))) {
				// Runs the original text, so a listener that changes the event's message has no
				// effect, unlike Bukkit.
				server.dispatchCommand(player, text.substring(1));
			}
		} else if (!call(new PlayerChatEvent(player, text))) {
			// Sends the original text in a fixed <name> form to every online player; any message,
			// format or recipient changes a listener makes are ignored, unlike Bukkit.
			server.broadcastMessage("<" + player.getName() + "> " + text);
		}
	}

	/**
	 * The player stands at the new place while the listeners run; a cancelled move takes them back.
	 */
	private void move(Player player, Location to) {
		Location from = player.getLocation();
		player.teleport(to);
		if (call(new PlayerMoveEvent(player, from, to))) {
			player.teleport(from);
		}
	}

	private void hit(Player attacker, Player victim, double damage) {
		if (!victim.getWorld().getPVP()) {
			server.print("PvP is off in " + victim.getWorld().getName());
		} else if (!call(new EntityDamageByEntityEvent(attacker, victim))) {
			victim.damage(damage, attacker);
		}
	}

	/**
	 * Calls the event and tells whether it was cancelled.
	 */
	private boolean call(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private Player online(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private World world(String name) {
		World world = server.getWorld(name);
		if (world == null) {
			throw new IllegalArgumentException("no world " + name);
		}
		return world;
	}

	private static double number(String text) {
		return Double.parseDouble(text);
	}

	private static int whole(String text) {
		return Integer.parseInt(text);
	}
}
