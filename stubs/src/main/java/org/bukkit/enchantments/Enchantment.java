// Stand-in of the Bukkit 1.8 API: the enchantments the plug-in uses.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, KNOCKBACK, ARROW_DAMAGE
}
