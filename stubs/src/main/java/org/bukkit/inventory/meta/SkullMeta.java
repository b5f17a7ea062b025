// Stand-in of the Bukkit 1.8 API: the meta of a head item, naming its owner.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public String toString() {
		return " owner " + owner + super.toString();
	}
}
