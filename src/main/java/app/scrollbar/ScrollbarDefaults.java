/*
 * Holds shared default values for a scrollbar configuration as static fields: End gravity, content
 * padding, thumb and track defaults, a layer content type and its defaults, and visibility
 * defaults. The class is abstract and is read only through these fields.
 */
package app.scrollbar;

import androidx.compose.foundation.layout.t0_2;

import app.ui.padding.WrapPaddingSpec;
import app.ui.thumb.ThumbDefaults;

import com.gigamole.composescrollbars.config.ScrollbarsGravity;

public abstract class ScrollbarDefaults {

    public static final ScrollbarsGravity gravity = ScrollbarsGravity.End;

    /**
     * Built with the value 4 for each of its four arguments.
     */
    public static final t0_2 contentPadding = new t0_2(4, 4, 4, 4);

    /**
     * Reuses the single shared ThumbDefaults instance rather than creating a new one.
     */
    public static final ThumbDefaults thumbDefaults = ThumbDefaults.INSTANCE;

    public static final WrapPaddingSpec trackDefaults = new WrapPaddingSpec();

    public static final com.gigamole.composescrollbars.config.layercontenttype.b_2 layerContentType =
        com.gigamole.composescrollbars.config.layercontenttype.b_2.a;

    public static final com.gigamole.composescrollbars.config.layercontenttype.a_2 layerContentTypeDefaults =
        new com.gigamole.composescrollbars.config.layercontenttype.a_2();

    public static final com.gigamole.composescrollbars.config.visibilitytype.a_2 visibilityDefaults =
        new com.gigamole.composescrollbars.config.visibilitytype.a_2();
}
