/*
 * Builds the consent settings as JSON array text and reads each one through the inherited a with
 * hm.o, using the built text as the value passed alongside the key. One setting lists the consent
 * keys with their value types. The other lists consent keys and the value each must match. Each
 * result is cast to String, so a non-string value from a fails with ClassCastException.
 */
package ads.bridge

import dramerex.dx
import dramerex.hm
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class ConsentConfig(constants: ConstantsHolder) : hm(constants) {
    companion object {
        @JvmStatic
        fun createConsentEntry(key: String, type: dx): JsonObject = JsonObject().apply {
            addProperty("bk", key)
            addProperty("sk", key)
            addProperty("type", type.a)
        }
    }

    /**
     * The two entries pair gad_has_consent_for_cookies with the match value "0" and
     * IABTCF_gdprApplies with "1". Both entries use value type 1.
     */
    fun buildConsentCheckMap(): String {
        val array = JsonArray().apply {
            add(JsonObject().apply {
                addProperty("consent_key", "gad_has_consent_for_cookies")
                addProperty("consent_value_match", "0")
                addProperty("consent_value_type", 1)
            })
            add(JsonObject().apply {
                addProperty("consent_key", "IABTCF_gdprApplies")
                addProperty("consent_value_match", "1")
                addProperty("consent_value_type", 1)
            })
        }
        return a("gads:full_consent_check_map", array.toString(), hm.o) as String
    }

    /**
     * Nineteen entries are added in a fixed order, and the JSON array keeps that order in the
     * serialized text. Each entry's key gets a dx type of STRING, BOOLEAN or NUMBER.
     */
    fun buildConsentJson(): String {
        val array = JsonArray().apply {
            add(createConsentEntry("IABTCF_AddtlConsent", dx.STRING))
            add(createConsentEntry("IABConsent_CMPPresent", dx.BOOLEAN))
            add(createConsentEntry("IABTCF_CmpSdkID", dx.NUMBER))
            add(createConsentEntry("IABConsent_ConsentString", dx.STRING))
            add(createConsentEntry("IABTCF_gdprApplies", dx.NUMBER))
            add(createConsentEntry("IABGPP_HDR_GppString", dx.STRING))
            add(createConsentEntry("IABGPP_GppSID", dx.STRING))
            add(createConsentEntry("gad_has_consent_for_cookies", dx.NUMBER))
            add(createConsentEntry("IABConsent_ParsedPurposeConsents", dx.STRING))
            add(createConsentEntry("personalized_ad_status", dx.STRING))
            add(createConsentEntry("IABTCF_PolicyVersion", dx.NUMBER))
            add(createConsentEntry("IABUSPrivacy_String", dx.STRING))
            add(createConsentEntry("IABTCF_PurposeConsents", dx.STRING))
            add(createConsentEntry("gad_rdp", dx.NUMBER))
            add(createConsentEntry("IABConsent_SubjectToGDPR", dx.STRING))
            add(createConsentEntry("IABTCF_TCString", dx.STRING))
            add(createConsentEntry("UPTC_UptcString", dx.STRING))
            add(createConsentEntry("IABConsent_ParsedVendorConsents", dx.STRING))
            add(createConsentEntry("UMP_eids", dx.STRING))
        }
        return a("gads:sp:json_string", array.toString(), hm.o) as String
    }
}
