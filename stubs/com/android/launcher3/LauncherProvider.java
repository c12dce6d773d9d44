// Stand-in for Launcher3's LauncherProvider (AOSP platform app source, no artifact): keeps the
// workspace items in a SQLite table. On its first load it lays out the default workspace: the
// app's categorized folders (LauncherProviderHelper), the default hotseat apps and every launchable
// app on the desktop pages.
package com.android.launcher3;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;

import com.android.launcher3.LauncherSettings.Favorites;
import com.ralvolia.launcher3.LauncherProviderHelper;

import java.util.List;

public class LauncherProvider extends ContentProvider {
    public static final String METHOD_LOAD_DEFAULT_FAVORITES = "load_default_favorites";
    private static final String EMPTY_DATABASE_CREATED = "EMPTY_DATABASE_CREATED";
    /** The hotseat of a new workspace: the apps that handle these, as on a phone's default layout. */
    private static final String[] DEFAULT_HOTSEAT_URIS = {
            "#Intent;action=android.intent.action.DIAL;end", "sms:", "https://www.example.com/",
            "#Intent;action=android.media.action.IMAGE_CAPTURE;end"};

    private SQLiteOpenHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = new SQLiteOpenHelper(getContext(), "launcher.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + Favorites.TABLE_NAME + " (_id INTEGER PRIMARY KEY,"
                        + " title TEXT, intent TEXT, container INTEGER, screen INTEGER,"
                        + " cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER,"
                        + " itemType INTEGER, iconResource TEXT)");
                Utilities.getPrefs(getContext()).edit().putBoolean(EMPTY_DATABASE_CREATED, true).apply();
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // Unlike Launcher3's provider, which takes the table name from the URI path, this query
        // ignores the URI and always reads the favorites table.
        return mOpenHelper.getReadableDatabase()
                .query(Favorites.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mOpenHelper.getWritableDatabase().insert(Favorites.TABLE_NAME, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mOpenHelper.getWritableDatabase().update(Favorites.TABLE_NAME, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mOpenHelper.getWritableDatabase().delete(Favorites.TABLE_NAME, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, whereas Launcher3's provider returns a directory or item MIME
        // type for the table named in the URI.
        return null;
    }

    /** Gives an item added from outside the loader its id, so callers can read it back from values. */
    public boolean initializeExternalAdd(ContentValues values) {
        // The id here is MAX(_id) + 1, or 1 on an empty table, and the method always returns true.
        // Launcher3 has its database helper generate the id and can return false when it cannot
        // set the item up.
        if (!values.containsKey("_id")) {
            Cursor c = mOpenHelper.getReadableDatabase()
                    .rawQuery("SELECT MAX(_id) FROM " + Favorites.TABLE_NAME, null);
            try {
                values.put("_id", c.moveToFirst() ? c.getInt(0) + 1 : 1);
            } finally {
                c.close();
            }
        }
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (METHOD_LOAD_DEFAULT_FAVORITES.equals(method)) {
            mOpenHelper.getWritableDatabase();
            if (Utilities.getPrefs(getContext()).getBoolean(EMPTY_DATABASE_CREATED, false)) {
                Utilities.getPrefs(getContext()).edit().remove(EMPTY_DATABASE_CREATED).apply();
                loadDefaultFavorites();
            }
        }
        return null;
    }

    /**
     * Launcher3 builds its default workspace from a layout XML resource. This version builds it in
     * code from the hotseat intents, the categorized folders and every launcher activity.
     */
    private void loadDefaultFavorites() {
        Context context = getContext();
        PackageManager pm = context.getPackageManager();
        LauncherProviderHelper.addCategorizedAppFolders(this);
        for (int i = 0; i < DEFAULT_HOTSEAT_URIS.length; i++) {
            try {
                ResolveInfo ri = pm.resolveActivity(Intent.parseUri(DEFAULT_HOTSEAT_URIS[i], 0),
                        PackageManager.MATCH_DEFAULT_ONLY);
                Intent launch = ri == null ? null : pm.getLaunchIntentForPackage(ri.activityInfo.packageName);
                if (launch != null) {
                    addApp(launch, ri.loadLabel(pm), Favorites.CONTAINER_HOTSEAT, 0, i, 0);
                }
            } catch (Exception e) {
                // An intent that can't be parsed leaves its hotseat cell empty.
            }
        }
        // Every launchable app fills the desktop pages, page 0 first, in label order; page 1 holds
        // the categorized folders.
        List<ResolveInfo> apps = pm.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        apps.sort(new ResolveInfo.DisplayNameComparator(pm));
        InvariantDeviceProfile idp = InvariantDeviceProfile.INSTANCE.get(context);
        int perPage = idp.numColumns * idp.numRows;
        for (int i = 0; i < apps.size(); i++) {
            ResolveInfo ri = apps.get(i);
            int page = i / perPage == 0 ? 0 : i / perPage + 1;
            Intent intent = Intent.makeMainActivity(
                    new android.content.ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
            addApp(intent, ri.loadLabel(pm), Favorites.CONTAINER_DESKTOP, page,
                    i % idp.numColumns, (i % perPage) / idp.numColumns);
        }
    }

    private void addApp(Intent intent, CharSequence title, int container, int screen, int cellX, int cellY) {
        ContentValues cv = new ContentValues();
        cv.put("itemType", Favorites.ITEM_TYPE_APPLICATION);
        cv.put("container", container);
        cv.put("intent", intent.toUri(0));
        cv.put("title", title.toString());
        cv.put("screen", screen);
        cv.put("cellX", cellX);
        cv.put("cellY", cellY);
        cv.put("spanX", 1);
        cv.put("spanY", 1);
        initializeExternalAdd(cv);
        insert(Favorites.getContentUri(getContext()), cv);
    }
}
