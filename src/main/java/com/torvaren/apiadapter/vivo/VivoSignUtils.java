package com.torvaren.apiadapter.vivo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class VivoSignUtils {
    public static final String SIGNATURE = "signature";
    public static final String SIGN_METHOD = "signMethod";

    /**
     * vivo's signing rule for its order service: the entries with a value, but for signature and
     * signMethod, sorted by key and joined as key=value with &amp;, then &amp; and the MD5 of the
     * app key; the signature is the MD5 of that whole string, both as lowercase hex.
     */
    public static String getVivoSign(Map<String, String> params, String appKey) {
        // TreeMap orders keys by String.compareTo, so "Z" sorts before "a".
        TreeMap<String, String> sorted = new TreeMap<String, String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            // A null or empty value drops the key as well. The two signature fields are always
            // left out, so signing an already signed map gives the same result.
            if (value == null || value.isEmpty()
                    || SIGNATURE.equals(entry.getKey()) || SIGN_METHOD.equals(entry.getKey())) {
                continue;
            }
            sorted.put(entry.getKey(), value);
        }
        StringBuilder source = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            source.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // The loop leaves a trailing &, so {b=2, a=1} becomes "a=1&b=2&" followed by md5(appKey).
        // An empty map gives md5(appKey) alone.
        source.append(md5(appKey));
        return md5(source.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking keeps each byte in 0..255, so every byte gives exactly two digits (-1
                // gives ff).
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
