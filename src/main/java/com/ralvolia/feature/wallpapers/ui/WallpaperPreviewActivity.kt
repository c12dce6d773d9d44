/*
 * Shows the image whose URI arrives in the launching intent in a GL-backed crop view and lets the
 * user set a crop of it as home-screen, lock-screen or both wallpapers. onCreate builds the views
 * and sends message 1 with a WallpaperPreviewState to a private HandlerThread. handleMessage runs
 * on that thread: it decodes the image, wraps it in a BitmapTileSource and posts
 * TileSourceLoadedTask back to the UI thread. The toolbar's confirm action stays disabled while
 * loadRequest is non-null; clicking it grows the current crop toward the device's wallpaper size
 * and opens a three-option dialog. registeredBitmaps is a pool shared between trackBitmap and the
 * loader thread, always accessed under its own lock.
 */
package com.ralvolia.feature.wallpapers.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.appopen.AppOpenAdController
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.feature.games.GamesActionDispatcher
import com.ralvolia.feature.notes.ui.NavigationCallbacks
import com.google.android.material.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.DynamicColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.play.core.splitcompat.SplitCompat
import dialogs.DialogDimens
import dialogs.WallpaperOptionClickListener
import app.extensions.showToast
import app.res.Drawables
import app.stream.BitmapSource
import app.stream.BitmapTileSource
import app.stream.CropView
import imagecrop.UriBitmapSource
import java.util.Collections
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue
import com.ralvolia.feature.wallpapers.ui.WallpaperPreviewLoader
import render.RenderTask
import scheduling.LoadTimeoutTask
import screen.ScreenUtils
import strings.StringRes
import tiledview.RenderInvalidator
import tiledview.RendererState
import tiledview.TileRenderer
import tiledview.TileSource
import units.DpUtils
import widgets.InstructionsActionView
import androidx.appcompat.R as AppCompatR

/**
 * Serves as the Handler.Callback of loaderHandler, so handleMessage runs on loaderThread, not the
 * UI thread.
 */
class WallpaperPreviewActivity : AppCompatActivity(), Handler.Callback {
    lateinit var cropView: CropView
    lateinit var loaderThread: HandlerThread
    lateinit var loaderHandler: Handler
    /**
     * Set in onCreate before the load starts; onPrepareOptionsMenu enables the confirm action only
     * once this is null again.
     */
    var loadRequest: WallpaperPreviewState? = null
    lateinit var progressBar: ProgressBar
    lateinit var photoUri: Uri
    var dialog: AlertDialog? = null
    /**
     * Run at most once, by the next onResume, which then clears it.
     */
    var pendingResumeAction: (() -> Unit)? = null
    /**
     * Backed by a WeakHashMap, so a pooled bitmap drops out once nothing else references it; not
     * thread-safe on its own, hence the synchronized blocks in trackBitmap and handleMessage.
     */
    val registeredBitmaps: MutableSet<Bitmap> = Collections.newSetFromMap(WeakHashMap<Bitmap, Boolean>())
    /**
     * Created on first use by showSetWallpaperDialog, which casts it to
     * DialogInterface.OnCancelListener.
     */
    val cancelListenerLazy: Lazy<Any?> = lazy { ActionBarCancelListener(this) }
    /**
     * A 16 KiB scratch buffer shared by the BitmapTileSource instances this activity creates.
     */
    val decodeBuffer: ByteArray = ByteArray(0x4000)

    /**
     * Installs SplitCompat so this activity can use code and resources from installed feature
     * splits.
     */
    override fun attachBaseContext(newBase: Context) { super.attachBaseContext(newBase); SplitCompat.installActivity(this) }

    /**
     * Only message code 1 is handled; any other code returns false so the Handler can dispatch it
     * elsewhere.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            val item: WallpaperPreviewState = msg.obj as WallpaperPreviewState
            val success = Ref.BooleanRef()
            val bitmapSource: BitmapSource = item.loadTask
            try {
                // A SecurityException while reading the URI is dropped only when the activity is
                // already destroyed. Otherwise it is rethrown and takes down the loader thread.
                // Bitmaps of discarded tile sources (see trackBitmap) are offered for reuse.
                bitmapSource.loadInBackground { count -> synchronized(registeredBitmaps) { registeredBitmaps.firstOrNull { it.width * it.height >= count }?.also { registeredBitmaps.remove(it) } } }
            } catch (error: SecurityException) {
                if (isDestroyed) return true
                throw error
            }
            // Built even when the load failed; success carries the outcome to the UI thread.
            item.controller = BitmapTileSource(this@WallpaperPreviewActivity, item.loadTask, decodeBuffer)
            // True only when the source ended in the LOADED state.
            success.element = item.loadTask.state === BitmapSource.State.LOADED
            // Tile-source results are applied on the UI thread, never on loaderThread.
            runOnUiThread(TileSourceLoadedTask(item, this@WallpaperPreviewActivity, success))
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri: Uri? = if (intent != null) intent.data else null
        // Without a URI nothing can be shown, and the lateinit fields stay unset; onDestroy checks
        // isInitialized for this case.
        if (uri == null) { showToast(StringRes.wallpaper_load_fail); finish(); return }
        photoUri = uri
        // A dedicated thread keeps decoding off the UI thread; onDestroy quits it.
        loaderThread = HandlerThread("PhotoPreviewActivity").apply { start() }
        loaderHandler = Handler(loaderThread.looper, this)
        progressBar = ProgressBar(this)
        // Set up the crop view and its GL surface
        val newCropView = CropView(this, null)
        // The remaining fields are set here by hand: a lock object, a release task that onDestroy
        // queues on the GL thread, and renderer state whose listener invalidates this view.
        newCropView.invalidated = false
        newCropView.lock = Any()
        newCropView.releaseTask = RenderTask(newCropView, 20)
        val rendererState = RendererState()
        newCropView.rendererState = rendererState
        rendererState.listener = RenderInvalidator(newCropView)
        val surfaceView = GLSurfaceView(this)
        newCropView.glSurfaceView = surfaceView
        // Uses an OpenGL ES 2.0 context with TileRenderer, redrawing only when the surface is
        // requested to render.
        surfaceView.setEGLContextClientVersion(2)
        surfaceView.setRenderer(TileRenderer(newCropView))
        surfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        newCropView.addView(surfaceView, FrameLayout.LayoutParams(-1, -1))
        newCropView.touchEnabled = true
        // Scratch rect and two-element arrays, allocated once so gesture and layout math can reuse
        // them.
        newCropView.tempEdges = RectF()
        newCropView.tempPoint = floatArrayOf(0f, 0f)
        newCropView.centerPosition = floatArrayOf(0f, 0f)
        newCropView.tempCoefficients = floatArrayOf(0f, 0f)
        newCropView.tempAdjustment = floatArrayOf(0f, 0f)
        newCropView.tempImageDims = floatArrayOf(0f, 0f)
        // The crop view itself receives pinch-scale callbacks.
        newCropView.scaleGestureDetector = ScaleGestureDetector(this, newCropView)
        newCropView.rotateMatrix = Matrix()
        newCropView.inverseRotateMatrix = Matrix()
        cropView = newCropView
        val layout: CoordinatorLayout = CoordinatorLayout(this)
        layout.setFitsSystemWindows(true)
        val view: AppBarLayout = AppBarLayout(this)
        view.setFitsSystemWindows(true)
        val materialToolbar: MaterialToolbar = MaterialToolbar(this)
        // The toolbar takes the theme's action bar height; -1 and -2 in these layout params are
        // MATCH_PARENT and WRAP_CONTENT.
        view.addView(materialToolbar, FrameLayout.LayoutParams(-1, ThemeAttrs.getDimensionAttr(this, AppCompatR.attr.actionBarSize).toInt()))
        layout.addView(view, CoordinatorLayout.LayoutParams(-1, -2))
        val frameLayout = FrameLayout(this)
        frameLayout.addView(cropView, FrameLayout.LayoutParams(-1, -1))
        // The progress bar sits centred above the crop view in the same FrameLayout.
        frameLayout.addView(progressBar, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        val behavior = CoordinatorLayout.LayoutParams(-1, -1)
        // ScrollingViewBehavior places the content below the AppBarLayout inside the
        // CoordinatorLayout.
        behavior.behavior = AppBarLayout.ScrollingViewBehavior()
        layout.addView(frameLayout, behavior)
        setContentView(layout, FrameLayout.LayoutParams(-1, -1))
        setSupportActionBar(materialToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The Up button shows a close icon; onOptionsItemSelected finishes the activity when it is
        // pressed.
        supportActionBar?.setHomeAsUpIndicator(getDrawable(Drawables.ic_baseline_close_24))
        // The URI source does the decoding on loaderThread; WallpaperPreviewLoader receives it
        // along with the app bar and toolbar.
        val bitmapSource = UriBitmapSource(this@WallpaperPreviewActivity, photoUri)
        val postExecute = WallpaperPreviewLoader(bitmapSource, this@WallpaperPreviewActivity, view, materialToolbar)
        val request = WallpaperPreviewState()
        request.loadTask = bitmapSource
        request.loader = postExecute
        loadRequest = request
        // Drops any load still queued before posting the new request, so loaderThread handles one
        // pending load at a time.
        loaderHandler.removeMessages(1)
        Message.obtain(loaderHandler, 1, request).sendToTarget()
        // After 1000 ms, LoadTimeoutTask runs on the UI thread with this request.
        progressBar.postDelayed(LoadTimeoutTask(this, request), 1000)
        val loaded: String = getString(ui.resources.StringRes.admob_app_open)
        // The app-open ad is set up only when the ad unit string is non-empty; one
        // AppOpenAdController is shared through its static instance.
        if (loaded.isNotEmpty()) {
            val controller = AppOpenAdController.instance ?: AppOpenAdController().also { AppOpenAdController.instance = it }
            controller.loadAd(application, loaded, f_2.E(this), { NavigationCallbacks(26).invoke() }, { GamesActionDispatcher(29).invoke(it) })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            // The item id comes from menuItemId, so onPrepareOptionsMenu can find it again.
            val menuItem: MenuItem? = menu.add(1, menuItemId, 1, StringRes.wallpaper_instructions)
            if (menuItem != null) {
                val instructionsActionView = InstructionsActionView(this, null)
                instructionsActionView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                instructionsActionView.background = ThemeAttrs.getDrawableAttr(this, R.attr.selectableItemBackground)
                instructionsActionView.setText(StringRes.wallpaper_instructions)
                menuItem.setIcon(Drawables.ic_baseline_check_24)
                instructionsActionView.compoundDrawablePadding = DpUtils.toPixels(8)
                instructionsActionView.setPadding(DpUtils.toPixels(16), instructionsActionView.paddingTop, DpUtils.toPixels(16), instructionsActionView.paddingBottom)
                // The dialog is built for photoUri, the URI given in onCreate.
                instructionsActionView.setOnClickListener { showSetWallpaperDialog(photoUri) }
                // Starts disabled; onPrepareOptionsMenu enables it after loadRequest becomes null.
                instructionsActionView.isEnabled = false
                menuItem.actionView = instructionsActionView
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return true
    }

    override fun onDestroy() {
        if (::cropView.isInitialized) {
            // The release task runs on the GL thread, where the renderer's GL resources live.
            cropView.glSurfaceView.queueEvent(cropView.releaseTask)
        }
        // Quitting the looper discards any load messages not yet handled.
        if (::loaderThread.isInitialized) loaderThread.quit()
        AppOpenAdController.instance?.release()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the close icon set in onCreate.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            menu.findItem(menuItemId)?.apply {
                // Enabled only when no load request is pending.
                val isEnabled = loadRequest == null
                (actionView as? InstructionsActionView)?.isEnabled = isEnabled
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.trackScreen(f_2.E(this), null)
        // Cleared after running so the action fires once even if the activity resumes again.
        pendingResumeAction?.invoke()
        pendingResumeAction = null
    }

    fun trackBitmap(tileSource: TileSource?) {
        synchronized(registeredBitmaps) {
            // Only a mutable bitmap of a BitmapTileSource's decoder is pooled, because only a
            // mutable bitmap can be decoded into again; handleMessage takes the first one with at
            // least the requested pixel count.
            if (tileSource is BitmapTileSource) {
                val decoder = tileSource.decoder
                val bitmap: Bitmap? = decoder?.bitmap
                if (bitmap != null && bitmap.isMutable) registeredBitmaps.add(bitmap)
            }
        }
    }

    fun showSetWallpaperDialog(uri: Uri) {
        // This flag is true for a left-to-right layout; it chooses which side the crop grows on
        // below.
        val isLayoutRtl = cropView.layoutDirection == View.LAYOUT_DIRECTION_LTR
        val size_ = Point()
        windowManager.defaultDisplay.getSize(size_)
        // Window size: portrait when it is narrower than it is tall.
        val isPortrait = size_.x < size_.y
        val resources_ = resources
        val windowManager_ = windowManager
        // Default wallpaper size, computed once from the real display size
        if (ScreenUtils.wallpaperSize == null) {
            val maxSize_ = Point()
            windowManager_.defaultDisplay.getRealSize(maxSize_)
            val maxSize = maxOf(maxSize_.x, maxSize_.y)
            val minSize = minOf(maxSize_.x, maxSize_.y)
            // On screens with smallestScreenWidthDp of 720 or more, a 2560x1600 display gives (1.6
            // * 0.30769226 + 1.0076923) * 2560, close to 3840 wide; otherwise a 1080x2400 display
            // gives max(2160, 2400) = 2400.
            val maxWallpaperWidth = if (resources_.configuration.smallestScreenWidthDp >= 720) {
                ((maxSize.toFloat() / minSize * 0.30769226f + 1.0076923f) * maxSize).toInt()
            } else {
                maxOf((minSize * 2f).toInt(), maxSize)
            }
            // Cached in ScreenUtils, so later dialogs reuse it; the height is always the display's
            // longer side.
            ScreenUtils.wallpaperSize = Point(maxWallpaperWidth, maxSize)
        }
        val point = ScreenUtils.wallpaperSize!!
        val crop = cropView.getCrop()
        val rotation = cropView.getSourceDimensions()
        val orientation = cropView.getImageRotation()
        // Screen pixels per image pixel: a 1080 px wide view over a 2160 px crop gives 0.5.
        val scale = cropView.width.toFloat() / crop.width()
        val matrix = Matrix()
        // Rotates the source size by the image rotation and takes absolute values, so a 4000x3000
        // image at 90 degrees becomes 3000x4000.
        matrix.setRotate(orientation.toFloat())
        val dimensions = floatArrayOf(rotation.x.toFloat(), rotation.y.toFloat())
        matrix.mapPoints(dimensions)
        dimensions[0] = dimensions[0].absoluteValue
        dimensions[1] = dimensions[1].absoluteValue
        // Clamps the crop to the rotated image bounds before it is grown.
        crop.left = crop.left.coerceAtLeast(0f)
        crop.right = crop.right.coerceAtMost(dimensions[0])
        crop.top = crop.top.coerceAtLeast(0f)
        crop.bottom = crop.bottom.coerceAtMost(dimensions[1])
        // Extend the crop horizontally up to the wallpaper width
        val extraWidth = minOf(if (isLayoutRtl) (dimensions[0] - crop.right) else crop.left, ((point.x / scale) - crop.width()))
        // The growth is the smaller of the free image space on that side and the width still
        // missing: with point.x 2160 and scale 0.5 the crop needs 4320 - 2160 = 2160 more, but
        // crop.left 500 limits a leftward growth to 500.
        if (isLayoutRtl) crop.right += extraWidth else crop.left -= extraWidth
        // In portrait the crop's height is set to the wallpaper height in image pixels, measured
        // down from its top.
        if (isPortrait) {
            crop.bottom = crop.top + point.y / scale
        } else {
            val extraHeight = point.y / scale - crop.height()
            // In landscape the height grows equally up and down, limited by the smaller free
            // margin: extraHeight 400 with 100 above and 300 below adds 100 on each side.
            val offset = minOf(minOf((dimensions[1] - crop.bottom), crop.top), (extraHeight / 2))
            crop.top -= offset
            crop.bottom += offset
        }
        // Output size in screen pixels, rounded to the nearest integer.
        val width = Math.rint((crop.width() * scale).toDouble()).toFloat().toInt()
        val height = Math.rint((crop.height() * scale).toDouble()).toFloat().toInt()
        // One request is shared by all three option buttons.
        val request: WallpaperSaveRequest = WallpaperSaveRequest(this, uri, crop, orientation, width, height)
        val cancelListener = cancelListenerLazy.value as DialogInterface.OnCancelListener
        // The dialog uses a Material 3 DayNight alert theme, with dynamic colours applied when the
        // device supports them.
        val context: Context = DynamicColors.wrapContextIfAvailable(ContextThemeWrapper(this, R.style.Theme_Material3_DayNight_Dialog_Alert))
        val drawable: Drawable? = context.getDrawable(Drawables.ic_baseline_wallpaper_24)
        val typedArray = context.obtainStyledAttributes(intArrayOf(AppCompatR.attr.colorPrimary))
        // Falls back to opaque black when the theme gives no colorPrimary.
        val defaultColorPrimary = typedArray.getColor(0, -16777216)
        typedArray.recycle()
        drawable?.setTint(defaultColorPrimary)
        val builder = MaterialAlertDialogBuilder(context).setIcon(drawable)
        val layoutParent: LinearLayout = LinearLayout(context)
        layoutParent.orientation = LinearLayout.VERTICAL
        layoutParent.setPadding(0, DialogDimens.toPixels(context, 12), 0, 0)
        val colorsArray = context.obtainStyledAttributes(intArrayOf(AppCompatR.attr.colorPrimary, android.R.attr.textColorPrimary))
        // Index 0 is colorPrimary, which tints the header icon; index 1 is textColorPrimary, used
        // for the title text.
        val arrayOfInt = IntArray(2) { index -> colorsArray.getColor(index, -16777216) }
        colorsArray.recycle()
        val imageView: ImageView = ImageView(context)
        imageView.setColorFilter(PorterDuffColorFilter(arrayOfInt[0], PorterDuff.Mode.SRC_ATOP))
        imageView.setImageResource(Drawables.ic_baseline_wallpaper_24)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        layoutParent.addView(imageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DialogDimens.toPixels(context, 56)))
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER_HORIZONTAL
        textView.setText(StringRes.which_wallpaper_dialog_title)
        textView.setTextAppearance(R.style.TextAppearance_Material3_TitleLarge)
        textView.setTextColor(arrayOfInt[1])
        layoutParent.addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // The icon and title replace the standard dialog title.
        val titledBuilder = builder.setCustomTitle(layoutParent)
        val customView = LinearLayout(context)
        customView.orientation = LinearLayout.VERTICAL
        val dimension = DialogDimens.toPixels(context, 20)
        customView.setPadding(dimension, dimension, dimension, dimension)
        val buttonStyle = R.attr.materialIconButtonFilledTonalStyle
        val buttonHeight = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DialogDimens.toPixels(context, 64))
        val radius = DialogDimens.toPixels(context, 16)
        val radius2 = DialogDimens.toPixels(context, 2)
        val buttonHome = MaterialButton(context, null, buttonStyle)
        buttonHome.setText(StringRes.which_wallpaper_option_home_screen)
        // Option 0 is home screen, 1 lock screen, 2 both, by the button texts.
        buttonHome.setOnClickListener(WallpaperOptionClickListener(request, 0))
        // Large top corners and small bottom corners make this the top of a stacked group.
        buttonHome.shapeAppearanceModel = ShapeAppearanceModel.Builder().setTopLeftCorner(CornerFamily.ROUNDED, radius.toFloat()).setTopRightCorner(CornerFamily.ROUNDED, radius.toFloat())
            .setBottomLeftCorner(CornerFamily.ROUNDED, radius2.toFloat()).setBottomRightCorner(CornerFamily.ROUNDED, radius2.toFloat()).build()
        customView.addView(buttonHome, buttonHeight)
        val buttonLock = MaterialButton(context, null, buttonStyle)
        buttonLock.setText(StringRes.which_wallpaper_option_lock_screen)
        buttonLock.setOnClickListener(WallpaperOptionClickListener(request, 1))
        // The middle button has small corners all around.
        buttonLock.shapeAppearanceModel = ShapeAppearanceModel.Builder().setAllCorners(CornerFamily.ROUNDED, radius2.toFloat()).build()
        customView.addView(buttonLock, buttonHeight)
        val buttonBoth = MaterialButton(context, null, buttonStyle)
        buttonBoth.setText(StringRes.which_wallpaper_option_home_screen_and_lock_screen)
        buttonBoth.setOnClickListener(WallpaperOptionClickListener(request, 2))
        // Large bottom corners close the group.
        buttonBoth.shapeAppearanceModel = ShapeAppearanceModel.Builder().setTopLeftCorner(CornerFamily.ROUNDED, radius2.toFloat()).setTopRightCorner(CornerFamily.ROUNDED, radius2.toFloat())
            .setBottomLeftCorner(CornerFamily.ROUNDED, radius.toFloat()).setBottomRightCorner(CornerFamily.ROUNDED, radius.toFloat()).build()
        customView.addView(buttonBoth, buttonHeight)
        // The dialog is kept in a field; cancelling it calls the lazily created cancel listener.
        dialog = titledBuilder.setView(customView).setOnCancelListener(cancelListener).show()
    }

    /**
     * Generated when the activity is constructed, so it is fixed before onCreateOptionsMenu and
     * onPrepareOptionsMenu use it.
     */
    val menuItemId = View.generateViewId()
}
