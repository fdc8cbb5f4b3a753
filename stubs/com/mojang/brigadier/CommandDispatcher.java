// Small replacement of brigadier's CommandDispatcher: parses a typed line against the registered
// command tree, runs it, and lists suggestions for a partial line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    /**
     * Returns nothing, unlike brigadier, whose register returns the registered node.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        int[] cursor = {0};
        ArgumentBuilder<S, ?> node = follow(input, context, cursor, false);
        if (cursor[0] < input.length()) {
            throw new CommandSyntaxException(node == root ? UNKNOWN : "Incorrect argument for command", input, cursor[0]);
        }
        if (node.getCommand() == null) throw new CommandSyntaxException(UNKNOWN, input, cursor[0]);
        return node.getCommand().run(context);
    }

    /** The completions of the last word of a partial line: literals that start with it, and what argument providers offer. */
    public List<String> suggest(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        int[] cursor = {0};
        ArgumentBuilder<S, ?> node = follow(input, context, cursor, true);
        String word = input.substring(Math.min(input.length(), start(node, cursor[0])));
        List<String> suggestions = new ArrayList<>();
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (child instanceof LiteralArgumentBuilder<?> literal) {
                if (literal.getLiteral().startsWith(word)) suggestions.add(literal.getLiteral());
            } else if (((RequiredArgumentBuilder<S, ?>) child).getSuggestionsProvider() != null) {
                // Offers are taken whole: this builder holds no typed text, unlike brigadier's,
                // which starts at the partial word.
                suggestions.addAll(((RequiredArgumentBuilder<S, ?>) child).getSuggestionsProvider().getSuggestions(context, new SuggestionsBuilder()).join().getList());
            }
        }
        return suggestions;
    }

    /** Walks down the tree word by word; cursor ends after the last word taken. A partial line takes only words that a space ends. */
    private ArgumentBuilder<S, ?> follow(String input, CommandContext<S> context, int[] cursor, boolean partial) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        next:
        while (start(node, cursor[0]) < input.length() && (node == root || input.charAt(cursor[0]) == ' ')) {
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                int end = parse(child, input, start(node, cursor[0]), context);
                if (end >= 0 && (end == input.length() ? !partial : input.charAt(end) == ' ')) {
                    node = child;
                    cursor[0] = end;
                    continue next;
                }
            }
            break;
        }
        return node;
    }

    private int start(ArgumentBuilder<S, ?> node, int cursor) {
        return node == root ? cursor : cursor + 1;
    }

    /** Where the child's word ends, or -1 when a literal does not match. */
    private int parse(ArgumentBuilder<S, ?> child, String input, int start, CommandContext<S> context) throws CommandSyntaxException {
        if (child instanceof LiteralArgumentBuilder<?> literal) {
            int end = start + literal.getLiteral().length();
            return input.startsWith(literal.getLiteral(), start) && (end == input.length() || input.charAt(end) == ' ') ? end : -1;
        }
        RequiredArgumentBuilder<S, ?> argument = (RequiredArgumentBuilder<S, ?>) child;
        StringReader reader = new StringReader(input, start);
        context.arguments.put(argument.getName(), argument.getType().parse(reader));
        return reader.cursor;
    }
}
