// Stand-in for Minecraft's PacketByteBuf: bytes written, then read back in order. A VarInt is 7 bits
// a byte, the high bit set while more follow; a string is its UTF-8 length as a VarInt, then the bytes.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int read;

    public void method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            out.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = next();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public void method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        out.writeBytes(bytes);
    }

    public String method_19772() {
        int length = method_10816();
        String value = new String(in, read, length, StandardCharsets.UTF_8);
        read += length;
        return value;
    }

    private byte next() {
        // Bytes written after the first read are never read, unlike Minecraft's buffer, which
        // reads everything written.
        if (in == null) in = out.toByteArray();
        return in[read++];
    }
}
