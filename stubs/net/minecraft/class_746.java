// Stand-in for Minecraft's ClientPlayerEntity: the player as the client holds it.
package net.minecraft;

public class class_746 extends class_1657 {
    class_746(String name) {
        super(name);
    }
}
