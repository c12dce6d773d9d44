// Stand-in for the data-binding library's shrunk binding type C: app.di.AttachStateListener finds the binding
// kept in a view's dataBinding tag and runs its rebind runnable.
package androidx.databinding;

import android.view.View;

public class C {
    public final Runnable mRebindRunnable;

    public C(Runnable rebind) {
        this.mRebindRunnable = rebind;
    }

    public static C getBinding(View view) {
        return (C) view.getTag(androidx.databinding.library.R.id.dataBinding);
    }
}
