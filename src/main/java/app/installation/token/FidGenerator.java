/*
 * Generates random installation IDs from UUIDs.
 */
package app.installation.token;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class FidGenerator {
    public static final byte fidHeaderBits = Byte.parseByte("01110000", 2);
    public static final byte fidDataMask = Byte.parseByte("00001111", 2);

    // Encodes a random UUID as a 22-character URL-safe ID with a fixed header nibble
    @NonNull
    public final String generateFid() {
        UUID randomUUID = UUID.randomUUID();
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = wrap.array();
        // Copies the original first byte into the spare slot before its high nibble is replaced by
        // the 0111 header.
        array[16] = array[0];
        array[0] = (byte) ((array[0] & fidDataMask) | fidHeaderBits);
        // 22 characters of 6 bits cover 132 of the 136 bits, so the tail keeps the top four bits
        // of byte 16, the original high nibble.
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
