/*
 * Callback for a tap on an offer view, given the view, the offer and its position.
 */
package app.cpa.items;

import android.view.View;

import com.ralvolia.core.search.data.model.CpaOffer;

import recycler.ArticleHandlerHolder;

public interface CpaOfferListener extends ArticleHandlerHolder {
    void onOfferClick(View view, CpaOffer item, int position);
}
