// Stand-in for compose animation-core's shrunk name T_2: the served FiniteAnimationSpec under that
// name (an alias only, so no class of the library is shadowed).
package androidx.compose.animation.core

typealias T_2<T> = FiniteAnimationSpec<T>
