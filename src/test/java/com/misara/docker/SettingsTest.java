/*
 * Checks the settings screen. It shows the stored text size, its picker dialog writes a new size
 * to the first settings row, and every screen reads that size back. Small, Medium and Large give
 * 14, 15 and 16 sp, and any other value gives 14. Up and back both return to the topic list.
 */
package com.misara.docker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The six labels on the settings screen that follow the chosen text size.
     */
    private static final int[] LABELS = {R.id.settings_developers, R.id.developer_name, R.id.settings_version,
            R.id.settings_version_name, R.id.settings_font, R.id.settings_font_size};

    private static Settings open() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        Screens.idle();
        return settings;
    }

    private static String storedSize() {
        // Reads the first settings row, which the pickers write and the screens read.
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).findAllSettings().get(0).getTextSize();
    }

    /** Asserts that the settings labels, the topic list and the pages opened now use this size. */
    private static void assertSizeEverywhere(Settings settings, float sp) {
        for (int id : LABELS) {
            assertEquals(sp, Screens.sp(settings.findViewById(id)), 0.01f);
        }
        // A new topic list and page 0 are started after the size is stored, so their sizes show
        // what they read when they were created.
        RecyclerView list = MainActivityTest.topicList(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(sp, Screens.sp(list.getChildAt(0).findViewById(R.id.topic_name)), 0.01f);
        assertEquals(sp, Screens.sp(list.getChildAt(0).findViewById(R.id.topic_description)), 0.01f);
        PagesActivity pages = PagesActivityTest.open(0);
        // Child 0 of a page is the ad template, so children 1 and 2 are the first subtopic's name
        // and body.
        assertEquals(sp, Screens.sp((TextView) PagesActivityTest.page(pages, 0).getChildAt(1)), 0.01f);
        assertEquals(sp, Screens.sp((TextView) PagesActivityTest.page(pages, 0).getChildAt(2)), 0.01f);
    }

    @Test
    public void showsItsLabelsAtTheStoredSizeAndUpOrBackOpenTheList() {
        // Large is stored before the screen opens, so the labels must come up at 16 sp from the
        // start.
        Screens.storeSize("Large");
        Settings settings = open();

        assertEquals("misara", ((TextView) settings.findViewById(R.id.developer_name)).getText().toString());
        assertEquals("2.0", ((TextView) settings.findViewById(R.id.settings_version_name)).getText().toString());
        assertEquals("Large", ((TextView) settings.findViewById(R.id.settings_font_size)).getText().toString());
        for (int id : LABELS) {
            assertEquals(16f, Screens.sp(settings.findViewById(id)), 0.01f);
        }

        // Up finishes settings and starts the topic list, which MainActivityTest shows being
        // finished when settings opens.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        Settings again = open();
        // Back does the same as Up.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingATextSizeStoresItAndResizesEverything() {
        Screens.seeded();
        Settings settings = open();
        settings.findViewById(R.id.settings_fonts).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog opens with the stored size checked, which is Small after seeding.
        assertTrue(((RadioButton) dialog.findViewById(R.id.small_font)).isChecked());

        dialog.findViewById(R.id.medium_font).performClick();
        // Picking a size closes the dialog, stores the choice and updates the label at once.
        assertFalse(dialog.isShowing());
        assertEquals("Medium", storedSize());
        assertEquals("Medium", ((TextView) settings.findViewById(R.id.settings_font_size)).getText().toString());

        settings.findViewById(R.id.settings_fonts).performClick();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((RadioButton) second.findViewById(R.id.medium_font)).isChecked());
        // Dismissing closes the dialog without changing the stored size.
        second.findViewById(R.id.font_text_dismiss).performClick();
        assertFalse(second.isShowing());
        assertEquals("Medium", storedSize());

        // Medium reads as 15 sp.
        assertSizeEverywhere(settings, 15f);
    }

    @Test
    public void storedSizeMapsToSpEverywhere() {
        Screens.storeSize("Large");
        assertSizeEverywhere(open(), 16f);

        // a value that is none of the three names falls back to the small size
        Screens.storeSize("Huge");
        assertSizeEverywhere(open(), 14f);
    }

    @Test
    public void sharedPickerStoresTheChoiceInTheFirstRow() {
        // There is no seeding call here because starting the topic list writes the settings row
        // that the dialog reads.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The picker is opened directly on the topic list's activity, not through the settings
        // screen.
        new MDialog(activity).fontSizeDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.small_font)).isChecked());
        dialog.findViewById(R.id.large_font).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Large", storedSize());

        new MDialog(activity).fontSizeDialog();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((RadioButton) second.findViewById(R.id.large_font)).isChecked());
        second.findViewById(R.id.font_text_dismiss).performClick();
        assertFalse(second.isShowing());
        assertEquals("Large", storedSize());
    }
}
