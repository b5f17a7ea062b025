package me.zalbetia.nico.events;

import java.util.UUID;

import me.zalbetia.nico.main.MAIN_MUTEMANAGER;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

/**
 * Lifts a mute whose end has passed before EVENTS_CHAT checks MAIN_MUTEMANAGER.isMuted.
 */
public class EVENTS_MUTE implements Listener {

	@EventHandler(priority = EventPriority.LOWEST)
	public void onChat(PlayerChatEvent e) {
		UUID uuid = e.getPlayer().getUniqueId();
		Long ende = MAIN_MUTEMANAGER.getEnd(uuid);
		// A permanent mute (-1) stays.
		if (ende != null && ende != -1L && ende < System.currentTimeMillis()) {
			MAIN_MUTEMANAGER.unmute(uuid);
		}
	}

}
