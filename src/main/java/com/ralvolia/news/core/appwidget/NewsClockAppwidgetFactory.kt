/*
 * Feeds the list rows of the news clock widget for one widget id. It loads the articles of that
 * widget's saved category, writes each article image to a file and turns each article into a
 * RemoteViews row. onDataSetChanged does the blocking load and swaps in a new WidgetData snapshot,
 * which getCount, getViewAt and getItemId read. From onCreate until onDestroy, changes to the
 * widget's category key and device unlocks both ask the widget manager to reload the list.
 * onDestroy also removes the widget's image files.
 */
package com.ralvolia.news.core.appwidget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.os.bundleOf
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import koin.KoinApp
import app.di3.KoinOwner
import app.flow.PreferenceStore
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import app.input.KoinContainer
import app.palette.PaletteTarget
import preferences.TextBindingAdapters
import app.transform.BlackScrimTransformation
import coil.transition.Transition
import coil.transform.RoundedCornersTransformation
import app.util2.ComposeUtils
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Precision
import com.ralvolia.core.theme.ThemeAttrs
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import timber.log.Timber

class NewsClockAppwidgetFactory(
    val context: Context,
    private val appWidgetId: Int,
) : RemoteViewsService.RemoteViewsFactory,
    KoinOwner {
    /**
     * Resolved through Koin on first use rather than at construction. The synchronized lazy covers
     * a first access from any thread.
     */
    private val widgetLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<FilteredArticlesUseCase>() }
    private val prefsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<PreferenceStore>() }
    private val appLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<Application>() }

    /**
     * Derived from the shared Coil loader but using the OkHttp client from Koin. It has no
     * transitions, because a widget receives one finished image, and INEXACT precision lets the
     * result differ from the requested size.
     */
    private val imageLoader: ImageLoader =
        Coil.imageLoader(context).newBuilder()
            .okHttpClient { getKoin().get<OkHttpClient>() }
            .transitionFactory(Transition.Factory.NONE)
            .precision(Precision.INEXACT)
            .build()

    /**
     * The preference listener is registered on this instance in onCreate and removed in onDestroy.
     */
    private val sharedPreferences: SharedPreferences = (PreferenceStore.get(context) as PreferenceStore).preferences

    /**
     * 加载图片并保存为该 widget 的 webp 文件。
     *
     * @param index 文章在列表中的索引
     * @param url 要加载的图片 URL
     * @return 保存成功返回文件 URI，失败返回 null
     */
    private suspend fun prefetchImageToFile(
        index: Int,
        url: String,
    ): Uri? =
        runCatching {
            // execute suspends until the load ends. An error result has a null drawable, so
            // error() throws, the failure is logged and the caller gets null.
            val drawable = imageLoader.execute(buildImageRequest(url)).drawable
            val bitmap = drawable?.toBitmap() ?: error("Failed to load image")
            // The helper gets the widget id, the bitmap and a name such as widget_img_3.webp for
            // index 3. Its result becomes the returned Uri.
            androidx.credentials.n_2.d0(context, appWidgetId, bitmap, "widget_img_$index.webp")
        }.onFailure {
            Timber.e(it, "prefetchImageToFile: index=$index, url=$url FAILED")
        }.getOrNull()

    /**
     * 构建 Coil 图片加载请求。
     */
    private fun buildImageRequest(url: String): ImageRequest =
        ImageRequest.Builder(context)
            .data(url)
            .size(ComposeUtils.dpToPx(128), ComposeUtils.dpToPx(96))
            .allowHardware(false)
            .placeholder(
                ColorDrawable(Color.TRANSPARENT),
            )
            .transformations(
                BlackScrimTransformation(PaletteTarget.MUTED, ThemeAttrs.getTextColorPrimary(context)),
                RoundedCornersTransformation(ComposeUtils.dpToPx(8).toFloat()),
            )
            .build()

    /**
     * The listener fires for every changed key but reloads only for this widget's category key.
     * notifyAppWidgetViewDataChanged makes the host call onDataSetChanged again.
     */
    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "appwidget_${appWidgetId}_category_id") {
                AppWidgetManager.getInstance(context)
                    .notifyAppWidgetViewDataChanged(appWidgetId, R.id.appwidget_list)
            }
        }

    // UserPresentReceiver 在 onCreate 中动态注册，在 onDestroy 中注销。
    private val userPresentReceiver = UserPresentReceiver()

    /**
     * Immutable snapshot written in [onDataSetChanged] and read by [getViewAt].
     *
     * The whole instance is replaced by a single reference assignment, so readers
     * always see articles, imageUris and refreshVersion from the same load.
     */
    @Volatile
    private var widgetData: WidgetData =
        WidgetData(
            articles = emptyList(),
            imageUris = emptyMap(),
            refreshVersion = 0L,
        )

    override fun onCreate() {
        Timber.d("Factory.onCreate: appwidgetId=$appWidgetId")
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        // A failed registration is only logged, so the widget still works without refresh on
        // unlock.
        runCatching {
            val filter = IntentFilter(Intent.ACTION_USER_PRESENT)
            filter.priority = IntentFilter.SYSTEM_HIGH_PRIORITY
            // From API 33 registerReceiver takes an export flag. Older versions use the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    userPresentReceiver,
                    filter,
                    Context.RECEIVER_EXPORTED,
                )
            } else {
                context.registerReceiver(userPresentReceiver, filter)
            }
        }.onFailure {
            Timber.e(it, "onCreate: failed to register user present receiver")
        }
    }

    /**
     * 在工作线程中同步拉取标题 + 图片。
     *
     * RemoteViewsFactory.onDataSetChanged() 在工作线程中运行，
     * 阻塞调用是安全的。
     */
    override fun onDataSetChanged() {
        // A null result becomes an empty slug, so getArticles always receives a non-null string.
        val categorySlug = TextBindingAdapters.getSelectedCategorySlug(context, appWidgetId, "") ?: ""
        Timber.d("onDataSetChanged: appwidgetId=$appWidgetId, categorySlug=$categorySlug")
        try {
            // runBlocking keeps the method from returning before the articles and images are
            // ready, because the host reads getCount and getViewAt right after. Images are fetched
            // one at a time, in list order.
            runBlocking {
                val articles = widgetLazy.value.getArticles(categorySlug)
                // Keys are article indexes. An article without an entry, because it has no URL or
                // its fetch failed, gets a placeholder in getViewAt.
                val imageUris = mutableMapOf<Int, Uri>()
                articles.forEachIndexed { index, article ->
                    article.imageUrl?.let { url ->
                        prefetchImageToFile(index, url)?.let { imageUris[index] = it }
                    }
                }
                // The snapshot is replaced only after every image was tried. If anything throws
                // first, the previous snapshot stays, so the widget keeps its last list.
                widgetData = WidgetData(articles, imageUris, System.currentTimeMillis())
            }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt()
            Timber.w(e, "onDataSetChanged: interrupted")
        } catch (e: Exception) {
            Timber.e(e, "onDataSetChanged: unexpected error")
        }
    }

    override fun getKoin(): KoinApp = KoinContainer.koin

    override fun onDestroy() {
        Timber.d("Factory.onDestroy: appwidgetId=$appWidgetId")
        // Undoes both registrations from onCreate. A failure to unregister the receiver is logged
        // and does not stop the file cleanup below.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        runCatching {
            context.unregisterReceiver(userPresentReceiver)
        }.onFailure {
            Timber.e(it, "onDestroy: failed to unregister user present receiver")
        }
        // 清理该 widget 的图片文件。
        runCatching {
            androidx.credentials.n_2.y(context, appWidgetId)
        }.onFailure {
            Timber.e(it, "onDestroy: failed to delete widget assets")
        }
    }

    /**
     * Zero until the first load succeeds, because the initial snapshot has no articles.
     */
    override fun getCount(): Int = widgetData.articles.size

    override fun getViewAt(position: Int): RemoteViews? {
        // Reads the volatile field once, so this call uses one snapshot even if onDataSetChanged
        // replaces it meanwhile.
        val snapshot = widgetData
        // If the position is past the current list, an empty row is returned instead of null.
        val article = snapshot.articles.getOrNull(position) ?: return RemoteViews(
            context.packageName,
            R.layout.appwidget_news_clock_item,
        )

        val rv =
            RemoteViews(
                context.packageName,
                R.layout.appwidget_news_clock_item,
            )
        // The fill-in extras are merged into the list's pending intent template when the row is
        // tapped. bundleOf accepts the article only as a type a Bundle can hold.
        rv.setOnClickFillInIntent(
            R.id.appwidget_headline_item,
            Intent().putExtra(
                "click_extras",
                bundleOf(
                    "article" to article,
                ),
            ),
        )
        rv.setTextViewText(R.id.appwidget_headline_title, article.title)

        // The position lines up with the index keys written in onDataSetChanged.
        val imageUri = snapshot.imageUris[position]
        if (imageUri != null) {
            // 有 URI：加版本号参数，使每次刷新后的 URI 都不相同
            val versionedUri =
                imageUri.buildUpon()
                    .appendQueryParameter("v", snapshot.refreshVersion.toString())
                    .build()
            // For example, a saved file URI becomes ...widget_img_2.webp?v=12345 when
            // refreshVersion is 12345.
            rv.setImageViewUri(R.id.appwidget_headline_image, versionedUri)
            return rv
        }

        // 无 URI：按文章选一张本地占位图，缩放到 240 宽并加圆角
        val radius = ComposeUtils.dpToPx(8).toFloat()
        // Seeding with the URL hash makes an article get the same placeholder on every refresh.
        // Articles without a URL all seed with 0 and get the same one.
        val drw =
            arrayOf(
                R.drawable.ic_news_placeholder_1,
                R.drawable.ic_news_placeholder_2,
                R.drawable.ic_news_placeholder_3,
                R.drawable.ic_news_placeholder_4,
            ).random(Random(article.imageUrl?.hashCode() ?: 0))
        val bitmap = BitmapFactory.decodeResource(context.resources, drw)
        val scaledW = 240
        // Keeps the aspect ratio with integer math. A 480×360 resource becomes 240×180.
        val scaledH = bitmap.height * scaledW / bitmap.width
        val scaled = Bitmap.createScaledBitmap(bitmap, scaledW, scaledH, false)
        // createScaledBitmap can return its input when the size is unchanged. The source is
        // recycled only when a separate copy was made.
        if (scaled !== bitmap) bitmap.recycle()
        val rounded = RoundedBitmapDrawableFactory.create(context.resources, scaled).apply { cornerRadius = radius }
        // The rounded drawable is drawn back into a bitmap, because setImageViewBitmap takes a
        // bitmap.
        rv.setImageViewBitmap(R.id.appwidget_headline_image, rounded.toBitmap())
        return rv
    }

    /**
     * Returning null lets the host show its default loading row.
     */
    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Uses the article id's hash. It falls back to the position when there is no article there or
     * its id is null.
     */
    override fun getItemId(position: Int): Long =
        widgetData.articles.getOrNull(position)?.id?.hashCode()?.toLong() ?: position.toLong()

    /**
     * Ids are stable because getItemId derives them from article ids rather than positions.
     */
    override fun hasStableIds(): Boolean = true
}
