// Stand-in for Minecraft's DrawContext: prints what is drawn in one frame. Text whose colour has alpha 0
// draws nothing, the scissor clips, and a second background blur in a frame throws, as in 1.21.9.
package net.minecraft;

public class class_332 {
    private boolean blurred;
    private int[] scissor;

    void blur() {
        if (blurred) throw new IllegalStateException("Can only blur once per frame");
        blurred = true;
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if (color >>> 24 != 0 && visible(x, y)) System.out.printf("text \"%s\" at %d,%d #%08x%n", text, x, y, color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        if (visible(x1, y1)) System.out.printf("fill %d,%d to %d,%d #%08x%n", x1, y1, x2, y2, color);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        // This replaces the clip, unlike Minecraft, whose nested scissors stack and pop.
        scissor = new int[] {x1, y1, x2, y2};
    }

    public void method_44380() {
        scissor = null;
    }

    private boolean visible(int x, int y) {
        return scissor == null || x >= scissor[0] && y >= scissor[1] && x < scissor[2] && y < scissor[3];
    }
}
