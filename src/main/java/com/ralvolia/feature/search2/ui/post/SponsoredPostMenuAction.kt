/*
 * Handles taps on items of the sponsored post's reaction popup and its bottom-sheet menu, using
 * one function object whose kind (0 or 1) picks the behaviour. The public constructors fix kind
 * and pack their arguments into first and second, which invoke casts back, so the pairing set
 * there must match the casts in invoke. Kind 0 applies a reaction through the activity's viewModel
 * and then closes the popup. Kind 1 closes the sheet and then logs interest, logs disinterest or
 * opens the post's permalink, depending on the item id.
 */
package com.ralvolia.feature.search2.ui.post

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.PopupWindow
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.SponsoredPostContent
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.google.android.material.bottomsheet.BottomSheetDialog
import coreres.AdStrings
import app.extensions.makeToast
import app.extensions.showToast
import search.post.ui.ReactionMenuItem as PostMenuItem
import timber.log.Timber

/**
 * kind selects the branch in invoke, and first and second hold that branch's payload as Any. A
 * mismatched pair fails with ClassCastException at tap time rather than at construction.
 */
class SponsoredPostMenuAction private constructor(
    val kind: Int,
    val activity: SponsoredPostActivity,
    val first: Any,
    val second: Any
) : Function1<PostMenuItem, Unit> {

    /**
     * Kind 0 is for the reaction popup: first is the reaction list and second is the popup window
     * to dismiss.
     */
    constructor(
        activity: SponsoredPostActivity,
        list: List<SponsoredPostReaction>,
        window: PopupWindow
    ) : this(0, activity, list, window)

    /**
     * Kind 1 is for the bottom-sheet menu: first is the dialog and second is the loaded result,
     * whose data must be a SponsoredPostContent.
     */
    constructor(
        dialog: BottomSheetDialog,
        result: NetworkSuccess<*>,
        activity: SponsoredPostActivity
    ) : this(1, activity, dialog, result)

    override fun invoke(item: PostMenuItem) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = first as List<SponsoredPostReaction>
                val window = second as PopupWindow
                val viewModel = activity.viewModel
                val post = activity.post
                // item.id is used directly as an index into list, so menu item ids must run from 0
                // until list.size. Any other id throws IndexOutOfBoundsException before the
                // reaction is applied or the popup is closed.
                val reaction = list[item.id]
                viewModel.updateReaction(post, reaction)
                viewModel.logReaction(reaction)
                // The popup closes only after the update and log calls return.
                window.dismiss()
            }

            else -> {
                val dialog = first as BottomSheetDialog
                val content = (second as NetworkSuccess<*>).data
                // The sheet is dismissed before any id is handled, so it closes even for ids other
                // than 0, 1 or 2, which do nothing further.
                dialog.dismissWithAnimation = true
                dialog.dismiss()
                when (item.id) {
                    // For ids 0 and 1, the matching INTERESTED or NOT_INTERESTED reaction is
                    // logged only if reactions is non-null and contains one. The message is passed
                    // to makeToast either way.
                    0 -> {
                        (content as SponsoredPostContent).reactions
                            ?.find { it.type == SponsoredPostReaction.Type.INTERESTED }?.let {
                                activity.viewModel.logReaction(it)
                            }

                        activity.makeToast("You'll see more stories like this")
                    }

                    1 -> {
                        (content as SponsoredPostContent).reactions
                            ?.find { it.type == SponsoredPostReaction.Type.NOT_INTERESTED }?.let {
                                activity.viewModel.logReaction(it)
                            }

                        activity.makeToast("You'll see fewer stories like this")
                    }

                    2 -> {
                        // open view with original link, the article uri
                        runCatching {
                            // An empty permalink is turned into an exception, so it takes the same
                            // failure path as a failed launch and ends in the item-unavailable
                            // toast.
                            val uri = (content as SponsoredPostContent).permalink.takeIf { it.isNotEmpty() }
                                ?: throw IllegalStateException("No permalink or post URL")
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                            intent.addNewTaskClearTopFlags()
                            activity.startActivity(intent)
                        }.onFailure {
                            Timber.e(it, "Failed to open ${(content as SponsoredPostContent).permalink}")
                            // ActivityNotFoundException means no installed app handles the VIEW
                            // intent for this URI. Every other failure, including the
                            // empty-permalink case, gets the generic unavailable message.
                            if (it is ActivityNotFoundException) {
                                activity.showToast(AdStrings.toast_activity_not_found)
                            } else {
                                activity.showToast(AdStrings.toast_item_unavailable)
                            }
                        }
                    }
                }
            }
        }
    }
}
