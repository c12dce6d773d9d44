/*
 * Shows one crash log file, whose path arrives in the LogMessage intent extra, under a block of
 * device and app details, and lets the user delete or share that file. onCreate reads the whole
 * file into a TextView, then builds the details text. Sharing sends that text as the message body
 * and the file as a FileProvider stream. Deleting closes the screen only when n_2.x reports
 * success.
 */
package com.ralvolia.core.crash.reports.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.adapters.BaseActivity2;

import com.ralvolia.core.crash.reports.provider.CrashReportFileProvider;
import com.google.android.material.color.DynamicColors;

import crash.Ids;
import crash.Layouts;
import crash.Menus;
import crash.Strings;

import util.IntentUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.TimeZone;
import java.util.UUID;

public class LogMessageActivity extends BaseActivity2 {
    /**
     * Holds the device details text, which the share action later reads back as EXTRA_TEXT.
     */
    public TextView appInfoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String messageText2;
        super.onCreate(savedInstanceState);
        DynamicColors.applyToActivityIfAvailable(this);
        setContentView(Layouts.crash_reporter_activity_log_message);
        appInfoView = (TextView) findViewById(Ids.appInfo);
        Intent intent = getIntent();
        // With a null intent the log view is left untouched, but the device details are still
        // filled in.
        if (intent != null) {
        	StringBuilder messageText  = new StringBuilder();
            final String param = intent.getStringExtra("LogMessage");
            // The LogMessage extra must hold a path: new File(null) throws NullPointerException.
            final File logFile = new File(param);
            try {
                BufferedReader header = new BufferedReader(new FileReader(logFile));
                // Each line is followed by '\n', so a file "a\nb" shows as "a\nb\n"; an empty file
                // shows empty text.
                for (String nextLine = header.readLine(); nextLine != null; nextLine = header.readLine()) {
                    messageText.append(nextLine).append('\n');
                }
                header.close();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
            
           messageText2 = messageText.toString();
         
            TextView appLog = (TextView) findViewById(Ids.logMessage);
            appLog.setText(messageText2);

        }
        Toolbar toolbar = (Toolbar) findViewById(Ids.toolbar);
        toolbar.setTitle(getString(Strings.crash_reporter));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each entry is a "KEY : value" line under a heading and a blank line, and the last line
        // has no trailing newline.
        appInfoView.setText(new StringBuilder("Device Information").append("\n\n").append("DEVICE.ID").append(" : ").append(readDeviceId()).append("\n").append("USER.ID").append(" : ").append(readUserId()).append("\n").append("APP.VERSION").append(" : ").append(getAppVersionCode()).append("\n").append("LAUNCHER.APP").append(" : ").append(getLauncherPackageName()).append("\n").append("TIMEZONE").append(" : ").append(TimeZone.getDefault().getID()).append("\n").append("VERSION.RELEASE").append(" : ").append(Build.VERSION.RELEASE).append("\n").append("VERSION.INCREMENTAL").append(" : ").append(Build.VERSION.INCREMENTAL).append("\n").append("VERSION.SDK.NUMBER").append(" : ").append(Build.VERSION.SDK_INT).append("\n").append("BOARD").append(" : ").append(Build.BOARD).append("\n").append("BOOTLOADER").append(" : ").append(Build.BOOTLOADER).append("\n").append("BRAND").append(" : ").append(Build.BRAND).append("\n").append("CPU_ABI").append(" : ").append(Build.CPU_ABI).append("\n").append("CPU_ABI2").append(" : ").append(Build.CPU_ABI2).append("\n").append("DISPLAY").append(" : ").append(Build.DISPLAY).append("\n").append("FINGERPRINT").append(" : ").append(Build.FINGERPRINT).append("\n").append("HARDWARE").append(" : ").append(Build.HARDWARE).append("\n").append("HOST").append(" : ").append(Build.HOST).append("\n").append("ID").append(" : ").append(Build.ID).append("\n").append("MANUFACTURER").append(" : ").append(Build.MANUFACTURER).append("\n").append("MODEL").append(" : ").append(Build.MODEL).append("\n").append("PRODUCT").append(" : ").append(Build.PRODUCT).append("\n").append("SERIAL").append(" : ").append(Build.SERIAL).append("\n").append("TAGS").append(" : ").append(Build.TAGS).append("\n").append("TIME").append(" : ").append(Build.TIME).append("\n").append("TYPE").append(" : ").append(Build.TYPE).append("\n").append("UNKNOWN").append(" : ").append(Build.UNKNOWN).append("\n").append("USER").append(" : ").append(Build.USER).toString());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(Menus.crash_reporter_activity_log_message, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
		// Read again from the intent on each click, and null when the extra is absent.
		String logPath= null;
    	final Intent intent = getIntent();
        if (intent != null) {
        	logPath = intent.getStringExtra("LogMessage");
        }
    	
    	if (item.getItemId() == Ids.delete_log) {
            boolean status = false;
            // A null or empty path skips deletion and leaves status false, so the screen stays
            // open.
            if (!TextUtils.isEmpty(logPath)) {
                status = androidx.credentials.n_2.x(new File(logPath));
            }
            if (status) {
                finish();
            }
            // The click is consumed even when deletion failed.
            return true;
            
        }
    
        
        if (item.getItemId() == Ids.share_crash_log) {
            try {
           // A null logPath throws here, inside the try, so it ends in the log entry and toast
           // below.
           final Uri uri = FileProvider.getUriForFile(this, CrashReportFileProvider.getAuthority(this), new File(logPath));
           final Intent shareIntent = new Intent("android.intent.action.SEND");
           shareIntent.setType("*/*");
           shareIntent.putExtra("android.intent.extra.TEXT", appInfoView.getText().toString());
           shareIntent.putExtra("android.intent.extra.STREAM", uri);
           // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
           // content URI.
           shareIntent.addFlags(1);
           startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch (Exception e) {
                Log.e("CrashReporter", "shareCrashReport: share failed", e);
			    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
            return true;
            
        }

        return super.onOptionsItemSelected(item);
    }

    private String readDeviceId() {
        String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        // This fixed value is treated like a missing id
        if (androidId == null || androidId.toLowerCase().equals("9774d56d682e549c")) {
            androidId = null;
        }
        // A null or matched id yields a fresh random UUID on every call, so the shown DEVICE.ID
        // can change between launches.
        return androidId == null ? UUID.randomUUID().toString() : androidId;
    }

    private String readUserId() {
        String accountName = null;
        // Accounts are scanned only when the check returns 0; the first account of type com.google
        // wins, and the result is never null, falling back to "".
        if (IntentUtils.checkPermission(this, "android.permission.GET_ACCOUNTS") == 0) {
            for (Account account : ((AccountManager) getSystemService("account")).getAccounts()) {
                if (account.type.equalsIgnoreCase("com.google")) {
                    accountName = account.name;
                    break;
                }
            }
            if (accountName == null) {
                accountName = "";
            }
        } else {
            accountName = "";
        }
        return accountName;
    }

    private int getAppVersionCode() {
        try {
            // NameNotFoundException is rethrown unchecked, so a failure here would abort onCreate.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
    
    /**
     * Finds the package of the activity that handles the HOME intent; 65536 is MATCH_DEFAULT_ONLY.
     * Returns "" when nothing resolves or the lookup throws.
     */
    private static String getLauncherPackageName(final Context context) {
        String launcherPackageName = "";
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        try {
            final ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 65536);
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                launcherPackageName = resolveInfo.activityInfo.packageName;
            }
        }
        catch (Exception e) {
            Log.e("AppUtils", "Exception : " + e.getMessage());
        }
        return launcherPackageName;
    }
    
    /**
     * Lets the details builder pass this activity as the Context.
     */
    private String getLauncherPackageName() {
        return getLauncherPackageName(this);
    }
}
