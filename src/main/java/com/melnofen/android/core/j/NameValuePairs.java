/*
 * Builds the name/value pairs a RequestCallSpec carries as query parameters; MosaicDataRequestor
 * URL-encodes each name and value in list order.
 */
package com.melnofen.android.core.j;

import java.util.ArrayList;
import java.util.List;

public class NameValuePairs {

    /**
     * A name and value pair, such as a request parameter.
     */
    public static class Pair {
        public final String name;
        public final String value;

        /**
         * Neither part may be null, since URLEncoder.encode throws on null when the request URL is
         * built.
         */
        public Pair(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static Pair pair(String name, String value) {
        return new Pair(name, value);
    }

    /**
     * @return a mutable list that starts with the pair
     */
    public static List<Pair> listOf(Pair first) {
        List<Pair> list = new ArrayList<Pair>();
        list.add(first);
        return list;
    }
}
