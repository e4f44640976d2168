/*
 * Static helpers that take null as an ordinary input instead of throwing. Each returns a fixed
 * value for null and otherwise defers to String's own method, after first adjusting indexes in the
 * case of substring.
 */
package com.tvmb.core.util;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    /**
     * True for null, "" and strings of whitespace only.
     */
    public static boolean isBlank(String str) {
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * True when both are null or both hold the same text.
     */
    public static boolean equals(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * -1 when str is null or has no ch.
     */
    public static int lastIndexOf(String str, char ch) {
        return str == null ? -1 : str.lastIndexOf(ch);
    }

    /**
     * A negative start counts back from the end. Null gives null; a start past the end gives "".
     */
    public static String substring(String str, int start) {
        return str == null ? null : substring(str, start, str.length());
    }

    /**
     * Negative start or end count back from the end; both are then clamped to the string, and a
     * start after the end gives "". Null gives null.
     */
    public static String substring(String str, int start, int end) {
        if (str == null) {
            return null;
        }
        int length = str.length();
        // For "abcdef" (length 6), start -2 becomes 4, so substring(s, -2) gives "ef"; start -10
        // becomes -4 and is clamped to 0.
        start = Math.max(0, start < 0 ? length + start : start);
        // end 99 is clamped to 6, and end -1 becomes 5, so substring("abcdef", 1, -1) gives
        // "bcde".
        end = Math.min(length, end < 0 ? length + end : end);
        // This check covers a start past the end and an inverted range, both of which
        // String.substring would reject with an exception.
        return start >= end ? "" : str.substring(start, end);
    }

    /**
     * True when str begins with prefix; two nulls also match, a single null does not.
     */
    public static boolean startsWith(String str, String prefix) {
        // When either argument is null, str == prefix is true only if both are null; an empty
        // prefix matches every non-null str.
        return str == null || prefix == null ? str == prefix : str.startsWith(prefix);
    }

    /**
     * True when str ends with suffix; two nulls also match, a single null does not.
     */
    public static boolean endsWith(String str, String suffix) {
        return str == null || suffix == null ? str == suffix : str.endsWith(suffix);
    }
}
