/*
 * Holds a list of kit names under the id pvppractice:kit_list. CODEC hands writing to write, which
 * sends a count followed by each name. It hands reading to the buffer constructor, which reads the
 * count and then that many strings.
 */
package com.valsavik.pvppractice.packet;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record S2CKitListPayload(List<String> kits) implements class_8710 {

    public static final class_8710.class_9154<S2CKitListPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("pvppractice", "kit_list"));
    public static final class_9139<class_2540, S2CKitListPayload> CODEC =
            class_9139.method_56438(
                    (payload, buf) -> payload.write(buf),
                    buf -> new S2CKitListPayload(buf)
            );

    public S2CKitListPayload(class_2540 buf) {
        this(readStringList(buf));
    }

    private static List<String> readStringList(class_2540 buf) {
        // The count is read first; a count of 0 gives an empty list and reads no strings.
        int size = buf.method_10816();
        List<String> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(buf.method_19772());
        }
        return list;
    }

    public void write(class_2540 buf) {
        // The size goes out through method_10804 to pair with method_10816 on the read side. For
        // the list ["a","b"], the buffer receives 2, then "a", then "b".
        buf.method_10804(kits.size());
        for (String kit : kits) {
            buf.method_10814(kit);
        }
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
