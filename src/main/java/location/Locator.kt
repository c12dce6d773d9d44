package location

import android.app.Activity

/**
 * The device-location helper of the View-based news screens, built once per screen and handed to
 * the screen's binding as its `locator` variable.
 */
class Locator(val activity: Activity)
