// Stand-in for Minecraft's Registry: values by id; one id is registered once.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2378<T> {
    private final Map<String, T> entries = new LinkedHashMap<>();

    /**
     * Never frozen, unlike Minecraft's registries, which refuse new entries after startup.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.entries.putIfAbsent(id.toString(), value) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        return value;
    }

    /** Stand-in: the value registered under an id, or null. */
    T get(String id) {
        return entries.get(id);
    }

    /** Stand-in: the id of a registered value, or null. */
    String getId(T value) {
        for (Map.Entry<String, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }
}
