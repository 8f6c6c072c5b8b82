// Stand-in for a connected Bukkit player: statistics, location, permissions, and what its client shows.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Statistic;

public class Player {

	public final String name;
	public final List<String> messages = new ArrayList<>();
	public final String[][] tabList = new String[20][3];
	private final Location location;
	private final List<String> permissions;
	private final Map<String, Integer> statistics = new HashMap<>();

	public Player(String name, Location location, String... permissions) {
		this.name = name;
		this.location = location;
		this.permissions = Arrays.asList(permissions);
	}

	public int getStatistic(Statistic statistic) {
		return statistics.getOrDefault(statistic.name(), 0);
	}

	public int getStatistic(Statistic statistic, Material material) {
		return statistics.getOrDefault(statistic + "." + material, 0);
	}

	public void setStatistic(Statistic statistic, int value) {
		statistics.put(statistic.name(), value);
	}

	public void setStatistic(Statistic statistic, Material material, int value) {
		statistics.put(statistic + "." + material, value);
	}

	public Location getLocation() {
		return location;
	}

	public boolean hasPermission(String permission) {
		// Only the constructor's permissions count, unlike Bukkit, which also grants default and
		// operator permissions.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}
}
