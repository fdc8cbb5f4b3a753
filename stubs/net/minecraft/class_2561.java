// Stand-in for Minecraft's Text (with MutableText's formatting calls): a literal string and its
// formatting, printed as `text [formatting, ...]`.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_2561 {
    private final String text;
    private final List<class_124> formatting = new ArrayList<>();

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    public String getString() {
        return text;
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_2561 method_27695(class_124... formattings) {
        this.formatting.addAll(List.of(formattings));
        return this;
    }

    @Override
    public String toString() {
        return formatting.isEmpty() ? text : text + " " + formatting;
    }
}
