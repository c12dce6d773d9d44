/*
 * Serves several small layouts from one class, picked by the int variant given to a constructor;
 * each overridden binding method switches on that variant. The untyped fields model and source
 * change role per variant: in 0 and 1 source is the view and model the item, in 2 to 5 source is
 * the item and model the view, and in the default branch source is a chip and model a click
 * dispatcher. setVariable stores the item and sets a dirty bit, invalidateAll sets a
 * variant-specific bit, and executeBindings snapshots and clears the bits under the object lock
 * before pushing values into the view.
 */
package app.binding;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;
import com.ralvolia.core.ui.databinding.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import adapters.TextBindingAdapters;
import app.cpa.items.ImageItem;
import app.cpa.items.TitleItem;
import app.image.AvatarImageModel;
import app.image.RemoteImageModel;
import app.listeners2.OnItemClickListener;
import app.ui.spacing.HeightModel;
import app.ui.list.CardGroupBottomItem;
import listener.ClickDispatcher;

/**
 * Class that contains all the different variant of the same conflicting binding
 */
public final class VariantBinding extends ViewDataBinding implements OnItemClickListener {

    /**
     * In the binding methods, any value other than 0 to 5 falls to the default branch; the second
     * constructor has its own set of cases.
     */
    public int variant;
    /**
     * In variants 0 to 5, bit 0x1 is set by setVariable and 0x2 by invalidateAll, and their
     * executeBindings act on mask 3. The default branch uses 0x1, 0x2 and 0x4 for its three
     * variable ids and 0x8 for invalidateAll.
     */
    public long dirtyFlags;
    public Object model;
    public Object source;

    /**
     * Keeps the given view as source without any tag mapping; variants 0 and 1 read their target
     * view from source and their item from model.
     */
    public VariantBinding(View root, View model, int variant) {
        super(null, root, 0);
        this.source = model;
        this.variant = variant;
    }

    /**
     * Finds the layout's tagged views through mapBindings, stores the one each variant needs,
     * clears its tag and tags the root with this binding. Constructor cases differ from the method
     * switches: 3, 4, 5 and 6 have their own cases, and every other value, including 0 to 2,
     * builds a FrameLayout target.
     */
    public VariantBinding(View view, int variant) {
        super(null, view, 0);
        this.variant = variant;
        switch (variant) {
            case 3: {
                Object[] bindings = ViewDataBinding.mapBindings(null/*bindingComponent*/, view, 1, null, null);
                // All bits are set as an initial marker; invalidateAll below replaces them with
                // the variant's single bit.
                this.dirtyFlags = 0xffffffffffffffffL;
                ImageView view1 = (ImageView) bindings[0];
                this.model = view1;
                view1.setTag(null);
                // setRootTag lets the data binding library look up this instance from the root
                // view.
                setRootTag(view);
                invalidateAll();
                break;
            }
            // Same steps as case 3: the single mapped view is an ImageView stored in model.
            case 4: {
                Object[] bindings = ViewDataBinding.mapBindings(null/*bindingComponent*/, view, 1, null, null);
                this.dirtyFlags = 0xffffffffffffffffL;
                ImageView newView = (ImageView) bindings[0];
                this.model = newView;
                newView.setTag(null);
                setRootTag(view);
                invalidateAll();
                break;
            }
            case 5: {
                // Two views are mapped here; the card only has its tag cleared, while the button
                // becomes model.
                Object[] bindings = ViewDataBinding.mapBindings(null/*bindingComponent*/, view, 2, null, null);
                this.dirtyFlags = 0xffffffffffffffffL;
                final MaterialCardView view1 = (MaterialCardView) bindings[0];
                view1.setTag(null);
                final MaterialButton newView = (MaterialButton) bindings[1];
                this.model = newView;
                newView.setTag(null);
                setRootTag(view);
                invalidateAll();
                break;
            }
            case 6: {
                Object[] bindings = ViewDataBinding.mapBindings(null/*bindingComponent*/, view, 1, null, null);
                this.dirtyFlags = 0xffffffffffffffffL;
                final Chip view1 = (Chip) bindings[0];
                // Case 6 stores the chip in source and puts a click dispatcher in model, which
                // executeBindings installs as the chip's listener.
                this.source = view1;
                view1.setTag(null);
                setRootTag(view);
                this.model = new ClickDispatcher(this, 1, 2);
                invalidateAll();
                break;
            }
            default: {
                Object[] bindings = ViewDataBinding.mapBindings(null/*bindingComponent*/, view, 1, null, null);
                this.dirtyFlags = 0xffffffffffffffffL;
                // Every other variant, including 0, 1 and 2, maps one FrameLayout and keeps it in
                // model; variant 2 sizes it in executeBindings.
                FrameLayout view1 = (FrameLayout) bindings[0];
                this.model = view1;
                view1.setTag(null);
                setRootTag(view);
                invalidateAll();
                break;
            }
        }
    }

    @Override
    public void onItemClick(int position, View view) {

    }

    @Override
    public final void executeBindings() {
        // Every case first copies and zeroes dirtyFlags inside the lock, then works only from the
        // copy.
        switch (variant) {
            case 0: {
                long dirtyFlags;
                String model = null;
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                // The cast runs before the flag check, so a model of another type throws even when
                // nothing is dirty.
                final ImageItem item = (ImageItem) this.model;
                if ((dirtyFlags & 3) != 0) {
                    if (item != null) {
                        model = item.url;
                    }
                    // Variant 0 sends the image URL, or null with no item, to bindRemoteUri on the
                    // shaped image view held in source.
                    ImageViewBindingAdapters.bindRemoteUri((ShapeableImageView) this.source, model, null, false, false, null);
                }
                break;
            }
            case 1: {
                long dirtyFlags;
                String model = null;
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                final TitleItem item = (TitleItem) this.model;
                if ((dirtyFlags & 3) != 0) {
                    if (item != null) {
                        model = item.title;
                    }
                    // Variant 1 writes the item's title, or null, into the TextView held in
                    // source.
                    TextBindingAdapters.setText((TextView) this.source, model);
                }
                break;
            }
            case 2: {
                long dirtyFlags;
                int model = 0;
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                final HeightModel item = (HeightModel) this.source;
                if ((dirtyFlags & 3) != 0) {
                    if (item != null) {
                        model = item.height;
                    }
                    // Without an item the height passed is 0. For example, invalidateAll before
                    // any HeightModel is set still calls bindLayoutHeight with 0.
                    ViewBindingAdapters.bindLayoutHeight((FrameLayout) this.model, model);
                }
                break;
            }
            case 3: {
                long dirtyFlags;
                String model = null;
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                final RemoteImageModel item = (RemoteImageModel) this.source;
                if ((dirtyFlags & 3) != 0) {
                    if (item != null) {
                        model = item.url;
                    }
                    // Variant 3 differs from variant 4 by passing true as the fourth argument and
                    // a colour parsed from the hex string as the last.
                    ImageViewBindingAdapters.bindRemoteUri((ImageView) this.model, model, null, true, false, Color.parseColor("#33000000"));
                }
                break;
            }
            case 4: {
                long dirtyFlags;
                String bindUrl = null;
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                final AvatarImageModel item = (AvatarImageModel) this.source;
                if ((dirtyFlags & 3) != 0) {
                    if (item != null) {
                        bindUrl = item.url;
                    }
                    // Variant 4 loads the avatar URL, or null, into the ImageView held in model.
                    ImageViewBindingAdapters.bindRemoteUri((ImageView) this.model, bindUrl, null, false, false, null);
                }
                break;
            }
            case 5: {
                long dirtyFlags;
                String title = null;
                int visibility = 0;
                View.OnClickListener listener = null;
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                final CardGroupBottomItem item = (CardGroupBottomItem) this.source;
                if ((dirtyFlags & 3) != 0) {
                    if (item != null) {
                        title = item.title;
                        listener = item.clickListener;
                    }
                    final boolean nonNullListener = null != listener;
                    if ((dirtyFlags & 3) != 0) {
                        dirtyFlags |= (nonNullListener ? 8 : 4);
                    }
                    // Button visibility follows the listener: an item with a non-null
                    // clickListener gives VISIBLE, while one with null, or no item at all, gives
                    // GONE.
                    visibility = nonNullListener ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // All three values are written on every dirty pass. For example, invalidateAll
                // (bit 0x2) reapplies them even when the item is unchanged.
                if ((dirtyFlags & 3) != 0) {
                    ((MaterialButton) this.model).setOnClickListener(listener);
                    TextBindingAdapters.setText((MaterialButton) this.model, title);
                    ((MaterialButton) this.model).setVisibility(visibility);
                }
                break;
            }
            // The default branch serves the chip layout set up by constructor case 6.
            default: {
                long flags;
                CharSequence text = null;
                ClickDispatcher clickListener = null;
                synchronized (this) {
                    flags = dirtyFlags;
                    dirtyFlags = 0;
                }
                // Mask 12 keeps bits 0x4 and 0x8. invalidateAll sets 0x8, which installs the
                // listener and sets the text, while setVariable with id 7 sets 0x4, which sets the
                // text only.
                long dirtyFlags = flags & 12L;
                if ((flags & 8/*0x8L*/) != 0) {
                    // The dispatcher stored by the constructor's case 6 becomes the chip's click
                    // listener.
                    clickListener = (ClickDispatcher) this.model;
                    ((Chip) source).setOnClickListener(clickListener);
                }
                if (dirtyFlags != 0) {
                    TextBindingAdapters.setText((Chip) this.source, text);
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Every branch answers the same way: pending while any dirty bit is set.
        switch (variant) {
            case 0:
                synchronized (this) {
                    return dirtyFlags != 0L;
                }
            case 1:
                synchronized (this) {
                    return dirtyFlags != 0L;
                }
            case 2:
                synchronized (this) {
                    return dirtyFlags != 0L;
                }
            case 3:
                synchronized (this) {
                    return dirtyFlags != 0L;
                }
            case 4:
                synchronized (this) {
                    return dirtyFlags != 0L;
                }
            case 5:
                synchronized (this) {
                    return dirtyFlags != 0L;
                }
            default:
                synchronized (this) {
                    return dirtyFlags != 0L;
                }
        }
    }

    @Override
    public final void invalidateAll() {
        // The bit written must fall inside the mask that the variant's executeBindings checks: 0x2
        // lies in mask 3 for variants 0 to 5, and 0x8 lies in the default branch's listener and
        // text masks.
        switch (variant) {
            case 0:
                synchronized (this) {
                    dirtyFlags = 2L;
                }
                requestRebind();
                break;
            case 1:
                synchronized (this) {
                    dirtyFlags = 2L;
                }
                requestRebind();
                break;
            case 2:
                synchronized (this) {
                    dirtyFlags = 2L;
                }
                requestRebind();
                break;
            case 3:
                synchronized (this) {
                    dirtyFlags = 2L;
                }
                requestRebind();
                break;
            case 4:
                synchronized (this) {
                    dirtyFlags = 2L;
                }
                requestRebind();
                break;
            case 5:
                synchronized (this) {
                    dirtyFlags = 2L;
                }
                requestRebind();
                break;
            default:
                synchronized (this) {
                    dirtyFlags = 0x8L;
                }
                requestRebind();
                break;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No branch observes fields, matching the zero local field count given to the base
        // constructor.
        switch (variant) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variants 0 to 5 accept only variable id 7 and return false for other ids; the cast makes
        // a value of the wrong type throw ClassCastException before any flag is set.
        switch (variant) {
            case 0: {
                boolean variableSet = true;
                if (7 == variableId) {
                    // Variants 0 and 1 keep the item in model, the field their executeBindings
                    // reads.
                    this.model = (ImageItem) variable;
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(7);
                    super.requestRebind();
                } else {
                    variableSet = false;
                }
                return variableSet;
            }
            case 1: {
                boolean variableSet = true;
                if (7 == variableId) {
                    this.model = (TitleItem) variable;
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(7);
                    super.requestRebind();
                } else {
                    variableSet = false;
                }
                return variableSet;
            }
            case 2: {
                boolean variableSet = true;
                if (7 == variableId) {
                    // Variants 2 to 5 keep the item in source, since model already holds the
                    // target view from the constructor.
                    this.source = (HeightModel) variable;
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(7);
                    super.requestRebind();
                } else {
                    variableSet = false;
                }
                return variableSet;
            }
            case 3: {
                boolean variableSet = true;
                if (7 == variableId) {
                    this.source = (RemoteImageModel) variable;
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(7);
                    super.requestRebind();
                } else {
                    variableSet = false;
                }
                return variableSet;
            }
            case 4: {
                boolean model = true;
                if (7 == variableId) {
                    this.source = (AvatarImageModel) variable;
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(7);
                    super.requestRebind();
                } else {
                    model = false;
                }
                return model;
            }
            case 5: {
                boolean model = true;
                if (7 == variableId) {
                    this.source = (CardGroupBottomItem) variable;
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(7);
                    super.requestRebind();
                } else {
                    model = false;
                }
                return model;
            }
            // The default branch accepts ids 6, 8 and 7, setting bits 0x1, 0x2 and 0x4
            // respectively; ids 6 and 7 allow only null, and any other value throws
            // ClassCastException.
            default: {
                boolean model = true;
                if (6 == variableId) {
                    if (variable != null) {
                        throw new ClassCastException();
                    }
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    // notifyPropertyChanged reports the id to listeners registered on this
                    // binding, then requestRebind schedules executeBindings.
                    notifyPropertyChanged(6);
                    super.requestRebind();
                } else if (8 == variableId) {
                    // The cast rejects non-Integer values with ClassCastException; null passes.
                    Integer height = (Integer) variable;
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    notifyPropertyChanged(8);
                    super.requestRebind();
                } else if (7 == variableId) {
                    if (variable != null) {
                        throw new ClassCastException();
                    }
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    notifyPropertyChanged(7);
                    super.requestRebind();
                } else {
                    model = false;
                }
                return model;
            }
        }
    }
}
