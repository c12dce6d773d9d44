/*
 * A MediaPlayer completion callback whose behaviour is chosen by a type code. For type 0 it logs
 * that playback ended and asks the welcome activity to release its media player.
 */
package com.ralvolia.welcome;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import timber.log.Timber;

public final class WelcomeMediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final KeyEvent.Callback target;

    /**
     * The target is held as a KeyEvent.Callback and is only cast to BaseWelcomeActivity on the
     * type 0 path.
     */
    public WelcomeMediaCompletionListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Type 0 needs target to be a BaseWelcomeActivity (a mismatch throws ClassCastException);
        // other types do nothing.
        switch (type) {
            case 0:
                BaseWelcomeActivity welcomeActivity = (BaseWelcomeActivity) this.target;
                Timber.d("VoiceAssist: Audio playback completed");
                welcomeActivity.releaseMediaPlayer();
                break;
            default:
                break;
        }
    }
}
