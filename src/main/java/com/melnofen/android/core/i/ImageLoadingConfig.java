/*
 * Image-loader listener that puts a placeholder drawable into the target view when loading starts
 * and when it fails. Once the load succeeds it switches the view's scale type. Both values are set
 * through the setters before the listener is used, and 0 or null means "leave the view unchanged".
 */
package com.melnofen.android.core.i;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image-load listener: shows a drawable while the image loads or when it fails, and applies a
 * scale type once it is loaded.
 */
public class ImageLoadingConfig implements ImageLoadingListener {

    private final Context _context;
    private int _drawableId;
    private ImageView.ScaleType _scaleType;

    public ImageLoadingConfig(Context context) {
        _context = context;
    }

    public void setLoadingDrawable(int drawableId) {
        _drawableId = drawableId;
    }

    public void setLoadedScaleType(ImageView.ScaleType scaleType) {
        _scaleType = scaleType;
    }

    /**
     * The view must be an ImageView, or the cast throws ClassCastException.
     */
    private void showDrawable(View view) {
        // A resource ID of 0 is never valid on Android, so 0 means no placeholder.
        if (_drawableId != 0) {
            ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(_context, _drawableId));
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        showDrawable(view);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        showDrawable(view);
    }

    /**
     * This changes only the scale type and never sets the bitmap here.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (_scaleType != null) {
            ((ImageView) view).setScaleType(_scaleType);
        }
    }

    /**
     * A cancelled load leaves the view as it was, with the placeholder if one was shown at start.
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
