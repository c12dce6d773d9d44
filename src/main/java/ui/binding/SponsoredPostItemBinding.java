/*
 * Binds a SponsoredPostLastItem's post into a card. The post's headline, relative publish date,
 * affiliate value, icon and scaled image go into the text and image views. The item's column and
 * row indices supply the action button's text resource and tint. setVariable stores the item (7),
 * handler (6) or position (8) in inherited fields, sets bit 1, 2 or 4 and requests a rebind.
 * executeBindings refreshes the views on bit 1 or 8 and attaches the button listener only on bit
 * 8. A button click passes the item's intents to the handler under a fixed section id.
 */
package ui.binding;

import launcher.feed.cards.ContentHandler;
import launcher.feed.cards.SponsoredPostLastItem;
import app.binding.OfferRatingBindingBase;
import app.resources2.ViewIds;
import listener.ClickDispatcher;
import app.binding.TextBindingAdapters;
import app.binding.DataBindingTarget;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvolia.core.search.data.model.SponsoredPost;
import com.ralvolia.news.launcher.custom.CustomContentViewImpl;
import com.faltenreich.skeletonlayout.SkeletonLayout;

public final class SponsoredPostItemBinding extends OfferRatingBindingBase implements DataBindingTarget {

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView logo;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    public long dirtyFlags;

    public final ClickDispatcher clickListener;

    /**
     * Gives the skeleton slot 7 and the publisher info row slot 8 in the array built by
     * mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.skeleton_layout, 7);
        viewIdMap.put(ViewIds.publisher_info, 8);
    }

    public SponsoredPostItemBinding(@NonNull View rootView) {
        // mapBindings returns 9 slots: 0 card, 1 logo, 6 action button, 7 skeleton, 8 publisher
        // info. Slots 2 to 5 go to the base constructor in the order 3, 2, 5, 4.
        this(rootView, mapBindings(null, rootView, 9, null, viewIdMap));
    }

    private SponsoredPostItemBinding(@NonNull View rootView, Object[] buildBinding) {
        super(rootView,
                (android.widget.TextView) buildBinding[3],
                (android.widget.TextView) buildBinding[2],
                (android.widget.TextView) buildBinding[5],
                (com.google.android.material.imageview.ShapeableImageView) buildBinding[4]
        );
        // publisher info and skeleton are only mapped, nothing is bound to them
        LinearLayout publisherInfo = (LinearLayout) buildBinding[8];
        SkeletonLayout skeletonLayout = (SkeletonLayout) buildBinding[7];
        // -1 keeps hasPendingBindings true until invalidateAll at the end replaces the mask with
        // 8.
        dirtyFlags = -1;
        icon.setTag(null);
        ((com.google.android.material.card.MaterialCardView) buildBinding[0]).setTag(null);
        logo = (com.google.android.material.imageview.ShapeableImageView) buildBinding[1];
        logo.setTag(null);
        actionButton = (com.google.android.material.button.MaterialButton) buildBinding[6];
        actionButton.setTag(null);
        description.setTag(null);
        title.setTag(null);
        ((android.widget.TextView) ratingBar).setTag(null);
        setRootTag(rootView);
        // There is only one dispatcher, and onItemClick ignores the index, so every click goes to
        // the same handler call.
        clickListener = new ClickDispatcher(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void onItemClick(int index, View v) {
        // Both values are read and cast at click time. Nothing happens unless both are non-null,
        // and the handler must be a CustomContentViewImpl or the cast throws.
        ContentHandler handler = (ContentHandler) mHandler;
        SponsoredPostLastItem model = (SponsoredPostLastItem) mItem;
        if (handler != null && model != null) {
            ((CustomContentViewImpl) handler).onSectionButtonClicked(v, "spoco_articles", model.getIntents());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String ratingText = null;
        int textColorPrimary = 0;
        int colorPrimary = 0;
        String icon = null;
        String progressText = null;
        String startTimestamp = null;
        String platformUrl = null;
        SponsoredPostLastItem model = (SponsoredPostLastItem) mItem;
        // 9 combines item bit 1 with initial bit 8. After setVariable(6, ...) only bit 2 is set,
        // and 2 & 9 = 0, so the views are left untouched.
        long maskedDirtyFlags = dirtyFlags & 9L;
        if (maskedDirtyFlags != 0L) {
            SponsoredPost post = null;
            if (model != null) {
                post = model.getPost();
                // The column index is later passed to setText(int), which treats it as a string
                // resource id. The row index becomes the button's tint colour.
                colorPrimary = model.getColumnIndex();
                textColorPrimary = model.getRowIndex();
            }
            if (post != null) {
                ratingText = post.getHeadline();
                icon = post.getIcon();
                progressText = post.getPublishDateRelative();
                startTimestamp = post.getImageScaled();
                platformUrl = post.getAffiliate();
            }
        }

        if (maskedDirtyFlags != 0L) {
            // The scaled image goes to the inherited icon with 256 and the affiliate value. The
            // post's own icon goes to logo with 0 and null.
            com.ralvolia.news.core.ui.databinding.BindingAdapters.bindArticleImageUrl(this.icon, startTimestamp, 256, platformUrl);
            com.ralvolia.news.core.ui.databinding.BindingAdapters.bindArticleImageUrl(logo, icon, 0, null);
            actionButton.setText(colorPrimary);
            TextBindingAdapters.bindText(description, progressText);
            // The affiliate value is both shown as the title text and passed to the image binding
            // above.
            TextBindingAdapters.bindText(title, platformUrl);
            // The headline is written into the view held in ratingBar, which is cast to TextView
            // here and in the constructor.
            TextBindingAdapters.bindText((android.widget.TextView) ratingBar, ratingText);
            // setBackgroundTintList on View exists only from API 21, so on older builds the tint
            // is skipped while the rest still binds.
            if (getBuildSdkInt() >= 21) {
                actionButton.setBackgroundTintList(ColorStateList.valueOf(textColorPrimary));
            }
        }
        // The listener is attached only on the initial bit, so later variable changes do not
        // re-attach it.
        if ((dirtyFlags & 8L) != 0) {
            actionButton.setOnClickListener(clickListener);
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
        if (7 == variableId) {
            mItem = (SponsoredPostLastItem) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else if (6 == variableId) {
            mHandler = (ContentHandler) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (8 == variableId) {
            mPosition = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else {
            updated = false;
        }
        return updated;
    }

}
