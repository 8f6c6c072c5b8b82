// Stand-in for Bukkit's materials: the ores that Tab counts.
package org.bukkit;

public enum Material {
	DIAMOND_ORE, EMERALD_ORE, REDSTONE_ORE, GOLD_ORE, IRON_ORE, COAL_ORE
}
