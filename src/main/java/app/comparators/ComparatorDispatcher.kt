/*
 * Implements a single Comparator whose ordering is fixed at construction by an integer kind, so
 * one class can serve many sort sites. Each compare call casts both arguments to the type its
 * branch expects, then either delegates to a static comparison elsewhere or compares fields
 * inline. Arguments of the wrong type fail with ClassCastException. Kinds 0 through 25 each have
 * their own branch, and every other value, negatives included, falls through to the error-report
 * comparison. The only state is the immutable kind, so an instance can be reused across sorts.
 */
package app.comparators

import androidx.compose.foundation.lazy.layout.B
import androidx.compose.runtime.S_2
import androidx.compose.ui.node.LayoutNode
import bo.app.h00
import bo.app.wd0
import com.android.launcher3.DevicePaddings
import com.android.launcher3.config.FeatureFlags
import com.android.launcher3.model.WidgetItem
import com.android.launcher3.model.data.AppInfo
import com.android.launcher3.widget.util.WidgetsTableUtils
import com.braze.models.cards.Card
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.contentcards.BrazeContentCardUtils
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.google.firebase.firestore.core.FieldFilter
import com.google.firebase.firestore.model.Document
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.TargetIndexMatcher
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Util
import com.microsoft.clarity.d.a_2
import com.microsoft.clarity.d.c_2
import java.io.File
import java.util.Comparator

/** Compares two values with one of several orderings, selected by [kind]. */
class ComparatorDispatcher(
    val kind: Int,
) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int = when (kind) {
        0 -> WidgetsTableUtils.a(first as WidgetItem, second as WidgetItem)
        1 -> wd0.a(first as h00, second as h00)
        // Orders by the index field in ascending order, so an item with index 2 sorts before one
        // with index 5.
        2 -> (first as B).index.compareTo((second as B).index)
        3 -> (first as S_2).b.compareTo((second as S_2).b)
        4 -> {
            val left = first as LayoutNode
            val right = second as LayoutNode
            // Compares D first and falls back to i only when D ties; for example, D of 3 and 3
            // with i of 1 and 4 gives a negative result, so the first node sorts earlier.
            if (left.measurePassDelegate.D == right.measurePassDelegate.D) {
                left.measurePassDelegate.i.compareTo(right.measurePassDelegate.i)
            } else {
                left.measurePassDelegate.D.compareTo(right.measurePassDelegate.D)
            }
        }

        5 -> {
            val left = first as Pair<*, *>
            val right = second as Pair<*, *>
            // Scores each pair as second minus first, so (2, 5) scores 3 and (1, 2) scores 1; the
            // result is then positive, and pairs with the larger span sort later.
            val leftScore = (left.second as Number).toInt() - (left.first as Number).toInt()
            val rightScore = (right.second as Number).toInt() - (right.first as Number).toInt()
            leftScore - rightScore
        }

        6 -> DevicePaddings.a(first as DevicePaddings.DevicePadding, second as DevicePaddings.DevicePadding)
        7 -> FeatureFlags.a(first as FeatureFlags.DebugFlag, second as FeatureFlags.DebugFlag)
        8 -> AppInfo.g(first as AppInfo, second as AppInfo)
        9 -> BrazeFeedFragment.t(first as Card, second as Card)
        10 -> BrazeContentCardUtils.a(first as Card, second as Card)
        // Double.compareTo gives a total order, treating NaN as greater than every other value and
        // -0.0 as less than 0.0.
        11 -> (first as Double).compareTo(second as Double)
        12 -> CrashlyticsReportPersistence.d(first as File, second as File)
        13 -> CrashlyticsReportPersistence.c(first as File, second as File)
        14 -> Document.a(first as Document, second as Document)
        15 -> (first as DocumentKey).compareTo(second as DocumentKey)
        16 -> FieldIndex.a(first as FieldIndex, second as FieldIndex)
        17 -> FieldIndex.IndexOffset.a(first as MutableDocument, second as MutableDocument)
        18 -> TargetIndexMatcher.a(first as FieldFilter, second as FieldFilter)
        19 -> AsyncQueue.a(first as AsyncQueue.DelayedTask, second as AsyncQueue.DelayedTask)
        20 -> Util.a(first as Comparable<*>, second as Comparable<*>)
        21 -> c_2.a(first as a_2, second as a_2)
        22 -> c_2.a(first as Long, second as Long)
        23 -> compareBytes(first as ByteArray, second as ByteArray)
        24 -> ANRHandler.a(first as InstrumentData, second as InstrumentData)
        25 -> CrashHandler.b(first as InstrumentData, second as InstrumentData)
        else -> ErrorReportHandler.c(first as ErrorReportData, second as ErrorReportData)
    }

    // Shorter arrays sort first; arrays of equal length compare byte by byte.
    private fun compareBytes(left: ByteArray, right: ByteArray): Int {
        // Length decides first: sizes 2 and 5 return -3 without looking at the contents.
        if (left.size != right.size) return left.size - right.size
        for (index in left.indices) {
            // Subtracting two Bytes yields an Int, so each byte is compared as a signed value from
            // -128 to 127 and the difference cannot overflow; the first unequal position decides
            // the result.
            val difference = left[index] - right[index]
            if (difference != 0) return difference
        }
        return 0
    }
}
