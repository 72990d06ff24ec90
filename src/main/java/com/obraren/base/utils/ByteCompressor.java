/*
 * Compresses a whole byte array in one call. The full input goes to a Deflater and is marked
 * finished, then the output is drained in 4096-byte chunks into a growing buffer.
 */
package com.obraren.base.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * Deflate (zlib format) compression.
 */
public final class ByteCompressor {

    private ByteCompressor() {
    }

    /**
     * @param level Deflater level, 0 (none) to 9 (best)
     */
    public static byte[] compress(byte[] data, int level) {
        Deflater deflater = new Deflater(level);
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // finished() turns true only after all output, including the zlib trailer, has been
            // written, so this loop drains output that is larger than one buffer.
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            return out.toByteArray();
        } finally {
            // end() frees the Deflater's native memory, even when compression throws.
            deflater.end();
        }
    }
}
