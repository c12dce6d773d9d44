/*
 * Binds one news article row onto the views held by OfferItemBindingBase2: the cleaned title, the
 * article image, the publisher logo, the publisher name, and the title view's visibility, which
 * depends on the article id. Item, handler and position arrive only through setVariable, which
 * stores each one in a base field, ORs in bit 0x1, 0x2 or 0x4 and schedules a rebind.
 * executeBindings refreshes the views on the item bit or the full bit 0x8. A row click reaches
 * onItemClick through ClickDispatcher.
 */
package app.ui.binding;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralvolia.api.news.model.NewsArticle;
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;

import adapters.TextBindingAdapters;
import app.binding.OfferItemBindingBase2;
import app.extensions.StringExtKt;
import app.listeners2.OnItemClickListener;
import listener.ClickDispatcher;
import search.items.NewsArticleClickHandler;
import search.items.NewsArticleItem;

public final class NewsArticleItemBinding extends OfferItemBindingBase2 implements OnItemClickListener {

    /**
     * Holds -1 until the constructor's invalidateAll sets the full-rebind bit 0x8.
     */
    public long mDirtyFlags = -1;
    // views
    public final FrameLayout mboundView0;
    public final ClickDispatcher mCallback10;
  public NewsArticleItemBinding(View root) {
    // Six views are mapped: the private constructor hands entries 1 to 5 to the base class and
    // keeps entry 0 as the root frame.
    this(root, mapBindings(null, root, 6, null, null));
  }
  private NewsArticleItemBinding(View root, Object[] bindings) {
    super(root
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ShapeableImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
    this.description.setTag(null);
    ((ImageView) this.button).setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.icon.setTag(null);
    this.ratingText.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new ClickDispatcher(this, 1, 2);
    // Runs after mCallback10 is created because the full-rebind pass attaches that callback to the
    // root frame.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // item and handler are cast back to the news types in executeBindings and on click, so ids
      // 7 and 6 must carry those types.
      if (7 == variableId) {
        // Each branch stores its value, ORs in its own bit and schedules a rebind; only the item's
        // bit 0x1 affects the views, while the handler and position are read at click time.
        this.item = (NewsArticleItem) variable;
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
      }
      else if (6 == variableId) {
        this.handler = (NewsArticleClickHandler) variable;
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
      }
      else if (8 == variableId) {
        this.position = (Integer) variable;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsArticleItem item = (NewsArticleItem) this.item;
    java.lang.String itemArticlePublisher = null;
    java.lang.String itemLogoUrl = null;
    NewsArticle itemArticle = null;
    boolean articleIdIsMinusOne = false;
    java.lang.String itemArticleImageUrl = null;
    int articleIdVisibility = 0;
    java.lang.String itemCleanTitle = null;

    // This runs on an item change or a full rebind (0x9). With no item the id defaults to 0, so
    // the title view is GONE; only an article whose id is -1 makes it VISIBLE.
    if ((dirtyFlags & 0x9L) != 0) {

        // A non-null item must carry a non-null article, because its publisher and image URL are
        // read without a check.
        if (item != null) {
            // read item.article.getPublisher()
            itemArticlePublisher = StringExtKt.normalizeSpaces(item.article.getPublisher());
            // read item.logoUrl
            itemLogoUrl = item.getLogoUrl();
            // read item.article
            itemArticle = item.article;
            // read item.article.getImageUrl()
            itemArticleImageUrl = itemArticle.getImageUrl();
            // read item.cleanTitle
            itemCleanTitle = item.getCleanTitle();
        }

        // read item.article.getId() == -1
        articleIdIsMinusOne = (itemArticle != null ? itemArticle.getId() : 0) == -1;
        if((dirtyFlags & 0x9L) != 0) {
            if(articleIdIsMinusOne) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read item.article.getId() == -1 ? View.VISIBLE : View.GONE
        articleIdVisibility = ((articleIdIsMinusOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x9L) != 0) {
        TextBindingAdapters.setText(this.description, itemCleanTitle);
        // The article image and the logo load with different boolean flags, and only the article
        // image passes a color argument; the logo passes null.
        ImageViewBindingAdapters.bindRemoteUri((ImageView) this.button, itemArticleImageUrl, null, true, true, Color.parseColor("#33000000"));
        ImageViewBindingAdapters.bindRemoteUri(this.icon, itemLogoUrl, null, true, false, null);
        TextBindingAdapters.setText(this.ratingText, itemArticlePublisher);
        // The title view gets no text here; only its visibility is driven by the article id.
        this.title.setVisibility(articleIdVisibility);
    }
    // The click listener is attached only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView0.setOnClickListener(mCallback10);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // handler
    NewsArticleClickHandler handler = (NewsArticleClickHandler) this.handler;
    // position
    Integer position = this.position;
    // item
    NewsArticleItem item = (NewsArticleItem) this.item;
    // handler != null
    boolean handlerJavaLangObjectNull = false;

    // The handler, item and position are read at click time, and with no handler the click does
    // nothing. The item and position can still be null if they were never set.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
        handler.onNewsArticleClick(callbackArg_0, item, position);
    }
  }
}
