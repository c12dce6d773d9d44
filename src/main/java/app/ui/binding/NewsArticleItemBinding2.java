/*
 * Binds a news article item into an OfferItemBindingBase2 layout through a single code path with
 * no variant, and forwards taps on the root frame to a NewsArticleClickHandler. setVariable stores
 * the item, handler or position and sets the matching dirty bit. executeBindings takes the bits
 * under the lock and rewrites the views only when the item changed or a full refresh was
 * requested; onItemClick reads handler and position at tap time.
 */
package app.ui.binding;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.binding.OfferItemBindingBase2;

public final class NewsArticleItemBinding2 extends OfferItemBindingBase2 implements app.listeners2.OnItemClickListener {

    // views
    public final android.widget.FrameLayout mboundView0;
    public final com.google.android.material.divider.MaterialDivider mboundView1;
    // listeners
    public final listener.ClickDispatcher mCallback2;

    /**
     * Maps 7 tagged views under root; slots 0 and 1 stay in this class and slots 2 to 6 go to the
     * base class.
     */
    public NewsArticleItemBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, null));
    }

    private NewsArticleItemBinding2(View root, Object[] bindings) {
        super(root
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.description.setTag(null);
        ((android.widget.ImageView) this.button).setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.divider.MaterialDivider) bindings[1];
        this.mboundView1.setTag(null);
        this.icon.setTag(null);
        this.ratingText.setTag(null);
        this.title.setTag(null);
        // Lets the binding be retrieved later from the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new listener.ClickDispatcher(this, 1, 2);
        // Narrows the all-ones initial flags to 0x8, so the first pass fills every view and
        // attaches mCallback2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces any pending bits with 0x8 rather than adding it; the refresh still covers
        // everything because 0x8 passes both tests in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            this.item = (search.items.NewsArticleItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else if (6 == variableId) {
            this.handler = (search.items.NewsArticleClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (8 == variableId) {
            this.position = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // A handler-only or position-only change (0x2 or 0x4) passes neither test below, so that
        // pass changes nothing visible.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLogoUrl = null;
        java.lang.String itemArticlePublisher = null;
        java.lang.String itemCleanTitle = null;
        search.items.NewsArticleItem item = (search.items.NewsArticleItem) this.item;
        int itemShowLogoInt = 0;
        java.lang.String itemArticleImageUrl = null;
        com.ralvolia.api.news.model.NewsArticle itemArticle = null;
        boolean itemShowLogo = false;
        int boxInt1 = 0;
        boolean itemArticleIdInt1Int0 = false;

        // With a null item all defaults stand: texts and URLs null, and both divider and title
        // GONE, since the article id counts as 0.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read StringExt.normalizeSpaces(item.article.publisher)
                    itemArticlePublisher = app.extensions.StringExtKt.normalizeSpaces(item.article.getPublisher());
                    // read item.logoUrl
                    itemLogoUrl = item.getLogoUrl();
                    // read item.article
                    itemArticle = item.article;
                    // read item.article.imageUrl
                    itemArticleImageUrl = itemArticle.getImageUrl();
                    // read item.cleanTitle
                    itemCleanTitle = item.getCleanTitle();
                    // read item.showLogo
                    itemShowLogo = item.showLogo;
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemShowLogo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read item.showLogo ? View.VISIBLE : View.GONE
                itemShowLogoInt = ((itemShowLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read item.article.id == -1
                itemArticleIdInt1Int0 = ((itemArticle != null ? itemArticle.getId() : 0) == (-1));
            if((dirtyFlags & 0x9L) != 0) {
                if(itemArticleIdInt1Int0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read item.article.id == -1 ? View.VISIBLE : View.GONE
                boxInt1 = ((itemArticleIdInt1Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x9L) != 0) {
            adapters.TextBindingAdapters.bindText(this.description, itemCleanTitle);
            // Here the article image loads into button and the logo into icon, the reverse of
            // NewsArticleItemBinding1.
            com.ralvolia.core.ui.databinding.ImageViewBindingAdapters.bindRemoteUri((android.widget.ImageView) this.button, itemArticleImageUrl, null, true, true, Color.parseColor("#33000000"));
            this.mboundView1.setVisibility(itemShowLogoInt);
            com.ralvolia.core.ui.databinding.ImageViewBindingAdapters.bindRemoteUri(this.icon, itemLogoUrl, null, true, false, null);
            adapters.TextBindingAdapters.bindText(this.ratingText, itemArticlePublisher);
            this.title.setVisibility(boxInt1);
        }
        // Runs after the view updates and only on a full refresh, so the listener is set once per
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // handler
        search.items.NewsArticleClickHandler handler = (search.items.NewsArticleClickHandler) this.handler;
        // position
        java.lang.Integer position = this.position;
        // item
        search.items.NewsArticleItem item = (search.items.NewsArticleItem) this.item;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        // A null handler drops the tap; item and position are forwarded even when null.
        if (handlerJavaLangObjectNull) {
            handler.onNewsArticleClick(callbackArg_1, item, position);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): position
        flag 3 (0x8L): null
        flag 4 (0x10L): item.showLogo ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.showLogo ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item.article.id == -1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): item.article.id == -1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
