package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the feature activities that host Compose content.
 */
open class BaseActivity : AppCompatActivity()
