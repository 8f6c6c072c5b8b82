/*
 * Checks Tab's update check against a local paste serving a version. A version other than Tab's
 * reaches only players with tab.admin, as a message carrying a link, and not before the 21st tick.
 * The same version, or no answer, reaches nobody. The admin's sendMessage records its thread, so
 * the test can show the message was sent from a thread other than the one that ticks.
 */
package net.lanmerel.tab;

import static org.junit.Assert.*;

import com.pastebin.Pastebin;
import com.sun.net.httpserver.HttpServer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UpdateCheckerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Thread sender;
	private final Player admin = new Player("Alex", new Location(0, 64, 0, 0), "tab.admin") {
		@Override
		public void sendMessage(String message) {
			sender = Thread.currentThread();
			super.sendMessage(message);
		}
	};
	private final Player player = new Player("Steve", new Location(0, 64, 0, 0));
	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
		PluginManager plugins = server.getPluginManager();
		plugins.enablePlugin(plugins.loadPlugin());
		server.join(admin);
		server.join(player);
	}

	private void tick(int ticks) {
		for (int tick = 0; tick < ticks; tick++)
			server.tick();
	}

	@Test
	public void otherVersionIsToldToAdminsOnly() throws Exception {
		HttpServer pastebin = Pastebin.start("1.1");
		// Nothing arrives after 20 ticks, and the 21st brings the message.
		tick(20);
		assertTrue(admin.messages.isEmpty());
		tick(1);
		// The stub scheduler waits for async runs, so the message is already recorded once tick
		// returns and the paste can stop.
		pastebin.stop(0);
		assertEquals(1, admin.messages.size());
		assertTrue(admin.messages.get(0).contains("1.1"));
		assertTrue(admin.messages.get(0).contains("\"clickEvent\":{\"action\":\"open_url\",\"value\":\"\"}"));
		assertTrue(player.messages.isEmpty());
		assertNotSame(Thread.currentThread(), sender);
	}

	@Test
	public void sameVersionOrNoAnswerTellsNobody() throws Exception {
		HttpServer pastebin = Pastebin.start("1.0");
		// The paste answers only for the first 21 ticks. Any later check during the 14400 ticks
		// finds nothing to answer.
		tick(21);
		pastebin.stop(0);
		tick(14400);
		assertTrue(admin.messages.isEmpty());
		assertTrue(player.messages.isEmpty());
	}
}
