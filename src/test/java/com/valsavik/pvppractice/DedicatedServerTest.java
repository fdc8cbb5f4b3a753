package com.valsavik.pvppractice;

import static com.valsavik.pvppractice.GameTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs in a JVM of its own, as a dedicated server: only the main entrypoint runs. */
class DedicatedServerTest {
    @Test
    void theRemoteClientGetsItsKitList(@TempDir Path dir) throws Exception {
        Launcher.boot("--server", "--dir", dir.toString());
        String out = run("/kit save pvp", "packet list", "packet bogus");
        assertTrue(out.contains("[packet] S2CKitListPayload[kits=[pvp]]"), out);
        assertTrue(out.contains("[chat] Unknown action: bogus [red]"), out);
    }
}
