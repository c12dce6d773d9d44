/*
 * Watches a content source and, on each notification, recomputes the music stream volume as a
 * fraction and forwards it to ad web views when it differs from the last value. onChange reads the
 * fraction and compares it with currentVolume. Only when they differ does it store the new value
 * and call pushVolumeToWebViews. That method records the value in the shared ThresholdTracker and
 * calls the script function setDeviceVolume in each registered session's web view.
 */
package app.volume;

import app.adsession.AdSessionHolder;
import app.cache.ThresholdTracker;
import app.volume.bridge.ScriptBridge;
import app.volume.bridge.SessionRegistry;

import io.fentevan.domain.usecase.AttestationCodec;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeObserver extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    public final AttestationCodec volumeUseCase;
    public final ThresholdTracker volumeHolder;
    /**
     * Last fraction sent; it starts at 0, so a notification while the stream stays silent triggers
     * no push.
     */
    public float currentVolume;

    public VolumeObserver(Handler handler, Context context, AttestationCodec volumeUseCase, ThresholdTracker volumeHolder) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.volumeUseCase = volumeUseCase;
        this.volumeHolder = volumeHolder;
    }

    // Music stream volume as a fraction between 0 and 1.
    public final float readVolumeFraction() {
        AudioManager audioManager = this.audioManager;
        int streamVolume = audioManager.getStreamVolume(3);
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        volumeUseCase.getClass();
        // Requiring a positive maximum avoids dividing by zero; for example, 7 of 15 gives about
        // 0.467, and any ratio above 1 is capped at 1.
        if (streamMaxVolume > 0 && streamVolume > 0) {
            float fraction = (float) streamVolume / streamMaxVolume;
            if (fraction > 1.0F) {
                return 1.0F;
            }
            return fraction;
        }
        return 0.0F;
    }

    // Sends the current volume to the web view of every registered ad session.
    public final void pushVolumeToWebViews() {
        float volume = this.currentVolume;
        ThresholdTracker volumeHolder = this.volumeHolder;
        volumeHolder.currentFraction = volume;
        // Installs the empty registry when none exists yet, so the loop below runs zero times
        // instead of failing.
        if ((SessionRegistry) volumeHolder.lastPoint == null) {
            volumeHolder.lastPoint = SessionRegistry.EMPTY;
        }
        Iterator iterator = Collections.unmodifiableCollection(((SessionRegistry) volumeHolder.lastPoint).sessions).iterator();
        while (iterator.hasNext()) {
            Object[] args = new Object[2];
            com.iab.omid.library.mmadbridge.publisher.a_2 session = ((AdSessionHolder) iterator.next()).adSession;
            WebView view = session.i();
            String sessionId = session.a_5;
            args[0] = volume;
            args[1] = sessionId;
            // Each session gets its own call carrying its own id, and every call carries the same
            // volume.
            ScriptBridge.instance.callScript(view, "setDeviceVolume", args);
        }
    }

    @Override
    public final void onChange(boolean z) {
        super.onChange(z);
        float fraction = readVolumeFraction();
        if (fraction != currentVolume) {
            currentVolume = fraction;
            pushVolumeToWebViews();
        }
    }
}
