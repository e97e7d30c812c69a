/*
 * Builds an intent for the main activity that the running BbApplication subclass names; the cast
 * fails if the application isn't a BbApplication.
 */
package com.melnofen.android.core.j;

import android.content.Context;
import android.content.Intent;

import com.melnofen.android.core.data.BbApplication;

public class IntentUtil {

    /**
     * @return an intent to the application's main activity
     */
    public static Intent getMainActivityIntent(Context context) {
        return new Intent(context, ((BbApplication) context.getApplicationContext()).getMainActivityClass());
    }
}
