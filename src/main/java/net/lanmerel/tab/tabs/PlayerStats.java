/*
 * Fills a Kraken tab grid of three columns by twenty rows with text from the config keys SLOTS.0
 * to SLOTS.59, after replacing placeholders with one player's mining and combat statistics, block
 * coordinates and facing direction. onCreate fills a tab once when its creation event fires, and
 * updateVanillaTab schedules a repeating task that refills every online player's tab. Both hand
 * the player to variables through the static viewer field, not a parameter: they set viewer first,
 * and every later variables call for that tab reads it.
 */
package net.lanmerel.tab.tabs;

import com.alexandeh.kraken.tab.PlayerTab;
import com.alexandeh.kraken.tab.event.PlayerTabCreateEvent;

import net.lanmerel.tab.Main;
import net.lanmerel.tab.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerStats implements Listener{
	
	// The player whose tab is being filled.
	private static Player viewer;
	
	/**
	 * Runs once per newly created tab. Cell (column, row) takes key SLOTS.(row * 3 + column), so
	 * keys advance three per row: for example getByPosition(1, 5) reads SLOTS.16 because 5 * 3 + 1
	 * = 16. Each cell's text goes to the client with its own send call.
	 */
	@EventHandler
	public void onCreate(PlayerTabCreateEvent ptabe) {
		PlayerTab tab = ptabe.getPlayerTab();
		// Has to be assigned before the first variables call below; otherwise the placeholders
		// would be filled from whichever player viewer last held.
		viewer = tab.getPlayer();
		tab.getByPosition(0, 0).text(variables(Main.plugin.getConfig().getString("SLOTS.0"))).send();
		tab.getByPosition(1, 0).text(variables(Main.plugin.getConfig().getString("SLOTS.1"))).send();
		// Row 0 uses keys 0 to 2; each following group of three lines moves down one row and on
		// three keys.
		tab.getByPosition(2, 0).text(variables(Main.plugin.getConfig().getString("SLOTS.2"))).send();
		
		tab.getByPosition(0, 1).text(variables(Main.plugin.getConfig().getString("SLOTS.3"))).send();
		tab.getByPosition(1, 1).text(variables(Main.plugin.getConfig().getString("SLOTS.4"))).send();
		tab.getByPosition(2, 1).text(variables(Main.plugin.getConfig().getString("SLOTS.5"))).send();
		
		tab.getByPosition(0, 2).text(variables(Main.plugin.getConfig().getString("SLOTS.6"))).send();
		tab.getByPosition(1, 2).text(variables(Main.plugin.getConfig().getString("SLOTS.7"))).send();
		tab.getByPosition(2, 2).text(variables(Main.plugin.getConfig().getString("SLOTS.8"))).send();
		
		tab.getByPosition(0, 3).text(variables(Main.plugin.getConfig().getString("SLOTS.9"))).send();
		tab.getByPosition(1, 3).text(variables(Main.plugin.getConfig().getString("SLOTS.10"))).send();
		tab.getByPosition(2, 3).text(variables(Main.plugin.getConfig().getString("SLOTS.11"))).send();
		
		tab.getByPosition(0, 4).text(variables(Main.plugin.getConfig().getString("SLOTS.12"))).send();
		tab.getByPosition(1, 4).text(variables(Main.plugin.getConfig().getString("SLOTS.13"))).send();
		tab.getByPosition(2, 4).text(variables(Main.plugin.getConfig().getString("SLOTS.14"))).send();
		
		tab.getByPosition(0, 5).text(variables(Main.plugin.getConfig().getString("SLOTS.15"))).send();
		tab.getByPosition(1, 5).text(variables(Main.plugin.getConfig().getString("SLOTS.16"))).send();
		tab.getByPosition(2, 5).text(variables(Main.plugin.getConfig().getString("SLOTS.17"))).send();
		
		tab.getByPosition(0, 6).text(variables(Main.plugin.getConfig().getString("SLOTS.18"))).send();
		tab.getByPosition(1, 6).text(variables(Main.plugin.getConfig().getString("SLOTS.19"))).send();
		tab.getByPosition(2, 6).text(variables(Main.plugin.getConfig().getString("SLOTS.20"))).send();
		
		tab.getByPosition(0, 7).text(variables(Main.plugin.getConfig().getString("SLOTS.21"))).send();
		tab.getByPosition(1, 7).text(variables(Main.plugin.getConfig().getString("SLOTS.22"))).send();
		tab.getByPosition(2, 7).text(variables(Main.plugin.getConfig().getString("SLOTS.23"))).send();
		
		tab.getByPosition(0, 8).text(variables(Main.plugin.getConfig().getString("SLOTS.24"))).send();
		tab.getByPosition(1, 8).text(variables(Main.plugin.getConfig().getString("SLOTS.25"))).send();
		tab.getByPosition(2, 8).text(variables(Main.plugin.getConfig().getString("SLOTS.26"))).send();
		
		tab.getByPosition(0, 9).text(variables(Main.plugin.getConfig().getString("SLOTS.27"))).send();
		tab.getByPosition(1, 9).text(variables(Main.plugin.getConfig().getString("SLOTS.28"))).send();
		tab.getByPosition(2, 9).text(variables(Main.plugin.getConfig().getString("SLOTS.29"))).send();
		
		tab.getByPosition(0, 10).text(variables(Main.plugin.getConfig().getString("SLOTS.30"))).send();
		tab.getByPosition(1, 10).text(variables(Main.plugin.getConfig().getString("SLOTS.31"))).send();
		tab.getByPosition(2, 10).text(variables(Main.plugin.getConfig().getString("SLOTS.32"))).send();
		
		tab.getByPosition(0, 11).text(variables(Main.plugin.getConfig().getString("SLOTS.33"))).send();
		tab.getByPosition(1, 11).text(variables(Main.plugin.getConfig().getString("SLOTS.34"))).send();
		tab.getByPosition(2, 11).text(variables(Main.plugin.getConfig().getString("SLOTS.35"))).send();
		
		tab.getByPosition(0, 12).text(variables(Main.plugin.getConfig().getString("SLOTS.36"))).send();
		tab.getByPosition(1, 12).text(variables(Main.plugin.getConfig().getString("SLOTS.37"))).send();
		tab.getByPosition(2, 12).text(variables(Main.plugin.getConfig().getString("SLOTS.38"))).send();
		
		tab.getByPosition(0, 13).text(variables(Main.plugin.getConfig().getString("SLOTS.39"))).send();
		tab.getByPosition(1, 13).text(variables(Main.plugin.getConfig().getString("SLOTS.40"))).send();
		tab.getByPosition(2, 13).text(variables(Main.plugin.getConfig().getString("SLOTS.41"))).send();
		
		tab.getByPosition(0, 14).text(variables(Main.plugin.getConfig().getString("SLOTS.42"))).send();
		tab.getByPosition(1, 14).text(variables(Main.plugin.getConfig().getString("SLOTS.43"))).send();
		tab.getByPosition(2, 14).text(variables(Main.plugin.getConfig().getString("SLOTS.44"))).send();
		
		tab.getByPosition(0, 15).text(variables(Main.plugin.getConfig().getString("SLOTS.45"))).send();
		tab.getByPosition(1, 15).text(variables(Main.plugin.getConfig().getString("SLOTS.46"))).send();
		tab.getByPosition(2, 15).text(variables(Main.plugin.getConfig().getString("SLOTS.47"))).send();
		
		tab.getByPosition(0, 16).text(variables(Main.plugin.getConfig().getString("SLOTS.48"))).send();
		tab.getByPosition(1, 16).text(variables(Main.plugin.getConfig().getString("SLOTS.49"))).send();
		tab.getByPosition(2, 16).text(variables(Main.plugin.getConfig().getString("SLOTS.50"))).send();
		
		tab.getByPosition(0, 17).text(variables(Main.plugin.getConfig().getString("SLOTS.51"))).send();
		tab.getByPosition(1, 17).text(variables(Main.plugin.getConfig().getString("SLOTS.52"))).send();
		tab.getByPosition(2, 17).text(variables(Main.plugin.getConfig().getString("SLOTS.53"))).send();
		
		tab.getByPosition(0, 18).text(variables(Main.plugin.getConfig().getString("SLOTS.54"))).send();
		tab.getByPosition(1, 18).text(variables(Main.plugin.getConfig().getString("SLOTS.55"))).send();
		tab.getByPosition(2, 18).text(variables(Main.plugin.getConfig().getString("SLOTS.56"))).send();
		
		tab.getByPosition(0, 19).text(variables(Main.plugin.getConfig().getString("SLOTS.57"))).send();
		tab.getByPosition(1, 19).text(variables(Main.plugin.getConfig().getString("SLOTS.58"))).send();
		// Row 19 takes keys 57 to 59, the last of the sixty cells in the grid.
		tab.getByPosition(2, 19).text(variables(Main.plugin.getConfig().getString("SLOTS.59"))).send();
		
		// Writes cell (2, 2) a second time, now from SLOTS.60; it was filled from SLOTS.8 above,
		// so after creation that cell shows the SLOTS.60 text until the next refresh.
		tab.getByPosition(2, 2).text(variables(Main.plugin.getConfig().getString("SLOTS.60"))).send();
	}
	
	/**
	 * Must run after Main.plugin is set and the default config is saved, since it reads both at
	 * once. UPDATE_DELAY is read only here, as both the first delay and the period in ticks: a
	 * value of 20 gives a first refresh after 20 ticks and then one every 20 ticks, about once a
	 * second at the normal 20 ticks per second. The returned task id is discarded, so the task
	 * keeps running for as long as the plugin is enabled.
	 */
	public static void updateVanillaTab() {
		// A sync task, so each run happens on the main server thread, where the player and
		// statistic reads in variables are made.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new BukkitRunnable() {

			@Override
			public void run() {
			    // Players are refreshed one after another; viewer is switched per player, so all
			    // cells of one tab are filled before the next player's start.
			    for (Player player : Bukkit.getOnlinePlayers()) {
			      // Fetches the PlayerTab that Kraken holds for this player.
			      PlayerTab tab = PlayerTab.getByPlayer(player);
			      // Updated before any cell of this player's tab is filled, so placeholders
			      // resolve to this player and not the one handled in the previous iteration.
			      viewer = player;
			      // Reads the config on every run, so once the plugin's config is reloaded the new
			      // slot texts show at the next refresh without rescheduling; the key-to-cell
			      // mapping matches onCreate.
			      tab.getByPosition(0, 0).text(variables(Main.plugin.getConfig().getString("SLOTS.0"))).send();
					tab.getByPosition(1, 0).text(variables(Main.plugin.getConfig().getString("SLOTS.1"))).send();
					tab.getByPosition(2, 0).text(variables(Main.plugin.getConfig().getString("SLOTS.2"))).send();
					
					tab.getByPosition(0, 1).text(variables(Main.plugin.getConfig().getString("SLOTS.3"))).send();
					tab.getByPosition(1, 1).text(variables(Main.plugin.getConfig().getString("SLOTS.4"))).send();
					tab.getByPosition(2, 1).text(variables(Main.plugin.getConfig().getString("SLOTS.5"))).send();
					
					tab.getByPosition(0, 2).text(variables(Main.plugin.getConfig().getString("SLOTS.6"))).send();
					tab.getByPosition(1, 2).text(variables(Main.plugin.getConfig().getString("SLOTS.7"))).send();
					// On each refresh cell (2, 2) gets SLOTS.8; this loop sets no cell from
					// SLOTS.60, so the text onCreate placed there from SLOTS.60 is replaced at the
					// first refresh.
					tab.getByPosition(2, 2).text(variables(Main.plugin.getConfig().getString("SLOTS.8"))).send();
					
					tab.getByPosition(0, 3).text(variables(Main.plugin.getConfig().getString("SLOTS.9"))).send();
					tab.getByPosition(1, 3).text(variables(Main.plugin.getConfig().getString("SLOTS.10"))).send();
					tab.getByPosition(2, 3).text(variables(Main.plugin.getConfig().getString("SLOTS.11"))).send();
					
					tab.getByPosition(0, 4).text(variables(Main.plugin.getConfig().getString("SLOTS.12"))).send();
					tab.getByPosition(1, 4).text(variables(Main.plugin.getConfig().getString("SLOTS.13"))).send();
					tab.getByPosition(2, 4).text(variables(Main.plugin.getConfig().getString("SLOTS.14"))).send();
					
					tab.getByPosition(0, 5).text(variables(Main.plugin.getConfig().getString("SLOTS.15"))).send();
					tab.getByPosition(1, 5).text(variables(Main.plugin.getConfig().getString("SLOTS.16"))).send();
					tab.getByPosition(2, 5).text(variables(Main.plugin.getConfig().getString("SLOTS.17"))).send();
					
					tab.getByPosition(0, 6).text(variables(Main.plugin.getConfig().getString("SLOTS.18"))).send();
					tab.getByPosition(1, 6).text(variables(Main.plugin.getConfig().getString("SLOTS.19"))).send();
					tab.getByPosition(2, 6).text(variables(Main.plugin.getConfig().getString("SLOTS.20"))).send();
					
					tab.getByPosition(0, 7).text(variables(Main.plugin.getConfig().getString("SLOTS.21"))).send();
					tab.getByPosition(1, 7).text(variables(Main.plugin.getConfig().getString("SLOTS.22"))).send();
					tab.getByPosition(2, 7).text(variables(Main.plugin.getConfig().getString("SLOTS.23"))).send();
					
					tab.getByPosition(0, 8).text(variables(Main.plugin.getConfig().getString("SLOTS.24"))).send();
					tab.getByPosition(1, 8).text(variables(Main.plugin.getConfig().getString("SLOTS.25"))).send();
					tab.getByPosition(2, 8).text(variables(Main.plugin.getConfig().getString("SLOTS.26"))).send();
					
					tab.getByPosition(0, 9).text(variables(Main.plugin.getConfig().getString("SLOTS.27"))).send();
					tab.getByPosition(1, 9).text(variables(Main.plugin.getConfig().getString("SLOTS.28"))).send();
					tab.getByPosition(2, 9).text(variables(Main.plugin.getConfig().getString("SLOTS.29"))).send();
					
					tab.getByPosition(0, 10).text(variables(Main.plugin.getConfig().getString("SLOTS.30"))).send();
					tab.getByPosition(1, 10).text(variables(Main.plugin.getConfig().getString("SLOTS.31"))).send();
					tab.getByPosition(2, 10).text(variables(Main.plugin.getConfig().getString("SLOTS.32"))).send();
					
					tab.getByPosition(0, 11).text(variables(Main.plugin.getConfig().getString("SLOTS.33"))).send();
					tab.getByPosition(1, 11).text(variables(Main.plugin.getConfig().getString("SLOTS.34"))).send();
					tab.getByPosition(2, 11).text(variables(Main.plugin.getConfig().getString("SLOTS.35"))).send();
					
					tab.getByPosition(0, 12).text(variables(Main.plugin.getConfig().getString("SLOTS.36"))).send();
					tab.getByPosition(1, 12).text(variables(Main.plugin.getConfig().getString("SLOTS.37"))).send();
					tab.getByPosition(2, 12).text(variables(Main.plugin.getConfig().getString("SLOTS.38"))).send();
					
					tab.getByPosition(0, 13).text(variables(Main.plugin.getConfig().getString("SLOTS.39"))).send();
					tab.getByPosition(1, 13).text(variables(Main.plugin.getConfig().getString("SLOTS.40"))).send();
					tab.getByPosition(2, 13).text(variables(Main.plugin.getConfig().getString("SLOTS.41"))).send();
					
					tab.getByPosition(0, 14).text(variables(Main.plugin.getConfig().getString("SLOTS.42"))).send();
					tab.getByPosition(1, 14).text(variables(Main.plugin.getConfig().getString("SLOTS.43"))).send();
					tab.getByPosition(2, 14).text(variables(Main.plugin.getConfig().getString("SLOTS.44"))).send();
					
					tab.getByPosition(0, 15).text(variables(Main.plugin.getConfig().getString("SLOTS.45"))).send();
					tab.getByPosition(1, 15).text(variables(Main.plugin.getConfig().getString("SLOTS.46"))).send();
					tab.getByPosition(2, 15).text(variables(Main.plugin.getConfig().getString("SLOTS.47"))).send();
					
					tab.getByPosition(0, 16).text(variables(Main.plugin.getConfig().getString("SLOTS.48"))).send();
					tab.getByPosition(1, 16).text(variables(Main.plugin.getConfig().getString("SLOTS.49"))).send();
					tab.getByPosition(2, 16).text(variables(Main.plugin.getConfig().getString("SLOTS.50"))).send();
					
					tab.getByPosition(0, 17).text(variables(Main.plugin.getConfig().getString("SLOTS.51"))).send();
					tab.getByPosition(1, 17).text(variables(Main.plugin.getConfig().getString("SLOTS.52"))).send();
					tab.getByPosition(2, 17).text(variables(Main.plugin.getConfig().getString("SLOTS.53"))).send();
					
					tab.getByPosition(0, 18).text(variables(Main.plugin.getConfig().getString("SLOTS.54"))).send();
					tab.getByPosition(1, 18).text(variables(Main.plugin.getConfig().getString("SLOTS.55"))).send();
					tab.getByPosition(2, 18).text(variables(Main.plugin.getConfig().getString("SLOTS.56"))).send();
					
					tab.getByPosition(0, 19).text(variables(Main.plugin.getConfig().getString("SLOTS.57"))).send();
					tab.getByPosition(1, 19).text(variables(Main.plugin.getConfig().getString("SLOTS.58"))).send();
					// Ends at row 19, covering keys 0 to 59.
					tab.getByPosition(2, 19).text(variables(Main.plugin.getConfig().getString("SLOTS.59"))).send();
			    }
			}
			
		}, Main.plugin.getConfig().getLong("UPDATE_DELAY"), Main.plugin.getConfig().getLong("UPDATE_DELAY"));
	}
	
	// Each placeholder is filled from the player whose tab is being filled.
	public static String variables(String variable) {
		// Finds viewer among the online players by reference; all other players are skipped. If
		// viewer is null or has gone offline, no player matches and the template is returned as
		// given.
		for(Player player : Bukkit.getOnlinePlayers()) {
			if(player != viewer)
				continue;
			
			// Needs a non-null template once the viewer is found, as contains is called on it.
			// Each token is checked before its value is looked up, so a statistic is read only
			// when the template uses it, and replace swaps every occurrence of the token.
			if(variable.contains("{DIAMONDS_MINED}"))
				variable = variable.replace("{DIAMONDS_MINED}", Utils.toString(player.getStatistic(Statistic.MINE_BLOCK, Material.DIAMOND_ORE)));
			
			// Each ore count reads MINE_BLOCK for a single Material, so it counts only blocks of
			// that exact type.
			if(variable.contains("{EMERALDS_MINED}"))
				variable = variable.replace("{EMERALDS_MINED}", Utils.toString(player.getStatistic(Statistic.MINE_BLOCK, Material.EMERALD_ORE)));
			
			if(variable.contains("{REDSTONE_MINED}"))
				variable = variable.replace("{REDSTONE_MINED}", Utils.toString(player.getStatistic(Statistic.MINE_BLOCK, Material.REDSTONE_ORE)));
			
			if(variable.contains("{GOLD_MINED}"))
				variable = variable.replace("{GOLD_MINED}", Utils.toString(player.getStatistic(Statistic.MINE_BLOCK, Material.GOLD_ORE)));
			
			if(variable.contains("{IRON_MINED}"))
				variable = variable.replace("{IRON_MINED}", Utils.toString(player.getStatistic(Statistic.MINE_BLOCK, Material.IRON_ORE)));
			
			if(variable.contains("{COAL_MINED}"))
				variable = variable.replace("{COAL_MINED}", Utils.toString(player.getStatistic(Statistic.MINE_BLOCK, Material.COAL_ORE)));
				
			// Kills come from PLAYER_KILLS and deaths from the separate DEATHS statistic; for 4
			// kills and 2 deaths, "K: {PLAYER_KILLS} D: {PLAYER_DEATHS}" becomes "K: " plus
			// Utils.toString(4) plus " D: " plus Utils.toString(2).
			if(variable.contains("{PLAYER_KILLS}"))
				variable = variable.replace("{PLAYER_KILLS}", Utils.toString(player.getStatistic(Statistic.PLAYER_KILLS)));
				
			if(variable.contains("{PLAYER_DEATHS}"))
				variable = variable.replace("{PLAYER_DEATHS}", Utils.toString(player.getStatistic(Statistic.DEATHS)));
				
			// Coordinates are the block coordinates of the player's location, which Bukkit floors:
			// x = -0.5 becomes -1 and x = 12.9 becomes 12.
			if(variable.contains("{X_CORD}"))
				variable = variable.replace("{X_CORD}", Utils.toString(player.getLocation().getBlockX()));
				
			if(variable.contains("{Y_CORD}"))
				variable = variable.replace("{Y_CORD}", Utils.toString(player.getLocation().getBlockY()));
				
			if(variable.contains("{Z_CORD}"))
				variable = variable.replace("{Z_CORD}", Utils.toString(player.getLocation().getBlockZ()));
				
			// The direction text is whatever Utils.getCardinalDirection returns for the viewer.
			if(variable.contains("{ROTATION_DIRECTION}"))
				variable = variable.replace("{ROTATION_DIRECTION}", Utils.getCardinalDirection(player));
				
		}
		// Returns the template with every recognised token replaced; unknown braces such as {FOO}
		// are left in place.
		return variable;
	}

}
