// Stand-in for Kraken's event of a player's tab being created.
package com.alexandeh.kraken.tab.event;

import com.alexandeh.kraken.tab.PlayerTab;

import org.bukkit.event.Event;

public class PlayerTabCreateEvent extends Event {

	private final PlayerTab playerTab;

	public PlayerTabCreateEvent(PlayerTab playerTab) {
		this.playerTab = playerTab;
	}

	public PlayerTab getPlayerTab() {
		return playerTab;
	}
}
