// Stand-in for the game's launcher and Fabric Loader (host-api.md, "The launcher"): boots the game once,
// runs the mod's entrypoints from /fabric.mod.json, starts the server in run/ (--dir for another), joins
// one player (--name, default Player) from this client or, with --server, from a remote client, and reads
// console lines. After each line it ticks until nothing is queued.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;

public final class Launcher {
    private static MinecraftServer server;
    public static class_3222 player;
    /** The client, or null on a dedicated server. */
    public static class_310 client;
    /** Where the server's packets to the player run: the client, or the remote client of a dedicated server. */
    private static class_4093 remote;
    private static class_3244 handler;
    private static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private static final class_1937 world = new class_1937(false);
    private static double mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        boot(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && line(line); line = in.readLine()) {
        }
        leave();
    }

    public static void boot(String... args) throws Exception {
        List<String> options = List.of(args);
        boolean dedicated = options.contains("--server");
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        if (!dedicated) {
            client = new class_310();
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
        server = new MinecraftServer(Path.of(option(options, "--dir", "run")));
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {
        }, dedicated ? class_2170.class_5364.DEDICATED : class_2170.class_5364.INTEGRATED);
        player = new class_3222(server, option(options, "--name", "Player"));
        remote = dedicated ? new class_4093() : client;
        // Packets are handed to the server's task queue as the same buffer object; no connection
        // carries them and they are not serialized, unlike Minecraft's networking.
        ClientPlayNetworking.toServer = (id, buf) -> server.execute(() -> ServerPlayNetworking.receive(server, player, id, buf));
        ServerPlayNetworking.toClient = (id, buf) -> remote.execute(dedicated
                ? () -> System.out.println("[packet] " + PayloadTypeRegistry.playS2C().decode(id, buf))
                : () -> ClientPlayNetworking.receive(client, id, buf));
        join();
        tick();
    }

    private static String option(List<String> options, String name, String otherwise) {
        int i = options.indexOf(name);
        return i >= 0 && i + 1 < options.size() ? options.get(i + 1) : otherwise;
    }

    public static void join() {
        handler = new class_3244(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, new PacketSender() {
        }, server);
        if (client != null) client.field_1724 = new class_746(player.method_5477().getString());
    }

    public static void leave() {
        if (client != null) {
            client.method_1507(null);
            client.field_1724 = null;
        }
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, server);
    }

    /** Handles one console line, then ticks until nothing is queued; false for quit. */
    public static boolean line(String line) {
        String[] words = line.trim().split(" +");
        String rest = line.indexOf(' ') < 0 ? "" : line.substring(line.indexOf(' ') + 1);
        try {
            switch (words[0]) {
                case "quit" -> {
                    return false;
                }
                case "tab" -> System.out.println("[suggestions] " + String.join(", ", dispatcher.suggest(rest.replaceFirst("^/", ""), player.method_64396())));
                case "give" -> {
                    class_1799 stack = new class_1799(class_1792.byId(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                    if (!player.method_31548().method_7394(stack)) player.method_7328(stack, false);
                }
                case "inv" -> {
                    for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
                        class_1799 stack = player.method_31548().method_5438(slot);
                        if (!stack.method_7960()) System.out.println(slot + ": " + stack);
                    }
                }
                case "select" -> player.method_31548().selectedSlot = Objects.checkIndex(Integer.parseInt(words[1]), 9);
                case "use" -> UseItemCallback.EVENT.invoker().interact(player, world, class_1268.field_5808);
                case "rejoin" -> {
                    leave();
                    join();
                }
                case "key" -> class_304.method_1420(words[1].matches("[A-Za-z]") ? Character.toUpperCase(words[1].charAt(0)) : Integer.parseInt(words[1]));
                case "screen" -> {
                    class_332 context = new class_332();
                    screen().method_25420(context, (int) mouseX, (int) mouseY, 0);
                    screen().method_25394(context, (int) mouseX, (int) mouseY, 0);
                }
                case "click" -> screen().method_25402(new class_11909(mouseX = Double.parseDouble(words[1]), mouseY = Double.parseDouble(words[2]),
                        words.length > 3 && words[3].equals("right") ? 1 : 0), false);
                case "scroll" -> screen().method_25401(mouseX = Double.parseDouble(words[1]), mouseY = Double.parseDouble(words[2]), 0, Double.parseDouble(words[3]));
                case "type", "backspace" -> {
                    for (class_339 child : screen().children) {
                        if (child instanceof class_342 field) field.type(words[0].equals("type") ? rest : null, rest.matches("\\d+") ? Integer.parseInt(rest) : 1);
                    }
                }
                case "packet" -> {
                    class_2540 buf = new class_2540();
                    for (int i = 1; i <= 3; i++) buf.method_10814(i < words.length ? words[i] : "");
                    ClientPlayNetworking.toServer.accept(new class_8710.class_9154<>(class_2960.method_60655("pvppractice", "kit_action")), buf);
                }
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown line: " + line);
                    dispatcher.execute(line.substring(1), player.method_64396());
                }
            }
        } catch (CommandSyntaxException e) {
            for (String error : e.getMessage().split("\n")) player.method_7353(class_2561.method_43470(error).method_27692(class_124.field_1061), false);
        } catch (RuntimeException e) {
            System.out.println("[error] " + e);
        }
        tick();
        return true;
    }

    private static class_437 screen() {
        if (client == null || client.field_1755 == null) throw new IllegalStateException("No screen is open");
        return client.field_1755;
    }

    /**
     * Runs the server and client queues in turn until both are empty, with no fixed rate, where
     * Minecraft ticks its server 20 times a second.
     */
    private static void tick() {
        do {
            server.runTasks();
            remote.runTasks();
            if (client != null) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        } while (server.hasTasks() || remote.hasTasks());
    }
}
