/*
 * Supplies the activity's own ViewModelStore, so view models are scoped to that activity.
 */
package com.ralvolia.welcome

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(
    private val componentActivity: ComponentActivity,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
