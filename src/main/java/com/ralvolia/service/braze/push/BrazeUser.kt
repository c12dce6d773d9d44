/*
 * Keeps a local copy of a Braze user profile in the braze_user preferences file and sends a field
 * to the Braze SDK only when its stored value changes. Each setter writes the new value first,
 * through putChanged or, for arrays, a set-membership check. It then fetches Braze's current user
 * and forwards the value if that user is non-null. Getters read only the local copy, except
 * deviceId, which asks Braze directly. Typed custom attributes are stored as strings and parsed
 * back on read.
 */
package com.ralvolia.service.braze.push

import app.flow.PreferenceStore
import holder.ListPlaceholder
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import com.braze.Braze
import com.braze.enums.Month

@Keep
class BrazeUser private constructor(private val context: Context) : PreferenceStore(context) {
    /**
     * The constructor is private, so instances come from this companion, which is built with a
     * reference to the constructor that takes a Context.
     */
    companion object : ListPlaceholder<BrazeUser, Context>(::BrazeUser) {
        /**
         * These preference keys are private and share the same file with every custom attribute
         * key that callers pass in.
         */
        private const val KEY_ID = "id"
        private const val KEY_EMAIL = "email"
        private const val KEY_PHONE = "phone"
        private const val KEY_FIRST_NAME = "first_name"
        private const val KEY_LAST_NAME = "last_name"
        private const val KEY_DOB = "dob"
        private const val KEY_COUNTRY = "country"
        private const val KEY_HOME_CITY = "home_city"

        /**
         * Public attribute names for callers; nothing in this class reads them.
         */
        const val ATTR_USER_ID = "user_id"
        const val ATTR_IS_DEFAULT_LAUNCHER = "is_default_launcher"
        const val ATTR_USER_CLASS = "user_class"
        const val ATTR_DEVICE_ID = "device_id"
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the file is looked up by name on each access.
     */
    override val preferences: SharedPreferences
        get() = context.getSharedPreferences("braze_user", 0)

    val externalId: String?
        get() = get(KEY_ID, null as String?)

    /**
     * changeUser runs only when the id differs from the stored one, so passing the same id again
     * does not switch the Braze user.
     */
    fun setExternalId(id: String) {
        if (putChanged(KEY_ID, id)) {
            Braze.getInstance(context).changeUser(id)
        }
    }

    val email: String?
        get() = get(KEY_EMAIL, null as String?)

    /**
     * Same pattern as the other profile setters: the value is saved locally first, and if Braze
     * has no current user it is not sent.
     */
    fun setEmail(value: String) {
        if (putChanged(KEY_EMAIL, value)) {
            val user = Braze.getInstance(context).currentUser
            if (user != null) user.setEmail(value)
        }
    }

    val phone: String?
        get() = get(KEY_PHONE, null as String?)

    fun setPhone(value: String) {
        if (putChanged(KEY_PHONE, value)) {
            val user = Braze.getInstance(context).currentUser
            if (user != null) user.setPhoneNumber(value)
        }
    }

    /**
     * Unlike the function setters, these accept null, and storing null counts as a change when a
     * non-null value was stored.
     */
    var firstName: String?
        get() = get(KEY_FIRST_NAME, null as String?)
        set(value) {
            if (putChanged(KEY_FIRST_NAME, value)) {
                val user = Braze.getInstance(context).currentUser
                if (user != null) user.setFirstName(value)
            }
        }

    var lastName: String?
        get() = get(KEY_LAST_NAME, null as String?)
        set(value) {
            if (putChanged(KEY_LAST_NAME, value)) {
                val user = Braze.getInstance(context).currentUser
                if (user != null) user.setLastName(value)
            }
        }

    /**
     * Each name goes through its own property setter, so each is compared and sent separately;
     * changing only the first name sends only that one.
     */
    fun setNames(firstName: String?, lastName: String?) {
        this.firstName = firstName
        this.lastName = lastName
    }

    fun setDob(year: Int, month: Month, day: Int) {
        // The stored string serves change detection and the dob getter; it joins the year, the
        // month's toString and the day, while Braze receives the three parts as given.
        if (putChanged(KEY_DOB, "$year-$month-$day")) {
            val user = Braze.getInstance(context).currentUser
            if (user != null) user.setDateOfBirth(year, month, day)
        }
    }

    val dob: String?
        get() = get(KEY_DOB, null as String?)

    val country: String?
        get() = get(KEY_COUNTRY, null as String?)

    fun setCountry(value: String) {
        if (putChanged(KEY_COUNTRY, value)) {
            val user = Braze.getInstance(context).currentUser
            if (user != null) user.setCountry(value)
        }
    }

    val homeCity: String?
        get() = get(KEY_HOME_CITY, null as String?)

    fun setHomeCity(value: String) {
        if (putChanged(KEY_HOME_CITY, value)) {
            val user = Braze.getInstance(context).currentUser
            if (user != null) user.setHomeCity(value)
        }
    }

    fun unsetCustomAttribute(key: String) {
        // Acts only when a string is stored under the key; both the Braze unset and the local
        // removal happen inside that check.
        val value = get(key, null as String?)
        if (value != null) {
            val user = Braze.getInstance(context).currentUser
            if (user != null) user.unsetCustomUserAttribute(key)
            remove(key)
        }
    }

    /**
     * Each typed overload stores value.toString(), so comparison is on text: setting 5 when "5" is
     * already stored is not a change and nothing is sent.
     */
    fun setCustomAttribute(key: String, value: String) {
        if (putChanged(key, value)) {
            val user = Braze.getInstance(context).currentUser
            if (user != null) user.setCustomUserAttribute(key, value)
        }
    }

    fun getCustomAttribute(key: String): String? {
        return get(key, null as String?)
    }

    fun setCustomAttribute(key: String, value: Int) {
        if (putChanged(key, value.toString())) {
            val user = Braze.getInstance(context).currentUser
            if (user != null) user.setCustomUserAttribute(key, value)
        }
    }

    fun getCustomAttribute(key: String, defaultValue: Int): Int {
        // Returns the default when the key is missing or its text does not parse; for example, a
        // stored "abc" yields defaultValue.
        return get(key, null as String?)?.toIntOrNull() ?: defaultValue
    }

    fun setCustomAttribute(key: String, value: Long) {
        if (putChanged(key, value.toString())) {
            val user = Braze.getInstance(context).currentUser
            if (user != null) user.setCustomUserAttribute(key, value)
        }
    }

    fun getCustomAttribute(key: String, defaultValue: Long): Long {
        return get(key, null as String?)?.toLongOrNull() ?: defaultValue
    }

    fun setCustomAttribute(key: String, value: Float) {
        if (putChanged(key, value.toString())) {
            val user = Braze.getInstance(context).currentUser
            if (user != null) user.setCustomUserAttribute(key, value)
        }
    }

    fun getCustomAttribute(key: String, defaultValue: Float): Float {
        return get(key, null as String?)?.toFloatOrNull() ?: defaultValue
    }

    fun setCustomAttribute(key: String, value: Boolean) {
        if (putChanged(key, value.toString())) {
            val user = Braze.getInstance(context).currentUser
            if (user != null) user.setCustomUserAttribute(key, value)
        }
    }

    fun getCustomAttribute(key: String, defaultValue: Boolean): Boolean {
        // Strict parsing accepts only "true" or "false", which is what Boolean.toString writes;
        // any other text yields the default.
        return get(key, null as String?)?.toBooleanStrictOrNull() ?: defaultValue
    }

    fun getCustomAttributeArray(key: String): Set<String> {
        // A missing key yields an empty set.
        return get(key, emptySet()) ?: emptySet()
    }

    fun addToCustomAttributeArray(key: String, value: String) {
        val newValue = getCustomAttributeArray(key)

        if (!newValue.contains(value)) {
            // The copy is sorted before saving, so adding "a" to {"b"} stores {"a", "b"}; a value
            // already present changes nothing and is not sent.
            val updated = (newValue + value).toSortedSet()
            put(key, updated)

            val user = Braze.getInstance(context).currentUser
            if (user != null) user.addToCustomAttributeArray(key, value)
        }
    }

    fun removeFromCustomAttributeArray(key: String, value: String) {
        val newValue = getCustomAttributeArray(key)

        if (newValue.contains(value)) {
            // Removing an absent value does nothing; removing the last value stores an empty set
            // rather than deleting the key.
            val updated = (newValue - value).toSortedSet()
            put(key, updated)
            val user = Braze.getInstance(context).currentUser
            if (user != null) user.removeFromCustomAttributeArray(
                key,
                value
            )
        }
    }


    /**
     * Not cached: each read asks the Braze SDK.
     */
    val deviceId: String?
        get() = Braze.getInstance(context).deviceId


    // Stores the value only when it differs from the stored one; returns whether it changed.
    private fun putChanged(key: String, value: String?): Boolean {
        // A null value against a missing entry compares equal, so nothing is written and false is
        // returned.
        val oldValue = get(key, null as String?)
        if (oldValue != value) {
            put(key, value)
            return true
        }
        return false
    }
}
