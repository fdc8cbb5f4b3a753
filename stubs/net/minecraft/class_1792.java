// Stand-in for Minecraft's Item: an item is its id, one instance an id. The stand-in keeps no item list.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1792 {
    private static final Map<String, class_1792> ITEMS = new HashMap<>();
    private final String id;

    private class_1792(String id) {
        this.id = id;
    }

    /** Stand-in: the item of an id; an id with no namespace is in minecraft's. */
    static class_1792 byId(String id) {
        return ITEMS.computeIfAbsent(id.contains(":") ? id : "minecraft:" + id, class_1792::new);
    }

    @Override
    public String toString() {
        return id;
    }
}
