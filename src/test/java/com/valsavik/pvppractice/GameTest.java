package com.valsavik.pvppractice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Boots the game as a client, once in each test class's JVM, and starts each test with no screen, items or kits. */
abstract class GameTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot("--dir", dir.toString());
    }

    /**
     * Kits are cleared only in memory here, and slot 0 is selected again, so each test starts from
     * the same hotbar slot.
     */
    @BeforeEach
    void noScreenItemsOrKits() {
        Launcher.client.method_1507(null);
        Launcher.player.method_31548().method_5448();
        KitManager.getPlayerKits(Launcher.player.method_5667()).clear();
        run("select 0");
    }

    /** Types lines into the launcher, as its console does, and returns what it printed. */
    static String run(String... lines) {
        // The real console is put back in finally, so a line that throws does not leave later
        // tests' output captured.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // UTF-8 on both ends keeps non-ASCII kit names intact in the returned text.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) Launcher.line(line);
        } finally {
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
