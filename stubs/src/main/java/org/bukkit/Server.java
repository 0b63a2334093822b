// Stand-in for the Bukkit API's Server and for a Bukkit server itself: it loads one plugin jar, then turns
// typed player actions, one a line, into the plugin's commands and events, and prints what players are sent.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	/** Every player that has been named, online or not, by lower-case name. */
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PrintStream out;
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;

	private Server(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar server.jar PLUGIN.jar");
			System.exit(2);
		}
		URL jar = new File(args[0]).toURI().toURL();
		start(new URLClassLoader(new URL[] { jar }, Server.class.getClassLoader()), new File("."), System.in, System.out);
	}

	/** Enables the plugin that the loader holds, with its data in folder/plugins/NAME, and plays the input's lines until stop. */
	@SuppressWarnings("unchecked")
	public static void start(ClassLoader loader, File folder, InputStream in, OutputStream out) throws Exception {
		Server server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));
		Map<String, Object> description;
		try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(yml);
		}
		server.commands = (Map<String, Map<String, Object>>) description.get("commands");
		server.plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.init(server, new File(folder, "plugins/" + description.get("name")));
		server.plugin.onEnable();
		server.print(description.get("name") + " " + description.get("version") + " enabled, "
				+ server.pluginManager.getListeners().size() + " listeners, permissions "
				+ server.pluginManager.getPermissions().stream().map(Permission::getName).toList());
		BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for (String line; (line = lines.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.play(line.trim().split("\\s+"));
			} catch (Exception e) {
				server.print("Cannot play \"" + line + "\": " + e);
			}
		}
		server.plugin.onDisable();
		server.print(description.get("name") + " disabled");
	}

	private void play(String[] words) throws ReflectiveOperationException {
		String name = words.length > 1 ? words[1] : "";
		Player known = players.get(name.toLowerCase());
		switch (words[0]) {
		case "":
			return;
		case "join":
			Player joining = players.computeIfAbsent(name.toLowerCase(), key -> new Player(this, name));
			joining.setOnline(!joining.isBanned());
			print(name + (joining.isBanned() ? " is banned from this server" : " joined the game"));
			return;
		case "op":
			players.computeIfAbsent(name.toLowerCase(), key -> new Player(this, name)).setOp(true);
			print(name + " is now an operator");
			return;
		case "give":
		case "info":
			if (known == null) {
				print("No player named " + name);
			} else {
				if (words[0].equals("give")) {
					known.getInventory().addItem(new ItemStack(material(words[2]), Integer.parseInt(words[3])));
				}
				print(known.toString());
			}
			return;
		case "console":
			command(this::print, name.replaceFirst("^/", "").toLowerCase(), Arrays.copyOfRange(words, 2, words.length));
			return;
		}
		Player player = getPlayer(words[0]);
		if (player == null) {
			print(words[0] + " is not online");
		} else if (name.startsWith("/")) {
			command(player, name.substring(1).toLowerCase(), Arrays.copyOfRange(words, 2, words.length));
		} else if (name.equals("chat")) {
			String message = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
			pluginManager.callEvent(new PlayerChatEvent(player, message));
			// The line is printed whatever listeners do; Bukkit lets a listener cancel a chat
			// event or change its message, which this event cannot.
			print("<" + player.getDisplayName() + "> " + message);
		} else if (name.equals("place") || name.equals("break")) {
			Material material = material(words[2]);
			Block block = new Block(material);
			BlockEvent event = name.equals("place") ? new BlockPlaceEvent(block, player) : new BlockBreakEvent(block, player);
			pluginManager.callEvent(event);
			if (!event.isCancelled() && name.equals("place")) {
				player.getInventory().removeItem(new ItemStack(material, 1));
			} else if (!event.isCancelled()) {
				block.setType(Material.AIR);
				print("The " + material + " block drops its items");
			}
			print("The block is now " + block.getType());
		} else if (name.equals("bed")) {
			pluginManager.callEvent(new PlayerBedEnterEvent(player));
		} else if (name.equals("wake")) {
			pluginManager.callEvent(new PlayerBedLeaveEvent(player));
		} else if (name.equals("fill")) {
			pluginManager.callEvent(new PlayerBucketFillEvent(player));
		} else {
			print("Unknown action: " + name);
		}
	}

	/** Hands a command, found by its name or an alias in plugin.yml, to the plugin; false gets the usage. */
	private void command(CommandSender sender, String label, String[] args) {
		for (Map.Entry<String, Map<String, Object>> entry : commands.entrySet()) {
			Map<String, Object> command = entry.getValue() == null ? Map.of() : entry.getValue();
			List<?> aliases = (List<?>) command.getOrDefault("aliases", List.of());
			if (entry.getKey().equalsIgnoreCase(label) || aliases.stream().anyMatch(alias -> label.equalsIgnoreCase(alias.toString()))) {
				try {
					if (!plugin.onCommand(sender, new Command(entry.getKey()), label, args)) {
						// Without a usage in plugin.yml this sends the text null, where Bukkit
						// sends its default usage, a slash and the command's name.
						sender.sendMessage(String.valueOf(command.get("usage")).replace("<command>", label));
					}
				} catch (RuntimeException e) {
					sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
					print(e.toString());
				}
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	private static Material material(String name) {
		try {
			return Material.valueOf(name.toUpperCase());
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("Unknown material " + name);
		}
	}

	public void print(String line) {
		out.println(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** The online player of that name, ignoring case, or null. */
	public Player getPlayer(String name) {
		// Only a whole name, ignoring case, matches here; Bukkit's getPlayer also takes an online
		// player whose name begins with the text.
		Player player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}
}
