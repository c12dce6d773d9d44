/*
 * Static wrappers that each make one Android framework call with fixed arguments. They cover
 * requesting and checking the home role through RoleManager, turning off status bar contrast
 * enforcement on a window, and forcing dark mode in WebView settings. They also find cursor
 * positions in a left-to-right text run, and create and size a RenderNode. The methods share no
 * state and need no call order. The framework methods they call exist only from API level 29.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.app.role.RoleManager;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

public abstract class PlatformCompat {

    @NonNull
    public static Intent createHomeRoleIntent(@NonNull RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME);
    }

    public static boolean isHomeRoleAvailable(@NonNull RoleManager roleManager) {
        return roleManager.isRoleAvailable(RoleManager.ROLE_HOME);
    }

    public static boolean isHomeRoleHeld(@NonNull RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_HOME);
    }

    public static void disableStatusBarContrast(@NonNull Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableForceDark(@NonNull WebSettings settings) {
        settings.setForceDark(WebSettings.FORCE_DARK_ON);
    }

    /**
     * The context always starts at index 0 and ends at contextEnd, with direction fixed to
     * left-to-right (false). CURSOR_BEFORE returns the valid cursor position before offset, but
     * never one below the context start.
     */
    public static int getTextRunCursorBefore(@NonNull TextPaint textPaint, @NonNull CharSequence text, int contextEnd, int offset) {
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, Paint.CURSOR_BEFORE);
    }

    /**
     * Same context as the method above, but CURSOR_AFTER returns the next valid cursor position
     * after offset, never one beyond contextEnd.
     */
    public static int getTextRunCursorAfter(@NonNull TextPaint textPaint, @NonNull CharSequence text, int contextEnd, int offset) {
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, Paint.CURSOR_AFTER);
    }

    @SuppressLint("NewApi")
    @NonNull
    public static RenderNode createEdgeEffectRenderNode() {
        // The string given to RenderNode only names the node for debugging.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setRenderNodeSize(@NonNull RenderNode renderNode, int width, int height) {
        // Anchors the node at the origin, so 300 by 40 gives bounds left 0, top 0, right 300,
        // bottom 40.
        renderNode.setPosition(0, 0, width, height);
    }
}
