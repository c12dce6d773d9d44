package app.lambdas

import com.ralvolia.core.search.data.model.CpaOffer
import search.items.CpaOfferItem

/**
 * Two-argument combiners of the search home list, selected by [kind]; [flag] is kept for the
 * callers that build them with one.
 */
class StandardLambdas2(val kind: Int, val flag: Byte) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // Suggestion rows followed by the CPA offer rows; a source that has not emitted yet
        // counts as empty. Offers that come as plain CpaOffer models get their row item here.
        else -> (first as List<*>?).orEmpty().filterNotNull() +
            (second as List<*>?).orEmpty().mapNotNull { if (it is CpaOffer) CpaOfferItem(it) else it }
    }
}
