package com.valsavik.pvppractice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.Launcher;
import org.junit.jupiter.api.Test;

class KitCommandTest extends GameTest {
    /**
     * This player's kits file is pvppractice_kits/<method_5667>.json under the shared game
     * directory.
     */
    private static Path kitsFile() {
        return dir.resolve("pvppractice_kits").resolve(Launcher.player.method_5667() + ".json");
    }

    private static JsonObject kits() throws Exception {
        return JsonParser.parseString(Files.readString(kitsFile())).getAsJsonObject();
    }

    @Test
    void saveKeepsEveryNonEmptySlotAndRefusesBadNames() throws Exception {
        // 65 characters is one past the 64 that the error message allows.
        String out = run("give minecraft:diamond_sword", "give minecraft:golden_apple 5", "/kit save pvp",
                "/kit save \"\"", "/kit save " + "a".repeat(65));
        assertTrue(out.contains("[chat] Kit 'pvp' saved successfully (2 items). [green]"), out);
        assertTrue(out.contains("[chat] Kit name cannot be empty. [red]"), out);
        assertTrue(out.contains("[chat] Kit name is too long (max 64 characters). [red]"), out);
        // The refused names add no entry, so the file holds only pvp.
        assertEquals(Set.of("pvp"), kits().keySet());
        JsonObject slots = kits().getAsJsonObject("pvp").getAsJsonObject("slots");
        // Slot keys are the slot index as text; the sword took slot 0, so the apples are in slot
        // 1.
        assertEquals("minecraft:golden_apple", slots.getAsJsonObject("1").get("id").getAsString());
        assertEquals(5, slots.getAsJsonObject("1").get("count").getAsInt());
    }

    @Test
    void loadPutsEachStackBackInItsSlotWithItsComponents() {
        // pvp is saved after binding kit a, so it holds three items: the sword, the apples and the
        // binder. The stone comes later and must be gone after the load.
        run("give minecraft:diamond_sword", "give minecraft:golden_apple 5", "/kit save a", "/kit bind a", "/kit save pvp",
                "give minecraft:stone 64");
        String out = run("/kit load pvp", "inv", "/kit load x");
        assertTrue(out.contains("[chat] Kit 'pvp' loaded (3 items). [green]"), out);
        // The binder comes back with its kit_name component, so components survive a save and
        // load.
        assertTrue(out.contains("0: minecraft:diamond_sword x1\n1: minecraft:golden_apple x5\n2: minecraft:nether_star x1 {pvppractice:kit_name=a}\n[chat] Kit 'x' not found. [red]"), out);
    }

    @Test
    void listShowsTheKitsOrSaysThereAreNone() {
        assertTrue(run("/kit list").contains("[chat] No kits saved. Use /kit save <name> to save one. [yellow]"));
        String out = run("/kit save a", "/kit save b", "/kit list");
        assertTrue(out.contains("[chat] Your kits (2): [gold]\n[chat]   - a [white]\n[chat]   - b [white]"), out);
    }

    @Test
    void renameAndDeleteTakeQuotedNames() throws Exception {
        // Quotes let a name hold a space. Renaming onto the existing x is refused, and the second
        // delete finds nothing.
        String out = run("/kit save \"my kit\"", "/kit save x", "/kit rename \"my kit\" other", "/kit rename other x",
                "/kit delete other", "/kit delete other");
        assertTrue(out.contains("[chat] Kit renamed from 'my kit' to 'other'. [green]"), out);
        assertTrue(out.contains("[chat] A kit named 'x' already exists. [red]"), out);
        assertTrue(out.contains("[chat] Kit 'other' deleted. [green]\n[chat] Kit 'other' not found. [red]"), out);
        assertEquals(Set.of("x"), kits().keySet());
    }

    @Test
    void binderLoadsItsKitAndAPlainNetherStarDoesNothing() {
        // The stone takes slot 1, so the binder lands in slot 2.
        run("give minecraft:diamond_sword", "/kit save pvp", "give minecraft:stone");
        String out = run("/kit bind pvp", "inv");
        assertTrue(out.contains("2: minecraft:nether_star x1 {pvppractice:kit_name=pvp, minecraft:custom_name=Kit: pvp [gold, bold], "
                + "minecraft:lore=[Right-click to load kit [gray, italic], pvp [yellow]], minecraft:enchantment_glint_override=true}"), out);
        // Using the binder replaces the inventory with the kit: the stone is gone and a binder
        // sits in slot 1 after the sword.
        out = run("select 2", "use", "inv");
        assertTrue(out.contains("[chat] Kit 'pvp' loaded (1 items). [green]\n0: minecraft:diamond_sword x1\n1: minecraft:nether_star x1 {pvppractice:kit_name=pvp"), out);
        assertFalse(out.contains("stone"), out);

        // A nether star without a kit_name component does nothing on use, so only the inventory
        // listing is printed.
        Launcher.player.method_31548().method_5448();
        assertEquals("0: minecraft:nether_star x1\n", run("give minecraft:nether_star", "select 0", "use", "inv"));
    }

    @Test
    void kitsOutliveRejoinAndABadFileStartsWithNoneAndIsKept() throws Exception {
        // rejoin reads the kits back from the file.
        assertTrue(run("/kit save pvp", "rejoin", "/kit list").contains("[chat]   - pvp [white]"));

        // The file is rewritten while the player is away and read again on join.
        Launcher.leave();
        // Slot 0 has no count and loads as one item; slot 1 has no id and is the only slot
        // reported.
        Files.writeString(kitsFile(), "{\"pvp\": {\"slots\": {\"0\": {\"id\": \"minecraft:stone\"}, \"1\": {\"count\": 1}}}}");
        Launcher.join();
        String out = run("/kit load pvp");
        assertTrue(out.contains("[chat] Failed to load item in slot 1. Some items may be missing. [yellow]\n[chat] Kit 'pvp' loaded (1 items). [green]"), out);

        Launcher.leave();
        // An unreadable file gives no kits, and after the next save its old text is kept in a .bak
        // file beside it.
        Files.writeString(kitsFile(), "not json");
        Launcher.join();
        assertTrue(run("/kit list", "/kit save b").contains("No kits saved."));
        assertEquals("not json", Files.readString(kitsFile().resolveSibling(kitsFile().getFileName() + ".bak")));
    }

    @Test
    void tabOffersTheKitNamesToEachSubcommandThatTakesOne() {
        run("/kit save a", "/kit save b");
        for (String command : new String[] {"load", "delete", "rename", "bind"}) {
            // Every subcommand that takes a kit name offers the same names, a then b.
            assertEquals("[suggestions] a, b\n", run("tab /kit " + command + " "), command);
        }
        // Literals are filtered by the typed prefix and come in registration order.
        assertEquals("[suggestions] load, list\n", run("tab /kit l"));
    }

    @Test
    void badInputIsACommandError() {
        // A quote inside a word ends the word early and leaves text behind, so that line saves
        // nothing either.
        String out = run("/kit list extra", "/kit load", "/kit save \"open", "/kit save a\"b", "/kit list");
        // The echoed text has no slash, so the dispatcher gets the line without it; the marker
        // sits where the unread text starts.
        assertTrue(out.contains("[chat] Incorrect argument for command [red]\n[chat] kit list<--[HERE] [red]"), out);
        assertTrue(out.contains("[chat] Unknown or incomplete command, see below for error [red]\n[chat] kit load<--[HERE] [red]"), out);
        assertTrue(out.contains("[chat] Unclosed quoted string [red]"), out);
        assertTrue(out.contains("No kits saved."), out);
    }
}
