/*
 * Runs Tab end to end against the stub server and prints what each player ends up with. The local
 * paste answers 1.1, a version other than Tab's own, so the update check has something to tell the
 * admin. Vault is enabled before Tab so that Tab can hook it. The players join with preset
 * statistics, and 40 ticks then let the scheduled tasks run before each player's filled tab rows
 * and received messages are printed.
 */
package net.lanmerel.tab.example;

import java.nio.file.Files;

import com.pastebin.Pastebin;
import com.sun.net.httpserver.HttpServer;

import net.milkbowl.vault.Vault;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

// Does the host's part: starts the stand-in server, loads Tab from its plugin.yml, lets two players join and ticks.
public class Example {

	public static void main(String[] args) throws Exception {
		HttpServer pastebin = Pastebin.start("1.1");
		Server server = new Server(Files.createTempDirectory("tab-server").toFile());
		PluginManager plugins = server.getPluginManager();
		JavaPlugin vault = plugins.loadPlugin("Vault", new Vault());
		JavaPlugin tab = plugins.loadPlugin();
		plugins.enablePlugin(vault);
		plugins.enablePlugin(tab);

		Player alex = new Player("Alex", new Location(120.5, 64, -33.2, 178), "tab.admin");
		alex.setStatistic(Statistic.MINE_BLOCK, Material.DIAMOND_ORE, 12);
		alex.setStatistic(Statistic.PLAYER_KILLS, 3);
		Player steve = new Player("Steve", new Location(-8, 71, 250, -95));
		steve.setStatistic(Statistic.MINE_BLOCK, Material.COAL_ORE, 240);
		steve.setStatistic(Statistic.DEATHS, 5);
		server.join(alex);
		server.join(steve);
		// Changed after joining, so Alex's tab first shows 12 diamonds and only a refresh during
		// the ticks can show 13.
		alex.setStatistic(Statistic.MINE_BLOCK, Material.DIAMOND_ORE, 13);
		// 40 ticks span both the 21st tick, when the update message arrives, and the 20-tick delay
		// before slots refresh.
		for (int tick = 0; tick < 40; tick++)
			server.tick();

		for (Player player : new Player[] {alex, steve}) {
			System.out.println(player.name + "'s tab list:");
			for (String[] row : player.tabList) {
				// Rows whose three slots are all empty strings are skipped.
				if (!String.join("", row).isEmpty())
					System.out.printf("  %-20s| %-20s| %s%n", (Object[]) row);
			}
			System.out.println(player.name + " received: " + player.messages);
		}
		plugins.disablePlugin(tab);
		plugins.disablePlugin(vault);
		// A delay of 0 stops the paste server without waiting for open exchanges.
		pastebin.stop(0);
	}
}
