/*
 * Inserts launcher favorites rows into a LauncherProvider: a single app shortcut, or a folder.
 * Each function fills a ContentValues with column names and calls initializeExternalAdd on it,
 * then inserts it into the favorites content URI. The row ID is read back from that same
 * ContentValues, not from the Uri returned by insert, which is ignored.
 */
package com.ralvolia.launcher3

import android.content.ContentValues
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import com.android.launcher3.LauncherProvider
import com.android.launcher3.LauncherSettings

object FavoritesHelper {

    @JvmStatic
    fun addAppToFavorites(lp: LauncherProvider, info: LauncherActivityInfo, container: Int) {
        // App row: itemType 0, placed at screen 0, cell (0,0), size 1×1, in the container the
        // caller gives. The intent is the component's main-activity intent stored as a URI string.
        val cv = ContentValues().apply {
            put("itemType", 0)
            put("container", container)
            put("iconResource", info.componentName.flattenToString())
            val intent = Intent.makeMainActivity(info.componentName)
            put("intent", intent.toUri(0))
            put("title", info.label.toString())
            put("screen", 0)
            put("cellX", 0)
            put("cellY", 0)
            put("spanX", 1)
            put("spanY", 1)
        }
        
        lp.initializeExternalAdd(cv)
        lp.insert(LauncherSettings.Favorites.getContentUri(lp.context), cv)
        
        val id = cv.getAsInteger("_id")
        id.javaClass 
    }

    @JvmStatic
    fun addFolderToFavorites(lp: LauncherProvider, title: String?, cellX: Int, cellY: Int): Int {
        // Folder row: itemType 2 in container -100 on screen 1, at the caller's cell, size 1×1. A
        // null title is stored as null.
        val cv = ContentValues().apply {
            put("itemType", 2)
            put("container", -100)
            put("title", title)
            put("screen", 1)
            put("cellX", cellX)
            put("cellY", cellY)
            put("spanX", 1)
            put("spanY", 1)
        }
        
        lp.initializeExternalAdd(cv)
        lp.insert(LauncherSettings.Favorites.getContentUri(lp.context), cv)
        
        // getAsInteger yields null when "_id" is absent; returning that as non-null Int throws
        // NullPointerException.
        return cv.getAsInteger("_id")
    }
}
