/*
 * Registers a platform user by external id and keeps its ref, its id and a registered flag in
 * SharedPreferences. getUserRef later reads that ref, which the other repositories send with their
 * requests. If the API call throws, nothing is stored.
 */
package io.fentevan.repository

import android.content.SharedPreferences
import app.content.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.article.model.PlatformUser

class UserRepositoryImpl(
    private val api:   UserApi,
    val prefs: SharedPreferences
) : UserRepository {

    /**
     * All three keys are written together in one edit, but only KEY_USER_REF is read in this
     * class.
     */
    private val KEY_USER_REF    = "platform_ocho_user_ref"
    private val KEY_USER_ID     = "platform_ocho_user_id"
    private val KEY_IS_REGISTERED = "platform_ocho_registered"

    override fun getUserRef(): String? = prefs.getString(KEY_USER_REF, null)

    /** The stored ref; throws before registerPlatformUser has stored one. */
    fun requireUserRef(): String = checkNotNull(getUserRef()) { "platform user is not registered" }

    suspend fun registerPlatformUser(externalId: String): PlatformUser =
        withContext(Dispatchers.IO) {
            val response = api.getExternalUser(externalId = externalId)
            val dto      = response.data
            // A null aliases list from the API becomes an empty list.
            val user = PlatformUser(
                id          = dto.id,
                ref         = dto.ref,
                aliases     = dto.aliases ?: emptyList()
            )
            // apply() writes to disk asynchronously but updates the in-memory preferences at once,
            // so getUserRef sees the new ref as soon as this returns.
            prefs.edit()
                .putString(KEY_USER_REF, user.ref)
                .putString(KEY_USER_ID, user.id)
                .putBoolean(KEY_IS_REGISTERED, true)
                .apply()
            user
        }
}
