/*
 * Routes a dialog cancel to one of three handlers by the opcode fixed at construction: 0 forwards
 * to yc0.b, 1 logs an analytics event for a SearchActivity, and any other value forwards to
 * WebDialog.b. The target is cast only inside each case, so a mismatched opcode and target fails
 * with ClassCastException at cancel time rather than at construction.
 */
package ads.bridge;

import dramerex.yc0;

import android.content.DialogInterface;

import com.ralvolia.core.analytics.AnalyticsManager2;
import com.ralvolia.feature.search3.ui.activity.SearchActivity;
import com.ralvolia.feature.search3.ui.activity.SearchActivityEventParams;
import com.facebook.internal.WebDialog;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int opcode;
    public final Object target;

    public DialogCancelListener(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.opcode;
        Object obj = this.target;
        switch (i) {
            case 0:
                yc0.b((yc0) obj, dialogInterface);
                break;
            case 1:
                SearchActivity searchActivity = (SearchActivity) obj;
                int i2 = SearchActivity.INITIAL_STATE;
                AnalyticsManager2.registry.logEvent("reset_default_home_dialog_canceled",
                        new SearchActivityEventParams(searchActivity, 2));
                break;
            default:
                WebDialog.b((WebDialog) obj, dialogInterface);
                break;
        }
    }
}
