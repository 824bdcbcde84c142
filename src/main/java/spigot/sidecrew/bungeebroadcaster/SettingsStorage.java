/*
 * Holds the auto-messages section of the loaded configuration, read at construction and read again
 * each time loadStorage is called.
 */
package spigot.sidecrew.bungeebroadcaster;

import net.md_5.bungee.config.Configuration;

public class SettingsStorage {

    private Configuration autoMessages;

    public SettingsStorage() {
        this.loadStorage();
    }

    public void loadStorage() {
        this.autoMessages = Main.plugin.getConfigManager().getConfig().getSection("auto-messages");
    }

    public Configuration getAutoMessages() {
        return this.autoMessages;
    }
}
