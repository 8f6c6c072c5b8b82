// Stand-in for Bukkit's plug-in manager: loads plug-ins as a server does, enables them and hands events to their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Server server;
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		Object plugin = Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		return loadPlugin(description.getName(), (JavaPlugin) plugin);
	}

	public JavaPlugin loadPlugin(String name, JavaPlugin plugin) {
		plugin.init(name, server, new File(server.folder, "plugins/" + name));
		plugins.put(name, plugin);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<>(listeners)) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					invoke(method, listener, event);
			}
		}
	}

	private static void invoke(Method method, Listener listener, Event event) {
		try {
			method.invoke(listener, event);
		} catch (ReflectiveOperationException e) {
			// A handler's exception is rethrown here and stops the event, unlike Bukkit, which
			// logs it and goes on to the next handler.
			throw new IllegalStateException(e.getCause());
		}
	}
}
