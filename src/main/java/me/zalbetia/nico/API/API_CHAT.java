package me.zalbetia.nico.API;

public class API_CHAT {

	/**
	 * The result is joined into a plain chat line, which carries no click or hover, so it names the
	 * command the player has to type.
	 */
	public static String getAusführText(String text, String hover, String command) {
		return text + " §8(§7" + command + "§8)";
	}
}
