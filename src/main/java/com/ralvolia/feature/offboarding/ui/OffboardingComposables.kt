package com.ralvolia.feature.offboarding.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ralvolia.feature.offboarding.OffboardingViewModel
import kotlin.reflect.KFunction0

/**
 * The close button's pieces for the lowered Java of the offboarding screen (OffboardingSubmitContent),
 * as content/OffboardingContent.kt draws them in source: the close icon as the button's content and
 * the view model's onCloseClicked as its click.
 */
object OffboardingComposables {
    /** The close icon (OffboardingContent kind 0) as a composable lambda. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val buttonContent = composableLambdaInstance(-1195064374, false, OffboardingContent.closeButton) as (Composer, Int) -> Unit

    /** The bound reference viewModel::onCloseClicked, both a KFunction and a () -> Unit. */
    @JvmStatic
    fun closeClick(viewModel: OffboardingViewModel): KFunction0<Unit> = viewModel::onCloseClicked
}
