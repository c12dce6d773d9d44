package newsui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the View-based location picker (LocationSelectionActivity): an AppCompat screen, so the
 * picker can set its toolbar as the support action bar.
 */
abstract class BaseLocationSelectionActivity : AppCompatActivity()
