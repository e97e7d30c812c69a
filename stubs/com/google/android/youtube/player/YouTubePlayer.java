/*
 * Plain stand-in for the YouTube player service, which these machines lack: the player, which
 * cues a video by its id.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /**
     * Only cueVideo is declared; the real player has many more methods.
     */
    void cueVideo(String videoId);

    /** Told whether the player could be initialized. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }

    /** Initializes a player for the developer key and tells the listener. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }
}
