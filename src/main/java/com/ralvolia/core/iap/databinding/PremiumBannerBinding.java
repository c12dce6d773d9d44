/*
 * Declares the binding for the premium_banner layout: four view references that the concrete
 * subclass fills, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.premium_banner. Every bind overload ends in
 * ViewDataBinding.bind. Each passes a null component unless the caller supplies one.
 */
package com.ralvolia.core.iap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvolia.core.iap.R;

public abstract class PremiumBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle1;
    @NonNull
    public final TextView subtitle2;
    @NonNull
    public final TextView title;

    /**
     * PremiumBannerBindingImpl passes 0 as _localFieldCount, so the base class tracks no
     * observable fields.
     */
    public PremiumBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView subtitle1, TextView subtitle2,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.title = title;
    }

    @NonNull
    public static PremiumBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the inflated view stands alone, and the layout root's
        // layout parameters are not resolved against a parent.
        return inflate(inflater, (Object)null);
    }

    @NonNull
    public static PremiumBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static PremiumBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<PremiumBannerBinding>inflateInternal(inflater, R.layout.premium_banner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PremiumBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PremiumBannerBinding>inflateInternal(inflater, R.layout.premium_banner, (ViewGroup)null, false, component);
    }

    public static PremiumBannerBinding bind(@NonNull View view) {
        return bind(view, (Object)null);
    }

    @Deprecated
    public static PremiumBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the mapper returning a PremiumBannerBinding for this layout id; a
        // mapper such as DataBinderMapperImpl throws if the view's tag does not match.
        return (PremiumBannerBinding) ViewDataBinding.bind(component, view, R.layout.premium_banner);
    }
}
