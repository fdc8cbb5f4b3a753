// Stand-in for Minecraft's World: which side it is on.
package net.minecraft;

public class class_1937 {
    private final boolean client;

    class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }
}
