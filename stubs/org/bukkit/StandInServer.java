// Minecraft server stand-in: loads the plugin in plugin.yml and passes it a player's commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	
	private Map<String, Command> commands = new HashMap<String, Command>();
	
	public JavaPlugin load(File folder) throws Exception {
		// Only each command's usage is read from plugin.yml; Bukkit also applies its aliases and
		// permission entries before running the executor.
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new Command(name, command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
		plugin.onEnable();
		return plugin;
	}
	
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		Command command = commands.get(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		JavaPlugin plugin = server.load(new File("."));
		World world = new World();
		Player player = new Player(new Location(world, 0.5, 1, 0.5), args);
		Scanner input = new Scanner(System.in);
		System.out.println();
		while (input.hasNextLine()) {
			server.dispatch(player, input.nextLine());
			player.getMessages().forEach(message -> System.out.println(message.replaceAll("\u00a7.", "")));
			player.getMessages().clear();
			for (int z = -3; z <= 3; z++) {
				for (int x = -3; x <= 3; x++) {
					Block block = world.getBlockAt(x, 1, z);
					System.out.printf("%6s", block.getTypeId() == 0 ? "." : block.getTypeId() + ":" + block.getData());
				}
				System.out.println();
			}
		}
		plugin.onDisable();
	}

}
