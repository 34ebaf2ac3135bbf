// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	
	public YamlConfiguration(Object values) {
		super(values);
	}
	
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new FileReader(file)) {
			return new YamlConfiguration(new Yaml().load(reader));
		} catch (IOException e) {
			// An unreadable file leaves values null, so getKeys throws; Bukkit returns an empty
			// configuration.
			return new YamlConfiguration(null);
		}
	}

}
