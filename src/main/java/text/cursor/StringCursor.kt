/*
 * Scans a string with a movable index: it tests and skips characters by predicate, reads code
 * points and slices text up to the index. It also binds its text to a TextView as a card binder,
 * where layoutResId returns the index. The constructors set the mode: 0x2 for regex pieces, 0x0
 * for plain text, or any given value. In mode 0x4, toString returns only the unread text.
 */
package text.cursor

import android.view.View
import android.widget.TextView
import app.resources2.LayoutIds
import launcher.feed.cards.TextBinder

class StringCursor : TextBinder {
    @JvmField
    val text: String

    @JvmField
    var mode: Int

    var position: Int = 0

    /** As a card's content binder (mode 3), the position holds the layout to inflate. */
    override val layoutResId: Int
        get() = position

    /**
     * Flag bit 0x2 discards the start; for example, flags 3 with start 5 gives position 0.
     */
    constructor(regexRaw: String, start: Int, flags: Int) : this(regexRaw, if ((flags and 0x2) != 0) 0 else start, false) {
        mode = 0x2
    }

    constructor(regexRaw: String, start: Int, grouped: Boolean) {
        mode = 0x2
        this.text = if (grouped) "($regexRaw)" else regexRaw
        // The extra index offsets the added parenthesis: "ab" with start 0 becomes "(ab)" with
        // position 1, still over 'a'.
        this.position = if (grouped) start + 1 else start
    }

    /** A pattern piece that opens no group. */
    constructor(text: String) : this(text, 0)

    constructor(text: String, position: Int) {
        mode = 0x0
        this.text = text
        this.position = position
    }

    /**
     * Mode 0x3 stores a layout id in position for layoutResId; every other mode starts at 0.
     */
    constructor(text: String, mode: Int, unused: Char) {
        this.mode = mode
        when (mode) {
            0x4 -> {
                this.position = 0x0
                this.text = text
            }
            0x3 -> {
                this.text = text
                this.position = LayoutIds.ccv_widget_local_news
            }
            else -> {
                this.text = text
                this.position = 0x0
            }
        }
    }

    fun advanceIf(predicate: (Char) -> Boolean): Boolean {
        val match = matchesAt(predicate)
        if (match) this.position++
        return match
    }

    /**
     * Moves past every consecutive match; for example, on "aab" from 0 with c == 'a', position
     * ends at 2.
     */
    fun advanceWhile(predicate: (Char) -> Boolean) {
        if (!matchesAt(predicate)) return
        while (true) {
            if (!matchesAt(predicate)) break
            this.position++
        }
    }

    override fun bind(widgetView: View) {
        (widgetView as TextView).text = this.text
    }

    /**
     * Throws if start is greater than the current position.
     */
    fun slice(start: Int): String = text.substring(start, position)

    /**
     * Has no bounds check, so at the end of the text it throws.
     */
    fun currentCharIs(expected: Char): Boolean = text[position] == expected

    fun remainingStartsWith(prefix: String): Boolean = remaining().startsWith(prefix)

    fun hasMore(): Boolean = position < text.length

    fun peekCodePoint(): Int = text.codePointAt(position)

    /**
     * Advances by two chars for a surrogate pair, such as an emoji, and by one otherwise.
     */
    fun nextCodePoint(): Int {
        val cp = text.codePointAt(position)
        position += Character.charCount(cp)
        return cp
    }

    fun remaining(): String = text.substring(position)

    /**
     * Has no bounds check; past the end, hasMore is false and remaining throws.
     */
    fun skip(count: Int) {
        position += count
    }

    override fun toString(): String = if (this.mode == 0x4) remaining() else super.toString()

    /**
     * The bounds test runs first, so the predicate is never called at the end of the text.
     */
    fun matchesAt(predicate: (Char) -> Boolean): Boolean =
        position < text.length && predicate(text[position])
}
