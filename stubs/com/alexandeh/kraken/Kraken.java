// Stand-in for the Kraken tab library: gives each joining player a PlayerTab and announces it.
package com.alexandeh.kraken;

import com.alexandeh.kraken.tab.PlayerTab;
import com.alexandeh.kraken.tab.event.PlayerTabCreateEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Kraken implements Listener {

	public Kraken(JavaPlugin plugin) {
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Bukkit.getPluginManager().callEvent(new PlayerTabCreateEvent(new PlayerTab(event.getPlayer())));
	}
}
