/*
 * Turns a layout resource id and an inflated root view into the matching generated binding for the
 * two premium layouts, and lists the base adapters mapper as a dependency through
 * collectDependencies. A static SparseIntArray maps each known layout id to a local case number.
 * The root view's tag must then equal that layout's exact tag string before the concrete binding
 * class is built. InnerLayoutIdLookup holds the reverse map from tag to layout id, and
 * InnerBrLookup maps three variable ids to names.
 */
package com.ralvolia.core.iap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.bridge.CommonHelpers;

import com.ralvolia.core.iap.databinding.PremiumBannerBindingImpl;
import com.ralvolia.core.iap.databinding.PremiumBottomSheetDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_PREMIUMBANNER = 1;
    private static final int LAYOUT_PREMIUMBOTTOMSHEETDIALOG = 2;
    /**
     * Maps a layout id to local case 1 or 2, and is sized for the two entries put in the static
     * block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvolia.core.iap.R.layout.premium_banner, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvolia.core.iap.R.layout.premium_bottom_sheet_dialog, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, so a layout not in this table fails the >
        // 0 test and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_PREMIUMBANNER: {
                    // Example: premium_banner maps to case 1, and only the exact tag
                    // "layout/premium_banner_0" builds PremiumBannerBindingImpl; any other
                    // non-null tag throws IllegalArgumentException.
                    if("layout/premium_banner_0".equals(tag)) {
                        return new PremiumBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for premium_banner is invalid. Received: "));
                }
                case  LAYOUT_PREMIUMBOTTOMSHEETDIALOG: {
                    if("layout/premium_bottom_sheet_dialog_0".equals(tag)) {
                        return new PremiumBottomSheetDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for premium_bottom_sheet_dialog is invalid. Received: "));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This multi-root variant only checks that the first view has a tag, and returns null in
        // every case that does not throw, including a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null for any id other than 0, 1 and 2, since SparseArray.get yields null for missing
     * keys.
     */
    public String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, the same result as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "headline");
            sKeys.put(2, "hero");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/premium_banner_0", com.ralvolia.core.iap.R.layout.premium_banner);
            sKeys.put("layout/premium_bottom_sheet_dialog_0", com.ralvolia.core.iap.R.layout.premium_bottom_sheet_dialog);
        }

        private InnerLayoutIdLookup() {}
    }
}
