/*
 * Callback taking an int and the View that was clicked.
 */
package app.listeners2;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int i, View v);
}
