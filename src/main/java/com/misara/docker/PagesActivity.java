package com.misara.docker;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.misara.docker.Models.SubTopic;
import com.misara.docker.Models.Topic;
import com.misara.docker.adapters.PageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipes through subtopic pages, one page per topic that has subtopics, and titles each page from
 * the topics table.
 */
public class PagesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        final DatabaseHelper databaseHelper = new DatabaseHelper(this);
        List<Topic> topicList = databaseHelper.findAllTopics();
        int pages = topicList.size();


        //one page per topic that has subtopics
        ArrayList<List<SubTopic>> list = new ArrayList<List<SubTopic>>();
        // Topics with no subtopics are skipped, so a page index equals a topic index only when
        // every topic has subtopics; titles come from each page's own subtopics.
        for (Topic t : topicList) {
            List<SubTopic> subTopics = databaseHelper.findSubTopicByTopicId(t.getId());
            if(!subTopics.isEmpty()) {
                list.add(subTopics);
            }
        }


        PageAdapter adapter = new PageAdapter(PagesActivity.this, list);
        ViewPager2 pager = findViewById(R.id.pages_pager);

        pager.setClipToPadding(false);
        pager.setClipChildren(false);
        // Keeps every page alive off-screen. ViewPager2 rejects 0 here, so at least one topic must
        // exist.
        pager.setOffscreenPageLimit(pages);
        pager.setAdapter(adapter);


        //get and display title of page
        pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Runs on every scroll frame and titles the page with the topic its subtopics belong to.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                String title = databaseHelper.findTopic(list.get(position).get(0).getTopicId()).getName();
                getSupportActionBar().setTitle(title);
            }
        });

        // Defaults to the first page when the caller passes no position, which is the tapped row of
        // the same topic list.
        int position = getIntent().getIntExtra("pagePosition", 0);
        String pagerName = databaseHelper.findTopic(topicList.get(position).getId()).getName();
        getSupportActionBar().setTitle(pagerName);
        pager.setCurrentItem(position);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pages_menu_main, menu);
        return true;
    }


    /**
     * Every item closes this activity. The settings item first opens Settings.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent gotoSettings = new Intent(this, Settings.class);
            startActivity(gotoSettings);

            finish();
            return true;
        }
        finish();
        return super.onOptionsItemSelected(item);
    }
}
