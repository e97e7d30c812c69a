package com.melnofen.android.central.MCG;

public final class Manifest {
    public static final class permission {
        /**
         * The permission name is the application package com.melnofen.android.central.MCG
         * followed by ".permission.MAPS_RECEIVE".
         */
        public static final String MAPS_RECEIVE="com.melnofen.android.central.MCG.permission.MAPS_RECEIVE";
    }
}
