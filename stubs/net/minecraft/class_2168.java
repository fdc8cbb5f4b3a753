// Stand-in for Minecraft's ServerCommandSource: who runs a command, on which server.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_3222 player;
    private final MinecraftServer server;

    class_2168(class_3222 player, MinecraftServer server) {
        this.player = player;
        this.server = server;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here", null, 0);
        return player;
    }

    public class_3222 method_44023() {
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }
}
