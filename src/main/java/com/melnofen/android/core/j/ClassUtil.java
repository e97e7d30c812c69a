/*
 * Looks up a class by its fully qualified name. When the class doesn't exist it logs the name and
 * returns null instead of throwing.
 */
package com.melnofen.android.core.j;

import com.melnofen.android.core.f.Logger;

public class ClassUtil {

    /**
     * @return the class of that name, or null when there is none
     */
    public static Class<?> forName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            Logger.error("Class not found: " + className);
            return null;
        }
    }
}
