/*
 * Forwards a dialog button click, with the dialog and the clicked button index, to a static yc0
 * method chosen by the constructor's opcode: 0 goes to c, 1 to b, 2 to d, and any other value to
 * a. The opcode is final, so each instance always takes the same branch.
 */
package ads.bridge;

import dramerex.yc0;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int opcode;
    public final yc0 owner;

    public DialogClickListener(yc0 yc0Var, int i) {
        this.opcode = i;
        this.owner = yc0Var;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.opcode) {
            case 0:
                yc0.c(this.owner, dialogInterface, i);
                break;
            case 1:
                yc0.b(this.owner, dialogInterface, i);
                break;
            case 2:
                yc0.d(this.owner, dialogInterface, i);
                break;
            default:
                yc0.a(this.owner, dialogInterface, i);
                break;
        }
    }
}
