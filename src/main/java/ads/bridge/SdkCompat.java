/*
 * Static one-call wrappers over newer Android APIs, with arguments either passed through or fixed.
 * None of them checks Build.VERSION, so callers must confirm the running platform offers each API
 * before calling.
 */
package ads.bridge;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.ext.SdkExtensions;
import android.view.Display;
import android.view.SurfaceControlViewHost;
import android.view.WindowInsets;
import android.view.WindowManager;

import android.view.View;

import java.util.List;

public abstract class SdkCompat {

  public static void noOp() {}

  public static Context createWindowContext(Context ctx) {
    // The context targets the application overlay window type, with no options Bundle.
    return ctx.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
  }

  public static Insets getSystemInsets(WindowInsets ins) {
      // The mask is a raw number; getInsets returns the union of insets for every type it selects.
      return ins.getInsets(647);
  }

  public static Insets getNavigationInsets(WindowInsets ins) {
      return ins.getInsets(128);
  }

  public static VibrationEffect.Composition addClickEffect(VibrationEffect.Composition comp) {
      // addPrimitive returns the same composition, so the result can be chained; the scale here is
      // 0.4.
      return comp.addPrimitive(8, 0.4f);
  }

  public static SurfaceControlViewHost createViewHost(Context ctx, Display display, IBinder host) {
      return new SurfaceControlViewHost(ctx, display, host);
  }

  public static List getProcessExitReasons(ActivityManager am, String packageName, int maxNum) {
    // Pid 0 requests records for every process of the package, at most maxNum of them.
    return am.getHistoricalProcessExitReasons(packageName, 0, maxNum);
  }

    public static int getExtensionVersion34() {
    return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
  }

  public static int getExtensionVersion33() {
    return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
  }

  public static int getExtensionVersionPreview() {
    return SdkExtensions.getExtensionVersion(1000000);
  }

  public static int getExtensionVersion31() {
    return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
  }

  public static void clearInsetsAnimation(View view) {
    view.setWindowInsetsAnimationCallback(null);
  }
}
