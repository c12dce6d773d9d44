package app.adapters

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's AppCompat activities.
 */
open class BaseActivity2 : AppCompatActivity()
