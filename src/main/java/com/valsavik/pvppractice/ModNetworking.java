/*
 * Registers the codecs of the two custom play payloads, one for each direction, so they can be
 * sent and received.
 */
package com.valsavik.pvppractice;

import com.valsavik.pvppractice.packet.C2SKitActionPayload;
import com.valsavik.pvppractice.packet.S2CKitListPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class ModNetworking {
    public static void registerC2S() {
        PayloadTypeRegistry.playC2S().register(C2SKitActionPayload.ID, C2SKitActionPayload.CODEC);
    }

    public static void registerS2C() {
        PayloadTypeRegistry.playS2C().register(S2CKitListPayload.ID, S2CKitListPayload.CODEC);
    }
}
