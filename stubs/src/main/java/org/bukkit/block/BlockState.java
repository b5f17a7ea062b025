// Stand-in of the Bukkit 1.8 API.
package org.bukkit.block;

public class BlockState {
	final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public boolean update() {
		return true;
	}
}
