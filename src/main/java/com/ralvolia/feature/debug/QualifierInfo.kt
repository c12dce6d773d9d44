package com.ralvolia.feature.debug

/**
 * The qualifier of a Koin definition as the graph screen shows it: [NamedQualifier],
 * [TypeBasedQualifier], [CustomQualifier], or [DebugLoopItem] for none.
 */
abstract class QualifierInfo
