package com.ralvolia.core.ui.recyclerview.flow.lm

/**
 * Horizontal alignment of the items of each row of the flow layout.
 */
enum class Alignment {
    LEFT,
    RIGHT,
    CENTER,
}
