/*
 * Exercises the store of topics, subtopics and settings under Robolectric, where each test starts
 * on an empty database. Rows written through the helpers are checked against the finders, counts,
 * updates, deletes, the page content join and the upgrade path.
 */
package com.misara.docker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.misara.docker.Models.Content;
import com.misara.docker.Models.Setting;
import com.misara.docker.Models.SubTopic;
import com.misara.docker.Models.Topic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Built from the application Robolectric creates for each test, so every test starts with an
     * empty store.
     */
    private final DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private static Topic topic(int id, String name) {
        Topic topic = new Topic();
        topic.setId(id);
        // The icon index is set equal to the id, so a found topic's image can be checked against
        // its id.
        topic.setImage(id);
        topic.setName(name);
        topic.setDescription(name + " description");
        return topic;
    }

    private static SubTopic subTopic(int topicId, String name) {
        // No id is set because the store assigns it and insertSubtopic returns it, which the first
        // test compares against the row found later. An image of -1 marks a subtopic without a
        // picture.
        SubTopic subTopic = new SubTopic();
        subTopic.setImage(-1);
        subTopic.setName(name);
        subTopic.setBody(name + " body");
        subTopic.setTopicId(topicId);
        return subTopic;
    }

    private static Setting setting(long id, String textSize) {
        Setting setting = new Setting();
        setting.setId((int) id);
        setting.setTextSize(textSize);
        return setting;
    }

    @Test
    public void storesFindsCountsAndDeletesTopicsSubtopicsAndSettings() {
        // Topics go in with id 1 before id 0, so the order findAllTopics returns, id 0 first, does
        // not come from insertion order.
        databaseHelper.insertTopic(topic(1, "Use Cases"));
        databaseHelper.insertTopic(topic(0, "Introduction"));
        databaseHelper.insertSubtopic(subTopic(0, "Docker Objects"));
        long imageId = databaseHelper.insertSubtopic(subTopic(0, "Docker Image"));
        databaseHelper.insertSubtopic(subTopic(1, "Fast Deployment"));
        long id = databaseHelper.insertSetting(setting(0, "Small"));

        assertEquals(2, databaseHelper.findTopicCount());
        List<Topic> topics = databaseHelper.findAllTopics();
        assertEquals("Introduction", topics.get(0).getName());
        assertEquals("Use Cases", topics.get(1).getName());
        Topic found = databaseHelper.findTopic(1);
        assertEquals("Use Cases description", found.getDescription());
        assertEquals(1, found.getImage());

        assertEquals(3, databaseHelper.findSubtopicCount());
        assertEquals(3, databaseHelper.findAllSubTopics().size());
        List<SubTopic> introduction = databaseHelper.findSubTopicByTopicId(0);
        assertEquals(2, introduction.size());
        assertEquals("Docker Image", introduction.get(1).getName());
        assertEquals("Docker Image body", introduction.get(1).getBody());
        assertEquals(-1, introduction.get(1).getImage());
        assertEquals(imageId, introduction.get(1).getId());
        assertEquals(0, introduction.get(1).getTopicId());

        // There is one content row per subtopic whose topic exists. Their order is not checked, so
        // the loop looks the row up by name.
        List<Content> contents = databaseHelper.findPageContent();
        assertEquals(3, contents.size());
        for (Content content : contents) {
            if (content.getTopicName().equals("Fast Deployment")) {
                assertEquals(1, content.getTopicId());
                assertEquals("Fast Deployment body", content.getTopicBody());
            }
        }

        assertEquals(1, databaseHelper.findSettingsCount());
        assertEquals("Small", databaseHelper.findSetting(id).get(0).getTextSize());
        // updateSetting returns the number of rows changed, which is 1 here because the id matches
        // the stored row.
        assertEquals(1, databaseHelper.updateSetting(setting(id, "Large")));
        assertEquals("Large", databaseHelper.findAllSettings().get(0).getTextSize());

        // Deleting topics leaves the three subtopics and the settings row in place, because each
        // table is emptied only by its own delete.
        databaseHelper.deleteAllTopics();
        assertEquals(0, databaseHelper.findTopicCount());
        assertEquals(3, databaseHelper.findSubtopicCount());
        databaseHelper.deleteAllSubTopics();
        assertEquals(0, databaseHelper.findSubtopicCount());
        assertEquals(1, databaseHelper.findSettingsCount());
        databaseHelper.deleteAllSettings();
        assertTrue(databaseHelper.findAllSettings().isEmpty());
    }

    @Test
    public void existingTopicIdIsReplacedAndUnknownIdsFindNothing() {
        databaseHelper.insertTopic(topic(3, "Advantages"));
        // A second insert with the same id replaces the first row rather than adding one, so the
        // count stays 1 and the later name wins.
        databaseHelper.insertTopic(topic(3, "Benefits"));
        assertEquals(1, databaseHelper.findTopicCount());
        assertEquals("Benefits", databaseHelper.findTopic(3).getName());

        // An unknown id yields an empty Topic with default fields rather than null.
        Topic unknown = databaseHelper.findTopic(42);
        assertEquals(0, unknown.getId());
        assertNull(unknown.getName());

        long id = databaseHelper.insertSetting(setting(0, "Small"));
        // Updating an id with no row changes nothing and returns 0, and the stored row keeps its
        // old size.
        assertEquals(0, databaseHelper.updateSetting(setting(id + 1, "Large")));
        assertEquals("Small", databaseHelper.findAllSettings().get(0).getTextSize());
        assertTrue(databaseHelper.findSetting(id + 1).isEmpty());
    }

    @Test
    public void pageContentLeavesOutTopicsWithoutSubtopicsAndSubtopicsWithoutTopic() {
        databaseHelper.insertTopic(topic(0, "Introduction"));
        databaseHelper.insertTopic(topic(1, "Use Cases"));
        databaseHelper.insertSubtopic(subTopic(0, "Docker Objects"));
        // Topic 9 does not exist and topic 1 has no subtopics, so the join yields only the one row
        // for topic 0.
        databaseHelper.insertSubtopic(subTopic(9, "Orphan"));

        List<Content> contents = databaseHelper.findPageContent();
        assertEquals(1, contents.size());
        assertEquals(0, contents.get(0).getTopicId());
        assertEquals("Docker Objects", contents.get(0).getTopicName());
    }

    @Test
    public void upgradeLeavesEmptyTablesThatStillWork() {
        databaseHelper.insertTopic(topic(0, "Introduction"));
        // After the upgrade from version 1 to 2, all three tables are empty, and inserting and
        // finding still work on them.
        databaseHelper.onUpgrade(databaseHelper.getWritableDatabase(), 1, 2);

        assertEquals(0, databaseHelper.findTopicCount());
        assertEquals(0, databaseHelper.findSubtopicCount());
        assertEquals(0, databaseHelper.findSettingsCount());
        databaseHelper.insertTopic(topic(0, "Introduction"));
        assertEquals("Introduction", databaseHelper.findTopic(0).getName());
    }
}
