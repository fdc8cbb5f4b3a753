// Stand-in for Minecraft's KeyBinding: counts the presses of its key not yet taken.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> BINDINGS = new ArrayList<>();
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, int code, class_11900 category) {
        this.code = code;
        BINDINGS.add(this);
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** A key with this GLFW code was pressed. */
    static void method_1420(int code) {
        for (class_304 binding : BINDINGS) {
            if (binding.code == code) binding.timesPressed++;
        }
    }

    public record class_11900(class_2960 id) {
    }
}
