// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.Command;

public abstract class JavaPlugin {
	
	private File dataFolder;
	private Map<String, Command> commands;
	
	public void init(File dataFolder, Map<String, Command> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
	}
	
	public File getDataFolder() {
		return dataFolder;
	}
	
	public Command getCommand(String name) {
		return commands.get(name);
	}
	
	/**
	 * Abstract here; Bukkit gives onEnable and onDisable empty bodies.
	 */
	public abstract void onEnable();
	
	public abstract void onDisable();

}
