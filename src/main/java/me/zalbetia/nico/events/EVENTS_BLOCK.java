package me.zalbetia.nico.events;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Blocks listed commands for players without the "system.pl" permission.
 */
public class EVENTS_BLOCK implements Listener {
	
	@EventHandler
	public void onPlayerCommandPreprocess(final PlayerCommandPreprocessEvent cm) {
		final String cmd = cm.getMessage().toLowerCase().split(" ")[0];
		final Player p = cm.getPlayer();
		// Matching is by the command's lowercased name, the first word, with or without arguments.
		if ((cmd.equals("/pl")) || (cmd.equals("/?")) || (cmd.equals("/plugins")) || (cmd.equals("/me")) || (cmd.equals("/tell")) || (cmd.equals("/help")) || (cmd.equals("/w")) || (cmd.equals("/whisper"))) {
			if (!p.hasPermission("system.pl")) {
				cm.setCancelled(true);
				// Prefix and message come from the config keys "Prefix.prefix" and "Prefix.Keine Rechte",
				// with '&' turned into '§' colour codes.
				p.sendMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§") + MAIN_MAIN.instance.getConfig().getString("Prefix.Keine Rechte").replaceAll("&", "§"));
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
			} else {
				// Clears any cancellation set earlier by another listener.
				cm.setCancelled(false);
			}
		}
	}

}
