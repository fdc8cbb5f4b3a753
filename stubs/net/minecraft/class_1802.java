// Stand-in for Minecraft's Items: the one item the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8137 = class_1792.byId("minecraft:nether_star");
}
