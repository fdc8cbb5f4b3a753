/*
 * A small text-entry screen. Init places a 200-pixel field centred on the screen, filled with the
 * initial text, with Confirm and Cancel buttons stacked below it. Confirm passes the field's
 * current text to the callback and then closes the screen. Cancel only closes, so the callback
 * never runs.
 */
package com.valsavik.pvppractice.client.screen;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class KitNameInputScreen extends class_437 {

    /**
     * Kept as a plain string because render builds a fresh title text from it on every frame.
     */
    private final String titleText;
    private final String initialText;
    private final Consumer<String> callback;
    private class_342 textField;

    public KitNameInputScreen(String titleText, String initialText, Consumer<String> callback) {
        super(class_2561.method_43470(titleText));
        this.titleText = titleText;
        this.initialText = initialText;
        this.callback = callback;
    }

    @Override
    protected void method_25426() {
        // Positions are measured from the centre. With field_22789 at 400, the field spans x 100
        // to 300 and both buttons span x 150 to 250. The buttons sit 30 and 55 pixels below the
        // field's top.
        this.textField = new class_342(this.field_22793, this.field_22789 / 2 - 100, this.field_22790 / 2 - 20, 200, 20, class_2561.method_43473());
        this.textField.method_1852(this.initialText);
        this.textField.method_25365(true);
        this.method_37063(this.textField);

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Confirm"), button -> {
            // The text is handed over exactly as typed. Nothing here trims it or rejects an empty
            // string.
            callback.accept(this.textField.method_1882());
            this.method_25419();
        }).method_46434(this.field_22789 / 2 - 50, this.field_22790 / 2 + 10, 100, 20).method_46431());

        // Cancel closes without touching the callback, so nothing typed is sent anywhere.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 50, this.field_22790 / 2 + 35, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The title is drawn 40 pixels above centre, above the field. The game draws the background
        // before render, so it stays underneath.
        class_2561 title = class_2561.method_43470(this.titleText);
        context.method_51439(this.field_22793, title, (this.field_22789 - this.field_22793.method_27525(title)) / 2, this.field_22790 / 2 - 40, 0xFFFFFFFF, false);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
