/*
 * Drives the swipeable pages, one per topic, which are opened through the pagePosition extra on a
 * seeded store. Helpers reach into the pager's inner RecyclerView to read a page's layout, and
 * fake drags swipe to the next page. The tests check page contents, ad placement, titles,
 * rebinding, the picture viewer and the settings menu.
 */
package com.misara.docker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PagesActivityTest {

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance, so tearing it down after each test stops requests
        // and state from one test reaching the next.
        Glide.tearDown();
    }

    static PagesActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PagesActivity.class)
                .putExtra("pagePosition", position);
        PagesActivity activity = Robolectric.buildActivity(PagesActivity.class, intent).setup().get();
        Screens.idle();
        return activity;
    }

    static LinearLayout page(PagesActivity activity, int position) {
        ViewPager2 pager = activity.findViewById(R.id.pages_pager);
        // ViewPager2 holds its pages in an internal RecyclerView, which is its first child.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        // findViewHolderForAdapterPosition gives null for a position with no bound view, which
        // would fail here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.main_page);
    }

    static void swipeToNextPage(ViewPager2 pager) {
        // Ten steps of 20 px to the left, 200 px in all, with 100 ms of looper time between steps,
        // move the pager forward one page once the drag ends.
        pager.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pager.fakeDragBy(-20);
        }
        pager.endFakeDrag();
        Screens.idle();
    }

    @Test
    public void pagesShowEachTopicsSubtopicsAndAdsAndSwipingRetitles() {
        Screens.seeded();
        PagesActivity activity = open(2);
        ViewPager2 pager = activity.findViewById(R.id.pages_pager);

        assertEquals(11, pager.getAdapter().getItemCount());
        LinearLayout architecture = page(activity, 2);
        // the ad template, then per subtopic its picture (Docker Client only), bold name and body
        assertEquals(1 + 1 + 4 * 2, architecture.getChildCount());
        TextView name = (TextView) architecture.getChildAt(1);
        assertEquals("Introduction", name.getText().toString());
        assertEquals(Typeface.BOLD, name.getTypeface().getStyle());
        assertTrue(((TextView) architecture.getChildAt(2)).getText().toString().startsWith("Docker uses the client-server"));
        // The picture sits just before the name of the subtopic it belongs to.
        assertTrue(architecture.getChildAt(3) instanceof ImageView);
        assertEquals("Docker Client", ((TextView) architecture.getChildAt(4)).getText().toString());
        TextView windowsInstall = (TextView) page(activity, 5).getChildAt(3);
        // The link in that body text is made tappable, so the view reports it as a URL span.
        assertEquals("https://docs.docker.com/desktop/windows/install", windowsInstall.getUrls()[0].getURL());

        for (int i = 0; i < 11; i++) {
            // The ad template shows only on pages 3 and 7 and is hidden on every other page.
            int expected = i == 3 || i == 7 ? View.VISIBLE : View.GONE;
            assertEquals("page " + i, expected, page(activity, i).findViewById(R.id.my_template).getVisibility());
        }

        swipeToNextPage(pager);
        // The swipe moves from page 2 to page 3, and the action bar title follows the new page's
        // topic.
        assertEquals(3, pager.getCurrentItem());
        assertEquals("Advantages", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void pagesAreTitledByTheirOwnTopicWhenATopicHasNoSubtopics() {
        // Topic 0's subtopics are removed before opening. Page 0 then carries the title of topic
        // 1, and the next page carries the title of topic 2.
        Screens.seeded().getWritableDatabase().delete(DatabaseHelper.TABLE_SUBTOPIC, "topic_id = ?", new String[]{"0"});
        PagesActivity activity = open(0);
        assertEquals("Use Cases", activity.getSupportActionBar().getTitle());

        swipeToNextPage(activity.findViewById(R.id.pages_pager));
        assertEquals("Architecture", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void aPageBoundAgainShowsOnlyItsNewTopic() {
        Screens.seeded();
        ViewPager2 pager = open(0).findViewById(R.id.pages_pager);
        RecyclerView.Adapter adapter = pager.getAdapter();
        // One holder bound to position 2 and then to position 10 must show only position 10's
        // views, so binding has to clear what the earlier bind added.
        RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) pager.getChildAt(0), 0);
        adapter.bindViewHolder(holder, 2);
        adapter.bindViewHolder(holder, 10);

        LinearLayout conclusion = holder.itemView.findViewById(R.id.main_page);
        // the ad template, then the one subtopic's name and body
        assertEquals(3, conclusion.getChildCount());
        assertEquals("Conclusion", ((TextView) conclusion.getChildAt(1)).getText().toString());
    }

    @Test
    public void tappingAPictureOpensItRotatedInTheViewer() throws InterruptedException {
        Screens.seeded();
        PagesActivity activity = open(2);
        page(activity, 2).getChildAt(3).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), opened.getComponent().getClassName());
        assertEquals(R.drawable.docker_architecture, opened.getIntExtra("image", 0));
        ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, opened).setup().get();
        assertEquals("Architecture", viewer.getSupportActionBar().getTitle());

        ImageView picture = viewer.findViewById(R.id.image_viewer);
        // Glide decodes off the main thread, so the loop alternates idling the looper with short
        // sleeps until a drawable shows, for up to 200 x 20 ms = 4 s.
        for (int i = 0; i < 200 && picture.getDrawable() == null; i++) {
            Screens.idle();
            Thread.sleep(20);
        }
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // the 240 x 135 picture, turned 270 degrees
        assertEquals(135f / 240f, shown.getWidth() / (float) shown.getHeight(), 0.01f);

        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerWithoutAnImageClosesAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewer.class).putExtra("title", "Architecture");
        assertTrue(Robolectric.buildActivity(ImageViewer.class, intent).setup().get().isFinishing());
    }

    @Test
    public void settingsMenuOpensSettingsAndClosesThePages() {
        Screens.seeded();
        PagesActivity activity = open(0);
        shadowOf(activity).clickMenuItem(R.id.action_settings);

        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
