// Stand-in for the Vault plug-in: when enabled, it registers a Permission provider for the server's permissions.
package net.milkbowl.vault;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getServicesManager().register(Permission.class, new Permission() {
		});
	}
}
