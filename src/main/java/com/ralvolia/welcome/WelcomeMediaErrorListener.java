package com.ralvolia.welcome;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.vungle.ads.internal.ui.view.AdVideoView;

import timber.log.Timber;

public final class WelcomeMediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int type;
    public final KeyEvent.Callback target;

    public WelcomeMediaErrorListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        boolean handled;
        // The target rule matches the completion listener: type 0 takes a WelcomeActivity, and any
        // other type takes an AdVideoView.
        switch (type) {
            case 0:
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                Timber.a.e(androidx.datastore.preferences.protobuf.a_2.h(what, extra, "VoiceAssist: MediaPlayer error - what=", ", extra="), new Object[0]);
                welcomeActivity.releaseMediaPlayer();
                // Returning true marks the error as handled, so MediaPlayer does not also call its
                // completion listener.
                return true;
            default:
                handled = AdVideoView.f((AdVideoView) this.target, mp, what, extra);
                return handled;
        }
    }
}
