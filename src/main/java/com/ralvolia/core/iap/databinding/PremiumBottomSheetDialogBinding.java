/*
 * Declares the binding for premium_bottom_sheet_dialog: six view references plus two bindable
 * variables, a headline string and a hero integer. PremiumBottomSheetDialogBindingImpl implements
 * the abstract setters. It stores into mHeadline and mHero and schedules a rebind, and the getters
 * here read those fields back. Static inflate overloads all end in ViewDataBinding.inflateInternal
 * with this layout id, and bind overloads end in ViewDataBinding.bind.
 */
package com.ralvolia.core.iap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvolia.core.iap.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class PremiumBottomSheetDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout detailsList;
    @NonNull
    public final TextView disclaimer;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final ImageView heroImage;
    @NonNull
    public final LinearLayout priceList;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Both variables may be null and start as null; a null hero is unboxed to 0 when bindings run.
     */
    @Nullable
    protected String mHeadline;
    @Nullable
    protected Integer mHero;

    public PremiumBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout detailsList, TextView disclaimer,
        TextView headlineText, ImageView heroImage, LinearLayout priceList, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsList = detailsList;
        this.disclaimer = disclaimer;
        this.headlineText = headlineText;
        this.heroImage = heroImage;
        this.priceList = priceList;
        this.toolbar = toolbar;
    }

    /**
     * In the subclass, setting hero marks only the hero image for rebinding, and setHeadline marks
     * only the headline text.
     */
    public abstract void setHero(@Nullable Integer hero);

    @Nullable
    public Integer getHero() {
        return this.mHero;
    }

    public abstract void setHeadline(@Nullable String headline);

    @Nullable
    public String getHeadline() {
        return this.mHeadline;
    }

    @NonNull
    public static PremiumBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null component, so inflation uses no parent and no attachment.
        return inflate(inflater, (Object)null);
    }

    @NonNull
    public static PremiumBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component; when attachToRoot is true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static PremiumBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<PremiumBottomSheetDialogBinding>inflateInternal(inflater, R.layout.premium_bottom_sheet_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PremiumBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PremiumBottomSheetDialogBinding>inflateInternal(inflater, R.layout.premium_bottom_sheet_dialog,
            (ViewGroup)null, false, component);
    }

    /**
     * The view must be a root inflated from this layout that still carries its layout tag; the
     * cast fails if the mapper resolves a different binding.
     */
    public static PremiumBottomSheetDialogBinding bind(@NonNull View view) {
        return bind(view, (Object)null);
    }

    @Deprecated
    public static PremiumBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (PremiumBottomSheetDialogBinding) ViewDataBinding.bind(component, view, R.layout.premium_bottom_sheet_dialog);
    }
}
