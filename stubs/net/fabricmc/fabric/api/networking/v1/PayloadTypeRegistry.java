// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, one registry a direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private final Map<class_8710.class_9154<?>, class_9139<class_2540, class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_2540, T> codec) {
        if (codecs.putIfAbsent(id, (class_9139<class_2540, class_8710>) codec) != null) {
            throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered");
        }
    }

    /** Stand-in: the bytes of a payload, written by the codec registered for its type. */
    public class_2540 encode(class_8710 payload) {
        class_2540 buf = new class_2540();
        codec(payload.method_56479()).encode(buf, payload);
        return buf;
    }

    /** Stand-in: the payload read back from its bytes. */
    public class_8710 decode(class_8710.class_9154<?> id, class_2540 buf) {
        return codec(id).decode(buf);
    }

    private class_9139<class_2540, class_8710> codec(class_8710.class_9154<?> id) {
        class_9139<class_2540, class_8710> codec = codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is not registered");
        return codec;
    }
}
