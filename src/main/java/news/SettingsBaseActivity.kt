package news

import androidx.appcompat.app.AppCompatActivity

/** Base of the View-based news settings screen; it adds nothing to AppCompatActivity. */
open class SettingsBaseActivity : AppCompatActivity()
