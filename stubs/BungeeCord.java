// Stand-in for the BungeeCord proxy, which no registry serves: loads the plugin jars in target/ through
// the API's own PluginManager, then plays lines "NAME MESSAGE" from stdin. The names in args hold every permission.
import static org.mockito.Mockito.*;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import net.md_5.bungee.api.*;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.PluginManager;

/**
 * Mocks senders that print received messages as "name < text"; senders not named in args hold no
 * permission.
 */
public class BungeeCord {
    static <T extends CommandSender> T sender(Class<T> type, String name, List<String> admins) {
        T s = mock(type);
        when(s.getName()).thenReturn(name);
        when(s.hasPermission(anyString())).thenReturn(admins.contains(name));
        doAnswer(i -> { System.out.println(name + " < " + i.getArgument(0)); return null; }).when(s).sendMessage(anyString());
        return s;
    }

    public static void main(String[] args) throws IOException {
        List<String> admins = List.of(args);
        ProxyServer proxy = mock(ProxyServer.class, RETURNS_MOCKS);
        PluginManager pm = new PluginManager(proxy);
        when(proxy.getLogger()).thenReturn(Logger.getLogger("BungeeCord"));
        when(proxy.getPluginManager()).thenReturn(pm);
        when(proxy.getTranslation(anyString(), any(Object[].class))).thenAnswer(i -> i.getArgument(0));
        ProxyServer.setInstance(proxy);
        pm.detectPlugins(new File("target"));
        pm.loadPlugins();
        pm.enablePlugins();
        CommandSender console = sender(CommandSender.class, "console", admins);
        Map<String, ProxiedPlayer> players = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] l = line.split(" ", 2);
            if (l[0].equals("console")) {
                pm.dispatchCommand(console, l[1]);
                continue;
            }
            ProxiedPlayer p = players.computeIfAbsent(l[0], n -> sender(ProxiedPlayer.class, n, admins));
            // Unlike BungeeCord, the event gets a null receiver, and unhandled chat is printed
            // rather than forwarded to a server.
            if (pm.callEvent(new ChatEvent(p, null, l[1])).isCancelled()
                    || l[1].startsWith("/") && pm.dispatchCommand(p, l[1].substring(1))) {
                continue;
            }
            System.out.println(l[0] + " > " + l[1]);
        }
    }
}
