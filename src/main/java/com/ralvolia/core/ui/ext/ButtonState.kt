package com.ralvolia.core.ui.ext

/** Press state of a bounce-click button, advanced by bounceClickPress in ModifierKt. */
enum class ButtonState { Pressed, Idle }
