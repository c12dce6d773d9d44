package app.glide.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.c_2;
import com.bumptech.glide.request.f_2;

import listener.TargetListener;

/**
 * Target that a loaded image resource and its request are delivered to.
 */
public interface ImageTarget extends TargetListener {
    void getSize(f_2 cb);

    /**
     * Pass the same callback that was given to getSize so it is no longer notified.
     */
    void removeCallback(f_2 cb);

    c_2 getRequest();

    void setRequest(c_2 request);

    void onLoadFailed(Drawable errorDrawable);

    /**
     * The resource arrives as Object, so implementations cast it to the loaded type.
     */
    void onResourceReady(Object resource);

    void onLoadCleared(Drawable placeholder);

    void onLoadStarted(Drawable placeholder);
}
