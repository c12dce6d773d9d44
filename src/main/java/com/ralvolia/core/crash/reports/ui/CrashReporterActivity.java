/*
 * Shows crash reports in a two-tab pager, crashes and then exceptions, under a toolbar whose
 * subtitle is the app label. The landing intent extra picks the opening tab. A menu action starts
 * a background task for deleting crash logs. setContentView must run before any findViewById call.
 */
package com.ralvolia.core.crash.reports.ui;

import app.adapters.BaseActivity2;
import app.tasks2.SwitchTask;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.tabs.TabLayout;

import crash.Ids;
import crash.Layouts;
import crash.Menus;
import crash.Strings;

import pager.CrashPagerAdapter;

import listener.CrashPageChangeListener;

public class CrashReporterActivity extends BaseActivity2 {
    public CrashPagerAdapter pagerAdapter;
    /**
     * Tab index: 0 is the crashes tab and 1 is the exceptions tab, following the order of the
     * titles array.
     */
    public int startTab = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String[] tabs;
        super.onCreate(savedInstanceState);
        DynamicColors.applyToActivityIfAvailable(this);
        setContentView(Layouts.crash_reporter_activity_crash_reporter);
        Intent intent;
        Toolbar toolbar = (Toolbar) findViewById(Ids.toolbar);
        toolbar.setTitle(getString(Strings.crash_reporter));
        ApplicationInfo applicationInfo = getApplicationInfo();
        // A labelRes of 0 means the label is a literal string held in nonLocalizedLabel; otherwise
        // the resource id is resolved.
        toolbar.setSubtitle(applicationInfo.labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString() : getString(applicationInfo.labelRes));
        setSupportActionBar(toolbar);
        ViewPager viewPager = (ViewPager) findViewById(Ids.viewpager);
        // Without a pager in the layout, the adapter and start tab are skipped and pagerAdapter
        // stays null.
        if (viewPager != null) {
        	tabs = new String[]{getString(Strings.crash_reporter_tab_crashes),
                getString(Strings.crash_reporter_tab_exceptions)};
            pagerAdapter = new CrashPagerAdapter(getSupportFragmentManager(), tabs);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new CrashPageChangeListener(this));
            intent = getIntent();
            if (intent != null) {
               // landing=true keeps tab 0; a missing or false extra selects tab 1. A null intent
               // also leaves tab 0.
               if (!intent.getBooleanExtra("landing", false)) {
                   startTab = 1;
                }
            }
            // Set after the adapter is attached, so the requested page exists.
            viewPager.setCurrentItem(startTab);
        }
        ((TabLayout) findViewById(Ids.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(Menus.crash_reporter_activity_crash_reporter, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Deletion runs SwitchTask with code 22 on a new thread, off the UI thread; returning true
        // consumes the click, and other items go to the superclass.
        if (item.getItemId() == Ids.delete_crash_logs) {
           	 new Thread(new SwitchTask(this, 22)).start();
             return true;
           }
           return super.onOptionsItemSelected(item);
        
    }
}
