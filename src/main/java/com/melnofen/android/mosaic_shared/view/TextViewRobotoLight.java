/*
 * Text view that sets the light sans-serif typeface when inflated; only the XML constructor
 * exists.
 */
package com.melnofen.android.mosaic_shared.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the light sans-serif font.
 */
public class TextViewRobotoLight extends TextView {

    public TextViewRobotoLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
