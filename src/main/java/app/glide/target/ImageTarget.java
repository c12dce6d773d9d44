/*
 * Declares the contract for an image target: size negotiation through SizeReadyCallback, the
 * current Request, and callbacks for load start, success, failure and clearing, along with the
 * inherited lifecycle listener callbacks.
 */
package app.glide.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Target that a loaded image resource and its request are delivered to.
 */
public interface ImageTarget extends LifecycleListener {
    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    Request getRequest();

    void setRequest(Request request);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(Object resource);

    void onLoadCleared(Drawable placeholder);

    void onLoadStarted(Drawable placeholder);
}
