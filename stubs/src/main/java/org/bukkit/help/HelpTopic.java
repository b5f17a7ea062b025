// Stand-in of the Bukkit 1.8 API: a topic of the server's help map; the plug-in only asks whether one exists.
package org.bukkit.help;

public class HelpTopic {
}
