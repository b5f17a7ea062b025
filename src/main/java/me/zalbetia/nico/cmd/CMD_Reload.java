/*
 * Intercepts typed /rl and /reload from operators, cancels the server's own handling, and
 * broadcasts configured reload and finished messages around a direct Bukkit.reload() call.
 */
package me.zalbetia.nico.cmd;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CMD_Reload implements Listener {

	private static MAIN_MAIN plugin;
	public CMD_Reload(MAIN_MAIN plugin) {
	}
	@EventHandler
	public void Reload(PlayerCommandPreprocessEvent event) {
		Player p = event.getPlayer();
		// The whole message is compared, so /reload followed by extra words is not matched and
		// passes through unchanged.
		String command = event.getMessage();

		// Replaces the built-in reload for operators with announced reload messages
		if ((command.equalsIgnoreCase("/rl") || command.equalsIgnoreCase("/reload")) && (p.isOp())) {
			// Cancelling stops the server from also running its own reload.
			event.setCancelled(true);
			Bukkit.broadcastMessage("");
			Bukkit.broadcastMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+MAIN_MAIN.instance.getConfig().getString("reload.reload").replaceAll("&", "§"));
			Bukkit.broadcastMessage("");
			Bukkit.reload();
			Bukkit.broadcastMessage(MAIN_MAIN.instance.getConfig().getString("Prefix.prefix").replaceAll("&", "§")+MAIN_MAIN.instance.getConfig().getString("reload.fertig").replaceAll("&", "§"));

		}
	}

}
