/*
 * Decides whether a URL is a web link rather than a video file, and opens a link through the
 * system's view action.
 */
package com.melnofen.android.core.j;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkUtil {

    /**
     * @return whether the link must open outside the app: a web page, not a media file the
     * player can play
     */
    public static boolean isExternalLink(String url) {
        // A path such as clip.MP4?t=5 matches because case is ignored and a query or fragment may
        // follow, so it is not external. A null or empty URL is never external.
        return !StringUtil.isEmpty(url) && !url.matches("(?i)[^?#]*\\.(mp4|3gp|m4v|webm|mkv)([?#].*)?");
    }

    public static void openExternalLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
