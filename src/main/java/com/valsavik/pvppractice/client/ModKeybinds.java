/*
 * Registers one client key binding through Fabric's KeyBindingHelper under a mod category, and
 * keeps the returned binding in a static field that stays null until register runs.
 */
package com.valsavik.pvppractice.client;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;

public class ModKeybinds {
    public static class_304 OPEN_KIT_GUI;

    public static void register() {
        OPEN_KIT_GUI = KeyBindingHelper.registerKeyBinding(
                new class_304("key.pvppractice.open_kit_gui", 75,
                        new class_304.class_11900(class_2960.method_60655("pvppractice", "category"))));
    }
}
