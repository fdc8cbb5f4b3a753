// Stand-in for Minecraft's Screen: a title, a size, and the widgets it draws and hands clicks to.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.textRenderer;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.render();
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.blur();
    }

    public boolean method_25421() {
        return true;
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /**
     * Ignores doubled and sets no focus or drag state, unlike Minecraft's Screen, which focuses
     * the child that handles the click.
     */
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_339 child : children) {
            if (child.isMouseOver(click)) return child.mouseClicked(click);
        }
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }
}
