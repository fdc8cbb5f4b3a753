// Stand-in for Minecraft's ItemStack: an item, a count and data components. Its CODEC writes
// {"id": ..., "count": ..., "components": {...}} with each component whose type has a codec.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public final class class_1799 {
    static final class_1799 field_8037 = new class_1799(class_1792.byId("minecraft:air"), 0);
    private final class_1792 item;
    private final int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public static final Codec<class_1799> field_24671 = new Codec<>() {
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
            Map<String, T> components = new LinkedHashMap<>();
            stack.components.forEach((type, value) -> {
                if (type.codec != null) {
                    components.put(class_7923.field_49658.getId(type), ((Codec<Object>) type.codec).encodeStart(ops, value).getOrThrow());
                }
            });
            Map<String, T> map = new LinkedHashMap<>();
            map.put("id", ops.createString(stack.item.toString()));
            map.put("count", ops.createInt(stack.count));
            if (!components.isEmpty()) map.put("components", ops.createMap(components));
            return DataResult.success(ops.createMap(map));
        }

        @SuppressWarnings("unchecked")
        public <T> DataResult<class_1799> parse(DynamicOps<T> ops, T input) {
            try {
                Map<String, T> map = ops.getMap(input).getOrThrow();
                if (!map.containsKey("id")) return DataResult.error("No key id in " + input);
                // This stub accepts any count, even zero or negative, where Minecraft's codec only
                // allows counts from 1 to 99.
                int count = map.containsKey("count") ? ops.getNumberValue(map.get("count")).getOrThrow().intValue() : 1;
                class_1799 stack = new class_1799(class_1792.byId(ops.getStringValue(map.get("id")).getOrThrow()), count);
                if (map.containsKey("components")) {
                    for (Map.Entry<String, T> entry : ops.getMap(map.get("components")).getOrThrow().entrySet()) {
                        class_9331<Object> type = (class_9331<Object>) class_7923.field_49658.get(entry.getKey());
                        if (type == null || type.codec == null) return DataResult.error("Unknown component " + entry.getKey());
                        stack.components.put(type, type.codec.parse(ops, entry.getValue()).getOrThrow());
                    }
                }
                return DataResult.success(stack);
            } catch (IllegalStateException e) {
                return DataResult.error(e.getMessage());
            }
        }
    };

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * In this stub only the count decides; Minecraft also treats a stack of air as empty.
     */
    public boolean method_7960() {
        return count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", " {", "}").setEmptyValue("");
        components.forEach((type, value) -> joiner.add(class_7923.field_49658.getId(type) + "=" + value));
        return item + " x" + count + joiner;
    }
}
