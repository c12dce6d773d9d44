/*
 * Turns one about-libraries JSON object into a Library. With a nonzero kind, it instead looks a
 * license id up in the shared license map. Kind 0 maps each license id through a kind-1 copy of
 * itself, so an id with no map entry becomes null and is dropped before the license set is built.
 */
package app.di

import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import com.mikepenz.aboutlibraries.entity.Developer
import com.mikepenz.aboutlibraries.entity.Funding
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.entity.Organization
import com.mikepenz.aboutlibraries.entity.Scm
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import org.json.JSONObject

class LibraryJsonMapper(
    private val licenseMap: LinkedHashMap<String, License>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(liteJson: Any?): Any? {
        // Any nonzero kind is a plain lookup, and an unknown id returns null.
        if (kind != 0) {
            // Resolves a license id against the known licenses
            return licenseMap[liteJson as String]
        }
        val libraryObj = liteJson as JSONObject
        val licenses =
            libraryObj.optJSONArray("licenses")?.let { arr ->
                val remap = LibraryJsonMapper(licenseMap, 1)
                (0 until arr.length()).map { arr.getString(it) }.map { remap(it) as License? }
            } ?: emptyList()

        val developers =
            libraryObj.optJSONArray("developers")?.let { arr ->
                ViewUtils2.mapJsonArray(arr) { it: JSONObject -> Developer(it.optString("name"), it.optString("organisationUrl")) }
            } ?: emptyList()

        val organizationJson = libraryObj.optJSONObject("organization")
        val organization = organizationJson?.let { obj ->
            Organization(
                name = obj.optString("name") ?: "",
                url = obj.optString("url"),
            )
        }

        val scmJson = libraryObj.optJSONObject("scm")
        val scm = scmJson?.let { obj ->
            Scm(
                connection = obj.optString("connection"),
                developerConnection = obj.optString("developerConnection"),
                url = obj.optString("url"),
            )
        }

        // getString throws when a funding entry lacks platform or url, which aborts the whole
        // library.
        val funding = ViewUtils2.mapJsonArray(libraryObj.optJSONArray("funding")) { to: JSONObject ->
            Funding(to.getString("platform"), to.getString("url"))
        }

        // uniqueId is the only required key, and getString throws JSONException without it. name
        // falls back to uniqueId when absent.
        val uniqueId = libraryObj.getString("uniqueId")
        return Library(
            uniqueId = uniqueId,
            artifactVersion = libraryObj.optString("artifactVersion"),
            name = libraryObj.optString("name", uniqueId),
            description = libraryObj.optString("description"),
            website = libraryObj.optString("website"),
            developers = developers.toImmutableList(),
            organization = organization,
            scm = scm,
            licenses = licenses.filterNotNull().toHashSet().toImmutableSet(),
            funding = funding.toSet().toImmutableSet(),
            tag = libraryObj.optString("tag"),
        )
    }
}
