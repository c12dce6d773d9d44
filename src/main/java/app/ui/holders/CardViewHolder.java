/*
 * Holds view references for a card row in a RecyclerView. The constructor only passes the root
 * view to the base class, so every field starts null and must be assigned by the code that creates
 * the holder before it is bound.
 */
package app.ui.holders;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public View cardFrame;
    public ColorStateList cardTint;

    public TextView headline;
    public TextView labelLine;

    public TextView badgeText;
    public View badgeFrame;

    public TextView footerLabel;
    public TextView footerText;
    public View footerDivider;

    public MaterialCardView card;

    public CardViewHolder(View view) {
        super(view);
    }
}
