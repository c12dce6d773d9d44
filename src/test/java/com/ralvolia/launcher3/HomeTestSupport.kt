package com.ralvolia.launcher3

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.startup.AppInitializer
import app.res.Layouts
import app.search.res.FeatureSearchLayouts
import app.ui.binding.AdCardBinding
import com.google.android.material.card.MaterialCardView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import app.extensions.defaultPrefs
import com.android.launcher3.Utilities
import com.ralvolia.news.launcher.NewsLauncher
import com.ralvolia.news.launcher.startManifestProviders
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.StandIns

/** A phone with the app installed as home: helpers of the home screen tests. */
object HomeTestSupport {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Installs a launchable app, seen by the PackageManager and LauncherApps as on a phone. */
    fun installApp(pkg: String, label: String, vararg filters: IntentFilter): ComponentName {
        val component = ComponentName(pkg, "$pkg.MainActivity")
        val appInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        val activity = ActivityInfo().apply {
            packageName = pkg; name = component.className; nonLocalizedLabel = label
            applicationInfo = appInfo; exported = true
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo })
        shadowOf(app.packageManager).addOrUpdateActivity(activity)
        val launcher = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        for (filter in listOf(launcher) + filters) shadowOf(app.packageManager).addIntentFilterForActivity(component, filter)
        val internal = LauncherActivityInfoInternal(activity, IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle())
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(
            Process.myUserHandle(),
            ReflectionHelpers.callConstructor(
                LauncherActivityInfo::class.java,
                ClassParameter.from(Context::class.java, app),
                ClassParameter.from(LauncherActivityInfoInternal::class.java, internal),
            ),
        )
        return component
    }

    /** Boots the app as the phone does (providers, Koin) after the welcome flow and the swipe overlay. */
    fun boot() {
        // One process per test: Koin, androidx.startup and WorkManager start again.
        stopKoin()
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        // A phone names the app's process after its package; WorkManager runs work only there.
        app.applicationInfo.processName = app.packageName
        // The services the app calls are answered by their stand-ins.
        StandIns.startAll()
        startManifestProviders(app)
        app.defaultPrefs.edit().putBoolean("welcome.completed", true).commit()
        Utilities.getPrefs(app).edit().putBoolean("swipe_overlay_shown", true).commit()
    }

    /** The HOME intent, as StartupActivity sends it. */
    fun startHome(): ActivityController<NewsLauncher> {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)
        return Robolectric.buildActivity(NewsLauncher::class.java, home).setup().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, while background work (Room, coroutines) goes on. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    /** The shown views under [root] with exactly [text]. */
    fun shownWithText(root: View, text: String): List<TextView> = buildList {
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.toString() == text) add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    /**
     * The minus-one page also lists a native ad slot and a spacer, whose bindings stand in the
     * search2 and core ui parts (not in this build): plain bindings stand in for those two layouts.
     */
    fun standInForOtherPartsBindings() {
        val plain = { root: View, id: Int ->
            object : AdCardBinding(root, TextView(root.context), MaterialCardView(root.context)) {
                override fun setVariable(variableId: Int, value: Any?) = false
                override fun executeBindings() = Unit
                override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false
                override fun invalidateAll() = Unit
                override fun hasPendingBindings() = false
            }.takeIf { id == FeatureSearchLayouts.feature_search2_item_native_ad_frame || id == Layouts.blank_space_binding }
        }
        ReflectionHelpers.getStaticField<MergedDataBinderMapper>(DataBindingUtil::class.java, "sMapper")
            .addMapper(object : DataBinderMapper() {
                override fun getDataBinder(c: DataBindingComponent?, view: View, id: Int) = plain(view, id)
                override fun getDataBinder(c: DataBindingComponent?, views: Array<View>, id: Int) = null
                override fun getLayoutId(tag: String?) = 0
                override fun convertBrIdToString(id: Int): String? = null
            })
    }
}
