// Stand-in for Minecraft's PlayerEntity: an offline player with an inventory. Chat lines print as `[chat] text`.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class class_1657 {
    private final class_2561 name;
    private final UUID uuid;
    private final class_1661 inventory = new class_1661();

    class_1657(String name) {
        this.name = class_2561.method_43470(name);
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return name;
    }

    /**
     * The overlay flag is ignored in this stub; in Minecraft, true puts the message on the action
     * bar instead of in chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[chat] " + message);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        System.out.println("[world] dropped " + stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(hand == class_1268.field_5808 ? inventory.selectedSlot : 40);
    }
}
