// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class FileConfiguration {
	
	private Object values;
	
	public FileConfiguration(Object values) {
		this.values = values;
	}
	
	// Keys compare as text; YAML reads 37 as a number
	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).entrySet().stream().filter(entry -> key.equals(String.valueOf(entry.getKey()))).map(Map.Entry::getValue).findFirst().orElse(null) : null;
		}
		return value;
	}
	
	/**
	 * Missing or non-numeric values throw here; Bukkit returns 0.
	 */
	public int getInt(String path) {
		return ((Number) get(path)).intValue();
	}
	
	public boolean isConfigurationSection(String path) {
		return get(path) instanceof Map;
	}
	
	public FileConfiguration getConfigurationSection(String path) {
		return new FileConfiguration(get(path));
	}
	
	/**
	 * Ignores deep; Bukkit then also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return ((Map<?, ?>) values).keySet().stream().map(String::valueOf).collect(Collectors.toSet());
	}

}
