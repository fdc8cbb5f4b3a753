/*
 * Wires the kit system together: it registers the component, both payload types and the kit
 * command, then hooks player join and disconnect to load, save and drop cached kits. Client kit
 * actions are dispatched by action string to KitManager, and right-clicking a kit binder loads its
 * kit while keeping the binder.
 */
package com.valsavik.pvppractice;

import com.valsavik.pvppractice.command.KitCommand;
import com.valsavik.pvppractice.handler.KitBinderHandler;
import com.valsavik.pvppractice.packet.C2SKitActionPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PvpPracticeMod implements ModInitializer {
	public static final String MOD_ID = "pvppractice";
	/**
	 * Shared logger that the other classes use for debug output and for encode and decode errors.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("PVP Practice Mod - By Sam initializing...");

		ModComponents.initialize();
		ModNetworking.registerC2S();
		ModNetworking.registerS2C();

		// Commands
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			KitCommand.register(dispatcher);
		});

		// Events
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			class_3222 player = handler.method_32311();
			KitManager.loadPlayerKits(player, server);
		});

		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			class_3222 player = handler.method_32311();
			// Saving must come before unloading, because savePlayerKits writes nothing once the
			// cache entry is gone.
			KitManager.savePlayerKits(player, server);
			KitManager.unloadPlayerKits(player);
		});

		// Networking
		ServerPlayNetworking.registerGlobalReceiver(C2SKitActionPayload.ID, (payload, context) -> {
			MinecraftServer server = context.server();
			// The action runs as a task queued through the server's execute, not directly inside
			// the receiver callback.
			server.execute(() -> {
				class_3222 player = context.player();
				// Only rename reads param2; list reads neither parameter, so the client sends
				// empty strings for it.
				switch (payload.action()) {
					case "save" -> KitManager.saveKit(player, server, payload.param1());
					case "load" -> KitManager.loadKit(player, server, payload.param1());
					case "delete" -> KitManager.deleteKit(player, server, payload.param1());
					case "rename" -> KitManager.renameKit(player, server, payload.param1(), payload.param2());
					case "list" -> KitManager.sendKitList(player);
					case "bind" -> KitManager.giveKitBinder(player, payload.param1());
					default -> player.method_7353(class_2561.method_43470("Unknown action: " + payload.action()).method_27692(class_124.field_1061), false);
				}
			});
		});

		// Item Use — right-click kit binder to load kit
		UseItemCallback.EVENT.register((player, world, hand) -> {
			// When method_8608 is true the callback returns field_5811 at once, so binders are
			// handled only otherwise.
			if (world.method_8608()) return class_1269.field_5811;
			
			class_1799 stack = player.method_5998(hand);
			
			// The copy is taken before loadKit runs because the held stack sits in the inventory
			// that loadKit clears.
			if (KitBinderHandler.isKitBinder(stack) && player instanceof class_3222 serverPlayer) {
				// A copy of the binder is put back after the inventory is replaced by the kit
				KitManager.loadKit(serverPlayer, serverPlayer.method_64396().method_9211(), KitBinderHandler.getKitName(stack), stack.method_7972());
				return class_1269.field_5812;
			}
			return class_1269.field_5811;
		});

		LOGGER.info("PVP Practice Mod - By Sam initialized!");
	}
}
