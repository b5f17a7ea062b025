package me.zalbetia.nico.events;

import java.util.Arrays;
import java.util.List;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Cancels a command the server doesn't know with an error line. Plug-in commands pass, and so do
 * the server's own.
 */
public class EVENTS_NOCOMMAND implements Listener {

	static List<String> server = Arrays.asList("reload", "rl", "plugins", "pl", "help", "?", "me", "tell", "w");

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		String cmd = e.getMessage().split(" ")[0].substring(1).toLowerCase();
		if (Bukkit.getPluginCommand(cmd) == null && !server.contains(cmd)) {
			e.setCancelled(true);
			p.sendMessage(MAIN_MAIN.pr + "§cDer Befehl §e/" + cmd + " §cexistiert nicht!");
			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
		}
	}

}
