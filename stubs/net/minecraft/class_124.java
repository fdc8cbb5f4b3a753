// Stand-in for Minecraft's Formatting: the colours and styles the mod uses, printed by name.
package net.minecraft;

public enum class_124 {
    field_1061("red"), field_1054("yellow"), field_1060("green"), field_1065("gold"),
    field_1067("bold"), field_1080("gray"), field_1056("italic"), field_1068("white");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    /**
     * Prints the name here; Minecraft's Formatting prints its section-sign code.
     */
    @Override
    public String toString() {
        return name;
    }
}
