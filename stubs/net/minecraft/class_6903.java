// Stand-in for Minecraft's RegistryOps: a DynamicOps that writes as the ops it wraps.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Map;

public final class class_6903<T> implements DynamicOps<T> {
    private final DynamicOps<T> ops;

    private class_6903(DynamicOps<T> ops) {
        this.ops = ops;
    }

    /**
     * Ignores the registry manager, unlike Minecraft's RegistryOps, which uses it to resolve
     * registry entries.
     */
    public static <T> class_6903<T> method_46632(DynamicOps<T> ops, class_5455 registryManager) {
        return new class_6903<>(ops);
    }

    public T createString(String value) {
        return ops.createString(value);
    }

    public T createInt(int value) {
        return ops.createInt(value);
    }

    public T createMap(Map<String, T> map) {
        return ops.createMap(map);
    }

    public DataResult<String> getStringValue(T input) {
        return ops.getStringValue(input);
    }

    public DataResult<Number> getNumberValue(T input) {
        return ops.getNumberValue(input);
    }

    public DataResult<Map<String, T>> getMap(T input) {
        return ops.getMap(input);
    }
}
