// Stand-in for Launcher3's Launcher activity (AOSP platform app source, no artifact). It is not a
// launcher: it only hosts the app's launcher subclass, forwards the lifecycle to the
// LauncherCallbacks the subclass provides, shows the custom content page that those callbacks
// populate, and routes touches through the subclass's TouchControllers.
package com.android.launcher3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.launcher3.allapps.ActivityAllAppsContainerView;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.util.IntSet;
import com.android.launcher3.util.RunnableList;
import com.android.launcher3.util.TouchController;

public class Launcher extends AppCompatActivity {

    /** Content shown on the page left of the workspace. */
    public interface CustomContentCallbacks {
        void onShow(boolean fromResume);

        void onHide();

        void onScrollProgressChanged(float progress);

        boolean isScrollingAllowed();
    }

    /** The all-apps view; the stand-in creates none. */
    public ActivityAllAppsContainerView mAppsView;

    private LauncherCallbacks mLauncherCallbacks;
    private TouchController[] mTouchControllers = new TouchController[0];
    private TouchController mActiveController;
    private Workspace mWorkspace;
    private FrameLayout mCustomContentContainer;
    private CustomContentCallbacks mCustomContentCallbacks;
    private LauncherState mState = LauncherState.NORMAL;
    private boolean mBindingItems;
    private boolean mOnCustomContent;
    private com.android.launcher3.util.SystemUiController mSystemUiController;

    /** The root of this activity's content, where overlays over the whole launcher are added. */
    public ViewGroup getRootView() {
        return (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /** The controller of the status and navigation bar colours of this window. */
    public com.android.launcher3.util.SystemUiController getSystemUiController() {
        if (mSystemUiController == null) {
            mSystemUiController = new com.android.launcher3.util.SystemUiController(getWindow());
        }
        return mSystemUiController;
    }

    /** The Launcher an inflated view or a wrapped context belongs to, or null. */
    public static Launcher getLauncher(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Launcher) {
                return (Launcher) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLauncherCallbacks = getLauncherCallbacks();
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onPreCreate(savedInstanceState);
        }

        FrameLayout root = new FrameLayout(this);
        mWorkspace = new Workspace(this);
        mCustomContentContainer = new FrameLayout(this);
        root.addView(mWorkspace, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(mCustomContentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        mTouchControllers = createTouchControllers();

        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onCreate(savedInstanceState);
            if (mLauncherCallbacks.hasCustomContentToLeft()) {
                mLauncherCallbacks.populateCustomContentContainer();
            }
        }

        // Nothing is bound by the stand-in, so the initial bind completes at once.
        mBindingItems = false;
        RunnableList pendingTasks = new RunnableList();
        onInitialBindComplete(new IntSet(), pendingTasks);
        pendingTasks.executeAllAndDestroy();
    }

    protected TouchController[] createTouchControllers() {
        return new TouchController[0];
    }

    public LauncherCallbacks getLauncherCallbacks() {
        return null;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public boolean isInState(LauncherState state) {
        return mState == state;
    }

    public boolean isBindingItems() {
        return mBindingItems;
    }

    public void onInitialBindComplete(IntSet boundPages, RunnableList pendingTasks) {
    }

    /** Called as the all-apps panel opens (progress 0 is fully open) and closes (1). */
    public void onAllAppsTransition(float progress) {
    }

    public void handleHomeTap() {
    }

    public boolean handleWelcomeFlowRestart() {
        return false;
    }

    /** Puts {@code customContent} on the custom content page. */
    public void addToCustomContentPage(View customContent, CustomContentCallbacks callbacks,
            String description) {
        mCustomContentCallbacks = callbacks;
        mCustomContentContainer.removeAllViews();
        mCustomContentContainer.addView(customContent, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        moveToCustomContentScreen(false);
    }

    public boolean isOnCustomContent() {
        return mOnCustomContent;
    }

    public void moveToCustomContentScreen(boolean animate) {
        if (mCustomContentCallbacks == null) {
            return;
        }
        mCustomContentContainer.setVisibility(View.VISIBLE);
        if (!mOnCustomContent) {
            mOnCustomContent = true;
            mCustomContentCallbacks.onShow(false);
        }
    }

    public boolean startActivitySafely(View v, Intent intent, ItemInfo item) {
        if (intent == null) {
            return false;
        }
        try {
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mActiveController = null;
            for (TouchController controller : mTouchControllers) {
                if (controller.onControllerInterceptTouchEvent(ev)) {
                    mActiveController = controller;
                    break;
                }
            }
        } else if (mActiveController == null) {
            for (TouchController controller : mTouchControllers) {
                if (controller.onControllerInterceptTouchEvent(ev)) {
                    mActiveController = controller;
                    break;
                }
            }
        }
        if (mActiveController != null) {
            mActiveController.onControllerTouchEvent(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onResume();
        }
        if (mOnCustomContent && mCustomContentCallbacks != null) {
            mCustomContentCallbacks.onShow(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mOnCustomContent && mCustomContentCallbacks != null) {
            mCustomContentCallbacks.onHide();
        }
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onDestroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onNewIntent(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onDeviceProfileChanged();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onTrimMemory(level);
        }
    }

    @Override
    public void onBackPressed() {
        if (mLauncherCallbacks != null && mLauncherCallbacks.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onDetachedFromWindow();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onWindowFocusChanged(hasFocus);
        }
    }

    // Home settings (issue 6): a long press on the workspace offers them, as Launcher3's options do.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mWorkspace.setOnLongClickListener(v -> {
            startHomeSettings();
            return true;
        });
    }

    /** Opens this package's preferences screen (ACTION_APPLICATION_PREFERENCES), the home settings. */
    public void startHomeSettings() {
        startActivity(new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
