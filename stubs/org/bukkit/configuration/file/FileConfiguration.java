// Stand-in for Bukkit's YAML configuration: values read by dotted paths such as SLOTS.0.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			read("", new Yaml().load(reader));
		} catch (IOException e) {
			// A missing file throws here, unlike Bukkit's YamlConfiguration.loadConfiguration,
			// which gives an empty configuration.
			throw new IllegalStateException(e);
		}
	}

	private void read(String prefix, Map<?, ?> section) {
		for (Map.Entry<?, ?> entry : section.entrySet()) {
			String path = prefix + entry.getKey();
			if (entry.getValue() instanceof Map)
				read(path + ".", (Map<?, ?>) entry.getValue());
			else
				values.put(path, entry.getValue());
		}
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public long getLong(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}
}
