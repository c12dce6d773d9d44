package app.launcher

import android.app.role.RoleManager
import android.content.Intent
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import app.compat.PlatformCompat

/**
 * RoleManager exists only from API 29, so this requester may only be created on Android Q or
 * later.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class RoleManagerLauncherRequester(activity: ComponentActivity) :
    DefaultLauncherRequester(activity) {

    /**
     * Looked up on first use, not at construction.
     */
    private val roleManager: RoleManager by lazy { activity.getSystemService(RoleManager::class.java) as RoleManager }

    // The callers read isRoleHeld as "the home role can be requested" and isRoleAvailable as
    // "this app holds it" (as SadHomeChooserIntentHandler answers them).
    override fun isRoleHeld(): Boolean = PlatformCompat.isHomeRoleAvailable(roleManager)

    override fun isRoleAvailable(): Boolean = PlatformCompat.isHomeRoleHeld(roleManager)

    override fun createRequestIntent(): Intent = PlatformCompat.createHomeRoleIntent(roleManager)

}
