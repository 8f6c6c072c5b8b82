// Stand-in for Bukkit's plug-in base class: its server, logger, description, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private String name;
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public void init(String name, Server server, File dataFolder) {
		this.name = name;
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		// A plain logger with no prefix, unlike Bukkit's PluginLogger, which puts the plug-in's
		// name in brackets before each message.
		return Logger.getLogger(name);
	}

	public PluginDescriptionFile getDescription() {
		return new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	}

	public void saveDefaultConfig() {
		if (configFile.exists())
			return;
		try (InputStream resource = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			configFile.getParentFile().mkdirs();
			Files.copy(resource, configFile.toPath());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration(configFile);
		return config;
	}
}
