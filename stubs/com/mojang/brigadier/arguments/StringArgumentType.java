// Small replacement of brigadier's StringArgumentType.string(): a word of 0-9 A-Z a-z _ - . +, or a
// "quoted string" in which \" and \\ stand for " and \.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    public static StringArgumentType string() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    public String parse(StringReader reader) throws CommandSyntaxException {
        String input = reader.string;
        int start = reader.cursor;
        // Only a double quote opens a quoted string in this stub; brigadier's string() also
        // accepts a single quote, which here yields an empty word.
        if (start < input.length() && input.charAt(start) == '"') {
            StringBuilder result = new StringBuilder();
            for (int i = start + 1; i < input.length(); i++) {
                char c = input.charAt(i);
                if (c == '"') {
                    reader.cursor = i + 1;
                    return result.toString();
                }
                if (c == '\\' && ++i < input.length() && (input.charAt(i) == '"' || input.charAt(i) == '\\')) {
                    c = input.charAt(i);
                } else if (c == '\\') {
                    throw new CommandSyntaxException("Invalid escape sequence in quoted string", input, i);
                }
                result.append(c);
            }
            throw new CommandSyntaxException("Unclosed quoted string", input, input.length());
        }
        while (reader.cursor < input.length() && isWordChar(input.charAt(reader.cursor))) reader.cursor++;
        return input.substring(start, reader.cursor);
    }

    private static boolean isWordChar(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || "_-.+".indexOf(c) >= 0;
    }
}
