/*
 * Handles a dialog being dismissed according to $type. Type 0 makes the SponsoredPostActivity
 * actions bar visible again and calls TransitionManager.beginDelayedTransition on the binding's
 * root. Any other type expects a b_2 instance in $this_with.
 */
package com.ralvolia.feature.search2.ui.post;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.C;
import androidx.transition.TransitionManager;

import app.ui.binding.PostDetailBinding;

public final class SponsoredPostDialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Its runtime class must match $type, since each branch casts it without a check.
     */
    public final Object $this_with;
    public final int $type;

    public SponsoredPostDialogDismissListener(Object obj, int i) {
        this.$type = i;
        this.$this_with = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.$type;
        Object obj = this.$this_with;
        // Any value other than 0 takes the default branch.
        switch (i) {
            case 0:
                // Show the actions bar again once the dialog is gone
                SponsoredPostActivity sponsoredPostActivity = (SponsoredPostActivity) obj;
                // binding is checked for null here and again below, so a dismiss with no binding
                // set changes nothing and starts no transition.
                PostDetailBinding postDetailBinding = sponsoredPostActivity.binding;
                View actionsBar = postDetailBinding != null ? postDetailBinding.actionsBar : null;
                if (actionsBar != null) {
                    actionsBar.setVisibility(0);
                }
                // The same binding is read as its C supertype to get the root view, which is cast
                // to ViewGroup for the transition. A null transition makes TransitionManager use
                // its default one.
                C c = sponsoredPostActivity.binding;
                ViewGroup root = (ViewGroup) (c != null ? c.getRoot() : null);
                if (root != null) {
                    TransitionManager.beginDelayedTransition(root, null);
                }
                return;
            default:
                ((com.stfalcon.imageviewer.viewer.dialog.b_2) obj).d.getClass();
                return;
        }
    }
}
