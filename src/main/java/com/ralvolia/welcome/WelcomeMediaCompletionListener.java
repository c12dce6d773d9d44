package com.ralvolia.welcome;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.vungle.ads.internal.ui.view.AdVideoView;

import timber.log.Timber;

public final class WelcomeMediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final KeyEvent.Callback target;

    public WelcomeMediaCompletionListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Type 0 needs target to be a WelcomeActivity, and any other type needs an AdVideoView. A
        // mismatch throws ClassCastException.
        switch (type) {
            case 0:
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                Timber.a.d("VoiceAssist: Audio playback completed", new Object[0]);
                // The player is released as soon as playback ends.
                welcomeActivity.releaseMediaPlayer();
                break;
            default:
                AdVideoView.d((AdVideoView) this.target, mp);
                break;
        }
    }
}
