// Stand-in of the Bukkit 1.8 API.
package org.bukkit.scoreboard;

public class Score {
	int value;

	public void setScore(int value) {
		this.value = value;
	}
}
