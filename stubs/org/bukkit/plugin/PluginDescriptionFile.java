// Stand-in for Bukkit's description of a plug-in, read from its plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, String> description;

	public PluginDescriptionFile(InputStream stream) {
		description = new Yaml().load(stream);
	}

	public String getName() {
		return description.get("name");
	}

	public String getMain() {
		return description.get("main");
	}

	public String getVersion() {
		return description.get("version");
	}
}
