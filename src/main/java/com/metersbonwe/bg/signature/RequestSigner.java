/*
 * Stateless static helpers for building requests. getToken gives a fresh random token per call,
 * and signParams reduces a parameter map to a digest over a canonical string, so the same
 * parameters sign alike whatever their map order.
 */
package com.metersbonwe.bg.signature;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Request token and parameter signature. The server checks the sign with the same signParams.
 */
public class RequestSigner {

    /**
     * A new random 32-character hex token on every call.
     */
    public static String getToken() {
        // Removing the four hyphens from the 36-character UUID leaves 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Lowercase hex MD5 of the entries sorted by key and joined as "k1=v1&amp;k2=v2" (UTF-8).
     * The keys "sign" and "method" and entries with a null value are left out.
     */
    public static String signParams(Map<String, String> params) {
        // Uses natural String order, which is case sensitive, so "B" sorts before "a".
        Map<String, String> sorted = new TreeMap<String, String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            if (!"sign".equals(key) && !"method".equals(key) && entry.getValue() != null) {
                sorted.put(key, entry.getValue());
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // For example, {b=2, a=1} gives "a=1&b=2", and no entries give "". Values are not
            // URL-encoded.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            // signum 1 reads the digest as unsigned, and %032x restores any leading zeros.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
