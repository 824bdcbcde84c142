/*
 * Loads config.yml from the plugin's data folder as YAML, first copying the bundled default
 * resource there when the file is absent.
 */
package spigot.sidecrew.bungeebroadcaster.managers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

import spigot.sidecrew.bungeebroadcaster.Main;

public class ConfigManager {

    private Configuration config;

    public ConfigManager() {
        this.loadConfiguration();
    }

    public void loadConfiguration() {
        File file = new File(Main.plugin.getDataFolder(), "config.yml");

        try {
            if (!file.exists()) {
                // The folder must exist before Files.copy, which does not create parent
                // directories.
                Main.plugin.getDataFolder().mkdirs();
                Files.copy(Main.plugin.getResourceAsStream("config.yml"), file.toPath());
            }

            this.config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public Configuration getConfig() {
        return this.config;
    }
}
