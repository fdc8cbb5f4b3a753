// Stand-in for Minecraft's TextFieldWidget: one line of text; a click focuses it, and typed
// characters go to the focused field.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private boolean focused;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 narration) {
        super(x, y, width, height);
    }

    public void method_1852(String text) {
        // The text is kept whole here, while Minecraft cuts text past the maximum length, 32 by
        // default.
        this.text = text;
    }

    public String method_1882() {
        return text;
    }

    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    boolean mouseClicked(class_11909 click) {
        focused = true;
        return true;
    }

    /** Stand-in: typed characters, or n erased ones when chars is null. */
    void type(String chars, int erase) {
        if (focused) text = chars != null ? text + chars : text.substring(0, Math.max(0, text.length() - erase));
    }

    void render() {
        System.out.println("field \"" + text + "\"" + box() + (focused ? " focused" : ""));
    }
}
