// Stand-in for Minecraft's Hand: the main hand, the one the launcher uses.
package net.minecraft;

/**
 * Only the main hand; Minecraft's Hand also has OFF_HAND.
 */
public enum class_1268 {
    field_5808
}
