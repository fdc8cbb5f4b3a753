// Stand-in for Minecraft's ClickableWidget: a widget's box, what a click does, how it prints.
package net.minecraft;

public abstract class class_339 {
    final int x;
    final int y;
    final int width;
    final int height;

    class_339(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    boolean isMouseOver(class_11909 click) {
        // There is no active or visible check, unlike Minecraft's widget.
        return click.comp_4798() >= x && click.comp_4799() >= y && click.comp_4798() < x + width && click.comp_4799() < y + height;
    }

    abstract boolean mouseClicked(class_11909 click);

    abstract void render();

    String box() {
        return " at " + x + "," + y + " " + width + "x" + height;
    }
}
