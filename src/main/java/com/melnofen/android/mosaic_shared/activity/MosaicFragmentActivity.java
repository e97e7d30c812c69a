/*
 * Base activity that forwards onCreate, onResume and onActivityResult to overridable safeOn
 * methods, each after the framework's own callback has run. safeOnCreate sets the content view
 * from getLayout and then calls buildAncestry, where subclasses fill _taskBuilder. Up then
 * restarts that stack instead of using the default behaviour.
 */
package com.melnofen.android.mosaic_shared.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base activity: subclasses give their layout and their ancestry for Up, and work in the safeOn
 * methods that the activity's callbacks call.
 */
public abstract class MosaicFragmentActivity extends AppCompatActivity {

    /** The activities that Up starts, ending with _upIntent. */
    protected TaskStackBuilder _taskBuilder;
    protected Intent _upIntent;

    /**
     * Runs after the layout is set; leaving _taskBuilder null keeps AppCompat's own handling of
     * Up.
     */
    protected void buildAncestry() {
    }

    /**
     * @return the layout of the activity, or 0 for none
     */
    public int getLayout() {
        return 0;
    }

    /**
     * Overrides should call super first, so the layout and ancestry exist before they add their
     * own views.
     */
    public void safeOnCreate(Bundle savedInstanceState) {
        if (getLayout() != 0) {
            setContentView(getLayout());
        }
        buildAncestry();
    }

    public void safeOnResume() {
    }

    public void safeOnActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        safeOnCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        safeOnResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        safeOnActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Without an ancestry, Up falls through to the default handling below.
        if (item.getItemId() == android.R.id.home && _taskBuilder != null) {
            _taskBuilder.startActivities();
            // Finishing keeps this activity from staying behind the rebuilt stack.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
