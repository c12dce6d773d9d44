/*
 * Holds the fixed palette of the debug screens as packed color values from Compose's Color
 * factory. They can be passed wherever a Color's packed long is expected.
 */
package com.ralvolia.feature.debug;

public abstract class DebugColors {

    public static final long green = androidx.compose.ui.graphics.ColorKt.Color(4283215696L);
    public static final long blue = androidx.compose.ui.graphics.ColorKt.Color(4280391411L);
    public static final long orange = androidx.compose.ui.graphics.ColorKt.Color(4294940672L);
    public static final long darkBackground = androidx.compose.ui.graphics.ColorKt.Color(4279374354L);
    /**
     * surface and textPrimary are passed to topAppBarColors for the debug top bar in
     * DebugScreenContent.
     */
    public static final long surface = androidx.compose.ui.graphics.ColorKt.Color(4280163870L);
    public static final long surfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(4281150765L);
    public static final long textPrimary = androidx.compose.ui.graphics.ColorKt.Color(4292927712L);
    /**
     * textSecondary tints the details icon in DebugScreenContent.
     */
    public static final long textSecondary = androidx.compose.ui.graphics.ColorKt.Color(4288585374L);
    public static final long border = androidx.compose.ui.graphics.ColorKt.Color(4282203453L);
    public static final long purple = androidx.compose.ui.graphics.ColorKt.Color(4286336511L);
    public static final long cyan = androidx.compose.ui.graphics.ColorKt.Color(4278238420L);
}
