// Stand-in of the Bukkit 1.8 API: the state of a head.
package org.bukkit.block;

import org.bukkit.SkullType;

/**
 * Update here always writes back and returns true, while Bukkit's update() returns false once the
 * block is no longer a head.
 */
public class Skull extends BlockState {
	private SkullType skullType;
	private String owner;

	Skull(Block block) {
		super(block);
		skullType = block.skullType;
		owner = block.owner;
	}

	public void setSkullType(SkullType skullType) {
		this.skullType = skullType;
	}

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public boolean update() {
		block.skullType = skullType;
		block.owner = owner;
		return true;
	}
}
