// Stand-in for Fabric API's ServerPlayNetworking: payloads between the server and the player's client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    /** Stand-in: the player's connection, where the bytes sent to the client go; the launcher sets it. */
    public static BiConsumer<class_8710.class_9154<?>, class_2540> toClient;

    /**
     * Does not check for a play C2S codec for the id, unlike Fabric, which throws without one.
     */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        toClient.accept(payload.method_56479(), PayloadTypeRegistry.playS2C().encode(payload));
    }

    /** Stand-in: bytes that arrived from the client, decoded and handed to their receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(MinecraftServer server, class_3222 player, class_8710.class_9154<?> id, class_2540 buf) {
        ((PlayPayloadHandler<class_8710>) RECEIVERS.get(id)).receive(PayloadTypeRegistry.playC2S().decode(id, buf), new Context(server, player));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {
    }
}
