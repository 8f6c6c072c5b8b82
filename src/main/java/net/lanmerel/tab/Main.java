/*
 * Enables the plugin: sets up Kraken tabs, stores itself in Main.plugin for other classes, saves
 * the default config, starts the tab refresh and looks up Vault's Permission service, then
 * schedules repeating update checks.
 */
package net.lanmerel.tab;

import com.alexandeh.kraken.Kraken;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.permission.Permission;
import net.lanmerel.tab.tabs.PlayerStats;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {
	
	public static Main plugin;
	public static Vault vault;
	public static Permission permission;
	
	public void onEnable() {
    	new Kraken(this);
    	// Set before the refresh task is scheduled, because that code reads Main.plugin and its
    	// config.
    	plugin = this;
    	this.saveDefaultConfig();
    	Bukkit.getPluginManager().registerEvents(new PlayerStats(), this);
    	PlayerStats.updateVanillaTab();
		Main.vault = (Vault) this.getServer().getPluginManager().getPlugin("Vault");
        getLogger().info("[Tab] " + Bukkit.getVersion() + "has been enabled!");
		if (Main.vault != null) {
			RegisteredServiceProvider<Permission> rsp = this.getServer().getServicesManager().getRegistration(Permission.class);
			if (rsp != null) {
				// Permission stays null unless Vault is loaded and a provider is registered.
				Main.permission = rsp.getProvider();
				getLogger().info("[Tab] Vault hooked!");
			} else {
			     getLogger().info("[Tab] Vault not hooked!");
			}
		}
		checkUpdate();
	}
	
	public void onDisable() {
		plugin = null;
	}
	
	public void checkUpdate() {
		// After 20 ticks, then every 14400 ticks (12 minutes at 20 ticks per second), each run
		// starts a new UpdateChecker.
		Bukkit.getScheduler().scheduleAsyncRepeatingTask(this, new BukkitRunnable() {
			@Override
			public void run() {
				new UpdateChecker();	
			}
			
		}, 20, 14400);
	}

}
