/*
 * Holds an onboarding screen's id and position, printed by toString.
 */
package com.ralvolia.welcome

data class OnboardingScreenData(
    val id: String,
    val pos: Int,
) {
    override fun toString(): String {
        return "OnboardingScreenData(id=$id, pos=$pos)"
    }
}
