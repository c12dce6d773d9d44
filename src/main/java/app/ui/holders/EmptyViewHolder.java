package app.ui.holders;

import android.view.View;

import androidx.recyclerview.widget.I0_2;

/**
 * Carries no view references and only passes the item view up.
 */
public final class EmptyViewHolder extends I0_2 {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
