/*
 * Helpers for the video screens: a test for YouTube links, and a builder that replaces a layout's
 * content with a small five-star rating bar.
 */
package com.melnofen.android.videos.utils;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.melnofen.android.videos.uiwrapper.VideosDetailViewObject;

public class VideosUtil {

    public static boolean isUrlYouTubeLink(String url) {
        // Matches http or https in any case, on youtube.com or youtu.be with at most one subdomain
        // label such as www, and requires a slash after the host. A null URL gives false.
        return url != null && url.matches("(?i)https?://([\\w-]+\\.)?(youtube\\.com|youtu\\.be)/.*");
    }

    /**
     * Fills the layout with the video's rating, out of five stars.
     */
    public static void createVideoRatingLayout(LinearLayout layout, VideosDetailViewObject video) {
        // Cleared first, so repeated calls leave exactly one rating bar instead of adding another
        // each time.
        layout.removeAllViews();
        RatingBar ratingBar = new RatingBar(layout.getContext(), null, android.R.attr.ratingBarStyleSmall);
        ratingBar.setNumStars(5);
        ratingBar.setRating(video.getRating());
        layout.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
