package net.lanmerel.tab.tabs;

import static org.junit.Assert.*;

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
	private final Player player = new Player("Alex", new Location(10.5, 64, -3.5, 180));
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
		assertEquals("Z: -4", player.tabList[3][2]);
		assertEquals("Facing: N", player.tabList[4][2]);
		assertEquals("", player.tabList[19][2]);
	}

	@Test
	public void slotsRefreshAfterUpdateDelay() {
		player.setStatistic(Statistic.MINE_BLOCK, Material.DIAMOND_ORE, 8);
		for (int tick = 1; tick < 20; tick++)
			server.tick();
		assertEquals("Diamonds: 7", player.tabList[1][0]);
		server.tick();
		assertEquals("Diamonds: 8", player.tabList[1][0]);
	}
}
