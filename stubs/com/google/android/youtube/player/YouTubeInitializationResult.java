/*
 * Plain stand-in for the YouTube player service: why a player could not be initialized.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Only SERVICE_MISSING and INTERNAL_ERROR exist in this stub, whereas the YouTube Android Player
 * API's enum has more results, SUCCESS among them.
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING(true),
    INTERNAL_ERROR(false);

    private final boolean _recoverable;

    YouTubeInitializationResult(boolean recoverable) {
        _recoverable = recoverable;
    }

    /**
     * @return whether the user can resolve it, through the dialog of {@link #getErrorDialog(Activity, int)}
     */
    public boolean isUserRecoverableError() {
        return _recoverable;
    }

    /**
     * @return a dialog that sends the user to install the service, for a result with the code
     */
    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The YouTube service is missing.")
                .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.google.android.youtube")), requestCode);
                    }
                })
                .create();
    }
}
