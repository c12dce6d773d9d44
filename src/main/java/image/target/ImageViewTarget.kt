/*
 * Displays coil images in an ImageView and keeps an animated drawable running only while the
 * observed lifecycle is started. Success and error results both go through setImage. setImage
 * stops the outgoing animation, swaps in the new drawable, and starts or stops it according to
 * started, which onStart and onStop toggle.
 */
package image.target

import android.graphics.drawable.Animatable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil3.Image
import coil3.asDrawable

class ImageViewTarget(
    val view: ImageView,
) : DefaultLifecycleObserver {
    var started = false

    fun onSuccess(result: Image) {
        setImage(result)
    }

    fun onError(error: Image?) {
        setImage(error)
    }

    fun updateAnimation() {
        // A drawable that is null or not Animatable is left as it is.
        val animatable = view.drawable as? Animatable ?: return
        if (started) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    /** Set the [result] on the view. */
    fun setImage(result: Image?) {
        val drawable = result?.asDrawable(view.resources)
        val previous = view.drawable
        // Stopping the previous drawable before it is replaced keeps it from animating after it
        // leaves the view.
        if (previous is Animatable) previous.stop()

        view.setImageDrawable(drawable)
        updateAnimation()
    }


    override fun equals(other: Any?): Boolean {
        // Equality and the hash depend only on the wrapped view, so two targets for the same
        // ImageView are equal whatever their started state.
        return this === other || other is ImageViewTarget && view == other.view
    }

    override fun hashCode() = view.hashCode()

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    override fun toString() = "ImageViewTarget(view=$view)"
}
