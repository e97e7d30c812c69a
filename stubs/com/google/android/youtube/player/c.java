/*
 * Plain stand-in for the YouTube player service, which these machines lack: the player, which
 * cues a video by its id.
 */
package com.google.android.youtube.player;

public interface c {

    void a(String videoId);

    /** Told whether the player could be initialized. */
    interface a {
        void onInitializationSuccess(b provider, c player, boolean wasRestored);

        void onInitializationFailure(b provider, com.google.android.youtube.player.b errorReason);
    }

    /** Initializes a player for the developer key and tells the listener. */
    interface b {
        void a(String developerKey, a listener);
    }
}
