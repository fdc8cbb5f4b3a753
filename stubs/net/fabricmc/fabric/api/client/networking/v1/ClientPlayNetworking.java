// Stand-in for Fabric API's ClientPlayNetworking: payloads between the client and the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    /** Stand-in: the connection, where the bytes sent to the server go; the launcher sets it. */
    public static BiConsumer<class_8710.class_9154<?>, class_2540> toServer;

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static void send(class_8710 payload) {
        // A null toServer throws NullPointerException; Fabric's send throws IllegalStateException
        // when not in game.
        toServer.accept(payload.method_56479(), PayloadTypeRegistry.playC2S().encode(payload));
    }

    /** Stand-in: bytes that arrived from the server, decoded and handed to their receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(class_310 client, class_8710.class_9154<?> id, class_2540 buf) {
        ((PlayPayloadHandler<class_8710>) RECEIVERS.get(id)).receive(PayloadTypeRegistry.playS2C().decode(id, buf), new Context(client));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
