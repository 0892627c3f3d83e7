/*
 * Keeps invitation and notification messages in a local SQLite database, together with one stored
 * unread count. Every DAO instance gets the same DbOpenHelper, created once from the application
 * context, so all instances read and write one database file. The helper's onCreate builds both
 * tables when the file is first opened. After that, saveMessage appends one row per message and
 * saveUnreadMessageCount overwrites the single count row. Both writes are synchronized on the DAO
 * instance, not across instances.
 */
package com.briterel.ncheche.activity.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.briterel.ncheche.activity.im.dochat.InviteMessage;

/**
 * 邀请/通知消息表, with the count of those not read yet.
 */

public class InviteMessgeDao {

    /**
     * Raising the version makes SQLiteOpenHelper call onUpgrade on an existing file instead of
     * onCreate.
     */
    private static final String DB_NAME = "im_invite.db";
    private static final int DB_VERSION = 1;

    static final String TABLE_NAME = "new_friends_msgs";
    /**
     * id is also the key column of the unread table.
     */
    static final String COLUMN_NAME_ID = "id";
    static final String COLUMN_NAME_FROM = "username";
    static final String COLUMN_NAME_TIME = "time";
    static final String COLUMN_NAME_REASON = "reason";
    static final String COLUMN_NAME_STATUS = "status";

    /**
     * One-row table holding the unread count.
     */
    static final String UNREAD_TABLE_NAME = "unread_msg_count";
    static final String COLUMN_NAME_UNREAD_COUNT = "count";

    private final DbOpenHelper helper;

    public InviteMessgeDao(Context context) {
        helper = DbOpenHelper.getInstance(context);
    }

    /**
     * Stores the message as a new row.
     */
    public synchronized void saveMessage(InviteMessage message) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_FROM, message.getFrom());
        values.put(COLUMN_NAME_TIME, message.getTime());
        values.put(COLUMN_NAME_REASON, message.getReason());
        // The status is stored as its enum name, e.g. MULTI_DEVICE_CONTACT_ACCEPT, or as SQL NULL
        // when no status is set.
        values.put(COLUMN_NAME_STATUS, message.getStatus() == null ? null : message.getStatus().name());
        // id is left out of the values, so AUTOINCREMENT assigns each message a new key.
        db.insert(TABLE_NAME, null, values);
    }

    /**
     * Replaces the stored unread count.
     */
    public synchronized void saveUnreadMessageCount(int count) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The fixed key 1 keeps the table at one row. With CONFLICT_REPLACE, saving 3 after 5
        // removes the row holding 5 and inserts one holding 3.
        values.put(COLUMN_NAME_ID, 1);
        values.put(COLUMN_NAME_UNREAD_COUNT, count);
        db.insertWithOnConflict(UNREAD_TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        private static DbOpenHelper instance;

        static synchronized DbOpenHelper getInstance(Context context) {
            if (instance == null) {
                // The application context is kept, so the shared helper never holds on to an
                // activity.
                instance = new DbOpenHelper(context.getApplicationContext());
            }
            return instance;
        }

        private DbOpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                    + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_NAME_FROM + " TEXT, "
                    + COLUMN_NAME_TIME + " INTEGER, "
                    + COLUMN_NAME_REASON + " TEXT, "
                    + COLUMN_NAME_STATUS + " TEXT)");
            // A plain INTEGER PRIMARY KEY is enough here because saveUnreadMessageCount always
            // writes key 1.
            db.execSQL("CREATE TABLE " + UNREAD_TABLE_NAME + " ("
                    + COLUMN_NAME_ID + " INTEGER PRIMARY KEY, "
                    + COLUMN_NAME_UNREAD_COUNT + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
