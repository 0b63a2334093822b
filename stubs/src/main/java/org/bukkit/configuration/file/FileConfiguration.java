// Stand-in for the Bukkit API: a plugin's config.yml, read with SnakeYAML over the defaults that the plugin ships.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values;
	/** The defaults with the values read standing over them. */
	private final Map<String, Object> all;
	private boolean copyDefaults;

	public FileConfiguration(InputStream defaults, File file) throws IOException {
		this.file = file;
		values = file.exists() ? read(new FileInputStream(file)) : new LinkedHashMap<>();
		all = merge(defaults == null ? new LinkedHashMap<>() : read(defaults), values);
	}

	/**
	 * Gives back this same object, where Bukkit returns a separate FileConfigurationOptions; only
	 * copyDefaults is kept.
	 */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	/** The value at a dotted path such as DefaultNames.Name3, as text, or null. */
	public String getString(String path) {
		Object value = all;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null ? null : value.toString();
	}

	public void save() throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(copyDefaults ? all : values, out);
		}
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		// Malformed YAML makes this throw, where Bukkit's loadConfiguration logs the error and
		// goes on with an empty configuration.
		try (in) {
			Map<String, Object> map = new Yaml().load(in);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
		Map<String, Object> merged = new LinkedHashMap<>(under);
		over.forEach((key, value) -> merged.put(key, value instanceof Map && merged.get(key) instanceof Map
				? merge((Map<String, Object>) merged.get(key), (Map<String, Object>) value) : value));
		return merged;
	}
}
