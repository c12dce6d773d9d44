/*
 * Gives other processes read-only access to widget asset files cached under
 * cacheDir/widget_assets. openFile accepts only three-segment URIs and maps the second and third
 * segments to a profile folder and a file name. It returns a read-only descriptor after refusing
 * separators in the name and any resolved path outside the root. getType picks a MIME type from
 * the last segment's extension. Insert, update, delete and query change nothing and return 0 or
 * null.
 */
package com.ralvolia.news.core.appwidget

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException

/**
 * Read-only provider that serves widget asset files stored under the `widget_assets` cache directory.
 */
class AppwidgetAssetsProvider : ContentProvider() {
    private val uriMatcher by lazy {
        UriMatcher(UriMatcher.NO_MATCH).apply {
            // A "*" matches exactly one segment, so only paths with three segments get code 1.
            addURI(AppwidgetConstants.ASSETS_AUTHORITIES, "*/*/*", 1)
        }
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String?>?,
    ): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return when {
            // The extension test is case-sensitive, so "logo.PNG" falls through to
            // application/octet-stream.
            uri.lastPathSegment?.endsWith(".png") == true -> "image/png"
            uri.lastPathSegment?.endsWith(".jpg") == true -> "image/jpeg"
            uri.lastPathSegment?.endsWith(".jpeg") == true -> "image/jpeg"
            uri.lastPathSegment?.endsWith(".webp") == true -> "image/webp"
            else -> "application/octet-stream"
        }
    }

    override fun insert(
        uri: Uri,
        values: ContentValues?,
    ): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Opens `widget_assets/{segment 1}/{segment 2}` from the cache directory for reading.
     */
    override fun openFile(
        uri: Uri,
        mode: String,
    ): ParcelFileDescriptor? {
        // A context is needed to reach cacheDir.
        val ctx = context ?: throw IllegalStateException("Context cannot be null")
        if (uriMatcher.match(uri) != 1) throw FileNotFoundException("Unknown URI: $uri")

        val pathSegments = uri.pathSegments
        if (pathSegments.size < 3) throw FileNotFoundException("Invalid URI structure: $uri")

        // The first segment is not used. For example, a path x/42/icon.png reads
        // widget_assets/42/icon.png.
        val profileId = pathSegments[1]
        val fileName = pathSegments[2]

        // A file name must not contain path separators
        if (fileName.contains("/") || fileName.contains("\\")) {
            Timber.w("Path traversal attempt rejected due to invalid characters in URI: $uri")
            throw SecurityException("File name contains invalid characters: $fileName")
        }

        // Created if absent. A missing profile folder still ends in FileNotFoundException below.
        val rootDir = File(ctx.cacheDir, "widget_assets")
        rootDir.mkdirs()

        // profileId is limited only by the canonical check below. With "..", a file that exists
        // resolves to cacheDir/icon.png and is refused.
        val file = File(rootDir, "$profileId/$fileName")

        if (!file.exists()) {
            throw FileNotFoundException("File not found: $fileName for widget $profileId")
        }

        // The resolved file must stay inside the assets directory
        val canonicalPath = file.canonicalPath
        val rootCanonicalPath = rootDir.canonicalPath
        // Adding the separator stops a sibling such as widget_assets_old from passing the prefix
        // test.
        if (!canonicalPath.startsWith(rootCanonicalPath + File.separator)) {
            Timber.w("Path traversal attempt rejected for canonical path: $canonicalPath")
            throw SecurityException("Invalid path: $fileName")
        }

        // The requested mode is not read here, and the descriptor is always read-only.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?,
    ): Int {
        return 0
    }
}
