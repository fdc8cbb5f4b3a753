// Stand-in for Minecraft's MinecraftClient: the open screen, the player, and the client's task queue.
// The window is 854x480 at GUI scale 2, so a screen is 427 wide and 240 high.
package net.minecraft;

public class class_310 extends class_4093 {
    public class_437 field_1755;
    public class_746 field_1724;
    final class_327 textRenderer = new class_327();

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, 427, 240);
    }
}
