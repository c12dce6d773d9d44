package text.regex.elements

// The grammar elements RegexCompiler turns into a pattern.

/** One element of a grammar. */
abstract class RegexNode

/** Text matched as written. */
class LiteralElement(val text: String) : RegexNode() {
    override fun toString(): String = "Literal($text)"
}

/** One decimal digit. */
class DigitElement : RegexNode() {
    override fun toString(): String = "Digit"
}

/** Its children one after the other. */
open class SequenceElement(private val children: List<RegexNode>) : RegexNode() {
    fun children(): List<RegexNode> = children

    override fun toString(): String = "Sequence$children"
}

/** Any one of its children. */
class AlternativeElement(children: List<RegexNode>) : SequenceElement(children) {
    override fun toString(): String = "Alternative${children()}"
}

/** Its child once or more. */
class PlusElement(val child: RegexNode) : RegexNode() {
    override fun toString(): String = "Plus($child)"
}

/** One character from [start] to [end]. */
class RangeElement(val start: Char, val end: Char) : RegexNode() {
    override fun toString(): String = "Range($start-$end)"
}
