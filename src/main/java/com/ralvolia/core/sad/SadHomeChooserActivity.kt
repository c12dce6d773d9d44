/*
 * Leads the user to pick a default home app and reports back whether they went through with it.
 * The result starts as canceled. After creation, a dialog naming this app is shown when a default
 * launcher package is found; otherwise the home chooser intent is started at once. The activity
 * finishes with an OK result on its second resume, or when it stops without already finishing.
 */
package com.ralvolia.core.sad

import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.launcher.DismissListener
import app.launcher.SadChooserClickListener
import app.util.AppUtils

class SadHomeChooserActivity : AppCompatActivity() {

    private var resumedBefore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancel is the default, so any close before the OK paths below reports a cancel.
        setResult(RESULT_CANCELED)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Only a non-null result takes the dialog path; null opens the home chooser directly.
        val hasLauncherApp = AppUtils.getDefaultLauncherPackage(this) != null
        if (hasLauncherApp) {
            // loadLabel gives the user-visible app name, which fills the %s in the bold dialog
            // text.
            val appInfo = packageManager.getApplicationInfo(packageName, 0)
            val appName = appInfo.loadLabel(packageManager)
            MaterialAlertDialogBuilder(this)
                .setTitle("Set default home app")
                .setMessage(
                    Html.fromHtml(String.format(
                        "On the following screen choose the category for <b>Home app</b>, "
                                + "then find and select the entry for <b>%s</b>.",
                        appName
                    ), Html.FROM_HTML_MODE_COMPACT))
                .setNeutralButton("Not now", SadChooserClickListener(this, 0))
                .setPositiveButton("Go to settings", SadChooserClickListener(this, 1))
                .create()
                .apply {
                    // The dismiss listener is attached to the created dialog rather than the
                    // builder, because it is set inside apply on that instance.
                    setOnDismissListener(DismissListener(this@SadHomeChooserActivity, 0))
                    show()
                }
        } else {
            startActivity(
                Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME)
                    .addCategory(Intent.CATEGORY_DEFAULT)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag. A later resume means the user has come back from
        // the dialog's next screen or the chooser.
        if (resumedBefore) {
            setResult(RESULT_OK)
            finish()
        }
        resumedBefore = true
    }

    override fun onStop() {
        super.onStop()
        // Being stopped while not finishing, for example when another screen covers this one, also
        // counts as done.
        if (!isFinishing) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
