/*
 * Callback that receives the clicked item's position and the view that was clicked.
 */
package listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View view);
}
