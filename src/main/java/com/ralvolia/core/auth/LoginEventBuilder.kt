/*
 * Fills a login analytics event map with the user's identity fields, the new-user flag and a
 * screen name; AuthHelper passes an instance as the builder for its success event.
 */
package com.ralvolia.core.auth

import android.app.Activity

import com.amplitude.android.utilities.f_2
import com.ralvolia.core.auth.model.User

class LoginEventBuilder(
    private val user: User,
    private val newUser: Boolean,
    private val activity: Activity
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(event: MutableMap<String, Any?>) {
        event["provider"] = user.provider
        event["domain"] = user.providerId
        event["uid"] = user.uid
        event["email"] = user.email
        event["phone_number"] = user.phoneNumber
        event["new_user"] = newUser
        event["display_name"] = user.displayName
        event["given_name"] = user.givenName
        event["family_name"] = user.familyName
        // Same screen_name source as the login failure event.
        event["screen_name"] = f_2.E(activity)
    }
}
