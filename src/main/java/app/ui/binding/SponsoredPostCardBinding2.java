/*
 * Binds a sponsored-post list card to a SponsoredPostAltItem, a click handler and a position.
 * setVariable stores each input, raises its own dirty bit and requests a rebind. executeBindings
 * then takes the headline, two image URLs, the reaction count and the affiliate text from the
 * item's post, and sets divider and title visibility from the highlighted and ad flags. The card
 * root's click listener is mCallback1, built around this binding, and onItemClick forwards the
 * clicked view, item and position to the handler.
 */
package app.ui.binding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvolia.core.search.data.model.SponsoredPost;
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.OfferItemBindingBase2;
import app.listeners2.OnItemClickListener;
import app.search.res.FeatureSearchViewIds;
import app.ui.list.ItemBinder;
import app.ui.list.SponsoredPostAltItem;
import app.ui.list.SponsoredPostItem;
import adapters.TextBindingAdapters;
import listener.ClickDispatcher;

public final class SponsoredPostCardBinding2 extends OfferItemBindingBase2 implements OnItemClickListener {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final FrameLayout mboundView0;
   public final MaterialDivider divider;
   public final TextView reactionsText;
   public final ClickDispatcher mCallback1;

   static {
      SparseIntArray ids = new SparseIntArray();
      // The reactions layout carries no expression, so it is found by id into slot 8; slots 0 to 7
      // hold the bound views that the constructor reads.
      ids.put(FeatureSearchViewIds.reactions, 8);
      sViewsWithIds = ids;
   }

   public SponsoredPostCardBinding2(@NonNull View root) {
      this(root, mapBindings(null, root, 9, null, sViewsWithIds));
   }

   private SponsoredPostCardBinding2(View root, Object[] bindings) {
      this(root, bindings, (TextView)bindings[4], (ShapeableImageView)bindings[2]);
   }

   private SponsoredPostCardBinding2(View root, Object[] bindings, TextView descriptionView, ShapeableImageView iconView) {
      super(root, descriptionView, iconView, (View)(ShapeableImageView)bindings[5], (TextView)bindings[6], (TextView)bindings[3]);
      LinearLayout reactionsLayout = (LinearLayout)bindings[8];
      // Replaced at once by invalidateAll, whose bit 8 drives the first full pass.
      this.mDirtyFlags = -1L;
      this.description.setTag(null);
      this.icon.setTag(null);
      this.mboundView0 = (FrameLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.divider = (MaterialDivider)bindings[1];
      this.divider.setTag(null);
      this.reactionsText = (TextView)bindings[7];
      this.reactionsText.setTag(null);
      ((ShapeableImageView)this.button).setTag(null);
      this.ratingText.setTag(null);
      this.title.setTag(null);
      this.setRootTag(root);
      this.mCallback1 = new ClickDispatcher(this, 1, 2);
      this.invalidateAll();
   }

   @Override
   public final void onItemClick(int index, @NonNull View view) {
      ItemBinder handler = (ItemBinder)this.handler;
      Integer position = this.position;
      // Handler, position and item are read at click time, so changing them needs no rebind; with
      // no handler, the click does nothing.
      SponsoredPostAltItem item = (SponsoredPostAltItem)this.item;
      if (handler != null) {
         handler.bindView(view, item, position);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SponsoredPostItem item = (SponsoredPostAltItem)this.item;
      // Bit 1 marks a changed item, bit 8 a full rebind.
      long itemDirty = dirtyFlags & 9L;
      int dividerVisibility = 0;
      String headline = null;
      String affiliate;
      int adVisibility;
      String totalReactions;
      String iconUrl;
      String imageScaled;
      // A null item yields a null post, so every text and URL is null and highlighted and ad
      // default to false, hiding both the divider and the title.
      if (itemDirty != 0L) {
         SponsoredPost post;
         boolean highlighted;
         if (item != null) {
            post = item.post;
            highlighted = item.highlighted;
         } else {
            highlighted = false;
            post = null;
         }

         if (itemDirty != 0L) {
            dirtyFlags |= highlighted ? 32L : 16L;
         }

         boolean ad;
         if (post != null) {
            totalReactions = post.getTotalReactions();
            ad = post.isAd();
            headline = post.getHeadline();
            iconUrl = post.getIcon();
            imageScaled = post.getImageScaled();
            affiliate = post.getAffiliate();
         } else {
            totalReactions = null;
            ad = false;
            affiliate = null;
            iconUrl = null;
            imageScaled = null;
         }

         if ((dirtyFlags & 9L) != 0L) {
            dirtyFlags |= ad ? 128L : 64L;
         }

         // For example, a highlighted ad post gives the divider 0 (VISIBLE) and the title 0; a
         // post that is neither highlighted nor an ad gives 8 (GONE) to both.
         dividerVisibility = highlighted ? 0 : 8;
         adVisibility = ad ? 0 : 8;
      } else {
         // These defaults only satisfy Java's definite-assignment rule; they are read solely under
         // the same mask 9 that selects the branch above.
         adVisibility = 0;
         totalReactions = null;
         affiliate = null;
         imageScaled = null;
         iconUrl = null;
      }

      // Handler or position changes (bits 2 and 4) skip this block, since no view content depends
      // on them.
      if ((9L & dirtyFlags) != 0L) {
         TextBindingAdapters.setText(this.description, headline);
         // The icon view loads the scaled image URL, while the button view below loads the post's
         // icon URL, each with its own flag arguments.
         ImageViewBindingAdapters.bindRemoteUri(this.icon, imageScaled, null, true, true, Color.parseColor("#33000000"));
         this.divider.setVisibility(dividerVisibility);
         TextBindingAdapters.setText(this.reactionsText, totalReactions);
         ImageViewBindingAdapters.bindRemoteUri((ShapeableImageView)this.button, iconUrl, null, true, false, null);
         TextBindingAdapters.setText(this.ratingText, affiliate);
         this.title.setVisibility(adVisibility);
      }

      // The root's click listener is attached only on full passes, such as the first one after
      // construction.
      if ((dirtyFlags & 8L) != 0L) {
         this.mboundView0.setOnClickListener(this.mCallback1);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 8 alone passes the mask-9 check, so every view is refreshed even though pending
         // bits 1, 2 and 4 are dropped.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      // Each branch stores its value, ORs in its own bit under the lock, notifies observers with
      // the same id, and requests a rebind. Ids 7, 6 and 8 map to bits 1, 2 and 4.
      if (7 == variableId) {
         // Casting to SponsoredPostAltItem means any other SponsoredPostItem type throws
         // ClassCastException here.
         this.item = (SponsoredPostAltItem)value;
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(7);
         super.requestRebind();
         return true;
      }

      if (6 == variableId) {
         this.handler = (ItemBinder)value;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(6);
         super.requestRebind();
         return true;
      }

      if (8 == variableId) {
         this.position = (Integer)value;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(8);
         super.requestRebind();
         return true;
      }

      return false;
   }
}
