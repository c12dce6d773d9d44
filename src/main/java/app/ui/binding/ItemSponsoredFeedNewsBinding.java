/*
 * Binds one feed card layout to either a news article item or a sponsored post item, and routes
 * card taps back to the bound handler. The variant passed at construction decides which. Callers
 * set the item, handler and position through setVariable: each call ORs a bit into pendingFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock
 * and pushes item data into the title, image, divider, logo, publisher and badge views. Only the
 * item bit or the full-refresh bit from invalidateAll rewrites views; handler and position are
 * read again in onItemClick at tap time.
 */
package app.ui.binding;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.extensions.StringExtKt;
import app.listeners2.OnItemClickListener;
import app.ui.list.ItemBinder;
import app.ui.list.SponsoredPostItem;
import com.ralvolia.api.news.model.NewsArticle;
import com.ralvolia.core.search.data.model.SponsoredPost;
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import listener.ClickDispatcher;
import recycler.ArticleHandlerHolder;
import search.items.NewsArticleClickHandler;
import search.items.NewsArticleItem;

/**
 * Binding de la card del feed: la variante 0 muestra un artículo de noticias, cualquier otra un post patrocinado.
 */
public final class ItemSponsoredFeedNewsBinding extends ViewDataBinding implements OnItemClickListener {

    /**
     * Card view from mapped slot 0; executeBindings installs clickListener on it, so taps anywhere
     * on the card reach onItemClick.
     */
    public final MaterialCardView card;
    public final TextView title;
    public final ShapeableImageView image;
    /**
     * Loaded from the item logo URL or the post icon with a null color argument, unlike image,
     * which gets a parsed color.
     */
    public final ShapeableImageView logo;
    public final TextView publisher;
    /**
     * VISIBLE only for an article whose id is -1 (variant 0) or a post whose isAd is true (other
     * variants), otherwise GONE.
     */
    public final TextView badge;

    /**
     * Stores the views and the variant only. It sets no dirty bits, tags, divider or listener; the
     * private constructor adds those after delegating here.
     */
    public ItemSponsoredFeedNewsBinding(View root,
                                        MaterialCardView card,
                                        TextView title,
                                        ShapeableImageView image,
                                        ShapeableImageView logo,
                                        TextView publisher,
                                        TextView badge,
                                        int variant) {
        // Registers zero observed fields with ViewDataBinding, which is consistent with
        // onFieldChange always returning false.
        super(null, root, 0);
        this.variant = variant;
        this.card = card;
        this.title = title;
        this.image = image;
        this.logo = logo;
        this.publisher = publisher;
        this.badge = badge;
    }

    /**
     * mapBindings scans root for the 7 tagged views and returns them in an array indexed by
     * binding slot, which the private constructor unpacks.
     */
    public ItemSponsoredFeedNewsBinding(View root, int variant) {
        // toda variante distinta de 1 queda como 0
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, null), variant == 1 ? 1 : 0);
    }

    /**
     * Unpacks slots as 0 card, 1 divider, 2 logo, 3 publisher, 4 badge, 5 title, 6 image. A layout
     * whose views have other types at these slots fails here with ClassCastException.
     */
    private ItemSponsoredFeedNewsBinding(View root, Object[] bindings, int variant) {
        this(root,
                (MaterialCardView) bindings[0],
                (TextView) bindings[5],
                (ShapeableImageView) bindings[6],
                (ShapeableImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                variant);

        // All bits set as a starting state; invalidateAll at the end of this constructor narrows
        // it to 0x8.
        pendingFlags = -1L;
        // Clears the tag each view carried for mapBindings to find it.
        card.setTag(null);
        title.setTag(null);
        image.setTag(null);
        // The divider is not a constructor parameter, so it is assigned only on this path.
        divider = (MaterialDivider) bindings[1];
        divider.setTag(null);
        logo.setTag(null);
        publisher.setTag(null);
        badge.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);

        // This binding itself is passed as the dispatcher's OnItemClickListener target. One
        // dispatcher is built here and kept for every later rebind.
        clickListener = new ClickDispatcher(this, 1, 2);

        // Leaves pendingFlags at 0x8 and schedules a rebind, so the first executeBindings both
        // attaches the click listener and fills every view.
        invalidateAll();
    }

    /**
     * Selects the branch in every overridden method. The types of item and handler that
     * setVariable stores must match it, since the later casts depend on it.
     */
    public int variant;
    /**
     * Dirty bits: 0x1 item, 0x2 handler, 0x4 position, 0x8 full refresh. Every read-and-clear and
     * every OR happens inside synchronized(this).
     */
    public long pendingFlags;
    /**
     * Holds a NewsArticleItem in variant 0 and a SponsoredPostItem otherwise; typed Object so both
     * fit.
     */
    public Object item;
    /**
     * setVariable stores either a NewsArticleClickHandler or an ItemBinder here, and onItemClick
     * casts it back by variant.
     */
    public ArticleHandlerHolder handler;
    /**
     * Forwarded unchanged to the handler on a tap; stays null until id 8 is set.
     */
    public Integer position;
    public MaterialDivider divider;
    public ClickDispatcher clickListener;

    @Override
    public final void invalidateAll() {
        // Both branches overwrite pendingFlags with exactly 0x8, dropping pending item, handler or
        // position bits. Since 0x8 still passes the 0x9 test in executeBindings, every view is
        // rebuilt from the current fields anyway.
        switch (variant) {
            case 0: {
                synchronized (this) {
                    pendingFlags = 8L;
                }
                requestRebind();
                return;
            }

            default: {
                synchronized (this) {
                    pendingFlags = 8L;
                }
                requestRebind();
                return;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears pendingFlags, and again
        // after any accepted setVariable.
        switch (variant) {
            case 0: {
                synchronized (this) {
                    if (pendingFlags != 0) {
                        return true;
                    }
                }
                return false;
            }

            default: {
                synchronized (this) {
                    if (pendingFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        switch (variant) {
            case 0: {
                return false;
            }

            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 7, 6 and 8 select item, handler and position. Any other id returns false and leaves
        // pendingFlags untouched. The cast runs before the assignment, so a value of the wrong
        // type throws ClassCastException and leaves the field unchanged.
        switch (variant) {
            case 0: {
                boolean variableSet = true;
                if (7 == variableId) {
                    item = (NewsArticleItem) variable;
                    synchronized (this) {
                        pendingFlags |= 1L;
                    }
                    // Notifies property listeners with the same id that was set, then schedules a
                    // rebind.
                    notifyPropertyChanged(7);
                    super.requestRebind();
                } else if (6 == variableId) {
                    handler = (NewsArticleClickHandler) variable;
                    synchronized (this) {
                        pendingFlags |= 2L;
                    }
                    notifyPropertyChanged(6);
                    super.requestRebind();
                } else if (8 == variableId) {
                    position = (Integer) variable;
                    synchronized (this) {
                        pendingFlags |= 4L;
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
                    // Same ids and bits as variant 0, but the casts expect SponsoredPostItem and
                    // ItemBinder.
                    item = (SponsoredPostItem) variable;
                    synchronized (this) {
                        pendingFlags |= 1L;
                    }
                    notifyPropertyChanged(7);
                    super.requestRebind();
                } else if (6 == variableId) {
                    handler = (ItemBinder) variable;
                    synchronized (this) {
                        pendingFlags |= 2L;
                    }
                    notifyPropertyChanged(6);
                    super.requestRebind();
                } else if (8 == variableId) {
                    position = (Integer) variable;
                    synchronized (this) {
                        pendingFlags |= 4L;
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
    public final void executeBindings() {
        // Snapshots pendingFlags and zeroes it in one locked step. A setVariable arriving during
        // binding therefore sets a fresh bit and schedules another pass instead of being lost.
        switch (variant) {
            case 0: {
                long dirtyFlags = 0;
                synchronized (this) {
                    dirtyFlags = pendingFlags;
                    pendingFlags = 0;
                }
                String itemLogoUrl = null;
                String itemArticlePublisher = null;
                String itemCleanTitle = null;
                NewsArticleItem item = (NewsArticleItem) this.item;
                int itemShowLogoInt = 0;
                String itemArticleImageUrl = null;
                NewsArticle itemArticle = null;
                boolean itemShowLogo = false;
                int handlerIdInt = 0;
                boolean itemArticleIdInt1Int0 = false;
                // 0x9 means the item changed or a full refresh was requested; a handler-only (0x2)
                // or position-only (0x4) change skips this block and the view updates. With a null
                // item every value keeps its default: texts and URLs null, showLogo false.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (item != null) {
                        // A non-null item must carry a non-null article here, since its publisher
                        // is read without a check.
                        itemArticlePublisher = StringExtKt.normalizeSpaces(item.article.getPublisher());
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
                    itemShowLogoInt = ((itemShowLogo) ? (View.VISIBLE) : (View.GONE));
                    // The article id counts as 0 when there is no article. Example: id -1 gives
                    // true and a VISIBLE badge; id 42 or no article gives false and GONE.
                    itemArticleIdInt1Int0 = ((itemArticle != null ? itemArticle.getId() : 0) == (-1));
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (itemArticleIdInt1Int0) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    handlerIdInt = ((itemArticleIdInt1Int0) ? (View.VISIBLE) : (View.GONE));
                }
                // Runs only on the full-refresh bit, not on item changes, so the listener is
                // attached at construction and after each invalidateAll.
                if ((dirtyFlags & 0x8L) != 0) {
                    this.card.setOnClickListener(this.clickListener);
                }
                // title and publisher go through TextBindingAdapters, while image and logo load
                // remote URLs with different trailing arguments.
                if ((dirtyFlags & 0x9L) != 0) {
                    TextBindingAdapters.bindText(this.title, itemCleanTitle);
                    ImageViewBindingAdapters.bindRemoteUri(this.image, itemArticleImageUrl, null, true, true, Color.parseColor("#33000000"));
                    this.divider.setVisibility(itemShowLogoInt);
                    ImageViewBindingAdapters.bindRemoteUri(this.logo, itemLogoUrl, null, true, false, null);
                    TextBindingAdapters.bindText(this.publisher, itemArticlePublisher);
                    this.badge.setVisibility(handlerIdInt);
                }
                return;
            }

            default: {
                long dirtyFlags = 0;
                synchronized (this) {
                    dirtyFlags = pendingFlags;
                    pendingFlags = 0;
                }
                SponsoredPostItem item = (SponsoredPostItem) this.item;
                int itemShowLogoInt = 0;
                boolean itemHighlighted = false;
                String itemPostImageScaled = null;
                String itemPostIcon = null;
                String itemPostAffiliate = null;
                String itemPostHeadline = null;
                boolean itemPostIsAd = false;
                int itemPostIsAdInt1Int0 = 0;
                // For a sponsored post, highlighted drives the divider and isAd drives the badge;
                // with a null item both end up GONE and all texts and URLs null.
                if ((dirtyFlags & 0x9L) != 0) {
                    SponsoredPost itemPost = null;
                    if (item != null) {
                        itemPost = item.post;
                        itemHighlighted = item.highlighted;
                    }
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (itemHighlighted) {
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                    // The post is checked separately from the item, so an item without a post
                    // still binds, with null texts and a GONE badge.
                    if (itemPost != null) {
                        itemPostIsAd = itemPost.isAd();
                        itemPostHeadline = itemPost.getHeadline();
                        itemPostIcon = itemPost.getIcon();
                        itemPostImageScaled = itemPost.getImageScaled();
                        itemPostAffiliate = itemPost.getAffiliate();
                    }
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (itemPostIsAd) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    // Example: highlighted true and isAd false give divider VISIBLE and badge
                    // GONE.
                    itemShowLogoInt = ((itemHighlighted) ? (View.VISIBLE) : (View.GONE));
                    itemPostIsAdInt1Int0 = ((itemPostIsAd) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    this.card.setOnClickListener(this.clickListener);
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    TextBindingAdapters.bindText(this.title, itemPostHeadline);
                    ImageViewBindingAdapters.bindRemoteUri(this.image, itemPostImageScaled, null, true, true, Color.parseColor("#33000000"));
                    this.divider.setVisibility(itemShowLogoInt);
                    ImageViewBindingAdapters.bindRemoteUri(this.logo, itemPostIcon, null, true, false, null);
                    TextBindingAdapters.bindText(this.publisher, itemPostAffiliate);
                    this.badge.setVisibility(itemPostIsAdInt1Int0);
                }
                return;
            }
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        switch (variant) {
            case 0: {
                NewsArticleClickHandler handler = (NewsArticleClickHandler) this.handler;
                java.lang.Integer position = this.position;
                NewsArticleItem item = (NewsArticleItem) this.item;
                if (handler != null) {
                    handler.onNewsArticleClick(callbackArg_1, item, position);
                }
                return;
            }

            default: {
                ItemBinder handler = (ItemBinder) this.handler;
                java.lang.Integer position = this.position;
                SponsoredPostItem item = (SponsoredPostItem) this.item;
                if (handler != null) {
                    // The sponsored variant routes the tap through ItemBinder.bindView with the
                    // same three arguments.
                    handler.bindView(callbackArg_1, item, position);
                }
                return;
            }
        }
    }
}
