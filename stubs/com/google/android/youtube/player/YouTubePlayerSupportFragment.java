/*
 * Plain stand-in for the YouTube player service, which these machines lack: a fragment that
 * reports a successful initialization and shows the id of the video cued in it.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer, YouTubePlayer.Provider {

    private TextView _view;
    private String _videoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shows only the cued id as text, not a video player.
        _view = new TextView(getActivity());
        _view.setText(_videoId);
        return _view;
    }

    @Override
    public void initialize(String developerKey, OnInitializedListener listener) {
        // Reports success at once, ignoring the key.
        listener.onInitializationSuccess(this, this, false);
    }

    @Override
    public void cueVideo(String videoId) {
        _videoId = videoId;
        if (_view != null) {
            _view.setText(videoId);
        }
    }
}
