/*
 * Holds the icon, text, buttons, divider and overlay views of a media list row. The constructor
 * passes only the root view to RecyclerView, so every field stays null until the creating code
 * fills it in.
 */
package app.ui.holders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public TextView duration;

    public View divider;
    public Button primaryButton;
    public Button secondaryButton;
    public Button tertiaryButton;
    public View overlay;

    public MediaItemViewHolder(View view) {
        super(view);
    }
}
