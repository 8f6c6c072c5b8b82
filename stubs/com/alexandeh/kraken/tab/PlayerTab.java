// Stand-in for Kraken's tab of one player: the 3 columns and 20 rows of a 1.7 tab list.
package com.alexandeh.kraken.tab;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class PlayerTab {

	private static final Map<Player, PlayerTab> tabs = new HashMap<>();
	private final Player player;
	private final TabEntry[][] entries = new TabEntry[3][20];

	public PlayerTab(Player player) {
		this.player = player;
		for (int x = 0; x < 3; x++) {
			for (int y = 0; y < 20; y++)
				entries[x][y] = new TabEntry(player, x, y);
		}
		tabs.put(player, this);
	}

	public static PlayerTab getByPlayer(Player player) {
		return tabs.get(player);
	}

	public Player getPlayer() {
		return player;
	}

	public TabEntry getByPosition(int x, int y) {
		return entries[x][y];
	}
}
