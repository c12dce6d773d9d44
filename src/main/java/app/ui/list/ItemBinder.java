/*
 * Callback that binds a sponsored post item to a list item view at a given position.
 */
package app.ui.list;

import android.view.View;

public interface ItemBinder extends recycler.ArticleHandlerHolder {

    void bindView(View itemView,
                  SponsoredPostItem sponsoredPostItem,
                  int position
    );
}
