/*
 * Wraps one of two static helpers as a one-argument function: kind picks the helper, target is its
 * first argument, and the argument passed to invoke is its second.
 */
package com.ralvolia.core.iap.ui;

import com.android.billingclient.api.ProductDetails;
import com.ralvolia.core.iap.databinding.PremiumBottomSheetDialogBinding;

import app.network.retrofit.PurchaseState;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DialogCallback implements Function1 {
    public final int kind;
    public final Object target;

    public DialogCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects target to be ProductDetails and the argument to be a Map. Any other kind
        // expects a binding and a PurchaseState. A mismatched pairing throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PremiumBottomSheetDialog$onCreate$3$2.onCreate$lambda$1$lambda$0((ProductDetails) this.target, (Map) obj);
            default:
                return PremiumBottomSheetDialog.applyWindowInsets$lambda$13$lambda$11((PremiumBottomSheetDialogBinding) this.target, (PurchaseState) obj);
        }
    }
}
