/*
 * Shows a player's kit names in a scrolling list on the left, with a column of action buttons on
 * the right. It turns clicks into C2SKitActionPayload packets that carry an action string, a kit
 * name and a second name. The list is a private copy that only updateKits replaces. selectedKit
 * and scrollOffset index into that copy, so every action checks the selection is still in range
 * first. Rendering, clicking and scrolling each recompute the same row geometry from LIST_Y, a
 * 16-pixel row height and the screen height.
 */
package com.valsavik.pvppractice.client.screen;

import com.valsavik.pvppractice.packet.C2SKitActionPayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class KitScreen extends class_437 {

    /**
     * A copy of the list given to the constructor, so later changes to the caller's list do not
     * show here.
     */
    private final List<String> kitNames;
    /**
     * Index of the kit drawn in the top visible row. mouseScrolled keeps it between 0 and the
     * number of kits minus the number of visible rows.
     */
    private int scrollOffset = 0;
    /**
     * -1 means nothing is selected. A right-click on a row sets it.
     */
    private int selectedKit = -1;

    private static final int LIST_X = 10;
    private static final int LIST_Y = 30;
    private static final int LIST_WIDTH = 185;

    public KitScreen(List<String> kitNames) {
        super(class_2561.method_43470("PVP Practice Mod - By Alex Sample"));
        this.kitNames = new ArrayList<>(kitNames);
    }

    public void updateKits(List<String> newKits) {
        this.kitNames.clear();
        this.kitNames.addAll(newKits);
        // Only a selection past the new end is cleared. An index still in range stays and now
        // points at whatever kit sits there, which may have a different name. scrollOffset is left
        // unchanged.
        if (this.selectedKit >= this.kitNames.size()) {
            this.selectedKit = -1;
        }
    }

    @Override
    protected void method_25426() {
        // The button column starts 10 pixels right of the list and fills the rest of the width,
        // less a 10-pixel margin. On a 400-wide screen, btnX is 205 and btnW is 185.
        int btnX = LIST_X + LIST_WIDTH + 10;
        int btnW = this.field_22789 - btnX - 10;
        int btnH = 20;
        // Buttons stack down from the list top, each 25 pixels below the last: 20 high plus a
        // 5-pixel gap.
        int y = LIST_Y;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Load Kit"), button -> {
            // Load sends the selected name and closes this screen. With nothing selected, the
            // button does nothing.
            if (this.selectedKit >= 0 && this.selectedKit < this.kitNames.size()) {
                ClientPlayNetworking.send(new C2SKitActionPayload("load", this.kitNames.get(this.selectedKit), ""));
                this.method_25419();
            }
        }).method_46434(btnX, y, btnW, btnH).method_46431());
        y += btnH + 5;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save Inventory"), button -> {
            // Opens the name prompt in place of this screen. The save packet goes out only if the
            // prompt is confirmed, and it carries whatever was typed.
            this.field_22787.method_1507(new KitNameInputScreen("Save Kit", "", name -> {
                ClientPlayNetworking.send(new C2SKitActionPayload("save", name, ""));
            }));
        }).method_46434(btnX, y, btnW, btnH).method_46431());
        y += btnH + 5;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Delete Kit"), button -> {
            if (this.selectedKit >= 0 && this.selectedKit < this.kitNames.size()) {
                String kitName = this.kitNames.get(this.selectedKit);
                // The name is captured before the dialog opens, so the question and the delete
                // packet both use the kit chosen at click time.
                this.field_22787.method_1507(new class_410(confirmed -> {
                    if (confirmed) {
                        ClientPlayNetworking.send(new C2SKitActionPayload("delete", kitName, ""));
                        // Only a confirmed delete sends packets: the delete, then a list request.
                        // Cancel sends neither.
                        ClientPlayNetworking.send(new C2SKitActionPayload("list", "", ""));
                    }
                    // A new KitScreen is built from this screen's current list on both confirm and
                    // cancel. The selection and scroll position reset; after a delete the list asked
                    // for above replaces it without the deleted kit.
                    this.field_22787.method_1507(new KitScreen(this.kitNames));
                }, class_2561.method_43470("Delete Kit"), class_2561.method_43470("Are you sure you want to delete \"" + kitName + "\"?"), class_2561.method_43470("Delete"), class_2561.method_43470("Cancel")));
            }
        }).method_46434(btnX, y, btnW, btnH).method_46431());
        y += btnH + 5;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Rename Kit"), button -> {
            if (this.selectedKit >= 0 && this.selectedKit < this.kitNames.size()) {
                String oldName = this.kitNames.get(this.selectedKit);
                this.field_22787.method_1507(new KitNameInputScreen("Rename Kit", oldName, newName -> {
                    // Rename sends the old name as the kit and the typed text as the second field.
                    // Unlike delete, it sends no list request afterwards.
                    ClientPlayNetworking.send(new C2SKitActionPayload("rename", oldName, newName));
                }));
            }
        }).method_46434(btnX, y, btnW, btnH).method_46431());
        y += btnH + 5;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Refresh"), button -> {
            // Refresh only asks for the list. The names shown here change only when updateKits is
            // called.
            ClientPlayNetworking.send(new C2SKitActionPayload("list", "", ""));
        }).method_46434(btnX, y, btnW, btnH).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51439(this.field_22793, this.field_22785, (this.field_22789 - this.field_22793.method_27525(this.field_22785)) / 2, 10, 0xFFFFFFFF, false);

        // The list runs from LIST_Y to 10 pixels above the bottom. A 240-high screen gives 200
        // pixels, which holds 12 whole 16-pixel rows.
        int listHeight = this.field_22790 - LIST_Y - 10;
        final int itemHeight = 16;

        // Opens the list box from (LIST_X, LIST_Y) to (LIST_X + LIST_WIDTH, LIST_Y + listHeight).
        // It is closed by method_44380 below, and everything drawn between the two calls belongs
        // to the list.
        context.method_44379(LIST_X, LIST_Y, LIST_X + LIST_WIDTH, LIST_Y + listHeight);

        if (this.kitNames.isEmpty()) {
            context.method_51439(this.field_22793, class_2561.method_43470("No kits saved."), LIST_X + 4, LIST_Y + 4, 0xFF888888, false);
            context.method_51439(this.field_22793, class_2561.method_43470("Click 'Save Inventory' to create one."), LIST_X + 4, LIST_Y + 20, 0xFF888888, false);
        } else {
            int visibleItems = listHeight / itemHeight;
            for (int i = 0; i < visibleItems; i++) {
                int index = i + this.scrollOffset;
                // Stops early when fewer kits remain than rows. For example, 3 kits with
                // scrollOffset 0 draw only rows 0 to 2.
                if (index >= this.kitNames.size()) break;

                int y = LIST_Y + (i * itemHeight);
                boolean isSelected = (index == this.selectedKit);
                boolean isHovered = mouseX >= LIST_X && mouseX < LIST_X + LIST_WIDTH && mouseY >= y && mouseY < y + itemHeight;

                // Selection takes precedence over hover, so a selected row keeps its selection
                // fill while under the mouse.
                if (isSelected) {
                    context.method_25294(LIST_X, y, LIST_X + LIST_WIDTH, y + itemHeight, 0x600000AA);
                } else if (isHovered) {
                    context.method_25294(LIST_X, y, LIST_X + LIST_WIDTH, y + itemHeight, 0x30000000);
                }

                String displayName = this.kitNames.get(index);
                // Names wider than 177 pixels (the row less 8 pixels of padding) are cut down by
                // method_27523 and then have "..." appended.
                if (this.field_22793.method_1727(displayName) > (LIST_WIDTH - 8)) {
                    displayName = this.field_22793.method_27523(displayName, LIST_WIDTH - 8) + "...";
                }

                context.method_51433(this.field_22793, displayName, LIST_X + 4, y + 4, 0xFFFFFFFF, false);
            }
        }

        context.method_44380();

        // The footer shows the selected name when the selection is in range, and otherwise a hint
        // about the mouse buttons.
        if (this.selectedKit >= 0 && this.selectedKit < this.kitNames.size()) {
            class_2561 detailText = class_2561.method_43470("Selected: " + this.kitNames.get(this.selectedKit));
            context.method_51439(this.field_22793, detailText, (this.field_22789 - this.field_22793.method_27525(detailText)) / 2, this.field_22790 - 18, 0xFFAAAAAA, false);
        } else {
            class_2561 detailText = class_2561.method_43470("Left-click: load | Right-click: select");
            context.method_51439(this.field_22793, detailText, (this.field_22789 - this.field_22793.method_27525(detailText)) / 2, this.field_22790 - 18, 0xFF666666, false);
        }

        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Uses the same geometry as rendering so the clicked row matches the drawn row. Left-click
     * loads, right-click selects, and other buttons fall through to false. Clicks outside the list
     * also return false here; method_25402 then hands them to the buttons.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int listHeight = this.field_22790 - LIST_Y - 10;
        int itemHeight = 16;

        if (mouseX >= LIST_X && mouseX < LIST_X + LIST_WIDTH && mouseY >= LIST_Y && mouseY < LIST_Y + listHeight) {
            // The row comes from the distance below LIST_Y. A click at y 70 with scrollOffset 2
            // gives (70 - 30) / 16 = 2, plus 2, which is index 4. Clicks in empty rows below the
            // last kit fail the range check and return false.
            int clickedIndex = (int) ((mouseY - LIST_Y) / itemHeight) + this.scrollOffset;
            if (clickedIndex >= 0 && clickedIndex < this.kitNames.size()) {
                if (button == 0) {
                    ClientPlayNetworking.send(new C2SKitActionPayload("load", this.kitNames.get(clickedIndex), ""));
                    this.method_25419();
                    return true;
                } else if (button == 1) {
                    this.selectedKit = clickedIndex;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // The list gets the click first, and the base screen handles it only when the list
        // declines.
        return mouseClicked(click.comp_4798(), click.comp_4799(), click.method_74245()) || super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Only the vertical amount is used, so horizontal scrolling has no effect.
        return mouseScrolled(mouseX, mouseY, verticalAmount);
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double amount) {
        int listHeight = this.field_22790 - LIST_Y - 10;
        int itemHeight = 16;
        int visibleItems = listHeight / itemHeight;
        // maxScroll lets the last kit reach the bottom row. With 20 kits and 12 visible rows,
        // offsets run from 0 to 8. With no more kits than rows, it is 0.
        int maxScroll = Math.max(0, this.kitNames.size() - visibleItems);

        // A positive amount moves toward the start of the list. The cast drops any fraction, so an
        // amount of 0.5 does not scroll. The event counts as handled even when the mouse is
        // outside the list.
        this.scrollOffset -= (int) amount;
        this.scrollOffset = Math.max(0, Math.min(maxScroll, this.scrollOffset));
        return true;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
