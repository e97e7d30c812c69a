/*
 * Emptiness checks that accept null; a string of only spaces counts as not empty.
 */
package com.melnofen.android.core.j;

public class StringUtil {

    /**
     * @return whether the string is null or empty
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * @return whether the string holds something
     */
    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
