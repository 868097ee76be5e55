/*
 * Drives the topic list screen under Robolectric. A fresh start seeds the store and shows one row
 * per topic, and a tap on a row plays the loaded interstitial ad before opening the pages at that
 * topic. The menu either opens settings or closes the screen. Ad events are read back from the log
 * so their order can be checked.
 */
package com.misara.docker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.misara.docker.Models.Topic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup runs the activity through create, start and resume. Idling the main looper then runs
     * whatever the activity posted to the main thread before the test reads its state.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        return activity;
    }

    /** The topic list, measured tall enough to hold a row for every topic. */
    static RecyclerView topicList(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.main_topics);
        list.measure(720, 4000);
        list.layout(0, 0, 720, 4000);
        return list;
    }

    @Test
    public void freshStartSeedsTheStoreAndListsElevenTopics() {
        MainActivity activity = start();
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);

        assertEquals("Docker Tutorial", activity.getSupportActionBar().getTitle());
        // The first start writes one settings row holding Small.
        assertEquals(1, databaseHelper.findSettingsCount());
        assertEquals("Small", databaseHelper.findAllSettings().get(0).getTextSize());
        List<Topic> topics = databaseHelper.findAllTopics();
        assertEquals(11, topics.size());
        // createSubTopics writes 6, 7, 4, 6, 3, 3, 27, 2, 5, 6 and 1 subtopics for topics 0 to 10
        int[] subtopics = {6, 7, 4, 6, 3, 3, 27, 2, 5, 6, 1};
        for (int i = 0; i < 11; i++) {
            // Seeded topics have ids 0 to 10 in list order, and each uses the icon at its own
            // index.
            assertEquals(i, topics.get(i).getId());
            assertEquals(i, topics.get(i).getImage());
            assertEquals(subtopics[i], databaseHelper.findSubTopicByTopicId(i).size());
        }
        // The per-topic counts above add up to 70: 6+7+4+6+3+3+27+2+5+6+1.
        assertEquals(70, databaseHelper.findSubtopicCount());

        RecyclerView list = topicList(activity);
        assertEquals(11, list.getChildCount());
        for (int i = 0; i < 11; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.topic_name);
            TextView description = list.getChildAt(i).findViewById(R.id.topic_description);
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.topic_image)).getDrawable());
            assertEquals(topics.get(i).getName(), name.getText().toString());
            assertEquals(topics.get(i).getDescription(), description.getText().toString());
            // Small maps to 14 sp on both text lines of each row.
            assertEquals(14f, Screens.sp(name), 0.01f);
            assertEquals(14f, Screens.sp(description), 0.01f);
        }
        assertEquals("Architecture", ((TextView) list.getChildAt(2).findViewById(R.id.topic_name)).getText().toString());
    }

    @Test
    public void tappingATopicShowsTheLoadedAdOnceThenOpensItsPage() {
        MainActivity activity = start();
        // Clearing the log first keeps only the ad events this tap produces.
        ShadowLog.clear();
        topicList(activity).getChildAt(2).performClick();
        // the pages open only once the ad on screen is closed
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Idling runs the ad through showing, impression and dismissal, and only then is the pages
        // screen started.
        Screens.idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PagesActivity.class.getName(), opened.getComponent().getClassName());
        List<String> adEvents = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ContentValues")) {
            adEvents.add(item.msg);
        }
        assertEquals(List.of("Ad showed fullscreen content.", "Ad recorded an impression.",
                "Ad dismissed fullscreen content."), adEvents);

        PagesActivity pages = Robolectric.buildActivity(PagesActivity.class, opened).setup().get();
        Screens.idle();
        // The pager opens at the tapped row's position, and the title follows that topic.
        assertEquals(2, ((ViewPager2) pages.findViewById(R.id.pages_pager)).getCurrentItem());
        assertEquals("Architecture", pages.getSupportActionBar().getTitle());

        ShadowLog.clear();
        // The one ad was used by the first tap. The second tap therefore produces no ad events,
        // logs that none is ready and opens page 5 at once.
        topicList(activity).getChildAt(5).performClick();
        assertEquals(5, shadowOf(activity).getNextStartedActivity().getIntExtra("pagePosition", -1));
        assertTrue(ShadowLog.getLogsForTag("ContentValues").isEmpty());
        assertEquals("The interstitial ad wasn't ready yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    @Test
    public void settingsMenuOpensSettingsAndClosesTheList() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_settings);

        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening settings also finishes the list, so the list is not left underneath.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitMenuClosesTheList() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_exit);

        assertTrue(activity.isFinishing());
        // Exit finishes the list without starting anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
