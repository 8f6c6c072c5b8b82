/*
 * Static helpers that turn a number, '&' colour codes and a player's yaw into tab text.
 */
package net.lanmerel.tab.utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utils {
	
	public static String toString(int number) {
		return String.valueOf(number);
	}
	
	public static String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
	
	// Minecraft's yaw: 0 faces south, 90 west, 180 north, 270 east.
	public static String getCardinalDirection(Player player) {
		// For example, yaw -90 gives -1, which floorMod turns into 3, "E". Yaw 350 rounds to 4,
		// which wraps to 0, "S".
		int quarter = Math.floorMod(Math.round(player.getLocation().getYaw() / 90), 4);
		return new String[] {"S", "W", "N", "E"}[quarter];
	}

}
