/*
 * Looks up the review dialog's dependencies in the fragment's Koin scope each time invoke runs. Id
 * 0 yields a ReviewScreenDataProvider and every other id yields a ReviewViewModel.
 */
package com.ralvolia.feature.review.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.util.AppUtils;

public final class ReviewDialogServiceLocator implements Function0 {
    public final int $id;
    public final ReviewFlowDialogFragment fragment;

    public ReviewDialogServiceLocator(ReviewFlowDialogFragment reviewFlowDialogFragment, int i) {
        this.$id = i;
        this.fragment = reviewFlowDialogFragment;
    }

    @Override
    public final Object invoke() {
        // Both lookups pass null for Koin's qualifier and parameters arguments, so the unqualified
        // definition bound in that scope is used.
        switch (this.$id) {
            case 0:
                return AppUtils.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(ReviewScreenDataProvider.class), null, null);
            default:
                return AppUtils.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(ReviewViewModel.class), null, null);
        }
    }
}
