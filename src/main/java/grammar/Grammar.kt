package grammar

/** A grammar element: a literal, or a sequence of / choice between other elements. */
sealed class Grammar

/** Matches [value] literally. */
class LiteralElement(val value: String) : Grammar()

/** All [elements] one after the other. */
class SequenceGrammar(val elements: List<Grammar>) : Grammar()

/** Any one of [choices]. */
class ChoiceGrammar(val choices: List<Grammar>) : Grammar()
