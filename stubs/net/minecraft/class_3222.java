// Stand-in for Minecraft's ServerPlayerEntity: the player as the server holds it.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final class_2168 commandSource;

    class_3222(MinecraftServer server, String name) {
        super(name);
        commandSource = new class_2168(this, server);
    }

    public class_2168 method_64396() {
        return commandSource;
    }
}
