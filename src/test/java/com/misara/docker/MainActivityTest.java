package com.misara.docker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static RecyclerView laidOutList(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.main_topics);
        list.measure(720, 4000);
        list.layout(0, 0, 720, 4000);
        return list;
    }

    @Test
    public void freshDatabaseListsElevenTopics() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = laidOutList(activity);

        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(11, list.getChildCount());
        TextView name = list.getChildAt(2).findViewById(R.id.topic_name);
        assertEquals("Architecture", name.getText().toString());
    }
}
