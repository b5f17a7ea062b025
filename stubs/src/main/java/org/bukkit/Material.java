// Stand-in of the Bukkit 1.8 API: the materials the plug-in uses, and a few to build with.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, SIGN_POST, WALL_SIGN, SKULL, SKULL_ITEM, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS,
	DIAMOND_BOOTS, DIAMOND_SWORD, BOW, ARROW, COOKED_BEEF, GOLDEN_APPLE
}
