/*
 * Turns checkable colour settings into concrete colours for widgets. resolveColor picks one colour
 * for a checked state from either providers or a colour state list resource. resolveColorStateList
 * builds a two-entry list for checked and otherwise, and buildColorStateLists pairs a day list
 * with a night list.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.Log;

import androidx.compose.ui.graphics.v_2;

import checkable.CheckableColor;
import checkable.CheckedStates;
import checkable.ProviderCheckableColor;
import checkable.ResourceCheckableColor;

import colors.ColorProvider;

import colorscheme.DayNightColorProvider;

import kotlin.NoWhenBranchMatchedException;

import resources.IntentUtils;

public abstract class ColorResolver {
    /**
     * Fallback that resolveColor returns when a resource id is zero, the resource is not found, or
     * no list comes back.
     */
    public static final long defaultColor;

    static {
        int n = v_2.n;
        defaultColor = v_2.b;
    }

    /**
     * Only ProviderCheckableColor and ResourceCheckableColor are handled; any other CheckableColor
     * throws NoWhenBranchMatchedException. For providers, checked selects the checked or unchecked
     * provider, and a DayNightColorProvider is read by the current night mode.
     */
    public static final long resolveColor(CheckableColor color, Context context, boolean checked)
    {
        v_2 resolved;
        if (color instanceof ProviderCheckableColor) {
            ProviderCheckableColor providerColor = (ProviderCheckableColor) color;
            // uiMode night bits: 0x30 mask, 32 means night
            boolean night = (context.getResources().getConfiguration().uiMode & 0x30) == 32;
            long value;
            if (checked) {
                ColorProvider provider = providerColor.checked;
                if (provider instanceof DayNightColorProvider) {
                    DayNightColorProvider dayNight = (DayNightColorProvider) provider;
                    value = night ? dayNight.night : dayNight.day;
                } else {
                    // Providers that are not day/night resolve through the context and ignore the
                    // night flag here.
                    value = provider.getColor(context);
                }
            } else {
                ColorProvider provider = providerColor.unchecked;
                if (provider instanceof DayNightColorProvider) {
                    DayNightColorProvider dayNight = (DayNightColorProvider) provider;
                    value = night ? dayNight.night : dayNight.day;
                } else {
                    value = provider.getColor(context);
                }
            }
            resolved = new v_2(value);
        } else {
            if (!(color instanceof ResourceCheckableColor)) {
                throw new NoWhenBranchMatchedException();
            }
            int resId = ((ResourceCheckableColor) color).resId;
            resolved = null;
            // A resource id of zero is treated as unset, skips the lookup and yields defaultColor.
            if (resId != 0) {
                ColorStateList colorStateList = null;
                // A missing resource is logged as a warning and not rethrown, so the result falls
                // back to defaultColor.
                try {
                    colorStateList = IntentUtils.getColorStateList(context, resId);
                } catch (Resources.NotFoundException notFoundException) {
                    Log.w("GlanceAppWidget", "Could not resolve the checked color", notFoundException);
                }
                if (colorStateList != null) {
                    // The list is queried with the checked or unchecked state set; a state it does
                    // not match gets its default colour.
                    long value = androidx.compose.ui.graphics.d_2.c(colorStateList.getColorForState(
                            checked ? CheckedStates.CHECKED : CheckedStates.UNCHECKED,
                            colorStateList.getDefaultColor()));
                    resolved = new v_2(value);
                }
            }
        }
        return resolved != null ? resolved.a : defaultColor;
    }

    /**
     * Here night comes from the caller rather than the configuration, so both variants can be
     * built regardless of the current theme.
     */
    public static final ColorStateList resolveColorStateList(ProviderCheckableColor color, Context context, boolean night) {
        ColorProvider checkedProvider = color.checked;
        long checkedColor;
        if (checkedProvider instanceof DayNightColorProvider) {
            DayNightColorProvider dayNight = (DayNightColorProvider) checkedProvider;
            checkedColor = night ? dayNight.night : dayNight.day;
        } else {
            checkedColor = checkedProvider.getColor(context);
        }
        ColorProvider uncheckedProvider = color.unchecked;
        long uncheckedColor;
        if (uncheckedProvider instanceof DayNightColorProvider) {
            DayNightColorProvider dayNight = (DayNightColorProvider) uncheckedProvider;
            uncheckedColor = night ? dayNight.night : dayNight.day;
        } else {
            uncheckedColor = uncheckedProvider.getColor(context);
        }
        // The checked entry comes first because ColorStateList uses the first state set that
        // matches. The empty set matches any state, so placed last it gives the unchecked colour.
        // Example: a checked view matches CHECKED and gets checkedColor, while any other view
        // falls through to uncheckedColor.
        return new ColorStateList(new int[][]{CheckedStates.CHECKED, new int[0]},
                new int[]{androidx.compose.ui.graphics.d_2.C(checkedColor), androidx.compose.ui.graphics.d_2.C(uncheckedColor)});
    }

    /**
     * Builds the day list (night false) first and the night list second, then pairs them in that
     * order.
     */
    public static final DayNightColorStateLists buildColorStateLists(ProviderCheckableColor color, Context context) {
        ColorStateList colorStateList = ColorResolver.resolveColorStateList(color, context, false);
        ColorStateList colorStateList2 = ColorResolver.resolveColorStateList(color, context, true);
        DayNightColorStateLists colorStateLists = new DayNightColorStateLists(colorStateList, colorStateList2);
        return colorStateLists;
    }
}
