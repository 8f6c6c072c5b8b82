/*
 * Checks that enabling Tab writes its config.yml and hooks Vault's permission service only when
 * Vault was already enabled. Tab's logger is captured into a byte buffer before enabling.
 * Main.permission is static and shared across tests, so start resets it to keep one test's hook
 * from leaking into the next.
 */
package net.lanmerel.tab;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import net.milkbowl.vault.Vault;

import org.bukkit.Server;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final Logger logger = Logger.getLogger("Tab");
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private final StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
	private PluginManager plugins;

	@Before
	public void start() throws Exception {
		logger.addHandler(handler);
		Main.permission = null;
		plugins = new Server(folder.getRoot()).getPluginManager();
	}

	private String enable(boolean vaultEnabled) throws Exception {
		// Vault is always loaded but enabled only when asked, so a present but disabled Vault can
		// be told apart from a hooked one.
		Vault vault = (Vault) plugins.loadPlugin("Vault", new Vault());
		if (vaultEnabled)
			plugins.enablePlugin(vault);
		plugins.enablePlugin(plugins.loadPlugin());
		// flush pushes the buffered records into log. Removing the handler stops the shared Tab
		// logger from writing into this buffer later.
		handler.flush();
		logger.removeHandler(handler);
		return log.toString();
	}

	@Test
	public void enablingWritesConfigAndHooksEnabledVault() throws Exception {
		assertTrue(enable(true).contains("[Tab] Vault hooked!"));
		assertTrue(new File(folder.getRoot(), "plugins/Tab/config.yml").isFile());
		assertNotNull(Main.permission);
	}

	@Test
	public void vaultNotYetEnabledIsNotHooked() throws Exception {
		assertTrue(enable(false).contains("[Tab] Vault not hooked!"));
		assertNull(Main.permission);
	}
}
