/*
 * Removes itself on the first attach, so it fires once. Kind 0 then asks the view to dispatch
 * window insets again. Any other kind runs the view's pending binding rebind and then removes
 * itself. Detaching does nothing for any kind.
 */
package app.di

import android.view.View
import androidx.databinding.C

class AttachStateListener(private val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }
            else -> {
                C.getBinding(view).mRebindRunnable.run()
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) =
        when (kind) {
            0 ->
                Unit
            else ->
                Unit
        }
}
