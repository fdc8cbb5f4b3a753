// Stand-in for Minecraft's Registries: the one registry the mod adds to.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>();
}
