// Stand-in for Minecraft's LoreComponent: the lines under an item's name.
package net.minecraft;

import java.util.List;

public record class_9290(List<class_2561> lines) {
    @Override
    public String toString() {
        // This prints only the lines, while Minecraft's record also holds styled copies.
        return lines.toString();
    }
}
