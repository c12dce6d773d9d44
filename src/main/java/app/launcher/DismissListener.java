package app.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import com.ralvolia.core.sad.SadHomeChooserActivity;
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    /**
     * target must be the class that kind expects: 0 SadHomeChooserActivity, 1
     * NewsClockAppwidgetActivity. Other kinds belonged to the Vungle SDK's own dialogs, merged in
     * here by the shrinker; the SDK keeps its own listener, so they do nothing.
     */
    public DismissListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // A mismatched kind and target throws ClassCastException here; kinds 0 and 1 only finish
        // their activity.
        switch (this.kind) {
            case 0:
                Activity chooserActivity = (SadHomeChooserActivity) this.target;
                int resultNone = SadHomeChooserActivity.$stable;
                chooserActivity.finish();
                return;
            case 1:
                Activity appwidgetActivity = (NewsClockAppwidgetActivity) this.target;
                int defaultFlags = NewsClockAppwidgetActivity.$stable;
                appwidgetActivity.finish();
                return;
            default:
                return;
        }
    }
}
