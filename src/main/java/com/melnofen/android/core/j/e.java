package com.melnofen.android.core.j;

import java.util.ArrayList;
import java.util.List;

public class e {

    /**
     * A name and value pair, such as a request parameter.
     */
    public static class a {
        public final String name;
        public final String value;

        public a(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static a a(String name, String value) {
        return new a(name, value);
    }

    /**
     * @return a mutable list that starts with the pair
     */
    public static List<a> a(a first) {
        List<a> list = new ArrayList<a>();
        list.add(first);
        return list;
    }
}
