/*
 * Contract for binding an item into a RecyclerView holder and reporting its type.
 */
package app.adapter.items;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface BindableItem {
    void bindView(RecyclerView.ViewHolder holder, List payloads);

    int getType();
}
