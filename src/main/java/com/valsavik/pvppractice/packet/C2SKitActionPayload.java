/*
 * Carries an action name and two string parameters under the id pvppractice:kit_action. CODEC
 * writes the three strings in a fixed order and reads them back in the same order.
 */
package com.valsavik.pvppractice.packet;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record C2SKitActionPayload(String action, String param1, String param2) implements class_8710 {

    public static final class_8710.class_9154<C2SKitActionPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("pvppractice", "kit_action"));
    public static final class_9139<class_2540, C2SKitActionPayload> CODEC =
            class_9139.method_56438(
                    (payload, buf) -> {
                        // The write order must match the reader's order of action, param1, param2.
                        // All three are plain strings, so swapping two would still decode but
                        // would mix up the fields.
                        buf.method_10814(payload.action);
                        buf.method_10814(payload.param1);
                        buf.method_10814(payload.param2);
                    },
                    buf -> new C2SKitActionPayload(
                            buf.method_19772(),
                            buf.method_19772(),
                            buf.method_19772()
                    )
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
