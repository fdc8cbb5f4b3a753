// Stand-in for Minecraft's MinecraftServer: its run directory and its task queue.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.class_4093;
import net.minecraft.class_5455;

public class MinecraftServer extends class_4093 {
    private final Path runDirectory;
    /**
     * An empty registry manager, unlike Minecraft's populated one.
     */
    private final class_5455 registryManager = new class_5455() {
    };

    public MinecraftServer(Path runDirectory) {
        this.runDirectory = runDirectory;
    }

    public Path method_3831() {
        return runDirectory;
    }

    public class_5455 method_30611() {
        return registryManager;
    }
}
