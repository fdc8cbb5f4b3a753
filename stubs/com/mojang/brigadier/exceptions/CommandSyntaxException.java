// Small replacement of brigadier's CommandSyntaxException: a command error, shown with the typed line
// up to where it went wrong, as the game shows it.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message, String input, int cursor) {
        super(input == null ? message : message + "\n" + (cursor > 10 ? "..." : "")
                + input.substring(Math.max(0, cursor - 10), cursor) + "<--[HERE]");
    }
}
