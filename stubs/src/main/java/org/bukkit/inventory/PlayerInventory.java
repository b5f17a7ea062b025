// Stand-in of the Bukkit 1.8 API: a player's 36 slots, 0 to 8 the hotbar.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	/**
	 * Each item goes into the first empty slot; with none left it is dropped.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] == null) {
					slots[i] = item;
					break;
				}
			}
		}
	}

	public void clear() {
		java.util.Arrays.fill(slots, null);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				text.append("  slot ").append(i).append(": ").append(slots[i]).append('\n');
			}
		}
		return text.toString();
	}
}
