/*
 * Keeps the signed-in user as a JSON string in a preferences DataStore and reports each stored
 * value to the injected listeners. Construction starts collecting the store's data flow on a
 * background scope. That collection runs for the lifetime of the process, so listeners get the
 * current value and each later change. setUser only writes or removes the key, and the flow
 * carries the result to listeners.
 */
package com.ralvolia.core.auth.data

import android.app.Application
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ralvolia.core.auth.di.UserChangeListeners
import com.ralvolia.core.auth.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import timber.log.Timber

class UserDataStore(
	private val application: Application,
	@UserChangeListeners private val listeners: List<UserChangeListener>,
) {

	init {
		application.dataStore.data.map {
			listeners.forEach { userChangeListener ->
				userChangeListener.onChange(it[userDataKey]?.takeIf { it.isNotEmpty() }
					?.let { User.deserialize(it) })
			}
		}.launchIn(CoroutineScope(SupervisorJob() + Dispatchers.Default))
	}

	suspend fun setUser(user: User?) {
		Timber.d("setUser: $user")
		application.dataStore.edit {
			// A null user removes the key rather than storing a value, so listeners then receive
			// null.
			user?.let { user ->
				it[userDataKey] = User.serialize(user)
			} ?: it.remove(userDataKey)
		}
	}

	companion object {
		private val Application.dataStore by preferencesDataStore("user_data.store")
		private val userDataKey = stringPreferencesKey("user_data")
	}
}
