/*
 * Extracts the value of the funid parameter from a URL string by finding the marker and cutting up
 * to the next ampersand or to the end of the string.
 */
package com.obraren.business.utils;

/**
 * 截取funid
 */
public class FunIdUtils {

    /**
     * 根据url获取funid
     */
    public static String getFunID(String url) {
        String start = "funid=";
        String end = "&";
        // Matches the first occurrence anywhere in the string. It returns null when the marker is
        // absent, and a null url throws.
        int startIndex = url.indexOf(start);
        if (startIndex != -1) {
            // This searches from the start of the URL, so it can find an ampersand that comes
            // before the value; the else branch handles that case.
            int endIndex = url.indexOf(end);
            if (endIndex != -1) {
                if (startIndex + start.length() < endIndex) {
                    return url.substring(startIndex + start.length(), endIndex);
                } else {
                    // The first '&' lies before the value, so the next one after it is tried:
                    // "p?a=1&funid=7&b=2&c=3" gives "7".
                    int nextEndIndex = url.indexOf(end, startIndex + start.length());
                    if (nextEndIndex != -1) {
                        if (startIndex + start.length() < nextEndIndex) {
                            return url.substring(startIndex + start.length(), nextEndIndex);
                        }
                    }
                }

            }
            // Reached when no ampersand follows the value, so the rest of the string is taken:
            // "p?funid=7" gives "7".
            return url.substring(startIndex + start.length());
        }
        return null;
    }
}
