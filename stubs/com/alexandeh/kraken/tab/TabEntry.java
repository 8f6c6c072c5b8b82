// Stand-in for Kraken's tab slot: its text, sent to the player's tab list.
package com.alexandeh.kraken.tab;

import org.bukkit.entity.Player;

public class TabEntry {

	private final Player player;
	private final int x, y;
	private String text;

	TabEntry(Player player, int x, int y) {
		this.player = player;
		this.x = x;
		this.y = y;
	}

	public TabEntry text(String text) {
		this.text = text;
		return this;
	}

	public void send() {
		player.tabList[y][x] = text;
	}
}
