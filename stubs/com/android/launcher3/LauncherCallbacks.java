// Stand-in for Launcher3's LauncherCallbacks (AOSP platform app source, no artifact): the hooks a
// launcher plug-in receives from the Launcher activity.
package com.android.launcher3;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface LauncherCallbacks {
    void onPreCreate(Bundle bundle);
    void onCreate(Bundle savedInstanceState);
    void onResume();
    void onStart();
    void onStop();
    void onPause();
    void onDestroy();
    void onSaveInstanceState(Bundle outState);
    void onNewIntent(Intent intent);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onWindowFocusChanged(boolean hasFocus);
    void onAttachedToWindow();
    void onDetachedFromWindow();
    void dump(String prefix, FileDescriptor fd, PrintWriter w, String[] args);
    void onHomeIntent(boolean internalStateHandled);
    boolean handleBackPressed();
    void onTrimMemory(int level);
    void onDeviceProfileChanged();
    boolean onPrepareOptionsMenu(Menu menu);
    boolean startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData);
    boolean hasCustomContentToLeft();
    void populateCustomContentContainer();
    void recreateCustomContent();
    boolean isScrollingAllowed();
}
