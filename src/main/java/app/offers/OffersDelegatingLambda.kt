/*
 * Builds and shows a tooltip balloon next to a launcher workspace view when invoked with the
 * item's info and that view. The constructor stores the launcher, an int passed to g_2.P for the
 * balloon's icon, a string resource for the text, and a callback. invoke casts these back,
 * configures a Balloon.Builder with theme colours, animations and an overlay, and then picks one
 * of two show calls from the item's cell row.
 */
package app.offers

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.news.launcher.NewsLauncher
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.j_2
import com.skydoves.balloon.l_2
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import org.slf4j.helpers.g_2
import overlay.TooltipOverlayShape
import units.floatDpToPx
import units.intDpToPx

/**
 * Shows a tooltip balloon for a workspace item: below the anchor view for the two top rows,
 * above it otherwise.
 */
class OffersDelegatingLambda : Function2<Any?, Any?, Any?> {
    /**
     * The fields are typed Any? and cast back in invoke; the constructor accepts only a
     * NewsLauncher and a () -> Unit, so those casts hold for instances built through it.
     */
    private val target: Any?
    private val changed: Int
    /**
     * String resource id that is resolved with getString on every invoke to give the balloon's
     * text.
     */
    private val resId: Int
    private val payload: Any?

    constructor(target: NewsLauncher, changed: Int, resId: Int, payload: () -> Unit) {
        this.target = target
        this.changed = changed
        this.resId = resId
        this.payload = payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val launcher = target as NewsLauncher
        val callbacks = payload as () -> Unit
        // The arguments are not checked, so anything other than a WorkspaceItemInfo and a View
        // throws ClassCastException here.
        val info = p1 as WorkspaceItemInfo
        val anchorView = p2 as View
        val builder = Balloon.Builder(launcher)
        builder.d = 0.8f
        builder.a()
        builder.r = ArrowPositionRules.ALIGN_ANCHOR
        builder.p = intDpToPx(10, 1)
        builder.q = 0.5f
        builder.c()
        builder.b(12)
        builder.l = floatDpToPx(4f, 1)
        builder.m = floatDpToPx(4f, 1)
        builder.v = ThemeAttrs.getColorPrimary(launcher)
        // This is 8 dp converted with the system display metrics, for example 16 px at density
        // 2.0.
        builder.w = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().getDisplayMetrics())
        builder.H = ThemeAttrs.getColorOnPrimary(launcher)
        val icon: Drawable? = g_2.P(launcher, changed)
        // mutate gives this balloon its own drawable state, so changes made to it do not reach
        // other users of the same resource; a null icon stays null.
        builder.C = icon?.mutate()
        builder.x = launcher.getString(resId)
        builder.y = ThemeAttrs.getColorOnPrimary(launcher)
        builder.B = 8388627
        builder.z = 14f
        builder.A = 1
        builder.X = BalloonAnimation.OVERSHOOT
        if (builder.X == BalloonAnimation.CIRCULAR) {
            builder.e0 = false
        }
        builder.a0 = BalloonHighlightAnimation.SHAKE
        builder.Y = BalloonOverlayAnimation.FADE
        builder.K = true
        builder.L = -1610612736
        builder.M = TooltipOverlayShape()
        builder.R = true
        builder.S = true
        builder.O = l_2(callbacks)
        builder.U = launcher
        val balloon = j_2(launcher, builder)
        // The row number picks the show call: with cellY 0 or 1 the first call runs, and with
        // cellY 2 or more the second.
        if (info.cellY < 2) {
            balloon.n(anchorView, 0, 0)
        } else {
            balloon.o(anchorView, 0, 0)
        }
        // Function2 has to return a value, so Unit is returned explicitly.
        return Unit
    }
}
