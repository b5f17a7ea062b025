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
		final String cmd = cm.getMessage().toLowerCase();
		final Player p = cm.getPlayer();
		// Matching is by prefix on the lowercased text, so "/pl" also covers "/plugins" and any
		// other command that begins "/pl", and "/w" covers "/whisper".
		if ((cmd.startsWith("/pl")) || (cmd.startsWith("/?")) || (cmd.startsWith("/plugins")) || (cmd.startsWith("/me")) || (cmd.startsWith("/tell")) || (cmd.startsWith("/help")) || (cmd.startsWith("/w")) || (cmd.startsWith("/whisper"))) {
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
