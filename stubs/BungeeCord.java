// Stand-in for the BungeeCord proxy, which no registry serves: enables the plugin jars here, runs
// their scheduled tasks at once and each command once, then disables them.
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.ScheduledTask;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public abstract class BungeeCord extends ProxyServer implements CommandSender {

    PluginManager pluginManager = new PluginManager(this);
    TaskScheduler scheduler = mock(TaskScheduler.class);

    public Logger getLogger() { return Logger.getGlobal(); }
    public PluginManager getPluginManager() { return this.pluginManager; }
    public TaskScheduler getScheduler() { return this.scheduler; }
    /**
     * Only prints to standard output, whereas BungeeCord sends the message to every connected
     * player.
     */
    public void broadcast(BaseComponent... message) { this.sendMessage(message); }
    public void sendMessage(BaseComponent... message) { System.out.println(BaseComponent.toLegacyText(message)); }

    public static void main(String[] args) {
        BungeeCord proxy = spy(BungeeCord.class);
        // The task runs only once on the calling thread, and cancel on the mock does nothing,
        // unlike BungeeCord, which repeats it every period.
        when(proxy.scheduler.schedule(any(), any(), anyLong(), anyLong(), any())).then(call -> {
            call.<Runnable>getArgument(1).run();
            return mock(ScheduledTask.class);
        });
        ProxyServer.setInstance(proxy);

        proxy.pluginManager.detectPlugins(new File("."));
        proxy.pluginManager.loadPlugins();
        proxy.pluginManager.enablePlugins();

        for (var command : proxy.pluginManager.getCommands()) {
            command.getValue().execute(proxy, args);
        }

        for (var plugin : proxy.pluginManager.getPlugins()) {
            plugin.onDisable();
        }
    }
}
