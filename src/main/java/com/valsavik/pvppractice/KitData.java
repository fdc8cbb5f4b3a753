/*
 * Immutable kit: item JSON keyed by slot, plus a name defaulting to empty.
 */
package com.valsavik.pvppractice;

import com.google.gson.JsonElement;

import java.util.Map;

public record KitData(String name, Map<String, JsonElement> slots) {
    public KitData(Map<String, JsonElement> slots) {
        this("", slots);
    }
}
