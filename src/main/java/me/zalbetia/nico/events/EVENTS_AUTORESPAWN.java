package me.zalbetia.nico.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class EVENTS_AUTORESPAWN implements Listener {

	/**
	 * Respawns the dead player at once, after the other death listeners such as EVENTS_KILL. The
	 * respawn runs EVENTS_RESPAWN, which hands out the kit and moves the player to the spawn.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onDeath(PlayerDeathEvent e) {
		e.getEntity().spigot().respawn();
	}

}
