/*
 * Forwards a dialog dismissal to one of three static yc0 methods chosen by the opcode given at
 * construction: 0 goes to c, 1 to d, and every other value to a, each receiving the owner and the
 * dialog.
 */
package ads.bridge;

import dramerex.yc0;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int opcode;
    public final yc0 owner;

    public DialogDismissListener(yc0 yc0Var, int i) {
        this.opcode = i;
        this.owner = yc0Var;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.opcode) {
            case 0:
                yc0.c(this.owner, dialogInterface);
                break;
            case 1:
                yc0.d(this.owner, dialogInterface);
                break;
            default:
                yc0.a(this.owner, dialogInterface);
                break;
        }
    }
}
