package com.melnofen.android.core.j;

public class b {

    /**
     * @return the class of that name, or null when there is none
     */
    public static Class<?> a(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            com.melnofen.android.core.f.b.d("Class not found: " + className);
            return null;
        }
    }
}
