// Stand-in for Launcher3's Launcher activity (AOSP platform app source, no artifact): a plain home
// screen. It shows the workspace items that LauncherProvider keeps (app icons and folders on the
// pages, the hotseat row below them), the search bar and clock widgets the app provides, the
// all-apps panel with every launchable app from the PackageManager, and the custom content page
// left of the first page. A tap on an icon starts its app. It forwards the lifecycle to the
// LauncherCallbacks the subclass provides and routes touches through the subclass's
// TouchControllers, then its own swipe-up-to-all-apps controller.
package com.android.launcher3;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.allapps.ActivityAllAppsContainerView;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.qsb.QsbContainerView2;
import com.android.launcher3.util.IntSet;
import com.android.launcher3.util.RunnableList;
import com.android.launcher3.util.TouchController;
import com.ralvolia.feature.mru.work.MruDatabaseWorker;
import com.ralvolia.launcher3.AbstractEetLauncher;
import com.ralvolia.launcher3.gestures.GestureController;
import com.ralvolia.news.launcher.qsb.ClockDateContainerView;

import customcontent.CustomContentLifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Launcher extends AppCompatActivity {

    /** Content shown on the page left of the workspace. */
    public interface CustomContentCallbacks {
        void onShow(boolean fromResume);

        void onHide();

        void onScrollProgressChanged(float progress);

        boolean isScrollingAllowed();
    }

    /** The all-apps panel. */
    public ActivityAllAppsContainerView mAppsView;

    private LauncherCallbacks mLauncherCallbacks;
    private TouchController[] mTouchControllers = new TouchController[0];
    private TouchController mActiveController;
    private InvariantDeviceProfile mIdp;
    private FrameLayout mDragLayer;
    private Workspace mWorkspace;
    private LinearLayout mFirstPage;
    private LinearLayout mHotseatArea;
    private CellLayout mHotseat;
    private PopupWindow mOpenFolder;
    private CustomContentCallbacks mCustomContentCallbacks;
    private LauncherState mState = LauncherState.NORMAL;
    private boolean mBindingItems;
    private boolean mOnCustomContent;
    private int mCustomContentShowCount;
    private int mCustomContentHideCount;
    private int mIconSize;
    private String mBoundGrid;
    private com.android.launcher3.util.SystemUiController mSystemUiController;

    /** Rebinds the apps when a package is added, changed or removed. */
    private final BroadcastReceiver mPackageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                    && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) && intent.getData() != null) {
                // The removed package's usage entries are dropped by the app's MRU worker.
                WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(MruDatabaseWorker.class)
                        .setInputData(new Data.Builder()
                                .putString("packages", intent.getData().getSchemeSpecificPart()).build())
                        .build());
            }
            bindAll();
        }
    };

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
        mIdp = InvariantDeviceProfile.INSTANCE.get(this);
        // An icon takes at most 3/5 of a cell's width.
        mIconSize = Math.min(mIdp.getDeviceProfile(this).allAppsIconSizePx,
                getResources().getDisplayMetrics().widthPixels / mIdp.numColumns * 3 / 5);

        // The first page holds the search bar and the clock widget above its grid; the hotseat
        // row and its search bar sit below the pages.
        mWorkspace = new Workspace(this);
        // Unlike Launcher3, which inflates its launcher layout from XML resources, this stub
        // builds the view tree in code: the pages sit in a Workspace with the hotseat area below,
        // and the all-apps panel is stacked over them in one FrameLayout.
        mFirstPage = new LinearLayout(this);
        mFirstPage.setOrientation(LinearLayout.VERTICAL);
        QsbContainerView2 qsb = new QsbContainerView2(this);
        qsb.setId(R.id.search_container_workspace);
        mFirstPage.addView(qsb);
        ClockDateContainerView clock = new ClockDateContainerView(this);
        clock.setId(R.id.clock_date_container);
        // The clock widget row is as tall as the widget's cell span (its provider's minHeight, 180dp),
        // so the grid below keeps the rest of the page.
        mFirstPage.addView(clock, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (180 * getResources().getDisplayMetrics().density)));
        mHotseatArea = new LinearLayout(this);
        mHotseatArea.setOrientation(LinearLayout.VERTICAL);
        QsbContainerView2 hotseatQsb = new QsbContainerView2(this);
        hotseatQsb.setId(R.id.search_container_hotseat);
        mHotseatArea.addView(hotseatQsb);
        LinearLayout home = new LinearLayout(this);
        home.setOrientation(LinearLayout.VERTICAL);
        home.addView(mWorkspace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        home.addView(mHotseatArea);
        mAppsView = new ActivityAllAppsContainerView(this);
        TypedValue background = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        mAppsView.setBackgroundColor(background.data);
        mAppsView.setVisibility(View.GONE);
        mDragLayer = new FrameLayout(this);
        mDragLayer.addView(home);
        mDragLayer.addView(mAppsView);
        setContentView(mDragLayer);
        mTouchControllers = createTouchControllers();

        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("qsb_view") == null) {
            fm.beginTransaction()
                    .add(R.id.search_container_workspace, new QsbContainerView2.QsbFragment(), "qsb_view")
                    .add(R.id.clock_date_container, new ClockDateContainerView.ClockDateFragment(), "clock_date_view")
                    .add(R.id.search_container_hotseat, new QsbContainerView2.QsbFragment(), "qsb_hotseat_view")
                    .commitNow();
        }

        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onCreate(savedInstanceState);
            if (mLauncherCallbacks.hasCustomContentToLeft()) {
                mLauncherCallbacks.populateCustomContentContainer();
            }
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        ContextCompat.registerReceiver(this, mPackageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        bindAll();
        onAllAppsTransition(1f);
        handleIntent(getIntent(), false);
    }

    protected TouchController[] createTouchControllers() {
        return new TouchController[]{new AllAppsSwipeController()};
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

    /**
     * This is empty in this stub, while Launcher3's own method does post-bind work there. Here
     * bindAll itself executes the pending tasks, including setting the all-apps list, right after
     * this returns.
     */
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

    /** Loads the apps and the workspace items, binds them, then runs the deferred tasks. */
    void bindAll() {
        // This stub loads and binds synchronously on the main thread, unlike Launcher3, whose
        // model loads apps and workspace items on a background thread and binds them through
        // callbacks. bindAll runs again from the package receiver and from onResume after a grid
        // change, and it rebuilds every page each time.
        mBindingItems = true;
        PackageManager pm = getPackageManager();
        List<ResolveInfo> launchables = pm.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        launchables.sort(new ResolveInfo.DisplayNameComparator(pm));
        AppInfo[] apps = new AppInfo[launchables.size()];
        for (int i = 0; i < apps.length; i++) {
            ResolveInfo ri = launchables.get(i);
            apps[i] = new AppInfo(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name),
                    ri.loadLabel(pm), android.os.Process.myUserHandle());
        }
        IntSet boundPages = bindWorkspace(loadWorkspace());
        mBindingItems = false;
        // The all-apps list is bound after the workspace, as a deferred task.
        RunnableList pendingTasks = new RunnableList();
        pendingTasks.add(() -> mAppsView.appsStore.setApps(apps));
        onInitialBindComplete(boundPages, pendingTasks);
        pendingTasks.executeAllAndDestroy();
    }

    private List<ItemInfo> loadWorkspace() {
        List<ItemInfo> items = new ArrayList<>();
        Uri uri = Favorites.getContentUri(this);
        Cursor c;
        try {
            getContentResolver().call(uri, LauncherProvider.METHOD_LOAD_DEFAULT_FAVORITES, null, null);
            c = getContentResolver().query(uri, null, null, null, "container, screen, cellY, cellX");
        } catch (IllegalArgumentException e) {
            return items;
        }
        if (c == null) {
            return items;
        }
        Map<Integer, FolderInfo> folders = new HashMap<>();
        try {
            while (c.moveToNext()) {
                int container = c.getInt(c.getColumnIndexOrThrow("container"));
                ItemInfo item;
                if (c.getInt(c.getColumnIndexOrThrow("itemType")) == Favorites.ITEM_TYPE_FOLDER) {
                    item = new FolderInfo();
                } else {
                    WorkspaceItemInfo shortcut = new WorkspaceItemInfo();
                    try {
                        shortcut.intent = Intent.parseUri(c.getString(c.getColumnIndexOrThrow("intent")), 0);
                    } catch (Exception e) {
                        continue;
                    }
                    // Items of apps that are no longer installed are not shown.
                    if (getPackageManager().resolveActivity(shortcut.intent, 0) == null) {
                        continue;
                    }
                    item = shortcut;
                }
                item.id = c.getInt(c.getColumnIndexOrThrow("_id"));
                item.title = c.getString(c.getColumnIndexOrThrow("title"));
                item.container = container;
                item.itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
                item.screenId = c.getInt(c.getColumnIndexOrThrow("screen"));
                item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
                item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
                if (item instanceof FolderInfo) {
                    folders.put(item.id, (FolderInfo) item);
                }
                FolderInfo folder = folders.get(container);
                if (folder != null && item instanceof WorkspaceItemInfo) {
                    folder.contents.add((WorkspaceItemInfo) item);
                } else if (container < 0) {
                    items.add(item);
                }
            }
        } finally {
            c.close();
        }
        return items;
    }

    private IntSet bindWorkspace(List<ItemInfo> items) {
        mWorkspace.removeAllPages();
        if (mHotseat != null) {
            mHotseatArea.removeView(mHotseat);
        }
        mHotseat = new CellLayout(this, mIdp.numShownHotseatIcons, 1);
        mHotseatArea.addView(mHotseat, 0);
        if (mFirstPage.getChildCount() > 2) {
            mFirstPage.removeViewAt(2);
        }
        TreeMap<Integer, CellLayout> pages = new TreeMap<>();
        pages.put(0, new CellLayout(this, mIdp.numColumns, mIdp.numRows));
        for (ItemInfo item : items) {
            if (item instanceof FolderInfo && ((FolderInfo) item).contents.isEmpty()) {
                continue;
            }
            CellLayout target = item.container == Favorites.CONTAINER_HOTSEAT ? mHotseat
                    : pages.computeIfAbsent(item.screenId, s -> new CellLayout(this, mIdp.numColumns, mIdp.numRows));
            View view = createIconView(target);
            bindIconView(view, item);
            if (target.addViewToCell(view, item.cellX, item.cellY)) {
                mWorkspace.addItemView(view);
            }
        }
        IntSet boundPages = new IntSet();
        for (Map.Entry<Integer, CellLayout> page : pages.entrySet()) {
            boundPages.add(page.getKey());
            if (page.getKey() == 0) {
                mFirstPage.addView(page.getValue());
                mWorkspace.addPage(mFirstPage);
            } else {
                mWorkspace.addPage(page.getValue());
            }
        }
        mBoundGrid = gridSignature();
        return boundPages;
    }

    private String gridSignature() {
        return mIdp.numColumns + "x" + mIdp.numShownHotseatIcons + "x" + mIdp.numAllAppsColumns;
    }

    /** A view for an app icon, a shortcut or a folder: its icon above its label. */
    public TextView createIconView(ViewGroup parent) {
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setPadding(0, mIconSize / 8, 0, mIconSize / 8);
        view.setOnClickListener(this::onClickItem);
        return view;
    }

    public void bindIconView(View view, ItemInfo info) {
        TextView textView = (TextView) view;
        textView.setTag(info);
        textView.setText(info.title);
        Drawable icon;
        if (info instanceof FolderInfo) {
            GradientDrawable folder = new GradientDrawable();
            folder.setShape(GradientDrawable.OVAL);
            folder.setColor(0xFF546E7A);
            icon = folder;
        } else {
            try {
                icon = getPackageManager().getActivityIcon(info.getIntent());
            } catch (PackageManager.NameNotFoundException e) {
                icon = getPackageManager().getDefaultActivityIcon();
            }
        }
        icon.setBounds(0, 0, mIconSize, mIconSize);
        textView.setCompoundDrawables(null, icon, null, null);
    }

    private void onClickItem(View view) {
        Object tag = view.getTag();
        if (tag instanceof FolderInfo) {
            openFolder((FolderInfo) tag);
        } else if (tag instanceof ItemInfo) {
            ItemInfo item = (ItemInfo) tag;
            if (startActivitySafely(view, item.getIntent(), item) && mOpenFolder != null) {
                mOpenFolder.dismiss();
            }
        }
    }

    private void openFolder(FolderInfo folder) {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TypedValue background = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        content.setBackgroundColor(background.data);
        TextView title = new TextView(this);
        title.setText(folder.title);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        int columns = Math.min(mIdp.numColumns, 4);
        CellLayout grid = new CellLayout(this, columns, (folder.contents.size() + columns - 1) / columns);
        for (WorkspaceItemInfo item : folder.contents) {
            View view = createIconView(grid);
            bindIconView(view, item);
            grid.addViewToCell(view, -1, -1);
        }
        content.addView(grid);
        // Folders open here in a PopupWindow four fifths as wide as the drag layer, unlike
        // Launcher3, which opens a Folder view inside its drag layer. The dismiss listener clears
        // mOpenFolder, which the swipe controller, onNewIntent and back all read as a folder being
        // open.
        mOpenFolder = new PopupWindow(content, mDragLayer.getWidth() * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mOpenFolder.setOnDismissListener(() -> mOpenFolder = null);
        mOpenFolder.showAtLocation(mDragLayer, Gravity.CENTER, 0, 0);
    }

    /** The options of a long press on the workspace: the home settings. */
    void showOptionsPopup(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.getMenu().add(R.string.home_settings).setOnMenuItemClickListener(item -> {
            try {
                startActivity(new Intent(Intent.ACTION_APPLICATION_PREFERENCES)
                        .addCategory(Intent.CATEGORY_DEFAULT).setPackage(getPackageName()));
            } catch (ActivityNotFoundException e) {
                return false;
            }
            return true;
        });
        menu.show();
    }

    /** A double tap on an empty spot of the workspace runs the app's double-tap gesture. */
    void onWorkspaceDoubleTap() {
        if (this instanceof AbstractEetLauncher) {
            GestureController controller = ((AbstractEetLauncher) this).getGestureController().getValue();
            controller.triggerHandler(controller.getDoubleTapHandler(), true);
        }
    }

    public void showAllApps() {
        if (mState == LauncherState.ALL_APPS) {
            return;
        }
        mState = LauncherState.ALL_APPS;
        mAppsView.setVisibility(View.VISIBLE);
        mAppsView.activeRecyclerView.scrollToTop();
        onAllAppsTransition(0f);
    }

    public void closeAllApps() {
        if (mState != LauncherState.ALL_APPS) {
            return;
        }
        mState = LauncherState.NORMAL;
        mAppsView.setVisibility(View.GONE);
        onAllAppsTransition(1f);
    }

    /** Puts {@code customContent} on the custom content page, left of the first page. */
    public void addToCustomContentPage(View customContent, CustomContentCallbacks callbacks,
            String description) {
        mCustomContentCallbacks = callbacks;
        if (customContent.getParent() instanceof ViewGroup) {
            ((ViewGroup) customContent.getParent()).removeView(customContent);
        }
        mWorkspace.setCustomContentPage(customContent);
    }

    public boolean isOnCustomContent() {
        return mOnCustomContent;
    }

    public void moveToCustomContentScreen(boolean animate) {
        if (mCustomContentCallbacks != null) {
            mWorkspace.snapToPage(0);
        }
    }

    /** The workspace moved onto ({@code shown}) or off the custom content page. */
    void onCustomContentPageChanged(boolean shown) {
        mOnCustomContent = shown;
        mHotseatArea.setVisibility(shown ? View.GONE : View.VISIBLE);
        if (mCustomContentCallbacks == null) {
            return;
        }
        mCustomContentCallbacks.onScrollProgressChanged(shown ? 1f : 0f);
        CustomContentLifecycleOwner owner =
                this instanceof CustomContentLifecycleOwner ? (CustomContentLifecycleOwner) this : null;
        if (shown) {
            mCustomContentCallbacks.onShow(false);
            if (owner != null) {
                owner.onCustomContentShown(++mCustomContentShowCount);
            }
        } else {
            mCustomContentCallbacks.onHide();
            if (owner != null) {
                owner.onCustomContentHidden(++mCustomContentHideCount);
            }
        }
    }

    /**
     * On failure this stub only returns false, unlike Launcher3, whose version also shows an
     * activity-not-found toast. onClickItem dismisses an open folder only when this returns true.
     */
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

    private void handleIntent(Intent intent, boolean alreadyOnHome) {
        if (intent == null) {
            return;
        }
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)) {
            if (alreadyOnHome) {
                handleHomeTap();
            }
            if (mOpenFolder != null) {
                mOpenFolder.dismiss();
            }
            closeAllApps();
            mWorkspace.moveToDefaultScreen();
            if (mLauncherCallbacks != null) {
                mLauncherCallbacks.onHomeIntent(alreadyOnHome);
            }
        } else if ((getPackageName() + ".intent.action.ALL_APPS").equals(intent.getAction())) {
            showAllApps();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The activity runs the touch controllers here, unlike Launcher3, where its drag layer
        // intercepts touches for them. A new ACTION_DOWN clears the active controller. Once a
        // controller intercepts, the views get an ACTION_CANCEL, and every later event of that
        // gesture goes only to that controller.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mActiveController = null;
        }
        if (mActiveController != null) {
            mActiveController.onControllerTouchEvent(ev);
            return true;
        }
        for (TouchController controller : mTouchControllers) {
            if (controller.onControllerInterceptTouchEvent(ev)) {
                // The controller takes the rest of the gesture; the views lose it.
                mActiveController = controller;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Opens the all-apps panel on an upward swipe over the workspace, and closes it on a downward one at its top. */
    private class AllAppsSwipeController implements TouchController {
        private final int mTouchSlop = ViewConfiguration.get(Launcher.this).getScaledTouchSlop();
        private float mDownX;
        private float mDownY;

        @Override
        public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            }
            float dy = ev.getY() - mDownY;
            if (Math.abs(dy) < mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) {
                return false;
            }
            // An upward swipe opens the panel once it ends, so that a gesture controller before
            // this one can take a long swipe first.
            if (dy < 0 && ev.getActionMasked() == MotionEvent.ACTION_UP && mState == LauncherState.NORMAL
                    && !mOnCustomContent && mOpenFolder == null) {
                // The panel switches at once when the finger lifts, unlike Launcher3, whose state
                // controllers follow the drag with an animated transition. So onAllAppsTransition
                // only ever receives 0 or 1 here.
                showAllApps();
                return true;
            }
            if (dy > 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE && mState == LauncherState.ALL_APPS
                    && !mAppsView.activeRecyclerView.canScrollVertically(-1)) {
                closeAllApps();
                return true;
            }
            return false;
        }

        @Override
        public boolean onControllerTouchEvent(MotionEvent ev) {
            return true;
        }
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
        // A changed grid setting (columns, hotseat icons, drawer columns) is shown on return.
        if (!gridSignature().equals(mBoundGrid)) {
            bindAll();
        }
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
        unregisterReceiver(mPackageReceiver);
        if (mLauncherCallbacks != null) {
            mLauncherCallbacks.onDestroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Home pressed while the first page already shows, with nothing open over it.
        boolean alreadyOnHome = mState == LauncherState.NORMAL && mOpenFolder == null && !mOnCustomContent
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0;
        super.onNewIntent(intent);
        handleIntent(intent, alreadyOnHome);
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

    /** Back closes what is open over the workspace, else returns to the first page; home never finishes. */
    @Override
    public void onBackPressed() {
        if (mLauncherCallbacks != null && mLauncherCallbacks.handleBackPressed()) {
            return;
        }
        if (mOpenFolder != null) {
            mOpenFolder.dismiss();
        } else if (mState == LauncherState.ALL_APPS) {
            closeAllApps();
        } else {
            mWorkspace.moveToDefaultScreen();
        }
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
}
