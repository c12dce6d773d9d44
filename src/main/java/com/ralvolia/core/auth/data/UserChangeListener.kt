package com.ralvolia.core.auth.data

import com.ralvolia.core.auth.model.User

/**
 * Told by [UserDataStore] about the stored user; null once the user is signed out.
 */
interface UserChangeListener {
    fun onChange(user: User?)
}
