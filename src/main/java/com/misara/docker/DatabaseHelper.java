/*
 * Stores the tutorial's topics, subtopics and a text-size setting in a local SQLite database, and
 * maps rows to and from the model objects. SQLiteOpenHelper opens the database lazily on the first
 * getReadableDatabase or getWritableDatabase call. It runs onCreate to build the three tables when
 * the file is new, and onUpgrade when DATABASE_VERSION rises. Subtopics point at their topic
 * through a plain topic_id column with no foreign key, so the two are linked only inside queries
 * such as findSubTopicByTopicId and findPageContent. Each read method opens a cursor, copies the
 * rows into new model objects and closes the cursor before returning.
 */
package com.misara.docker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.misara.docker.Models.Content;
import com.misara.docker.Models.Setting;
import com.misara.docker.Models.SubTopic;
import com.misara.docker.Models.Topic;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
     * all three tables and creates them again, empty.
     */
    private static final int DATABASE_VERSION = 1;
    private static String DATABASE_NAME = "docker_tutorial";

    // table names
    public static final String TABLE_TOPIC = "topic";
    public static final String TABLE_SUBTOPIC = "subtopic";
    public static final String TABLE_SETTINGS = "settings";

    //topic table - coloumn names
    public static final String KEY_TOPIC_ID = "topic_id";

    public static final String KEY_DESCRIPTION = "description";

    //subtopic table - coloumn names
    public static final String KEY_SUB_TOPIC_ID = "subtopic_id";

    public static final String KEY_BODY = "body";

    //settings table - coloumn names
    public static final String KEY_SETTINGS_ID = "settings_id";
    public static final String KEY_TEXT_SIZE = "text_size";

    //common table - coloumn names
    public static final String KEY_NAME = "name";
    /**
     * The name and image columns exist in both the topic and subtopic tables, so a joined query
     * must qualify them, as findPageContent does with subtopic.name.
     */
    public static final String KEY_IMAGE = "image";

    //Commands
    public static final String CREATE_TABLE = "CREATE TABLE ";
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS ";

    //Topics table create statement
    public static final String CREATE_TABLE_TOPIC = CREATE_TABLE + TABLE_TOPIC
            + "(" + KEY_TOPIC_ID + " INTEGER PRIMARY KEY, "
            + KEY_IMAGE + " INTEGER, "
            + KEY_NAME + " TEXT, "
            + KEY_DESCRIPTION + " TEXT " + ")";

    //SubTopic table create statement
    public static final String CREATE_TABLE_SUBTOPIC = CREATE_TABLE + TABLE_SUBTOPIC
            + "(" + KEY_SUB_TOPIC_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_NAME + " TEXT, "
            + KEY_IMAGE + " INTEGER, "
            + KEY_BODY + " TEXT, "
            + KEY_TOPIC_ID + " INTEGER " + ")";

    /**
     * A settings row gets its id from AUTOINCREMENT, so callers learn the id only by reading the
     * table back, as MDialog does with findAllSettings().get(0).
     */
    public static final String CREATE_TABLE_SETTINGS = CREATE_TABLE + TABLE_SETTINGS
            + "(" + KEY_SETTINGS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_TEXT_SIZE + " TEXT " + ")";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not yet exist. The order of the three statements does
     * not matter because no table references another.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_TOPIC);
        db.execSQL(CREATE_TABLE_SUBTOPIC);
        db.execSQL(CREATE_TABLE_SETTINGS);
    }

    /**
     * Ignores both version numbers, so every upgrade path takes the same drop-and-recreate route;
     * calling onCreate last rebuilds the schema inside the upgrade transaction that
     * SQLiteOpenHelper opens.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(DROP_TABLE + TABLE_TOPIC);
        db.execSQL(DROP_TABLE + TABLE_SUBTOPIC);
        db.execSQL(DROP_TABLE + TABLE_SETTINGS);
        onCreate(db);
    }

    /**
     * The topic's own id becomes the primary key, so under CONFLICT_REPLACE an id that already
     * exists replaces the old row instead of failing. For example, inserting id 3 twice leaves one
     * row 3 holding the second call's values. A failed insert returns -1.
     */
    public long insertTopic(Topic topic) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_TOPIC_ID, topic.getId());
        contentValues.put(KEY_IMAGE, topic.getImage());
        contentValues.put(KEY_NAME, topic.getName());
        contentValues.put(KEY_DESCRIPTION, topic.getDescription());

        // insert row and return the inserted row id
        return db.insertWithOnConflict(TABLE_TOPIC, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Counts by fetching every row and asking the cursor for its size; an empty table gives 0.
     */
    public int findTopicCount() {
        String selectQuery = "SELECT * FROM " + TABLE_TOPIC;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Ordering by topic_id makes list positions follow the ids supplied at insert time, so ids 1,
     * 2 and 5 land at indices 0, 1 and 2. An empty table gives an empty list, not null.
     */
    public List<Topic> findAllTopics() {
        List<Topic> topics = new ArrayList<Topic>();
        String selectQuery = "SELECT * FROM " + TABLE_TOPIC + " ORDER BY " + KEY_TOPIC_ID + " ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Topic topic = new Topic();
                topic.setId(cursor.getInt(cursor.getColumnIndex(KEY_TOPIC_ID)));
                topic.setImage(cursor.getInt(cursor.getColumnIndex(KEY_IMAGE)));
                topic.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                topic.setDescription((cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION))));

                topics.add(topic);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return topics;
    }

    /**
     * Never returns null. When no row has topicId, the caller gets a fresh Topic whose fields were
     * never set, so check its fields rather than the reference.
     */
    public Topic findTopic(long topicId) {
        Topic topic = new Topic();
        String selectQuery = "SELECT * FROM " + TABLE_TOPIC + " WHERE "
                + KEY_TOPIC_ID + " = " + topicId;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            topic.setId(cursor.getInt(cursor.getColumnIndex(KEY_TOPIC_ID)));
            topic.setImage(cursor.getInt(cursor.getColumnIndex(KEY_IMAGE)));
            topic.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
            topic.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
        }
        cursor.close();
        return topic;
    }

    /**
     * Removes topic rows only; subtopics that refer to them stay, and findPageContent stops
     * returning those subtopics because its inner join needs a matching topic.
     */
    public void deleteAllTopics() {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "DELETE FROM " + TABLE_TOPIC;
        db.execSQL(deleteQuery);
    }

    /**
     * No subtopic_id is put, so AUTOINCREMENT assigns a new one on every call and CONFLICT_REPLACE
     * has no key to collide on. Inserting the same subtopic twice therefore stores two rows.
     */
    public long insertSubtopic(SubTopic subTopic) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_IMAGE, subTopic.getImage());
        contentValues.put(KEY_NAME, subTopic.getName());
        contentValues.put(KEY_BODY, subTopic.getBody());
        contentValues.put(KEY_TOPIC_ID, subTopic.getTopicId());

        // insert row and return the inserted row id
        return db.insertWithOnConflict(TABLE_SUBTOPIC, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int findSubtopicCount() {
        String selectQuery = "SELECT * FROM " + TABLE_SUBTOPIC;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Without ORDER BY, SQLite does not guarantee row order, unlike findAllTopics.
     */
    public List<SubTopic> findAllSubTopics() {
        List<SubTopic> subTopics = new ArrayList<SubTopic>();
        String selectQuery = "SELECT * FROM " + TABLE_SUBTOPIC;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SubTopic subTopic = new SubTopic();
                subTopic.setId(cursor.getInt(cursor.getColumnIndex(KEY_SUB_TOPIC_ID)));
                subTopic.setImage(cursor.getInt(cursor.getColumnIndex(KEY_IMAGE)));
                subTopic.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                subTopic.setBody(cursor.getString(cursor.getColumnIndex(KEY_BODY)));
                subTopic.setTopicId(cursor.getInt(cursor.getColumnIndex(KEY_TOPIC_ID)));

                subTopics.add(subTopic);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return subTopics;
    }

    /**
     * topicId is a long concatenated into the SQL as a bare number, so no quoting is needed. A
     * topic with no subtopics yields an empty list.
     */
    public List<SubTopic> findSubTopicByTopicId(long topicId) {
        List<SubTopic> subTopics = new ArrayList<SubTopic>();
        String selectQuery = "SELECT * FROM " + TABLE_SUBTOPIC + " WHERE "
                + KEY_TOPIC_ID + " = " + topicId;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SubTopic subTopic = new SubTopic();
                subTopic.setId(cursor.getInt(cursor.getColumnIndex(KEY_SUB_TOPIC_ID)));
                subTopic.setImage(cursor.getInt(cursor.getColumnIndex(KEY_IMAGE)));
                subTopic.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                subTopic.setBody(cursor.getString(cursor.getColumnIndex(KEY_BODY)));
                subTopic.setTopicId(cursor.getInt(cursor.getColumnIndex(KEY_TOPIC_ID)));

                subTopics.add(subTopic);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return subTopics;
    }

    /**
     * Inner-joins topic to subtopic, giving one Content per subtopic whose topic_id matches an
     * existing topic. For example, topic 1 with three subtopics gives three entries, all with
     * topicId 1, while a topic with no subtopics gives none.
     */
    public List<Content> findPageContent() {
        List<Content> contents = new ArrayList<Content>();
        // The select list names only subtopic.name and the unqualified body, which exists only in
        // subtopic. The result columns are therefore topic_id, name and body, and the
        // getColumnIndex lookups below are not ambiguous.
        String selectQuery = "SELECT topic." + KEY_TOPIC_ID + ", " + "subtopic." + KEY_NAME
                + ",  " + KEY_BODY + " FROM " + TABLE_TOPIC + " JOIN " + TABLE_SUBTOPIC
                + " ON " + "(" + "topic." + KEY_TOPIC_ID + " = " + "subtopic." + KEY_TOPIC_ID + ")";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Content topicContent = new Content();
                topicContent.setTopicId(cursor.getInt(cursor.getColumnIndex(KEY_TOPIC_ID)));
                topicContent.setTopicName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                topicContent.setTopicBody(cursor.getString(cursor.getColumnIndex(KEY_BODY)));

                contents.add(topicContent);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contents;
    }

    /**
     * AUTOINCREMENT keeps its counter after DELETE, so subtopics inserted afterwards get ids above
     * the highest one ever used rather than starting again at 1.
     */
    public void deleteAllSubTopics() {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "DELETE FROM " + TABLE_SUBTOPIC;
        db.execSQL(deleteQuery);
    }

    /**
     * Each call adds a new settings row because the id is left to AUTOINCREMENT. Readers that take
     * findAllSettings().get(0) see only one of these rows.
     */
    public long insertSetting(Setting setting) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_TEXT_SIZE, setting.getTextSize());

        // insert row and return the inserted row id
        return db.insertWithOnConflict(TABLE_SETTINGS, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Finds the row by setting.getId() and rewrites text_size, writing the same id back unchanged.
     * Returns the number of rows changed, which is 0 when no row has that id. CONFLICT_IGNORE
     * makes a constraint conflict skip the change instead of throwing.
     */
    public long updateSetting(Setting setting) {
        long row; //holds the number of rows affected by the update
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_SETTINGS_ID, setting.getId());
        contentValues.put(KEY_TEXT_SIZE, setting.getTextSize());

        row = db.updateWithOnConflict(TABLE_SETTINGS, contentValues,
                KEY_SETTINGS_ID + " = " + setting.getId(), null, SQLiteDatabase.CONFLICT_IGNORE);
        return row;
    }

    public int findSettingsCount() {
        String selectQuery = "SELECT * FROM " + TABLE_SETTINGS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        int count = cursor.getCount(); //holds how many rows there are
        cursor.close();
        return count;
    }

    /**
     * Row order is not guaranteed, and an empty table gives an empty list, so callers using get(0)
     * need a row to exist first, which findSettingsCount can confirm.
     */
    public List<Setting> findAllSettings() {
        List<Setting> settings = new ArrayList<Setting>();
        String selectQuery = "SELECT * FROM " + TABLE_SETTINGS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Setting setting = new Setting();
                setting.setId(cursor.getInt(cursor.getColumnIndex(KEY_SETTINGS_ID)));
                setting.setTextSize(cursor.getString(cursor.getColumnIndex(KEY_TEXT_SIZE)));

                settings.add(setting);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return settings;
    }

    /**
     * Because settings_id is the primary key, the list holds at most one entry; it is empty when
     * no row has that id.
     */
    public List<Setting> findSetting(long settingId) {
        List<Setting> settings = new ArrayList<Setting>();
        String selectQuery = "SELECT * FROM " + TABLE_SETTINGS + " WHERE "
                + KEY_SETTINGS_ID + " = " + settingId;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Setting setting = new Setting();
                setting.setId(cursor.getInt(cursor.getColumnIndex(KEY_SETTINGS_ID)));
                setting.setTextSize(cursor.getString(cursor.getColumnIndex(KEY_TEXT_SIZE)));

                settings.add(setting);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return settings;
    }

    /**
     * Leaves the table empty, so findAllSettings returns an empty list until insertSetting adds a
     * row.
     */
    public void deleteAllSettings() {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "DELETE FROM " + TABLE_SETTINGS;
        db.execSQL(deleteQuery);
    }
}
