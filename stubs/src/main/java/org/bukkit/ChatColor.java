// Stand-in of the Bukkit 1.8 API: colour code translation.
package org.bukkit;

/**
 * Unlike Bukkit's ChatColor enum, this stub has no colour constants, only the code translation.
 */
public final class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) {
				chars[i] = '§';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
