/*
 * Static helpers run before a request is queued. One percent-encodes non-ASCII text. One checks
 * that a URL is an absolute http or https URL with a host. One strips null-valued parameters in
 * place. They share no state and can be called in any order.
 */
package com.qualero.core.volley;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * URL encoding and checks done before a request is queued.
 */
public class URLtoUTF8 {

    /**
     * Percent-encodes every non-ASCII character as its UTF-8 bytes, e.g. "中" becomes
     * "%E4%B8%AD". ASCII characters, spaces included, are left as they are.
     */
    public static String toUtf8String(String s) {
        StringBuilder sb = new StringBuilder();
        // The loop steps by code point rather than by char, so a surrogate pair such as an emoji
        // is encoded as one four-byte UTF-8 sequence, not as two separate halves.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            i += Character.charCount(cp);
            // '%' is ASCII and is copied unchanged, so text that is already encoded, such as
            // "%41", passes through as it is.
            if (cp < 0x80) {
                sb.append((char) cp);
            } else {
                for (byte b : new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8)) {
                    // b & 0xFF passes the byte as an int from 0 to 255; for example, 0xE4 becomes
                    // 228 and prints as "E4".
                    sb.append('%').append(String.format("%02X", b & 0xFF));
                }
            }
        }
        return sb.toString();
    }

    /**
     * True when url parses as a URI with an http or https scheme and a host.
     */
    public static boolean IsLegalUrl(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && uri.getHost() != null;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Removes entries with a null value from params, in place, since Volley cannot encode them;
     * RequestSigner leaves them out of the sign as well. A null map is left alone.
     */
    public static void paramsVerify(Map<String, String> params) {
        if (params != null) {
            // Removing through values() changes the map itself, and the singleton null removes
            // every null-valued entry; for example, {a=1, b=null} becomes {a=1}.
            params.values().removeAll(Collections.singleton(null));
        }
    }
}
