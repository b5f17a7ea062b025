// Stand-in of the Bukkit 1.8 API: an objective and its scores, by entry.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	private final Map<String, Score> scores = new LinkedHashMap<String, Score>();
	private DisplaySlot slot;
	private String displayName;

	/**
	 * The stub only records the slot, while Bukkit also removes the board's previous objective
	 * from that slot.
	 */
	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		if (!scores.containsKey(entry)) {
			scores.put(entry, new Score());
		}
		return scores.get(entry);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("  " + slot + " " + displayName + ":");
		for (Map.Entry<String, Score> score : scores.entrySet()) {
			text.append(' ').append(score.getKey()).append('=').append(score.getValue().value);
		}
		return text.append('\n').toString();
	}
}
