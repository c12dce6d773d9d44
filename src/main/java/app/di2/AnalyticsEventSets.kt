/*
 * Serves as a Koin definition function that returns a fixed set of analytics names. The choice
 * depends only on the constructor's kind. Kind 0 gives names of tracked actions such as ad
 * impressions, clicks, pushes and screen views. Any other kind gives attribution and campaign
 * names. The owner field is stored but never read here.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Supplies one of two fixed sets of analytics names, selected by [kind].
 */
class AnalyticsEventSets(@JvmField val owner: Any?, @JvmField val kind: Int) : Function2<Scope, ParametersHolder, Set<String>> {

    /**
     * Neither scope nor params is read, so the result depends only on kind, and repeated calls
     * with the same kind give sets with equal contents.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Set<String> {
        // Only 0 selects the large set; every other value, for example 1 or -3, falls through to
        // the else branch.
        return when (kind) {
            // setOf builds a new read-only set on each call, keeps the listed order when iterated,
            // and would collapse any repeated name into one entry.
            0 -> setOf("ad_app_open_clicked","ad_app_open_clicked_spoco","ad_app_open_clicked_spoco_push","ad_app_open_impression","ad_app_open_impression_spoco","ad_app_open_impression_spoco_push","ad_banner_clicked","ad_banner_impression","ad_icon_clicked","ad_icon_impression","ad_impression","ad_inter_clicked","ad_inter_impression","ad_native_clicked","ad_native_clicked_cpa","ad_native_clicked_spoco","ad_native_clicked_spoco_push","ad_native_impression","ad_native_impression_cpa","ad_native_impression_spoco","ad_native_impression_spoco_push","ad_rewarded_clicked","ad_rewarded_impression","adjust_attribution_details_changes","article_click","article_shown","braze_notification_opened","braze_notification_received","cpa_offer_clicked","cpa_offer_installed","discovery_notified","facebook_install","feature_push_clicked","feature_push_received","gamezop_launch","launcher_set_as_default","leaving_app","play_game_clicked","preferred_source","quicklink_click","referrer_parsed","rs_first_open","screen_shown","search_submit","select_default_dialog_shown","select_default_dialog_dismissed","spoco_click","spoco_shown","taboola_click","terms_accepted","user_login_success","video_playback_completed","video_playback_error","video_playback_started","web_push_clicked","web_push_received","welcome_completed")
            else -> setOf("advertising_id","attribution_ad_id","attribution_campaign","attribution_medium","attribution_network","attribution_youtube","install_version","user_class","utm_campaign","utm_content","utm_medium","utm_source")
        }
    }
}
