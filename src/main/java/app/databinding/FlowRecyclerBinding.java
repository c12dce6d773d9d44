/*
 * Implements one data binding for three view layouts, with the final layoutType fixed by the
 * constructor used: 0 from the generic constructor, 2 when given a FlowRecyclerView directly, and
 * 1 when built from a root view whose mapped children are a LinearLayout and a TextView. The
 * overridden binding methods each branch on layoutType. dirtyFlags is a bit set that invalidateAll
 * and setVariable raise before requesting a rebind. executeBindings reads and clears it under
 * synchronized (this), then updates views outside the lock. boundObject holds the view that
 * layouts 1 and 2 write to, or the value of variable 7 in layout 0.
 */
package app.databinding;

import adapters.TextBindingAdapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvolia.core.ui.recyclerview.flow.FlowRecyclerView;

import recycler.ArticleHandlerHolder;

/**
 * Binding shared by three layouts; layoutType selects which one this instance serves.
 */
public final class FlowRecyclerBinding extends ViewDataBinding {
    /**
     * Any value other than 0 or 1 takes the default branches, which is where layout 2 is handled.
     */
    public final int layoutType;
    /**
     * Bit 1 marks variable 7 set and bit 2 a full invalidation in layouts 1 and 2, while layout 0
     * uses 8 for invalidation; the overridden methods touch it only under synchronized (this).
     */
    public long dirtyFlags;
    public Object boundObject;

    /**
     * Leaves boundObject null until setVariable stores variable 7.
     */
    public FlowRecyclerBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
        layoutType = 0;
    }

    /**
     * dirtyFlags stays 0 until invalidateAll or setVariable raises a bit.
     */
    public FlowRecyclerBinding(View view, FlowRecyclerView recyclerView) {
        super(null, view, 0);
        layoutType = 2;
        this.boundObject = recyclerView;
    }

    public FlowRecyclerBinding(View view) {
        // mapBindings is asked for 2 bound views; index 0 must be a LinearLayout and index 1 a
        // TextView, or the casts in the private constructor throw ClassCastException.
        this(view, mapBindings(null, view, 2, null, null));
    }

    private FlowRecyclerBinding(View view, Object[] bindings) {
        super(null, view, 0);
        layoutType = 1;
        // Starts with every bit set, but invalidateAll below replaces this with 2.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        View textView = (TextView) bindings[1];
        boundObject = textView;
        textView.setTag(null);
        setRootTag(view);
        // Must run after layoutType is assigned, because it branches on it to choose the flag
        // value before requesting a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Each branch copies and clears dirtyFlags under the lock, so a bit raised while the view
        // is being updated survives for the next pass.
        switch (layoutType) {
            case 0:
                synchronized (this) {
                    // Layout 0 has no view to update, so it only clears the flags, including the 8
                    // set by invalidateAll.
                    this.dirtyFlags = 0L;
                    return;
                }
            case 1:
                {
                    long flags;
                    synchronized (this) {
                        flags = this.dirtyFlags;
                        this.dirtyFlags = 0L;
                    }
                    // Mask 3 covers bit 1 and bit 2; e.g. right after construction flags is 2, and
                    // 2 & 3 = 2, so the text is bound to null.
                    if ((flags & 3L) != 0L) {
                        TextBindingAdapters.bindText((TextView) boundObject, null);
                    }
                    return;
                }
            default:
                {
                    long flags;
                    synchronized (this) {
                        flags = this.dirtyFlags;
                        this.dirtyFlags = 0L;
                    }
                    // Same mask in layout 2: either bit sets the recycler view's adapter to null.
                    if ((flags & 3L) != 0L) {
                        ((FlowRecyclerView) boundObject).setAdapter(null);
                    }
                    return;
                }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // All three branches give the same answer: bindings are pending while any dirty bit
        // remains set.
        switch (layoutType) {
            case 0:
                {
                    boolean pending;
                    synchronized (this) {
                        if (dirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
            case 1:
                {
                    boolean pending;
                    synchronized (this) {
                        if (dirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
            default:
                {
                    boolean pending;
                    synchronized (this) {
                        if (dirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
        }
    }

    @Override
    public final void invalidateAll() {
        // The flag value replaces dirtyFlags rather than being ORed in, so any bit already pending
        // is overwritten.
        switch (layoutType) {
            case 0:
                synchronized (this) {
                    dirtyFlags = 8L;
                }
                requestRebind();
                return;
            case 1:
                synchronized (this) {
                    dirtyFlags = 2L;
                }
                requestRebind();
                return;
            default:
                synchronized (this) {
                    dirtyFlags = 2L;
                }
                requestRebind();
                return;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No branch observes fields, so a field change never marks the binding dirty.
        switch (layoutType) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true only for ids the current layout recognizes, so a caller can tell whether
        // the variable belongs to this binding.
        switch (layoutType) {
            case 0:
                {
                    boolean handled = true;
                    // Variables 6 and 8 are only type-checked; variable 7 is stored.
                    if (6 == variableId) {
                        ArticleHandlerHolder holder = (ArticleHandlerHolder) value;
                    } else if (8 == variableId) {
                        Integer layout = (Integer) value;
                    } else if (7 == variableId) {
                        // No bit is raised and no rebind is requested, so storing variable 7 in
                        // layout 0 schedules no executeBindings pass.
                        this.boundObject = value;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    boolean handled;
                    // Layouts 1 and 2 accept only null for variable 7; any non-null value throws
                    // ClassCastException before the flags change.
                    if (7 == variableId) {
                        if (value != null) {
                            throw new ClassCastException();
                        }
                        synchronized (this) {
                            // Bit 1 lies inside the mask 3 that executeBindings checks, so the
                            // next pass rebinds.
                            dirtyFlags |= 1L;
                        }
                        // Listeners hear about property 7 before the rebind is scheduled.
                        notifyPropertyChanged(7);
                        super.requestRebind();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                {
                    boolean handled;
                    // Handled exactly as in layout 1: only null is accepted, bit 1 is raised and a
                    // rebind is requested.
                    if (7 == variableId) {
                        if (value != null) {
                            throw new ClassCastException();
                        }
                        synchronized (this) {
                            dirtyFlags |= 1L;
                        }
                        notifyPropertyChanged(7);
                        super.requestRebind();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }
}
