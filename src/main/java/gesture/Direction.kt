package gesture

/** The direction of a swipe that SwipeDirectionDetector reports. */
internal enum class Direction { UP, DOWN, LEFT, RIGHT }
