package com.fenrirel.flowering;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.StandInServer;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FloweringTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private StandInServer server = new StandInServer();
	/**
	 * JUnit builds a new instance per test, so each test gets an empty world of grass at y 0 with
	 * air above.
	 */
	private World world = new World();
	
	private void writeFlowers(String list) throws Exception {
		File file = new File(folder.getRoot(), "plugins/Flowering/Flowers.yml");
		file.getParentFile().mkdirs();
		// Callers indent each entry by four spaces so it nests under list.
		Files.write(file.toPath(), ("flowers:\n  list:\n" + list).getBytes());
	}
	
	// What the player is told, without colour codes
	private String type(boolean success, String line, String... permissions) {
		// A new player per call keeps earlier replies out of the returned text.
		Player player = new Player(new Location(world, 0.5, 1, 0.5), permissions);
		assertEquals(success, server.dispatch(player, line));
		return String.join("\n", player.getMessages()).replaceAll("\u00a7.", "");
	}
	
	@Test
	public void plantsOnlyOnGrassWithAirAbove() throws Exception {
		writeFlowers("    38#2: 1\n    0: 1\n");
		server.load(folder.getRoot());
		// Spoils two spots of the 3x3: (1, 1, 0) loses the grass below it and (1, 1, 1) is filled,
		// so both must stay unchanged while the other seven may hold a flower or stay air.
		world.getBlockAt(1, 0, 0).setTypeId(3);
		world.getBlockAt(1, 1, 1).setTypeId(1);
		String said = type(true, "/flowering 1", "flowering.use", "flowering.use.limit.1");
		int planted = 0;
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				Block block = world.getBlockAt(x, 1, z);
				String found = block.getTypeId() + ":" + block.getData();
				if (!(x == 1 && z >= 0) && found.equals("38:2")) {
					planted++;
				} else {
					assertEquals(x == 1 && z == 1 ? "1:0" : "0:0", found);
				}
			}
		}
		assertEquals("[Flowering] " + planted + " blocks were placed", said);
	}
	
	@Test
	public void refusesWithoutPermissionArgumentOrFlowers() throws Exception {
		server.load(folder.getRoot());
		assertTrue(type(false, "/flowering 1", "flowering.use.limit.1").contains("not have permission"));
		assertTrue(type(false, "/flowering 1", "flowering.use").contains("not have permission"));
		assertTrue(type(false, "/flowering", "flowering.use").contains("Invalid use"));
		// No Flowers.yml is written in this test, so the list is empty.
		assertTrue(type(false, "/flowering 1", "flowering.use", "flowering.use.limit.1").contains("No flowers"));
	}
	
	@Test
	public void reloadReadsTheEditedList() throws Exception {
		server.load(folder.getRoot());
		writeFlowers("    38#2: 1\n    37: 2\n");
		type(false, "/flowering reload", "flowering.use");
		String said = type(true, "/flowering reload", "flowering.use", "flowering.reload");
		assertTrue(said.contains("Added 38#2\n") && said.contains("Added 37\n") && said.endsWith("Finished adding 3 flowers"));
		assertEquals("[Flowering] 9 blocks were placed", type(true, "/flowering 1", "flowering.use", "flowering.use.limit.1"));
	}
	
}
