/*
 * Builds and recognises kit binders, which are class_1802.field_8137 stacks that carry a kit name
 * under ModComponents.KIT_NAME. createBinder stores the name and adds display text built from it.
 * isKitBinder and getKitName read only the stored name back.
 */
package com.valsavik.pvppractice.handler;

import com.valsavik.pvppractice.ModComponents;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public class KitBinderHandler {

    public static boolean isKitBinder(class_1799 stack) {
        // Empty stacks and every other item are rejected before any component is read.
        if (stack.method_7960() || stack.method_7909() != class_1802.field_8137) return false;
        String kitName = stack.method_58694(ModComponents.KIT_NAME);
        // A missing or empty name counts as not a binder, so a binder made with an empty name
        // fails this check.
        return kitName != null && !kitName.isEmpty();
    }

    public static String getKitName(class_1799 stack) {
        // No item or emptiness check is made here, so this can return null; callers should test
        // isKitBinder first.
        return stack.method_58694(ModComponents.KIT_NAME);
    }

    public static class_1799 createBinder(String kitName) {
        class_1799 binder = new class_1799(class_1802.field_8137);
        // The name is stored unchanged, and it is the only value the read methods depend on.
        binder.method_57379(ModComponents.KIT_NAME, kitName);
        binder.method_57379(class_9334.field_49631,
                class_2561.method_43470("Kit: " + kitName).method_27695(
                        class_124.field_1065, class_124.field_1067));
        binder.method_57379(class_9334.field_49632,
                new class_9290(List.of(
                        class_2561.method_43470("Right-click to load kit").method_27695(
                                class_124.field_1080, class_124.field_1056),
                        class_2561.method_43470(kitName).method_27692(class_124.field_1054)
                )));
        binder.method_57379(class_9334.field_49641, true);

        return binder;
    }
}
