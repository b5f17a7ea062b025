// Stand-in of the Bukkit 1.8 API: loads the plug-in jars of plugins/ by their plugin.yml and calls
// every @EventHandler whose parameter fits an event, lowest priority first, cancelled events too.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static class Handler {
		final JavaPlugin plugin;
		final Listener listener;
		final Method method;
		final EventHandler annotation;

		Handler(JavaPlugin plugin, Listener listener, Method method, EventHandler annotation) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.annotation = annotation;
		}
	}

	/**
	 * Each jar gets its own class loader, so a reload starts its classes afresh.
	 */
	public void loadPlugins(File folder) {
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				URLClassLoader loader = new URLClassLoader(new java.net.URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
				Map<?, ?> description;
				try (InputStream in = loader.findResource("plugin.yml").openStream()) {
					description = new Yaml().load(in);
				}
				JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
				plugin.init((String) description.get("name"), (Map<?, ?>) description.get("commands"));
				plugins.add(plugin);
				// Each plug-in is enabled right after it loads, with no onLoad call and no
				// dependency order, while Bukkit loads all plug-ins before enabling any.
				plugin.onEnable();
				Bukkit.getServer().print("Enabled " + plugin.getName());
			} catch (Exception e) {
				System.err.println("Could not load " + jar);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Disables every plug-in: its tasks are cancelled and its listeners dropped.
	 */
	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
			Bukkit.getScheduler().cancelTasks(plugin);
		}
		handlers.clear();
		plugins.clear();
	}

	public JavaPlugin getPlugin(String name) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.getName().equals(name)) {
				return plugin;
			}
		}
		return null;
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are found here, while Bukkit also registers non-public handler
		// methods and skips any whose single parameter is not an event.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null) {
				handlers.add(new Handler(plugin, listener, method, annotation));
			}
		}
	}

	public void callEvent(Event event) {
		List<Handler> list = new ArrayList<Handler>(handlers);
		list.sort(Comparator.comparing(handler -> handler.annotation.priority()));
		for (Handler handler : list) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin.getName());
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
