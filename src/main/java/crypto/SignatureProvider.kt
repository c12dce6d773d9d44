/*
 * Creates KeyPairGenerator or Signature engines by algorithm name depending on mode, and also
 * carries app helpers: a lenient LocationSource parser, session registration for ad event
 * listeners, and a Bundle of trusted web display-mode settings. Session registration changes the
 * shared SessionRegistry map under a class-level lock, then asks a global refresher, if one is
 * set, to refresh sections.
 */
package crypto

import android.content.Context
import android.os.Bundle
import app.browser.BundleConvertible
import app.events.AdEventListener
import app.events.EventTracker
import app.sections.SectionsRefresher
import app.sessions.SessionEntry
import app.sessions.SessionRegistry
import com.bykv.vk.openvk.uc.uc.uc.phb.phb
import com.ralvolia.core.weather.database.model.location.LocationSource
import java.security.KeyPairGenerator
import java.security.Provider
import java.security.Signature

class SignatureProvider(val mode: Int) : com.google.crypto.tink.subtle.EngineWrapper<Any>, EventTracker, BundleConvertible {

    companion object {
        /**
         * Volatile so that a value written by one thread is seen by other threads reading it.
         */
        @Volatile
        @JvmField
        var instance: SignatureProvider? = null

        /**
         * valueOf matches exact constant names only, so any unknown or differently cased name
         * falls back to USER_SAVED instead of throwing.
         */
        @JvmStatic
        fun parseLocationSource(value: String): LocationSource =
            try {
                LocationSource.valueOf(value)
            } catch (e: IllegalArgumentException) {
                LocationSource.USER_SAVED
            }
    }

    fun registerSession(context: Context, phb: phb?, listener: AdEventListener?) {
        // Locking on the SessionRegistry class serialises the lookup and insert, so concurrent
        // calls here cannot both create an entry for one key; a null phb skips registration but
        // still triggers the refresh below.
        synchronized(SessionRegistry::class.java) {
            if (phb != null) {
                val sessions = SessionRegistry.sessions
                var entry = sessions[phb.vt()] as SessionEntry?
                if (entry == null) {
                    entry = SessionEntry(context, phb)
                    sessions[phb.vt()] = entry
                    phb.dd()
                    phb.vt()
                }
                entry.addListener(listener)
                phb.dd()
                phb.vt()
            }
        }
        val refresher = android.support.v4.media.session.b_2.i
        if (refresher != null) {
            (refresher as SectionsRefresher).refresh()
        }
    }

    // Mode 0 creates KeyPairGenerator instances, any other mode Signature instances.
    override fun getInstance(serviceName: String, provider: Provider?): Any =
        when (mode) {
            0 -> if (provider == null) KeyPairGenerator.getInstance(serviceName)
            else KeyPairGenerator.getInstance(serviceName, provider)
            else -> if (provider == null) Signature.getInstance(serviceName)
            else Signature.getInstance(serviceName, provider)
        }

    override fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("androidx.browser.trusted.displaymode.KEY_ID", 1)
        bundle.putBoolean("androidx.browser.trusted.displaymode.KEY_STICKY", true)
        bundle.putInt("androidx.browser.trusted.displaymode.KEY_CUTOUT_MODE", 0)
        return bundle
    }
}
