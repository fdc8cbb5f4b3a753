// Stand-in for Minecraft's DataComponentTypes: the vanilla components the mod sets (no codecs here).
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_2561> field_49631 = register("custom_name");
    public static final class_9331<class_9290> field_49632 = register("lore");
    public static final class_9331<Boolean> field_49641 = register("enchantment_glint_override");

    private static <T> class_9331<T> register(String id) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("minecraft", id), class_9331.<T>method_57873().method_57880());
    }
}
