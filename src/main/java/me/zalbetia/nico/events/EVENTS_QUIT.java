/*
 * Replaces the server's leave message with a prefixed line that shows the leaving player's name in
 * yellow.
 */
package me.zalbetia.nico.events;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class EVENTS_QUIT implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		e.setQuitMessage(MAIN_MAIN.pr + "§e" + e.getPlayer().getName() + " §7hat den Server verlassen!");
	}

}
