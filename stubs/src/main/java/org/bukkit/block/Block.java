// Stand-in of the Bukkit 1.8 API: a block; a head or a sign keeps its state here between snapshots.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.SkullType;

public class Block {
	Material type = Material.AIR;
	SkullType skullType;
	String owner;
	String[] lines = { "", "", "", "" };

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/**
	 * A snapshot, as in Bukkit: its changes reach the block on update().
	 */
	public BlockState getState() {
		if (type == Material.SKULL) {
			return new Skull(this);
		}
		if (type == Material.SIGN_POST || type == Material.WALL_SIGN) {
			return new Sign(this);
		}
		return new BlockState(this);
	}

	@Override
	public String toString() {
		return type + (type == Material.SKULL ? " " + skullType + " head of " + owner : "")
				+ (getState() instanceof Sign ? " " + String.join(" | ", lines) : "");
	}
}
