// Small replacement of brigadier's StringReader: a typed line and how far it has been read.
package com.mojang.brigadier;

public final class StringReader {
    public final String string;
    public int cursor;

    public StringReader(String string, int cursor) {
        this.string = string;
        this.cursor = cursor;
    }
}
