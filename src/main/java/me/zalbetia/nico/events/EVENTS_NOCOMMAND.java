package me.zalbetia.nico.events;

import me.zalbetia.nico.main.MAIN_MAIN;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Cancels a command the server doesn't know, one without a topic in its help map, with an error
 * line. Plug-in commands pass, and so do the server's own.
 */
public class EVENTS_NOCOMMAND implements Listener {

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		String cmd = e.getMessage().split(" ")[0].substring(1).toLowerCase();
		if (Bukkit.getHelpMap().getHelpTopic("/" + cmd) == null) {
			e.setCancelled(true);
			p.sendMessage(MAIN_MAIN.pr + "§cDer Befehl §e/" + cmd + " §cexistiert nicht!");
			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 5, 5);
		}
	}

}
