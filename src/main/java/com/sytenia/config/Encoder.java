/*
 * Converts payloads between gzip bytes and UTF-8 text, and applies a repeating-key XOR to strings.
 * compress and decompress are inverses for non-empty input. encode and decode XOR each byte with
 * key bytes taken in turn, keeping their read and write positions in static counters shared by
 * every caller.
 */
package com.sytenia.config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.IOUtils;

public class Encoder {
    /**
     * Public and mutable, and read on every byte, so replacing it changes the result of later
     * encode and decode calls.
     */
    public static byte[] key = "0000000000000000".getBytes();

    public static byte[] compress(String str) throws IOException {
        // Null or empty input returns null instead of a gzip stream.
        if (str == null || str.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes("UTF-8"));
        gzip.flush();
        // close writes the gzip trailer, so out is read only after it.
        gzip.close();
        return out.toByteArray();
    }

    public static String decompress(byte[] compressed) throws IOException {
        ByteArrayInputStream bit = new ByteArrayInputStream(compressed);
        GZIPInputStream in = new GZIPInputStream(bit);

        byte[] b = IOUtils.toByteArray(in);

        return new String(b, "UTF-8");
    }

    static int curR = 0;
    static int curW = 0;

    public static String encode(String input) {
        // Resets both counters, so each encode starts at key index 0, and a decode called right
        // after it also starts there.
        curR = 0;
        curW = 0;
        byte[] msg = input.getBytes();
        for (int i = 0; i < msg.length; i++) {
            msg[i] = writeKey(msg[i]);
        }
        return new String(msg);
    }

    /**
     * Starts from the current curR, which only encode resets; each decode of n bytes moves curR on
     * by n modulo key.length.
     */
    public static String decode(String input) {
        byte[] msg = input.getBytes();
        for (int i = 0; i < msg.length; i++) {
            msg[i] = readKey(msg[i]);
        }
        return new String(msg);
    }

    public static boolean isCompressed(byte[] compressed) {
        // Compares the first two bytes with the gzip magic number, low byte first; the array must
        // hold at least two bytes.
        return (compressed[0] == (byte) (GZIPInputStream.GZIP_MAGIC)) && (compressed[1] == (byte) (GZIPInputStream.GZIP_MAGIC >> 8));
    }

    static byte readKey(byte p) {
        // The index wraps: once curR reaches key.length it drops back to 0, so byte number
        // key.length + 1 is XORed with key[0] again.
        byte m = (byte) ((key[curR++] & 0xFF) ^ (p & 0xFF));
        if (curR >= key.length) curR %= key.length;
        return m;
    }

    static byte writeKey(byte p) {
        byte m = (byte) ((key[curW++] & 0xFF) ^ (p & 0xFF));
        if (curW >= key.length) curW %= key.length;
        return m;
    }
}
