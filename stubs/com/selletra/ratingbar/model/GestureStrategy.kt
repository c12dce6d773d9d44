// Stand-in for the Compose rating bar library published under com.selletra.ratingbar (JitPack only,
// not served by Maven Central): how the bar reacts to touch.
package com.selletra.ratingbar.model

/** DragAndPress: taps and horizontal drags set the rating; Press: taps only; None: display only. */
enum class GestureStrategy {
    DragAndPress,
    Press,
    None,
}
