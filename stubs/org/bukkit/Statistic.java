// Stand-in for Bukkit's player statistics: those that Tab reads.
package org.bukkit;

public enum Statistic {
	MINE_BLOCK, PLAYER_KILLS, DEATHS
}
