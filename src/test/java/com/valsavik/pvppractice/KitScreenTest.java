/*
 * Drives the kit screen through console lines: key K opens it, click x y [right], type, backspace
 * and scroll act on it, screen prints its draw calls and inv prints the inventory. Each test
 * starts from GameTest's reset and checks the printed text and the kit names that KitManager holds
 * for the player.
 */
package com.valsavik.pvppractice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.Launcher;
import org.junit.jupiter.api.Test;

/** Buttons: Load Kit at y 30, Save Inventory 55, Delete Kit 80, Rename Kit 105, Refresh 130; the first row at y 30. */
class KitScreenTest extends GameTest {
    /**
     * A live view of the player's saved kit names, so it follows saves, renames and deletes made
     * through the screen.
     */
    private static Set<String> kits() {
        return KitManager.getPlayerKits(Launcher.player.method_5667()).keySet();
    }

    /** The kit name drawn in the list row at this y, or null. */
    private static String row(String screen, int y) {
        // Names are drawn at x 14, 4 below the row's y, in white; the empty hint at 14,34 is grey
        // #ff888888, so row 30 then gives null.
        Matcher m = Pattern.compile("text \"(.*)\" at 14," + (y + 4) + " #ffffffff").matcher(screen);
        return m.find() ? m.group(1) : null;
    }

    @Test
    void kOpensTheScreenWithTheKitsOrTheEmptyHint() {
        String screen = run("key K", "screen");
        assertTrue(screen.contains("text \"PVP Practice Mod - By Alex Sample\" at 114,10 #ffffffff"), screen);
        assertTrue(screen.contains("text \"No kits saved.\" at 14,34 #ff888888\ntext \"Click 'Save Inventory' to create one.\" at 14,50"), screen);
        assertTrue(screen.contains("text \"Left-click: load | Right-click: select\" at 99,222 #ff666666"), screen);
        for (String button : new String[] {"Load Kit", "Save Inventory", "Delete Kit", "Rename Kit", "Refresh"}) {
            assertTrue(screen.contains("button \"" + button + "\""), button);
        }
        // The screen is closed first so that key K builds a fresh one; an open screen keeps the
        // list it was built with.
        run("/kit save pvp");
        Launcher.client.method_1507(null);
        assertEquals("pvp", row(run("key K", "screen"), 30));
    }

    @Test
    void leftClickLoadsARowAndRightClickSelectsItForLoadKit() {
        // Click 50 35 lands in the first row, y 30 to 46; a left-click loads that kit and closes
        // the screen.
        run("give minecraft:diamond_sword", "/kit save pvp", "give minecraft:stone");
        String out = run("key K", "click 50 35", "inv");
        assertTrue(out.contains("[chat] Kit 'pvp' loaded (1 items). [green]\n0: minecraft:diamond_sword x1\n"), out);
        assertNull(Launcher.client.field_1755);

        // A right-click only selects the row; click 300 35 is then the Load Kit button at y 30.
        out = run("give minecraft:stone", "key K", "click 50 35 right", "screen");
        assertTrue(out.contains("text \"Selected: pvp\" at 174,222 #ffaaaaaa"), out);
        assertTrue(run("click 300 35", "inv").contains("[chat] Kit 'pvp' loaded (1 items). [green]\n0: minecraft:diamond_sword x1\n"));
        assertNull(Launcher.client.field_1755);
    }

    @Test
    void saveInventoryAsksForANameAndConfirmSavesIt() {
        // Click 300 60 is Save Inventory at y 55, and click 200 135 confirms the typed name.
        String out = run("give minecraft:diamond_sword", "key K", "click 300 60", "screen", "type my kit", "click 200 135");
        assertTrue(out.contains("field \"\" at 113,100 200x20 focused"), out);
        assertTrue(out.contains("[chat] Kit 'my kit' saved successfully (1 items). [green]"), out);
        assertTrue(run("key K", "click 300 60", "click 200 135").contains("[chat] Kit name cannot be empty. [red]"));
        // Click 200 160 prints nothing and saves nothing, as the set checked on the next line
        // shows.
        assertEquals("", run("key K", "click 300 60", "type other", "click 200 160"));
        assertEquals(Set.of("my kit"), kits());
    }

    @Test
    void deleteKitAsksToConfirmAndTheScreenDropsTheKit() {
        // The first row's name is read from the screen rather than taken as a, since the kits'
        // order comes from KitManager; click 300 125 on the prompt leaves both kits.
        run("/kit save a", "/kit save b");
        String screen = run("key K", "click 50 35 right", "click 300 85", "screen");
        String first = row(run("click 300 125", "screen"), 30);
        assertTrue(screen.contains("text \"Are you sure you want to delete \"" + first + "\"?\""), screen);
        assertEquals(Set.of("a", "b"), kits());

        // Click 100 125 confirms the delete; the other kit moves up to y 30 and y 46 is left
        // empty.
        screen = run("click 50 35 right", "click 300 85", "click 100 125", "screen");
        assertTrue(screen.contains("[chat] Kit '" + first + "' deleted. [green]"), screen);
        assertFalse(kits().contains(first));
        assertEquals(kits().iterator().next(), row(screen, 30));
        assertNull(row(screen, 46), screen);
    }

    @Test
    void renameKitStartsFromTheOldName() {
        String out = run("/kit save a", "key K", "click 50 35 right", "click 300 110", "screen", "backspace", "type b", "click 200 135");
        assertTrue(out.contains("field \"a\" at 113,100 200x20 focused"), out);
        assertTrue(out.contains("[chat] Kit renamed from 'a' to 'b'. [green]"), out);
        assertEquals(Set.of("b"), kits());
    }

    @Test
    void refreshListsKitsMadeSinceTheScreenOpened() {
        // A kit saved while the screen is open appears only after Refresh rebuilds the list.
        assertNull(row(run("key K", "/kit save late", "screen"), 30));
        assertEquals("late", row(run("click 300 135", "screen"), 30));
    }

    @Test
    void theWheelScrollsTheListAndStopsAtBothEnds() {
        for (int i = 10; i < 24; i++) run("/kit save k" + i);
        String top = run("key K", "screen");
        // y 206 is the twelfth row at 16 pixels each, so at least twelve rows are drawn.
        assertNotNull(row(top, 30 + 11 * 16), top);
        // -1 moves the list down one row; -10 from there stops at offset 2, the end, and 10 stops
        // back at the top.
        assertEquals(row(top, 46), row(run("scroll 50 50 -1", "screen"), 30));
        assertEquals(row(top, 62), row(run("scroll 50 50 -10", "screen"), 30));
        assertEquals(row(top, 30), row(run("scroll 50 50 10", "screen"), 30));
    }
}
