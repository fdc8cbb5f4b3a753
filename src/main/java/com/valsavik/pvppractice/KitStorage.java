package com.valsavik.pvppractice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Stores one pretty-printed JSON file per player UUID under pvppractice_kits, holding the whole
 * name-to-kit map.
 */
public class KitStorage {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Type MAP_TYPE = new TypeToken<Map<String, KitData>>(){}.getType();

    /**
     * The directory is created on every call. A failure is only logged, and the later read or
     * write then fails or finds no file.
     */
    private static Path getKitsDirectory(MinecraftServer server) {
        Path kitDir = server.method_3831().toAbsolutePath().resolve("pvppractice_kits");
        try {
            Files.createDirectories(kitDir);
        } catch (IOException e) {
            PvpPracticeMod.LOGGER.error("Failed to create kits directory", e);
        }
        return kitDir;
    }

    private static Path getPlayerKitsFile(class_3222 player, MinecraftServer server) {
        return getKitsDirectory(server).resolve(player.method_5667().toString() + ".json");
    }

    public static Map<String, KitData> loadAllKits(class_3222 player, MinecraftServer server) {
        Path file = getPlayerKitsFile(player, server);
        // A player with no file starts with no kits.
        if (!Files.exists(file)) {
            return new HashMap<>();
        }
        try {
            String json = Files.readString(file);
            Map<String, KitData> result = GSON.fromJson(json, MAP_TYPE);
            // Gson yields null for an empty file, hence the fallback map.
            return result != null ? result : new HashMap<>();
        } catch (Exception e) {
            PvpPracticeMod.LOGGER.error("Failed to load kits for player {}", player.method_5477().getString(), e);
            // The unreadable file is kept beside the new one, so the player's next save doesn't overwrite its kits.
            try {
                Files.move(file, file.resolveSibling(file.getFileName() + ".bak"), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException moveError) {
                PvpPracticeMod.LOGGER.error("Failed to keep the unreadable kits file {}", file, moveError);
            }
            return new HashMap<>();
        }
    }

    /**
     * The whole map is rewritten each time. A failed write is only logged, and the cache keeps the
     * change, so the next save writes it again.
     */
    public static void saveAllKits(class_3222 player, Map<String, KitData> kits, MinecraftServer server) {
        Path file = getPlayerKitsFile(player, server);
        try {
            String json = GSON.toJson(kits);
            Files.writeString(file, json);
        } catch (Exception e) {
            PvpPracticeMod.LOGGER.error("Failed to save kits for player {}", player.method_5477().getString(), e);
        }
    }
}
