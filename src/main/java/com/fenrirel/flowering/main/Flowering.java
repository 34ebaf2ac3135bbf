package com.fenrirel.flowering.main;

import com.fenrirel.flowering.listeners.CommandListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Flowering extends JavaPlugin {
	
	private File file;
	private FileConfiguration config;
	private HashMap<String, Integer> flowerChances = new HashMap<String, Integer>();
	private List<String> flowers = new ArrayList<String>();
	private String prefix = ChatColor.BOLD + "" + ChatColor.BLACK + "[" + ChatColor.BLUE + "Flowering" + ChatColor.BLACK + "] ";
	
	@Override
	public void onEnable() {

		this.file = new File(getDataFolder(), "Flowers.yml");
		// Loading before the file exists yields an empty configuration rather than failing.
		this.config = YamlConfiguration.loadConfiguration(file);
		
		if (!file.exists()) {
			try {
				file.getParentFile().mkdirs();
				file.createNewFile();
			} catch (IOException e) {
				System.out.print("Could not create Flowers.yml");
			}
		}
		
		getCommand("flowering").setExecutor(new CommandListener(this));
		
		// A null player loads silently, with only the console notice when the section is missing.
		populateFlowerMap(null);

	}
	
	public FileConfiguration getCustomConfig() {
		return this.config;
	}
	
	@Override
	public void onDisable() {
		
	}
	
	public void populateFlowerMap(Player player) {
		// Re-reads Flowers.yml from disk and clears both collections, so a reload replaces earlier
		// entries instead of adding to them.
		this.config = YamlConfiguration.loadConfiguration(file);
		flowerChances.clear();
		flowers.clear();
		
		if (config.isConfigurationSection("flowers.list")) {
		
			for (String s : config.getConfigurationSection("flowers.list").getKeys(false)) {
				
				// Each key under flowers.list must map to an integer weight; any other value
				// throws NumberFormatException.
				flowerChances.put(s, Integer.parseInt(getCustomConfig().get("flowers.list." + s).toString()));
				
				if (player != null) {
					player.sendMessage(ChatColor.BLUE + "               Added " + s);
				}
				
				// Adds the key once per weight unit, e.g. weights 3 and 1 give a four-entry list
				// and a 3-in-4 chance for the first; zero or negative adds nothing.
				for (int i = 0; i < config.getInt("flowers.list." + s); i++) {
					flowers.add(s);
				}
			}
			if (player != null) {
				player.sendMessage(prefix + ChatColor.BLUE + "Finished adding " + ChatColor.DARK_BLUE + flowers.size() + ChatColor.BLUE + " flowers");
			}
			
		} else {
			if (player != null) {
				player.sendMessage(prefix + ChatColor.BLUE + "Add some values to the config!");
			}
			
			System.out.print("[Flowering] Add some values to the config!");
			
		}
		
	}
	
	public HashMap<String, Integer> getChances() {
		return flowerChances;
	}
	
	public List<String> getFlowers() {
		return flowers;
	}
	
}
