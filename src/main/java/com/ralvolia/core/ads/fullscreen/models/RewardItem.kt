package com.ralvolia.core.ads.fullscreen.models

/**
 * The reward a user earned, copied from the SDK's reward: its type and amount.
 */
data class RewardItem(
    val type: String,
    val amount: Int
)
