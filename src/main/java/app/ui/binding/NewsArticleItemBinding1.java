/*
 * Binds a news article item to a layout whose views are partly held by OfferItemBindingBase2, and
 * reports taps on the root frame to a NewsArticleClickHandler. setVariable records the item,
 * handler and position and ORs dirty bits into mDirtyFlags. executeBindings takes and clears those
 * bits and rewrites the views only when the item bit or the full-refresh bit is set. The handler
 * and position matter only at tap time, when onItemClick reads them. Unlike
 * ItemSponsoredFeedNewsBinding, the variant is kept unchanged.
 */
package app.ui.binding;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.binding.OfferItemBindingBase2;

/**
 * Binding de un artículo de noticias (imagen, logo y publisher); ambas variantes se comportan igual.
 */
public final class NewsArticleItemBinding1 extends OfferItemBindingBase2 implements app.listeners2.OnItemClickListener {

    /**
     * Stored as passed with no normalization; any value other than 0 takes the default branch.
     */
    public final int variant;
    /**
     * Root FrameLayout from slot 0; it receives mCallback6 on each full refresh.
     */
    public final android.widget.FrameLayout mboundView0;
    /**
     * Divider from slot 1; VISIBLE only when item.showLogo is true.
     */
    public final com.google.android.material.divider.MaterialDivider mboundView1;
    /**
     * Wraps this binding as the OnItemClickListener behind taps on mboundView0.
     */
    public final listener.ClickDispatcher mCallback6;

    public NewsArticleItemBinding1(View root, int variant) {
        // mapBindings finds the 7 tagged views under root; the private constructor splits them
        // between the base class and this class.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, null), variant);
    }

    /**
     * Slots 2 to 6 are handed to the base class; slots 0 and 1 are kept in fields of this class.
     */
    private NewsArticleItemBinding1(View root, Object[] bindings, int variant) {
        // Slot 5 goes up as a plain View, so every later use of button casts it back to
        // ShapeableImageView.
        super(root
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (View) (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        // Assigned before invalidateAll below, which already switches on it.
        this.variant = variant;
        // Clears the tags mapBindings matched on, one view at a time, including the two kept here.
        this.description.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.divider.MaterialDivider) bindings[1];
        this.mboundView1.setTag(null);
        ((com.google.android.material.imageview.ShapeableImageView) this.button).setTag(null);
        this.ratingText.setTag(null);
        this.title.setTag(null);
        // Lets the binding be retrieved from the root view.
        setRootTag(root);
        mCallback6 = new listener.ClickDispatcher(this, 1, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8, so the first pass fills
        // every view and attaches the listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Both branches overwrite mDirtyFlags with 0x8 instead of OR-ing it in. Pending item,
        // handler or position bits are lost, but 0x8 alone still triggers a full refresh.
        switch (variant) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = 0x8L;
                }
                requestRebind();
                return;
            default:
                synchronized (this) {
                    mDirtyFlags = 0x8L;
                }
                requestRebind();
                return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True until executeBindings zeroes mDirtyFlags, and again after any accepted setVariable.
        switch (variant) {
            case 0: {
                synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 7, 6 and 8 map to item (0x1), handler (0x2) and position (0x4); other ids return
        // false. Both branches cast the item to NewsArticleItem, so any other item type throws
        // ClassCastException before a field changes.
        switch (variant) {
            case 0: {
                boolean variableSet = true;
                if (7 == variableId) {
                    this.item = (search.items.NewsArticleItem) variable;
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(7);
                    super.requestRebind();
                } else if (6 == variableId) {
                    this.handler = (search.items.NewsArticleClickHandler) variable;
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    notifyPropertyChanged(6);
                    super.requestRebind();
                } else if (8 == variableId) {
                    this.position = (java.lang.Integer) variable;
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    notifyPropertyChanged(8);
                    super.requestRebind();
                } else {
                    variableSet = false;
                }
                return variableSet;
            }
            default: {
                boolean variableSet = true;
                if (7 == variableId) {
                    this.item = (search.items.NewsArticleItem) variable;
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(7);
                    super.requestRebind();
                } else if (6 == variableId) {
                    this.handler = (search.items.NewsArticleClickHandler) variable;
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    notifyPropertyChanged(6);
                    super.requestRebind();
                } else if (8 == variableId) {
                    this.position = (java.lang.Integer) variable;
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    notifyPropertyChanged(8);
                    super.requestRebind();
                } else {
                    variableSet = false;
                }
                return variableSet;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        switch (variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Snapshot-and-clear under the lock, then derive values only when bit 0x1 or 0x8 is set. A
        // change to handler or position alone leaves every view untouched.
        switch (this.variant) {
            case 0: {
                long dirtyFlags = 0;
                synchronized (this) {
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

                // With a null item the defaults stand: null title, publisher and URLs, divider
                // GONE, and the title view GONE because the article id counts as 0.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (item != null) {
                        // A non-null item must have a non-null article, because its publisher is
                        // read before any article check.
                        itemArticlePublisher = app.extensions.StringExtKt.normalizeSpaces(item.article.getPublisher());
                        itemLogoUrl = item.getLogoUrl();
                        itemArticle = item.article;
                        itemArticleImageUrl = itemArticle.getImageUrl();
                        itemCleanTitle = item.getCleanTitle();
                        itemShowLogo = item.showLogo;
                    }
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (itemShowLogo) {
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                    itemShowLogoInt = ((itemShowLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Example: article id -1 makes the title view VISIBLE; id 7, or no article,
                    // makes it GONE.
                    itemArticleIdInt1Int0 = ((itemArticle != null ? itemArticle.getId() : 0) == (-1));
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (itemArticleIdInt1Int0) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    boxInt1 = ((itemArticleIdInt1Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x9L) != 0) {
                    // The base description view shows the cleaned title, icon the article image,
                    // button the logo and ratingText the publisher, while title only has its
                    // visibility toggled.
                    adapters.TextBindingAdapters.bindText(this.description, itemCleanTitle);
                    com.ralvolia.core.ui.databinding.ImageViewBindingAdapters.bindRemoteUri(this.icon, itemArticleImageUrl, null,
                            true, true, Color.parseColor("#33000000"));
                    this.mboundView1.setVisibility(itemShowLogoInt);
                    com.ralvolia.core.ui.databinding.ImageViewBindingAdapters.bindRemoteUri(
                            (com.google.android.material.imageview.ShapeableImageView) this.button, itemLogoUrl,
                            null, true, false, null);
                    adapters.TextBindingAdapters.bindText(this.ratingText, itemArticlePublisher);
                    this.title.setVisibility(boxInt1);
                }
                // Runs after the view updates and only on a full refresh, so the same mCallback6
                // is re-attached rather than replaced.
                if ((dirtyFlags & 0x8L) != 0) {
                    this.mboundView0.setOnClickListener(this.mCallback6);
                }
                return;
            }
            default: {
                long dirtyFlags = 0;
                synchronized (this) {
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

                if ((dirtyFlags & 0x9L) != 0) {
                    if (item != null) {
                        itemArticlePublisher = app.extensions.StringExtKt.normalizeSpaces(item.article.getPublisher());
                        itemLogoUrl = item.getLogoUrl();
                        itemArticle = item.article;
                        itemArticleImageUrl = itemArticle.getImageUrl();
                        itemCleanTitle = item.getCleanTitle();
                        itemShowLogo = item.showLogo;
                    }
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (itemShowLogo) {
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                    itemShowLogoInt = ((itemShowLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    itemArticleIdInt1Int0 = ((itemArticle != null ? itemArticle.getId() : 0) == (-1));
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (itemArticleIdInt1Int0) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    boxInt1 = ((itemArticleIdInt1Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x9L) != 0) {
                    adapters.TextBindingAdapters.bindText(this.description, itemCleanTitle);
                    com.ralvolia.core.ui.databinding.ImageViewBindingAdapters.bindRemoteUri(this.icon, itemArticleImageUrl, null,
                            true, true, Color.parseColor("#33000000"));
                    this.mboundView1.setVisibility(itemShowLogoInt);
                    com.ralvolia.core.ui.databinding.ImageViewBindingAdapters.bindRemoteUri(
                            (com.google.android.material.imageview.ShapeableImageView) this.button, itemLogoUrl,
                            null, true, false, null);
                    adapters.TextBindingAdapters.bindText(this.ratingText, itemArticlePublisher);
                    this.title.setVisibility(boxInt1);
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    this.mboundView0.setOnClickListener(this.mCallback6);
                }
                return;
            }
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads the fields into locals once, so the null check and the call see the same handler.
        // A null handler drops the tap; a null item or position is forwarded as is.
        switch (this.variant) {
            case 0: {
                search.items.NewsArticleClickHandler handler = (search.items.NewsArticleClickHandler) this.handler;
                java.lang.Integer position = this.position;
                search.items.NewsArticleItem item = (search.items.NewsArticleItem) this.item;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onNewsArticleClick(callbackArg_1, item, position);
                }
                return;
            }
            default: {
                search.items.NewsArticleClickHandler handler = (search.items.NewsArticleClickHandler) this.handler;
                java.lang.Integer position = this.position;
                search.items.NewsArticleItem item = (search.items.NewsArticleItem) this.item;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onNewsArticleClick(callbackArg_1, item, position);
                }
                return;
            }
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x8 before any
     * binding pass. Only the local copy in executeBindings ever gains bits 0x10 to 0x80.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
