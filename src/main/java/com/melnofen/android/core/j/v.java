package com.melnofen.android.core.j;

public class v {

    /**
     * @return whether the string is null or empty
     */
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * @return whether the string holds something
     */
    public static boolean b(String s) {
        return !a(s);
    }
}
