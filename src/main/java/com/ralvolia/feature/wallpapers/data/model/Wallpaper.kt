/*
 * Holds one wallpaper entry whose properties are bound by JsonName to their JSON keys, with userId
 * read from "user_id". It is Parcelable through Parcelize, so it can travel in Bundles and
 * Intents. The view, download, like and comment counts are held as Long, while userId is held as a
 * String.
 */
package com.ralvolia.feature.wallpapers.data.model

import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Wallpaper(
    @field:JsonName("id") val id: Long,
    @field:JsonName("largeImageURL") val largeImageURL: String,
    @field:JsonName("webformatURL") val webformatURL: String,
    @field:JsonName("previewURL") val previewURL: String,
    @field:JsonName("pageURL") val pageURL: String,
    @field:JsonName("tags") val tags: String,
    @field:JsonName("user") val user: String,
    @field:JsonName("userImageURL") val userImageURL: String,
    @field:JsonName("user_id") val userId: String,
    @field:JsonName("views") val views: Long,
    @field:JsonName("downloads") val downloads: Long,
    @field:JsonName("likes") val likes: Long,
    @field:JsonName("comments") val comments: Long
) : Parcelable
