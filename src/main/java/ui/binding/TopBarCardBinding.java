/*
 * Binds a TopCardItem shortcut into a card with a title and a tinted icon, and sends card clicks
 * to the handler with the item's section id and intents. The bits here differ from the sibling
 * bindings: handler sets 1, index 2, shortcut 4 and invalidateAll 8. executeBindings takes and
 * clears the mask, wires the click on bit 8, and rebinds the title and icon when bit 4 or 8 is
 * set. The frame container, index, handler and shortcut live in WidgetContainerBinding.
 */
package ui.binding;

import launcher.feed.cards.ContentHandler;
import launcher.feed.cards.TopCardItem;
import app.resources2.ViewIds;
import listener.ClickDispatcher;
import app.binding.DataBindingTarget;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;
import com.ralvolia.news.launcher.custom.CustomContentViewImpl;

public final class TopBarCardBinding extends WidgetContainerBinding implements DataBindingTarget {

    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView icon;

    public long dirtyFlags;

    public final ClickDispatcher clickListener;

    public static final SparseIntArray viewIdMap;

    static {
        // Gives the top bar slot 3 and the widget container slot 4. The tagged card, title and
        // icon take slots 0 to 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.top_bar, 3);
        viewIdMap.put(ViewIds.widget_container, 4);
    }

    public TopBarCardBinding(@NonNull View rootView) {
        // mapBindings returns 5 slots. Slot 4 is the FrameLayout handed to the base as
        // frameContainer.
        this(rootView, mapBindings(null, rootView, 5, null, viewIdMap));
    }

    private TopBarCardBinding(@NonNull View rootView, Object[] buildBinding) {
        super(rootView, (android.widget.FrameLayout) buildBinding[4]);
        // the top bar is only mapped, nothing is bound to it
        LinearLayout topBar = (LinearLayout) buildBinding[3];
        // -1 keeps hasPendingBindings true until invalidateAll replaces the mask with 8.
        dirtyFlags = -1;
        card = (com.google.android.material.card.MaterialCardView) buildBinding[0];
        card.setTag(null);
        title = (android.widget.TextView) buildBinding[1];
        title.setTag(null);
        icon = (android.widget.ImageView) buildBinding[2];
        icon.setTag(null);
        setRootTag(rootView);
        clickListener = new ClickDispatcher(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void onItemClick(int index, View v) {
        // The handler and shortcut are read at click time. Both must be non-null, and the handler
        // must be a CustomContentViewImpl or the cast throws.
        ContentHandler handler = mHandler;
        TopCardItem model = mShortcut;
        if (handler != null && model != null) {
            ((CustomContentViewImpl) handler).onSectionButtonClicked(v, model.getSectionId(), model.getIntents());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TopCardItem model = mShortcut;
        // 0xC is 12, combining shortcut bit 4 with initial bit 8. setVariable(7, ...) sets 4, and
        // 4 & 12 = 4, so the views refresh. setVariable(6, ...) sets 1, and 1 & 12 = 0, so nothing
        // is redrawn.
        long localMaskedDirtyFlags = dirtyFlags & 0xCL;
        int spanCount = 0;
        int iconTint = 0;
        // With a null model, spanCount and iconTint stay 0 and are still applied below.
        if (localMaskedDirtyFlags != 0L && model != null) {
            spanCount = model.getSpanCount();
            iconTint = model.getColumnIndex();
        }
        if ((dirtyFlags & 8L) != 0) {
            card.setOnClickListener(clickListener);
        }
        if (localMaskedDirtyFlags != 0L) {
            // setText(int) treats spanCount as a string resource id. iconTint is used as a colour
            // int for both the text and the icon tint.
            title.setText(spanCount);
            title.setTextColor(iconTint);
            ImageViewBindingAdapters.bindImageTint(icon, iconTint);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,  int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean updated = true;
        // A value of the wrong type throws ClassCastException. Ids other than 8, 6 and 7 return
        // false.
        if (8 == variableId) {
            this.mIndex = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (6 == variableId) {
            this.mHandler = (ContentHandler) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (7 == variableId) {
            this.mShortcut = (TopCardItem) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else {
            updated = false;
        }
        return updated;
    }

}
