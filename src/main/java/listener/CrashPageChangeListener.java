package listener;

import androidx.viewpager.widget.ViewPager;

import com.ralvolia.core.crash.reports.ui.CrashReporterActivity;

/**
 * Keeps the crash reporter's current tab (crashes or exceptions) in step with the pager, so the
 * delete action works on the tab in view.
 */
public final class CrashPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final CrashReporterActivity activity;

    public CrashPageChangeListener(CrashReporterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.startTab = position;
    }
}
