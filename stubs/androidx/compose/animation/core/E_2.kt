// Stand-in for Compose animation's shrunk name E_2 of an animation spec: the placeholder node's
// highlight animation takes one; it is an AnimationSpec and adds nothing.
package androidx.compose.animation.core

interface E_2<T> : AnimationSpec<T>
