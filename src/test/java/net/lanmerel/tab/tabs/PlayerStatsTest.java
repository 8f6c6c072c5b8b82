/*
 * Checks the slots that Tab fills from config.yml. On joining, each slot shows the player's own
 * statistics and position, and the slots refresh only once 20 ticks have passed. The player's
 * getLocation records each reading thread, so the test can show that refreshes read the location
 * on the ticking thread. Statistics are set before join because the slots are filled when the
 * player joins.
 */
package net.lanmerel.tab.tabs;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlayerStatsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final List<Thread> readers = new ArrayList<>();
	private final Player player = new Player("Alex", new Location(10.5, 64, -3.5, 180)) {
		@Override
		public Location getLocation() {
			readers.add(Thread.currentThread());
			return super.getLocation();
		}
	};
	private Server server;

	@Before
	public void join() throws Exception {
		server = new Server(folder.getRoot());
		PluginManager plugins = server.getPluginManager();
		plugins.enablePlugin(plugins.loadPlugin());
		player.setStatistic(Statistic.MINE_BLOCK, Material.DIAMOND_ORE, 7);
		player.setStatistic(Statistic.DEATHS, 2);
		server.join(player);
	}

	@Test
	public void joiningFillsSlotsFromConfig() {
		assertEquals("Mining", player.tabList[0][0]);
		assertEquals("Diamonds: 7", player.tabList[1][0]);
		assertEquals("Deaths: 2", player.tabList[2][1]);
		// Z -3.5 floors to block -4, not -3.
		assertEquals("Z: -4", player.tabList[3][2]);
		// Yaw 180 faces north.
		assertEquals("Facing: N", player.tabList[4][2]);
		// The last row holds "", not null.
		assertEquals("", player.tabList[19][2]);
	}

	@Test
	public void slotsRefreshAfterUpdateDelay() {
		player.setStatistic(Statistic.MINE_BLOCK, Material.DIAMOND_ORE, 8);
		// Ticks 1 to 19 fall one short of the delay, so the old count of 7 still shows.
		for (int tick = 1; tick < 20; tick++)
			server.tick();
		assertEquals("Diamonds: 7", player.tabList[1][0]);
		server.tick();
		assertEquals("Diamonds: 8", player.tabList[1][0]);
		for (Thread reader : readers)
			assertSame(Thread.currentThread(), reader);
	}

	@Test
	public void eachTabShowsItsOwnPlayer() {
		Player steve = new Player("Steve", new Location(-8, 71, 250, -95));
		server.join(steve);
		assertEquals("X: -8", steve.tabList[1][2]);
		for (int tick = 0; tick < 20; tick++)
			server.tick();
		assertEquals("X: -8", steve.tabList[1][2]);
		// Alex's tab keeps his own X, 10.5 floored, after Steve joins.
		assertEquals("X: 10", player.tabList[1][2]);
	}
}
