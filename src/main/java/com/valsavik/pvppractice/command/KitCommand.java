/*
 * Registers a /kit command tree with Brigadier. The save, load, delete, rename and bind
 * subcommands pass the calling player and the typed names to KitManager, while list prints the
 * player's kit names in chat itself. Every name is a Brigadier string argument, so a name
 * containing spaces must be quoted. The name arguments of load, delete and bind, and rename's old
 * name, suggest the caller's saved kit names; save's argument does not.
 */
package com.valsavik.pvppractice.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.valsavik.pvppractice.KitManager;

import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class KitCommand {

    /**
     * The whole tree is built in one call, and no node sets a requires clause, so no subcommand
     * restricts who may run it.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("kit")
                .then(class_2170.method_9247("save")
                        .then(class_2170.method_9244("name", StringArgumentType.string())
                                .executes(context -> {
                                    // The executes branches use method_9207 with no null check,
                                    // while the suggestion providers use method_44023 and skip
                                    // suggesting when it yields null.
                                    class_3222 player = context.getSource().method_9207();
                                    String name = StringArgumentType.getString(context, "name");
                                    // Save, load, delete and rename all return 1 whether or not
                                    // KitManager succeeded. Any feedback for the player comes from
                                    // KitManager, as chat.
                                    KitManager.saveKit(player, context.getSource().method_9211(), name);
                                    return 1;
                                })))
                .then(class_2170.method_9247("load")
                        .then(class_2170.method_9244("name", StringArgumentType.string())
                                .suggests((context, builder) -> {
                                    // A source with no player gets no suggestions, but the
                                    // returned future is still built and completed.
                                    class_3222 player = context.getSource().method_44023();
                                    if (player != null) {
                                        // Suggestions follow the order of the key set KitManager
                                        // returns. Only the keys are read, so the map's value type
                                        // does not matter here.
                                        Map<String, ?> kits = KitManager.getPlayerKits(player.method_5667());
                                        for (String name : kits.keySet()) {
                                            builder.suggest(name);
                                        }
                                    }
                                    return builder.buildFuture();
                                })
                                .executes(context -> {
                                    class_3222 player = context.getSource().method_9207();
                                    String name = StringArgumentType.getString(context, "name");
                                    KitManager.loadKit(player, context.getSource().method_9211(), name);
                                    return 1;
                                })))
                .then(class_2170.method_9247("delete")
                        .then(class_2170.method_9244("name", StringArgumentType.string())
                                .suggests((context, builder) -> {
                                    // This provider is repeated for load, delete, rename's old
                                    // name and bind, so a change to one must be copied to the
                                    // others.
                                    class_3222 player = context.getSource().method_44023();
                                    if (player != null) {
                                        Map<String, ?> kits = KitManager.getPlayerKits(player.method_5667());
                                        for (String name : kits.keySet()) {
                                            builder.suggest(name);
                                        }
                                    }
                                    return builder.buildFuture();
                                })
                                .executes(context -> {
                                    class_3222 player = context.getSource().method_9207();
                                    String name = StringArgumentType.getString(context, "name");
                                    // The name goes to KitManager unchecked. Whether the kit
                                    // exists is decided there, and this branch still returns 1.
                                    KitManager.deleteKit(player, context.getSource().method_9211(), name);
                                    return 1;
                                })))
                .then(class_2170.method_9247("list")
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            Map<String, ?> kits = KitManager.getPlayerKits(player.method_5667());
                            // Unlike the other subcommands, list builds its own chat output
                            // instead of going through KitManager.
                            if (kits.isEmpty()) {
                                player.method_7353(class_2561.method_43470("No kits saved. Use /kit save <name> to save one.").method_27692(class_124.field_1054), false);
                            } else {
                                // With 2 kits, this prints the header "Your kits (2):" followed by
                                // one indented line per name, each as a separate message.
                                player.method_7353(class_2561.method_43470("Your kits (" + kits.size() + "):").method_27692(class_124.field_1065), false);
                                for (String name : kits.keySet()) {
                                    player.method_7353(class_2561.method_43470("  - " + name).method_27692(class_124.field_1068), false);
                                }
                            }
                            // list returns the kit count rather than 1, so an empty list returns
                            // 0.
                            return kits.size();
                        }))
                .then(class_2170.method_9247("rename")
                        .then(class_2170.method_9244("oldname", StringArgumentType.string())
                                .suggests((context, builder) -> {
                                    class_3222 player = context.getSource().method_44023();
                                    if (player != null) {
                                        Map<String, ?> kits = KitManager.getPlayerKits(player.method_5667());
                                        for (String name : kits.keySet()) {
                                            builder.suggest(name);
                                        }
                                    }
                                    return builder.buildFuture();
                                })
                                .then(class_2170.method_9244("newname", StringArgumentType.string())
                                        .executes(context -> {
                                            class_3222 player = context.getSource().method_9207();
                                            String oldName = StringArgumentType.getString(context, "oldname");
                                            String newName = StringArgumentType.getString(context, "newname");
                                            // Both names are passed unchecked. Whether the old kit
                                            // exists or the new name is already taken is left to
                                            // KitManager.
                                            KitManager.renameKit(player, context.getSource().method_9211(), oldName, newName);
                                            return 1;
                                        }))))
                .then(class_2170.method_9247("bind")
                        .then(class_2170.method_9244("name", StringArgumentType.string())
                                .suggests((context, builder) -> {
                                    class_3222 player = context.getSource().method_44023();
                                    if (player != null) {
                                        Map<String, ?> kits = KitManager.getPlayerKits(player.method_5667());
                                        for (String name : kits.keySet()) {
                                            builder.suggest(name);
                                        }
                                    }
                                    return builder.buildFuture();
                                })
                                .executes(context -> {
                                    class_3222 player = context.getSource().method_9207();
                                    String name = StringArgumentType.getString(context, "name");
                                    // bind passes only the player and the name. Unlike the other
                                    // KitManager calls here, it gets no server.
                                    KitManager.giveKitBinder(player, name);
                                    return 1;
                                })))
        );
    }
}
