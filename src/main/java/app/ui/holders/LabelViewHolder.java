package app.ui.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.I0_2;

/**
 * label stays null until the caller assigns it after construction.
 */
public final class LabelViewHolder extends I0_2 {
    public TextView label;

    public LabelViewHolder(View view) {
        super(view);
    }
}
