// Stand-in for the ads SDK's shrunk internal type yc0: only the members the copied ads bridge code calls.
package dramerex;

import android.content.DialogInterface;

/** The SDK's consent dialog: each of its buttons closes it. */
public final class yc0 {
    public static void a(yc0 owner, DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void a(yc0 owner, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void b(yc0 owner, DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void b(yc0 owner, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void c(yc0 owner, DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void c(yc0 owner, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void d(yc0 owner, DialogInterface dialog) {
        dialog.dismiss();
    }

    public static void d(yc0 owner, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
