/*
 * Compares the plugin's declared version with the first line of a remote text file on an async
 * task, and broadcasts a clickable notice to tab.admin holders when they differ.
 */
package net.lanmerel.tab;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.melleza.fanciful.FancyMessage;
import net.lanmerel.tab.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

public class UpdateChecker extends BukkitRunnable{

	URL url;
	HttpURLConnection conn;
	
	BufferedReader reader;
	
	/**
	 * Creating an instance starts it: it schedules itself once, asynchronously, on Main.plugin,
	 * which must already be set.
	 */
	public UpdateChecker() {
		this.runTaskAsynchronously(Main.plugin);
	}
	
	@Override
	public void run() {
		try {
			url = new URL("http://pastebin.com/raw/HBBZ2srA");
			conn = (HttpURLConnection) url.openConnection();

			reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			FancyMessage link = new FancyMessage(ChatColor.translateAlternateColorCodes('&', "&aSpigot&7! &a[Click]"));
			link.tooltip(ChatColor.translateAlternateColorCodes('&', "&aClick here to go to the spigot page!"));
			link.link("");

			String version = reader.readLine();
			// A null first line from an empty response also counts as different.
			if (!Main.plugin.getDescription().getVersion().equals(version)) {
				Bukkit.broadcast(Utils.color("&c[Tab] &a" + version + "&7 is outdated! Update it on " + link), "tab.admin");
				conn.disconnect();
			}
			conn.disconnect();
		} catch (Exception e) {
			conn.disconnect();
		}
	}

}
