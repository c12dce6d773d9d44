/*
 * A MediaPlayer error callback chosen by a type code. For type 0 it logs the raw what and extra
 * codes and has the welcome activity release its player.
 */
package com.ralvolia.welcome;

import android.media.MediaPlayer;
import android.view.KeyEvent;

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
        // The target rule matches the completion listener: type 0 takes a BaseWelcomeActivity; other
        // types leave the error unhandled.
        switch (type) {
            case 0:
                BaseWelcomeActivity welcomeActivity = (BaseWelcomeActivity) this.target;
                Timber.e("VoiceAssist: MediaPlayer error - what=" + what + ", extra=" + extra);
                welcomeActivity.releaseMediaPlayer();
                // Returning true tells MediaPlayer the error was handled, so the completion
                // listener is not also called. Returning false, as other types do, lets
                // MediaPlayer call it.
                return true;
            default:
                handled = false;
                return handled;
        }
    }
}
