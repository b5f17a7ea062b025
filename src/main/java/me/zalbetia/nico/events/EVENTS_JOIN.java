package me.zalbetia.nico.events;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EVENTS_JOIN implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		e.setJoinMessage(MAIN_MAIN.pr + "§e" + p.getName() + " §7hat den Server betreten!");
		// Builds the sidebar and the rank teams that EVENTS_TAB.update2 refreshes every 6 seconds.
		MAIN_MAIN.sendboard.createScoreboard(p);
	}

}
