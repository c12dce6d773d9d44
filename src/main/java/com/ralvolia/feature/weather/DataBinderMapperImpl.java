/*
 * Maps the weather feature's three layout resource ids to their binding classes for the data
 * binding library, checking each inflated root view's tag before building a binding. An id is
 * first turned into a local number through INTERNAL_LAYOUT_ID_LOOKUP, then the exact tag string
 * selects and validates the binding class. Tag and variable-id lookups go through the map classes
 * in the weathergen package, and layouts outside this module are left to the mappers from
 * collectDependencies.
 */
package com.ralvolia.feature.weather;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import weathergen.WeatherBrIds;
import weathergen.WeatherLayoutIdMap;
import weathergen.WeatherLayoutRes;

import weatherbinding.EetWeatherActivityBinding;
import weatherbinding.EetWeatherMoreBinding;
import weatherbinding.LocationSearchResultBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FEATUREWEATHERACTIVITYEETWEATHER = 1;
    private static final int LAYOUT_FEATUREWEATHERACTIVITYEETWEATHERMORE = 2;
    private static final int LAYOUT_FEATUREWEATHERLOCATIONSEARCHRESULT = 3;
    /**
     * Layout resource id to local number 1 to 3; SparseIntArray.get returns 0 for a missing key,
     * which is why callers test for a value above 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(WeatherLayoutRes.feature_weather_activity_eet_weather, LAYOUT_FEATUREWEATHERACTIVITYEETWEATHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(WeatherLayoutRes.feature_weather_activity_eet_weather_more, LAYOUT_FEATUREWEATHERACTIVITYEETWEATHERMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(WeatherLayoutRes.feature_weather_location_search_result, LAYOUT_FEATUREWEATHERLOCATIONSEARCHRESULT);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // 0 means the layout is not one of these three, and the method ends by returning null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to a layout variant, so it is rejected
            // outright rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FEATUREWEATHERACTIVITYEETWEATHER: {
                    // Only this exact tag string is accepted; a view whose tag names another
                    // variant of the same layout throws instead of getting a binding.
                    if ("layout/feature_weather_activity_eet_weather_0".equals(tag)) {
                        return new EetWeatherActivityBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for feature_weather_activity_eet_weather is invalid. Received: " + tag);
                }
                case  LAYOUT_FEATUREWEATHERACTIVITYEETWEATHERMORE: {
                    if ("layout/feature_weather_activity_eet_weather_more_0".equals(tag)) {
                        return new EetWeatherMoreBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for feature_weather_activity_eet_weather_more is invalid. Received: " + tag);
                }
                case  LAYOUT_FEATUREWEATHERLOCATIONSEARCHRESULT: {
                    if ("layout/feature_weather_location_search_result_0".equals(tag)) {
                        return new LocationSearchResultBinding(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for feature_weather_location_search_result is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Multi-root case: only the first view's tag is checked, and every path returns null or
        // throws, so none of the three layouts gets a binding here.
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
        // Tag to layout id; an unknown tag gives 0, the same value as a null tag.
        Integer tmpVal = (Integer) WeatherLayoutIdMap.keys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Looks up the name for a binding variable id in WeatherBrIds.keys.
        String tmpVal = (String) WeatherBrIds.keys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Adds the base adapters mapper and the core UI mapper so that layouts and ids from those
        // modules are handled beside this module's.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
        return result;
    }
}
