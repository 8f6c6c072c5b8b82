// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	static Server server;

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static String getVersion() {
		// A fixed string, unlike Bukkit, which reports the running server's version.
		return "stand-in (MC: 1.7.10)";
	}

	public static List<Player> getOnlinePlayers() {
		return server.players;
	}

	public static void broadcast(String message, String permission) {
		for (Player player : server.players) {
			if (player.hasPermission(permission))
				player.sendMessage(message);
		}
	}
}
