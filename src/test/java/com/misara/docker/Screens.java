package com.misara.docker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.misara.docker.Models.Setting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: seeding the store as the app does, laying screens out, reading sizes. */
final class Screens {

    private Screens() {
    }

    /** Starts the app's launcher once, which seeds the store, and returns the store. */
    static DatabaseHelper seeded() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** Seeds the store and stores this text size in its first settings row. */
    static void storeSize(String size) {
        DatabaseHelper databaseHelper = seeded();
        Setting setting = databaseHelper.findAllSettings().get(0);
        setting.setTextSize(size);
        databaseHelper.updateSetting(setting);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text size in sp. */
    static float sp(TextView view) {
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }
}
