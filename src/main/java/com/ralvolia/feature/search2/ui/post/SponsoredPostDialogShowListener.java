/*
 * Mirror of SponsoredPostDialogDismissListener for a dialog being shown. Type 0 sets the
 * SponsoredPostActivity actions bar to GONE and calls TransitionManager.beginDelayedTransition on
 * the binding's root. Any other type passes the d.b and c fields of a b_2 instance to f on its b
 * field.
 */
package com.ralvolia.feature.search2.ui.post;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.C;
import androidx.transition.TransitionManager;

import app.ui.binding.PostDetailBinding;

public final class SponsoredPostDialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Must be a SponsoredPostActivity for type 0 and a b_2 for any other type, as both are cast
     * without a check.
     */
    public final Object $this_with;
    public final int $type;

    public SponsoredPostDialogShowListener(Object obj, int i) {
        this.$type = i;
        this.$this_with = obj;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.$type;
        Object obj = this.$this_with;
        switch (i) {
            case 0:
                // Hide the actions bar while the dialog is shown
                SponsoredPostActivity sponsoredPostActivity = (SponsoredPostActivity) obj;
                PostDetailBinding postDetailBinding = sponsoredPostActivity.binding;
                View actionsBar = postDetailBinding != null ? postDetailBinding.actionsBar : null;
                if (actionsBar != null) {
                    // GONE also takes the bar out of layout, so the space it used is freed while
                    // the dialog is up; the dismiss listener sets it back to VISIBLE.
                    actionsBar.setVisibility(8);
                }
                C c = sponsoredPostActivity.binding;
                ViewGroup root = (ViewGroup) (c != null ? c.getRoot() : null);
                // A missing binding or root skips the transition, and the visibility change above
                // is skipped in the same way.
                if (root != null) {
                    TransitionManager.beginDelayedTransition(root, null);
                }
                return;
            default:
                // Any nonzero type ends up here, and d.b must hold an ImageView or the cast below
                // throws.
                com.stfalcon.imageviewer.viewer.dialog.b_2 imageViewerDialog = (com.stfalcon.imageviewer.viewer.dialog.b_2) obj;
                imageViewerDialog.b.f((ImageView) imageViewerDialog.d.b, imageViewerDialog.c);
                return;
        }
    }
}
