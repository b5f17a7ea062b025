// Stand-in of the Bukkit 1.8 API: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	ANVIL_LAND, LEVEL_UP, NOTE_BASS, NOTE_PLING, WOOD_CLICK
}
