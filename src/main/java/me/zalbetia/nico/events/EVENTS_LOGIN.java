package me.zalbetia.nico.events;

import java.util.UUID;

import me.zalbetia.nico.API.API_WHITELIST;
import me.zalbetia.nico.main.MAIN_BANMANAGER;
import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

/**
 * Keeps banned players out, and while the whitelist is on, every name not on it.
 */
public class EVENTS_LOGIN implements Listener {

	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		UUID uuid = e.getPlayer().getUniqueId();
		if (MAIN_BANMANAGER.isBanned(uuid)) {
			// A ban whose end has passed is lifted here; a permanent one (-1) never ends.
			long ende = MAIN_BANMANAGER.getEnd(uuid);
			if (ende != -1L && ende < System.currentTimeMillis()) {
				MAIN_BANMANAGER.unban(uuid);
			} else {
				e.disallow(PlayerLoginEvent.Result.KICK_BANNED, MAIN_BANMANAGER.getBanScreen(uuid));
				return;
			}
		}
		if (API_WHITELIST.isServerWhitelist() && !API_WHITELIST.isWhitelist(e.getPlayer().getName())) {
			e.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, MAIN_MAIN.pr + "§cDu bist nicht auf der §eWhitelist§c!");
		}
	}

}
