package me.zalbetia.nico.API;

import org.bukkit.entity.Player;

public class API_TITLE {

	/**
	 * Shows the text as the player's subtitle. The 1.8 API's sendTitle takes no fade times, so the
	 * client's own are used.
	 */
	public static void subtitle(Player p, String text, int fadeIn, int stay, int fadeOut) {
		p.sendTitle("", text);
	}
}
