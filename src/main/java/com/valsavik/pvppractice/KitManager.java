/*
 * Keeps each online player's kits in memory, keyed by player UUID and then by trimmed kit name,
 * and rewrites the player's whole kit map through KitStorage after every change. Saving encodes
 * every non-empty inventory slot to JSON under its slot index. Loading clears the inventory and
 * decodes those entries back into the same slots. The connection hooks call loadPlayerKits on
 * join, and savePlayerKits then unloadPlayerKits on disconnect. Each action method validates its
 * names, messages the player with the outcome and returns early on failure.
 */
package com.valsavik.pvppractice;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;
import com.valsavik.pvppractice.handler.KitBinderHandler;
import com.valsavik.pvppractice.packet.S2CKitListPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_6903;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class KitManager {
    /**
     * The outer map is concurrent, but each inner per-player map is a plain HashMap created by
     * getPlayerKits; entries stay until unloadPlayerKits removes them.
     */
    private static final Map<UUID, Map<String, KitData>> cache = new ConcurrentHashMap<>();

    /**
     * Never returns null: an unknown UUID gets a fresh empty map that is stored, so later calls
     * share and mutate that same instance.
     */
    public static Map<String, KitData> getPlayerKits(UUID uuid) {
        return cache.computeIfAbsent(uuid, k -> new HashMap<>());
    }

    /**
     * Replaces any cached map for the player wholesale with what KitStorage returns, discarding
     * kits held only in memory.
     */
    public static void loadPlayerKits(class_3222 player, MinecraftServer server) {
        Map<String, KitData> kits = KitStorage.loadAllKits(player, server);
        cache.put(player.method_5667(), kits);
    }

    /**
     * Uses cache.get rather than getPlayerKits, so a player with no cached map writes nothing
     * instead of saving an empty map.
     */
    public static void savePlayerKits(class_3222 player, MinecraftServer server) {
        Map<String, KitData> kits = cache.get(player.method_5667());
        if (kits != null) {
            KitStorage.saveAllKits(player, kits, server);
        }
    }

    public static void unloadPlayerKits(class_3222 player) {
        cache.remove(player.method_5667());
    }

    public static void saveKit(class_3222 player, MinecraftServer server, String name) {
        if (name == null || name.trim().isEmpty()) {
            player.method_7353(class_2561.method_43470("Kit name cannot be empty.").method_27692(class_124.field_1061), false);
            return;
        }
        // Length is checked on the untrimmed name: 62 letters padded by two spaces on each side is
        // 66 characters and is rejected, though the stored name would be 62.
        if (name.length() > 64) {
            player.method_7353(class_2561.method_43470("Kit name is too long (max 64 characters).").method_27692(class_124.field_1061), false);
            return;
        }

        String trimmedName = name.trim();
        // Encoding uses these ops built from the server's method_30611 result; loadKit builds the
        // same kind, so parsing mirrors encoding.
        class_6903<JsonElement> ops = class_6903.method_46632(JsonOps.INSTANCE, server.method_30611());
        Map<String, JsonElement> slots = new HashMap<>();
        
        int size = player.method_31548().method_5439();
        
        for (int i = 0; i < size; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            // Empty slots are skipped, so the kit holds only occupied slots, keyed by index as
            // text: an item in slot 9 is stored under "9".
            if (!stack.method_7960()) {
                try {
                    JsonElement itemJson = class_1799.field_24671.encodeStart(ops, stack).getOrThrow();
                    slots.put(String.valueOf(i), itemJson);
                } catch (Exception e) {
                    PvpPracticeMod.LOGGER.error("Failed to encode item in slot {} for kit '{}'", i, trimmedName, e);
                    player.method_7353(class_2561.method_43470("Failed to save item in slot " + i + ". Kit may be incomplete.").method_27692(class_124.field_1054), false);
                }
            }
        }
        
        KitData data = new KitData(slots);
        // put replaces any existing kit with the same trimmed name without warning.
        getPlayerKits(player.method_5667()).put(trimmedName, data);
        // The entire map is rewritten, not just this kit.
        KitStorage.saveAllKits(player, getPlayerKits(player.method_5667()), server);
        
        player.method_7353(class_2561.method_43470("Kit '" + trimmedName + "' saved successfully (" + slots.size() + " items).").method_27692(class_124.field_1060), false);
    }

    public static void loadKit(class_3222 player, MinecraftServer server, String name) {
        loadKit(player, server, name, null);
    }

    /**
     * preserveItem is placed after the kit items, in the first empty slot or, if none is free,
     * passed to method_7328.
     */
    public static void loadKit(class_3222 player, MinecraftServer server, String name, @Nullable class_1799 preserveItem) {
        if (name == null || name.trim().isEmpty()) {
            player.method_7353(class_2561.method_43470("Kit name cannot be empty.").method_27692(class_124.field_1061), false);
            return;
        }
        String trimmedName = name.trim();
        
        Map<String, KitData> kits = getPlayerKits(player.method_5667());
        KitData data = kits.get(trimmedName);
        if (data == null) {
            player.method_7353(class_2561.method_43470("Kit '" + trimmedName + "' not found.").method_27692(class_124.field_1061), false);
            return;
        }

        class_6903<JsonElement> ops = class_6903.method_46632(JsonOps.INSTANCE, server.method_30611());
        
        // Clearing first means slots the kit does not mention end up empty instead of keeping
        // their old items.
        player.method_31548().method_5448();
        int loadedCount = 0;
        
        for (Map.Entry<String, JsonElement> entry : data.slots().entrySet()) {
            try {
                // A non-numeric key throws here and is handled by the same catch as a decode
                // failure.
                int slot = Integer.parseInt(entry.getKey());
                // Negative keys and keys at or beyond the current inventory size are skipped
                // silently and not counted in loadedCount.
                if (slot >= 0 && slot < player.method_31548().method_5439()) {
                    class_1799 stack = class_1799.field_24671.parse(ops, entry.getValue()).getOrThrow();
                    player.method_31548().method_5447(slot, stack);
                    loadedCount++;
                }
            } catch (Exception e) {
                PvpPracticeMod.LOGGER.error("Failed to decode item in slot {} for kit '{}'", entry.getKey(), trimmedName, e);
                player.method_7353(class_2561.method_43470("Failed to load item in slot " + entry.getKey() + ". Some items may be missing.").method_27692(class_124.field_1054), false);
            }
        }
        
        if (preserveItem != null && !preserveItem.method_7960()) {
            boolean added = false;
            // The search runs after the kit is placed, so the item takes the lowest index the kit
            // left empty.
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                if (player.method_31548().method_5438(i).method_7960()) {
                    player.method_31548().method_5447(i, preserveItem);
                    added = true;
                    break;
                }
            }
            if (!added) {
                player.method_7328(preserveItem, false);
            }
        }
        
        player.method_31548().method_7381();
        
        player.method_7353(class_2561.method_43470("Kit '" + trimmedName + "' loaded (" + loadedCount + " items).").method_27692(class_124.field_1060), false);
    }

    /**
     * No length limit is checked here; only whether the trimmed name exists matters.
     */
    public static void deleteKit(class_3222 player, MinecraftServer server, String name) {
        if (name == null || name.trim().isEmpty()) {
            player.method_7353(class_2561.method_43470("Kit name cannot be empty.").method_27692(class_124.field_1061), false);
            return;
        }
        String trimmedName = name.trim();
        
        Map<String, KitData> kits = getPlayerKits(player.method_5667());
        if (!kits.containsKey(trimmedName)) {
            player.method_7353(class_2561.method_43470("Kit '" + trimmedName + "' not found.").method_27692(class_124.field_1061), false);
            return;
        }
        
        // The removal is persisted by rewriting the whole remaining map.
        kits.remove(trimmedName);
        KitStorage.saveAllKits(player, kits, server);
        player.method_7353(class_2561.method_43470("Kit '" + trimmedName + "' deleted.").method_27692(class_124.field_1060), false);
    }

    public static void renameKit(class_3222 player, MinecraftServer server, String oldName, String newName) {
        if (oldName == null || oldName.trim().isEmpty()) {
            player.method_7353(class_2561.method_43470("Old kit name cannot be empty.").method_27692(class_124.field_1061), false);
            return;
        }
        if (newName == null || newName.trim().isEmpty()) {
            player.method_7353(class_2561.method_43470("New kit name cannot be empty.").method_27692(class_124.field_1061), false);
            return;
        }
        // As in saveKit, the 64-character limit is measured before trimming.
        if (newName.length() > 64) {
            player.method_7353(class_2561.method_43470("New kit name is too long (max 64 characters).").method_27692(class_124.field_1061), false);
            return;
        }

        String trimmedOld = oldName.trim();
        String trimmedNew = newName.trim();

        Map<String, KitData> kits = getPlayerKits(player.method_5667());
        if (!kits.containsKey(trimmedOld)) {
            player.method_7353(class_2561.method_43470("Kit '" + trimmedOld + "' not found.").method_27692(class_124.field_1061), false);
            return;
        }
        // Renaming a kit to its own trimmed name ends here, because the old name is still present
        // and counts as an existing kit.
        if (kits.containsKey(trimmedNew)) {
            player.method_7353(class_2561.method_43470("A kit named '" + trimmedNew + "' already exists.").method_27692(class_124.field_1061), false);
            return;
        }

        // The same KitData object moves to the new key, so its slots are unchanged; only the map
        // key carries the new name.
        KitData data = kits.remove(trimmedOld);
        kits.put(trimmedNew, data);
        KitStorage.saveAllKits(player, kits, server);
        player.method_7353(class_2561.method_43470("Kit renamed from '" + trimmedOld + "' to '" + trimmedNew + "'.").method_27692(class_124.field_1060), false);
    }

    public static void sendKitList(class_3222 player) {
        // Names are copied from the HashMap key set, so the client receives them in hash order,
        // neither sorted nor in creation order.
        List<String> names = new ArrayList<>(getPlayerKits(player.method_5667()).keySet());
        ServerPlayNetworking.send(player, new S2CKitListPayload(names));
    }

    /**
     * The binder records only the trimmed name: existence is checked now, but after a later delete
     * or rename, using the binder makes loadKit report the kit as not found.
     */
    public static void giveKitBinder(class_3222 player, String name) {
        if (name == null || name.trim().isEmpty()) {
            player.method_7353(class_2561.method_43470("Kit name cannot be empty.").method_27692(class_124.field_1061), false);
            return;
        }
        String trimmedName = name.trim();

        Map<String, KitData> kits = getPlayerKits(player.method_5667());
        if (!kits.containsKey(trimmedName)) {
            player.method_7353(class_2561.method_43470("Kit '" + trimmedName + "' not found.").method_27692(class_124.field_1061), false);
            return;
        }

        class_1799 binder = KitBinderHandler.createBinder(trimmedName);

        // A result of -1 selects the fallback, which hands the binder to method_7328 instead of
        // inserting it with method_7394.
        if (player.method_31548().method_7376() != -1) {
            player.method_31548().method_7394(binder);
        } else {
            player.method_7328(binder, false);
        }

        player.method_7353(class_2561.method_43470("Kit binder for '" + trimmedName + "' given.").method_27692(class_124.field_1060), false);
    }
}
