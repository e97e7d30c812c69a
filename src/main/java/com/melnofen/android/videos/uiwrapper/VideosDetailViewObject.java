/*
 * Carries one video's details to its details screen as a Parcelable, so it can travel in an Intent
 * extra and be rebuilt through CREATOR. Besides plain getters, it formats its date in the locale
 * of a Context set beforehand through setContext. It also picks a YouTube video id out of the
 * content URL with a regular expression. Every field but the context is final and is written to
 * and read from the parcel in one fixed order.
 */
package com.melnofen.android.videos.uiwrapper;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A video as its details screen shows it.
 */
public class VideosDetailViewObject implements Parcelable {

    private static final Pattern YOUTUBE_VIDEO_ID = Pattern.compile("(?:youtu\\.be/|[?&]v=|/embed/|/v/)([\\w-]+)");

    private final String _title;
    private final String _description;
    /** Milliseconds since 1970, or 0 for no date. */
    private final long _date;
    private final String _contentURL;
    private final String _threeGPURL;
    private final String _imageUrl;
    private final float _rating;
    /**
     * Neither final nor parceled, so an object rebuilt from a Parcel has no context until
     * setContext is called on it again.
     */
    private Context _context;

    public VideosDetailViewObject(String title, String description, long date, String contentURL,
                                  String threeGPURL, String imageUrl, float rating) {
        _title = title;
        _description = description;
        _date = date;
        _contentURL = contentURL;
        _threeGPURL = threeGPURL;
        _imageUrl = imageUrl;
        _rating = rating;
    }

    /** The date for display. */
    public static class DisplayDate {
        public final String text;

        DisplayDate(String date) {
            text = date;
        }
    }

    public String getTitle() {
        return _title;
    }

    public String getDescription() {
        return _description;
    }

    public String getContentURL() {
        return _contentURL;
    }

    public String getThreeGPURL() {
        return _threeGPURL;
    }

    public String getImageUrl() {
        return _imageUrl;
    }

    public float getRating() {
        return _rating;
    }

    /**
     * The context whose locale getDate() formats the date for.
     */
    public void setContext(Context context) {
        _context = context;
    }

    /**
     * @return the date formatted for display, or null when the video has none
     */
    public DisplayDate getDate() {
        // Only a date of exactly 0 means no date, so a video dated at the epoch itself would show
        // none.
        return _date == 0 ? null : new DisplayDate(DateFormat.getMediumDateFormat(_context).format(new Date(_date)));
    }

    /**
     * @return the YouTube video id in the content URL, or null
     */
    public String getYouTubeVideoId() {
        // A null content URL is matched as an empty string, which finds no match, so the method
        // returns null.
        Matcher matcher = YOUTUBE_VIDEO_ID.matcher(_contentURL == null ? "" : _contentURL);
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_title);
        out.writeString(_description);
        out.writeLong(_date);
        out.writeString(_contentURL);
        out.writeString(_threeGPURL);
        out.writeString(_imageUrl);
        out.writeFloat(_rating);
    }

    public static final Creator<VideosDetailViewObject> CREATOR = new Creator<VideosDetailViewObject>() {
        @Override
        public VideosDetailViewObject createFromParcel(Parcel in) {
            // The reads follow writeToParcel's order, which is also the constructor's parameter
            // order. Reordering either side would shift values into the wrong fields.
            return new VideosDetailViewObject(in.readString(), in.readString(), in.readLong(), in.readString(),
                    in.readString(), in.readString(), in.readFloat());
        }

        @Override
        public VideosDetailViewObject[] newArray(int size) {
            return new VideosDetailViewObject[size];
        }
    };
}
