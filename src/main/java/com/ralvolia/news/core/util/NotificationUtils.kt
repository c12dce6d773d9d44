/*
 * Prepares notification content by fetching a thumbnail bitmap with Coil off the main thread and
 * building a notification that shows it as a big picture. downloadThumbnail returns null on any
 * failure. buildNotification skips the picture style when the avatar is null, so the result of one
 * can be passed straight to the other.
 */
package com.ralvolia.news.core.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import io.fentevan.domain.usecase.AttestationCodec
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.resources.SearchResourceIds

object NotificationUtils {
    suspend fun downloadThumbnail(context: Context, url: String?): Bitmap? =
        withContext(Dispatchers.IO) {
            // A load error or a null drawable yields null instead of an exception.
            runCatching {
                val imageLoader = Coil.imageLoader(context.applicationContext)
                // Software bitmaps and a fixed 480x480 fill keep the image convertible to a Bitmap
                // and bounded in size.
                val request = ImageRequest.Builder(context.applicationContext)
                    .allowConversionToBitmap(true)
                    .allowHardware(false)
                    .scale(Scale.FILL)
                    .size(480, 480)
                    .data(url)
                    .build()
                val result = imageLoader.execute(request)
                result.drawable?.let { it.toBitmap() }
            }.getOrNull()
        }

    fun buildNotification(
        context: Context,
        channelId: String,
        workerName: String?,
        avatar: Bitmap?,
        contentTitle: String?,
        contentText: String,
        contentIntent: Intent,
        notificationId: Int
    ): NotificationCompat.Builder {
        val notificationBuilder = NotificationCompat.Builder(context.applicationContext, channelId).apply {
            setGroup(workerName)
            setSmallIcon(SearchResourceIds.ic_stat_newspaper)
            if (avatar != null) {
                val style = NotificationCompat.BigPictureStyle().bigPicture(avatar)
                    .setBigContentTitle(contentTitle)
                    .setSummaryText(contentText)
                // From API 31 the big picture also shows while the notification is collapsed.
                // Older versions show the image as the large icon in both the collapsed and
                // expanded views instead.
                if (Build.VERSION.SDK_INT >= 31) {
                    style.showBigPictureWhenCollapsed(true)
                } else {
                    setLargeIcon(avatar)
                    style.bigLargeIcon(avatar)
                }
                setStyle(style)
            }
            setContentTitle(contentTitle)
            setContentText(contentText)
            setContentIntent(
                AttestationCodec.createContentIntent(
                    context.applicationContext,
                    notificationId,
                    channelId,
                    contentIntent
                )
            )
            // Priority has an effect only below Android 8; from then on the channel's importance
            // decides.
            priority = NotificationCompat.PRIORITY_MIN
            setAutoCancel(true)
            setShowWhen(false)
        }
        return notificationBuilder
    }
}
