package app.listeners

import actions.ActionRow
import dramerex.jy
import dramerex.ok1
import dramerex.qn2
import dramerex.vo0
import android.view.View
import androidx.core.os.bundleOf
import feedback.FeedbackDialogFragment
import app.ui.binding.SearchActionCardsBinding
import appwidget.TrampolineIntents
import com.amplitude.android.utilities.f_2
import com.android.launcher3.allapps.ActivityAllAppsContainerView
import com.android.launcher3.popup.PopupContainerWithArrow
import com.android.launcher3.qsb.QsbWidgetHostView
import com.android.launcher3.secondarydisplay.SecondaryDisplayLauncher
import com.android.launcher3.views.WidgetsEduView
import com.android.launcher3.widget.picker.search.WidgetsSearchBarController
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity
import com.bytedance.sdk.openadsdk.common.eu
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.feature.search2.ui.main.SearchActivityCallback1
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.launcher3.AbstractEetLauncher
import com.ralvolia.launcher3.allapps.SadBannerAdapterProvider
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetProvider
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.launcher.qsb.ClockDateContainerView
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.skydoves.balloon.j_2
import com.vungle.ads.internal.ui.view.k
import com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity as SearchActivityAltB

/** Click listener with one captured value; [kind] selects the behavior. */
class SwitchClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The target is cast to the type its kind expects, so a target of the wrong type throws
     * ClassCastException only when the click happens. Any kind above 28 runs the target as a
     * no-argument function.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val p = target as SearchResultsPresenter
                val activity = p.activity
                val intent = f_2.r(SponsoredPostsActivity::class, activity, SearchActivityCallback1(activity, 8))
                addNewTaskClearTopFlags(intent)
                activity.startActivity(intent)
            }
            1 -> {
                val f = target as FollowToggleHandler
                // The text is submitted only when a search input is found. Empty text is still
                // submitted, because only null is skipped.
                val name = f.host.findSearchInput()?.text
                if (name != null) f.listener.onTextSubmitted(name, true)
            }
            2 -> {
                val c = target as SearchActionCardsBinding
                c.searchInput.requestFocus()
            }
            3 -> {
                val a = target as SearchActivityAltB
                a.openSearch(bundleOf("location" to "search_bar"))
            }
            4 -> {
                val action = target as ActionRow
                // The row's own button, when present, handles the click first. The sheet is
                // dismissed either way.
                action.binding.actionButton?.callOnClick()
                action.sheet.dismiss()
            }
            5 -> {
                val f = target as ClockDateContainerView.ClockDateFragment
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                TrampolineIntents.pendingIntentFor(f.requireActivity(), 0, NewsClockAppwidgetProvider::class.java, NewsIntents.createMainIntent(f.requireActivity())).send()
            }
            6 -> jy.a(target as qn2, view)
            7 -> ok1.a(target as ok1, view)
            8 -> vo0.a(target as vo0, view)
            9 -> ActivityAllAppsContainerView.t(target as ActivityAllAppsContainerView, view)
            10 -> PopupContainerWithArrow.f(target as PopupContainerWithArrow, view)
            11 -> QsbWidgetHostView.c(target as QsbWidgetHostView, view)
            12 -> SecondaryDisplayLauncher.t(target as SecondaryDisplayLauncher, view)
            13 -> WidgetsEduView.a(target as WidgetsEduView, view)
            14 -> WidgetsSearchBarController.a(target as WidgetsSearchBarController, view)
            15 -> DefaultInAppMessageViewWrapper.e(target as DefaultInAppMessageViewWrapper, view)
            16 -> DefaultInAppMessageModalViewFactory.a(target as DefaultInAppMessageModalViewFactory, view)
            17 -> InAppMessageModalView.d(target as InAppMessageModalView, view)
            18 -> TTWebsiteActivity.b(target as TTWebsiteActivity, view)
            19 -> eu.a(target as eu, view)
            20 -> {
                val provider = target as SadBannerAdapterProvider
                val context = provider.context
                // The role is requested only when the provider's context is an
                // AbstractEetLauncher. From any other context the click does nothing.
                if (context is AbstractEetLauncher) {
                    context.roleRequestHelper.requestRole(false, false, true)
                }
            }
            21 -> WebDialog.c(target as WebDialog, view)
            22 -> DeviceAuthDialog.s(target as DeviceAuthDialog, view)
            23 -> MaterialDatePicker.q(target as MaterialDatePicker<*>, view)
            24 -> MoreOfferContainerView.c(target as MoreOfferContainerView, view)
            25 -> SoundImageView.b(target as SoundImageView, view)
            26 -> {
                val balloon = target as j_2
                if (balloon.b.R) balloon.d()
            }
            27 -> k.a(target as k, view)
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // instance state, where dismiss would throw.
            28 -> (target as FeedbackDialogFragment).dismissAllowingStateLoss()
            else -> (target as Function0<*>)()
        }
    }
}
