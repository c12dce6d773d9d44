/*
 * Maps the welcome feature's three layout resource ids to their binding classes, validating the
 * tag on each inflated root view before creating a binding. Lookup runs in two steps: the resource
 * id becomes a local number through INTERNAL_LAYOUT_ID_LOOKUP, and the tag string must then match
 * that layout exactly. Tag-to-id and variable-id lookups use the map classes in the welcomegen
 * package, and other layouts are left to the single dependency mapper.
 */
package com.ralvolia.feature.welcome2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import welcomebinding.WelcomeActivityBaseBinding;
import welcomebinding.WelcomeWizardActivityBaseBinding;
import welcomebinding.WelcomeWizardPageSimpleBaseBinding;

import java.util.ArrayList;
import java.util.List;

import welcomegen.WelcomeBrIds;
import welcomegen.WelcomeLayoutIdMap;
import welcomegen.WelcomeLayoutRes;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_WELCOMEACTIVITYBASE = 1;
    private static final int LAYOUT_WELCOMEWIZARDACTIVITYBASE = 2;
    private static final int LAYOUT_WELCOMEWIZARDACTIVITYPAGESIMPLEBASE = 3;
    /**
     * Resource id to local number 1 to 3; a missing key reads back as 0, which the callers treat
     * as "not this module's layout".
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(WelcomeLayoutRes.welcome_activity_base, LAYOUT_WELCOMEACTIVITYBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(WelcomeLayoutRes.welcome_wizard_activity_base, LAYOUT_WELCOMEWIZARDACTIVITYBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(WelcomeLayoutRes.welcome_wizard_activity_page_simple_base, LAYOUT_WELCOMEWIZARDACTIVITYPAGESIMPLEBASE);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // 0 means the layout is not handled here, and null is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An untagged root cannot be checked, so it fails with an exception rather than a null
            // result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_WELCOMEACTIVITYBASE: {
                    // The tag must equal this string exactly; any other tag on a view from this
                    // layout throws IllegalArgumentException.
                    if ("layout/welcome_activity_base_0".equals(tag)) {
                        return new WelcomeActivityBaseBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for welcome_activity_base is invalid. Received: " + tag);
                }
                case  LAYOUT_WELCOMEWIZARDACTIVITYBASE: {
                    if ("layout/welcome_wizard_activity_base_0".equals(tag)) {
                        return new WelcomeWizardActivityBaseBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for welcome_wizard_activity_base is invalid. Received: " + tag);
                }
                case  LAYOUT_WELCOMEWIZARDACTIVITYPAGESIMPLEBASE: {
                    if ("layout/welcome_wizard_activity_page_simple_base_0".equals(tag)) {
                        return new WelcomeWizardPageSimpleBaseBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for welcome_wizard_activity_page_simple_base is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Multi-root case: a null or empty array gives null, a known layout only has its first
        // view's tag checked, and the result is null on every path.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Tag to layout id; tags not in the map give 0, as does a null tag.
        Integer tmpVal = (Integer) WelcomeLayoutIdMap.keys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Looks up the name for a binding variable id in WelcomeBrIds.keys.
        String tmpVal = (String) WelcomeBrIds.keys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Only the base adapters mapper is listed, so that library's ids and layouts are handled
        // beside this module's.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
