/*
 * Orders values in one of many ways chosen by kind, casting both arguments to the type that kind
 * expects, so a mismatched argument throws ClassCastException. Kinds compare positions, view
 * elevation, map keys or values, names, dates, ranks or modification times, and several kinds
 * share one rule. Kinds with no branch of their own fall to the Library name ordering.
 */
package app.util.comparators

import android.content.pm.LauncherActivityInfo
import android.view.View
import androidx.room.util.TableInfo
import app.article.model.Article
import app.article.model.Category
import app.article.model.Source2
import app.items.ListItem
import app.ordering.OrderedEntry
import app.ranking.RankedItem
import com.mikepenz.aboutlibraries.entity.Library
import java.io.File
import java.util.Locale

/**
 * Comparator whose ordering is selected by [kind].
 */
class SortComparator(val kind: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(first: Any?, second: Any?): Int {
        return when (kind) {
            0 -> {
                // Ascending by position.
                val firstItem = first as PositionedItem
                val secondItem = second as PositionedItem
                firstItem.position - secondItem.position
            }

            1 -> {
                // Higher value first
                val firstValue = (first as View).z
                val secondValue = (second as View).z
                // A NaN elevation fails both tests, so it compares equal to any view.
                when {
                    firstValue > secondValue -> -1
                    firstValue < secondValue -> 1
                    else -> 0
                }
            }

            // Keys are cast to Int?, and compareValues puts a null key before any number.
            4 -> compareValues(
                (first as Map.Entry<*, *>).key as Int?,
                (second as Map.Entry<*, *>).key as Int?
            )

            5 -> compareValues(
                (first as Map.Entry<*, *>).key as Int?,
                (second as Map.Entry<*, *>).key as Int?
            )

            6 -> compareValues((first as TableInfo.Column).name, (second as TableInfo.Column).name)

            // Natural ordering, and both values must be mutually Comparable.
            11 -> (first as Comparable<Any>).compareTo(second as Comparable<Any>)

            // Compares file names only, case-sensitively.
            12 -> compareValues((first as File).name, (second as File).name)

            13 -> compareValues(
                (first as Map.Entry<*, *>).value as String?,
                (second as Map.Entry<*, *>).value as String?
            )

            14 -> compareValues(
                (first as LauncherActivityInfo).label.toString(),
                (second as LauncherActivityInfo).label.toString()
            )

            // Each entry is ranked by the label of the first activity in its list, and an empty
            // list throws NoSuchElementException.
            15 -> compareValues(
                (((first as Map.Entry<*, *>).value as List<*>).first() as LauncherActivityInfo).label.toString(),
                (((second as Map.Entry<*, *>).value as List<*>).first() as LauncherActivityInfo).label.toString()
            )

            16 -> {
                // Lowercasing with Locale.ROOT makes the order case-insensitive and independent of
                // the device language.
                val firstName = (first as Category).name.lowercase(Locale.ROOT)
                val secondName = (second as Category).name.lowercase(Locale.ROOT)
                compareValues(firstName, secondName)
            }

            // The arguments are swapped, so this sorts newest first.
            17 -> compareValues((second as Article).datePublished, (first as Article).datePublished)

            // Same newest-first date order as kind 17.
            18 -> compareValues((second as Article).datePublished, (first as Article).datePublished)

            // Descending by sortKey.
            19 -> compareValues((second as Source2).sortKey, (first as Source2).sortKey)

            20 -> (first as Comparable<Any>).compareTo(second as Comparable<Any>)

            21 -> (first as Comparable<Any>).compareTo(second as Comparable<Any>)

            22 -> {
                val firstEntry = first as OrderedEntry
                val secondEntry = second as OrderedEntry
                // Ascending by order.
                firstEntry.order - secondEntry.order
            }

            23 -> {
                first as ListItem
                second as ListItem
                // Always 0, so every ListItem ties and a stable sort keeps the input order, while
                // the casts still reject other types.
                0.compareTo(0)
            }

            24 -> {
                val firstName = (first as Source2).name.lowercase(Locale.ROOT)
                val secondName = (second as Source2).name.lowercase(Locale.ROOT)
                compareValues(firstName, secondName)
            }

            25 -> {
                val firstName = (first as Source2).name.lowercase(Locale.ROOT)
                val secondName = (second as Source2).name.lowercase(Locale.ROOT)
                compareValues(firstName, secondName)
            }

            26 -> {
                // Higher rank first: ranks 5 and 2 give 2 minus 5, which is -3, so the rank-5 item
                // sorts ahead.
                val firstItem = first as RankedItem
                (second as RankedItem).rank() - firstItem.rank()
            }

            27 -> {
                // Most recently modified first
                val file = first as File
                // With first modified at 100 and second at 300, diff is 200 and the result is 1,
                // so first sorts after second.
                val diff = (second as File).lastModified() - file.lastModified()
                // Maps the Long difference to its sign instead of narrowing it to Int.
                when {
                    diff == 0L -> 0
                    diff < 0L -> -1
                    else -> 1
                }
            }

            else -> {
                // Case-insensitive Library name order, used for kinds 2, 3, 7 to 10 and any kind
                // without its own branch.
                val firstName = (first as Library).name.lowercase(Locale.ROOT)
                val secondName = (second as Library).name.lowercase(Locale.ROOT)
                compareValues(firstName, secondName)
            }
        }
    }
}
