package search.items;

import android.view.View;

/**
 * Receives clicks on action-card rows (the bindings pass the bound item and position as they are).
 */
public interface CardClickHandler {
    void onCardClick(View view, CardItem item, Integer position);
}
