/*
 * Registers a string item data component, pvppractice:kit_name, with Codec.STRING for stored data
 * and class_9135.field_48554 for the network.
 */
package com.valsavik.pvppractice;

import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public class ModComponents {
    public static final class_9331<String> KIT_NAME = class_2378.method_10230(
        class_7923.field_49658,
        class_2960.method_60655("pvppractice", "kit_name"),
        class_9331.<String>method_57873().method_57881(Codec.STRING).method_57882(class_9135.field_48554).method_57880()
    );

    /**
     * Calling this static method loads the class, which runs KIT_NAME's registration.
     */
    public static void initialize() {
        PvpPracticeMod.LOGGER.debug("Components registered");
    }
}
