/*
 * Adds public position, data and tag slots to a ViewDataBinding; writing them triggers no rebind,
 * because no setter or dirty flag is involved.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
    public Integer position;
    public Object data;
    public Object tag;

    public BaseDataBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
