/*
 * Recursively turns a tree of regex nodes into a pattern inside a StringCursor. Literals are
 * escaped, digits become \d and ranges become a bracket class. A plus node wraps its child in a
 * non-capturing group followed by +, and a sequence concatenates its children.
 */
package text.regex

import text.cursor.StringCursor
import text.regex.elements.AlternativeElement
import text.regex.elements.DigitElement
import text.regex.elements.LiteralElement
import text.regex.elements.PlusElement
import text.regex.elements.RangeElement
import text.regex.elements.RegexNode
import text.regex.elements.SequenceElement

/**
 * Compiles grammar elements into regular expression patterns.
 */

internal abstract class RegexCompiler private constructor() {

	companion object {

		internal fun compileElement(element: RegexNode, initialPosition: Int, inGroup: Boolean): StringCursor {
			if (element is LiteralElement) {
				return StringCursor(Regex.escape(element.text))
			} else if (element is DigitElement) {
				return StringCursor("\\d")
			} else if (element is SequenceElement) {
				val pattern = StringBuilder()
				// The returned position is the sum of the children's positions: the start offsets
				// are added here and taken away after the loop. For example, initialPosition 3 in
				// a group with children reporting 1 and 2 gives 4+3-3-1 = 3.
				var position = initialPosition + if (inGroup) 1 else 0
				val subElements = element.children()
				for (j in subElements.indices) {
					val subElement = subElements[j]
					val subExpr = compileElement(subElement, position, true)
					// For an AlternativeElement, | goes before every child except the first, so
					// children a, b and c give a|b|c.
					if (j != 0 && (element is AlternativeElement)) {
						pattern.append("|")
					}
					pattern.append(subExpr.text)
					position += subExpr.position
				}
				position -= initialPosition
				position -= if (inGroup) 1 else 0

				return StringCursor(pattern.toString(), position, inGroup)
			} else if (element is PlusElement) {
				if (element is PlusElement) {
					val child = compileElement(element.child, initialPosition, true)
					val pattern = "(?:" + child.text + ")+"

					return StringCursor(pattern, child.position)
				} else {
					throw IllegalStateException("Unsupported simple grammar element: $element")
				}
			} else if (element is RangeElement) {
				val pattern = "[" + element.start + "-" + element.end + "]"

				return StringCursor(pattern)
			} else {
				throw IllegalStateException("Unsupported grammar element: $element")
			}
		}
	}
}
