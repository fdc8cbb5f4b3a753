/*
 * Client side of the kit menu: a key press asks the server for the kit list, and the reply either
 * opens a new KitScreen or refreshes one already open. pendingOpen links each request to the reply
 * it triggers.
 */
package com.valsavik.pvppractice;

import com.valsavik.pvppractice.client.ModKeybinds;
import com.valsavik.pvppractice.client.screen.KitScreen;
import com.valsavik.pvppractice.packet.C2SKitActionPayload;
import com.valsavik.pvppractice.packet.S2CKitListPayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_437;

public class PvpPracticeClientMod implements ClientModInitializer {
    /**
     * Set when the key handler sends a list request; the next list reply clears it and opens the
     * screen.
     */
    private static boolean pendingOpen = false;

    @Override
    public void onInitializeClient() {
        ModKeybinds.register();

        ClientPlayNetworking.registerGlobalReceiver(S2CKitListPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                List<String> kits = new ArrayList<>(payload.kits());
                
                if (pendingOpen) {
                    pendingOpen = false;
                    context.client().method_1507(new KitScreen(kits));
                } else {
                    // Replies not triggered by a key press only update an open KitScreen and are
                    // otherwise dropped.
                    class_437 currentScreen = context.client().field_1755;
                    if (currentScreen instanceof KitScreen screen) {
                        screen.updateKits(kits);
                    }
                }
            });
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // method_1436 is polled until false so every queued press is consumed; a request goes
            // out only with a player present and no screen open.
            while (ModKeybinds.OPEN_KIT_GUI.method_1436()) {
                if (client.field_1724 != null && client.field_1755 == null) {
                    ClientPlayNetworking.send(new C2SKitActionPayload("list", "", ""));
                    pendingOpen = true;
                }
            }
        });
    }
}
