// Stand-in for the ads SDK's shrunk internal type g63: only the members the copied ads bridge code calls.
package dramerex;

import android.os.Handler;

/** The handler and the runnables of the bridge's delayed visibility check. */
public final class g63 {
    public static Handler i;
    public static Runnable j;
    public static Runnable k;
}
