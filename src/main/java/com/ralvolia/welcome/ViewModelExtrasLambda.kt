/*
 * Supplies the CreationExtras used to create a view model, taken from the caller's producer when
 * one is given.
 */
package com.ralvolia.welcome

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val componentActivity: ComponentActivity,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras.
        val producedExtras = extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
        return producedExtras
    }
}
