// Stand-in for Minecraft's ServerPlayNetworkHandler: the server's end of a player's connection.
package net.minecraft;

public class class_3244 {
    private final class_3222 player;

    class_3244(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_32311() {
        return player;
    }
}
