/*
 * Defines the local SQLite database and the single record table that DataHelper reads and writes.
 * SQLiteOpenHelper calls onCreate when the database is first created and onUpgrade when the stored
 * version is lower than DATABASEVERSION.
 */
package com.briterel.ncheche.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建SQLite数据库
 *
 */
public class SqliteHelper extends SQLiteOpenHelper {

    /**
     * Raising this value makes existing installs run onUpgrade, which drops the table and discards
     * all stored records.
     */
    private static final int DATABASEVERSION = 100;// 当前版本
    private static final String DATABASENAME = "nchechedb";// 数据库名称
    /**
     * Must match the name that DataHelper declares in its own constant.
     */
    private static final String TABLENAME_CARCHECK = "carchecktable";// 存储违章记录表

    public SqliteHelper(Context context) {
        super(context, DATABASENAME, null, DATABASEVERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 违章记录表
        String sql_history = "create table " + TABLENAME_CARCHECK + " (id integer primary key autoincrement,"
                + "fen varchar not null,"
                + "money varchar not null,"
                + "num varchar not null,"
                + "logo varchar not null,"
                + "city varchar not null,"
                + "cph varchar not null,"
                + "hplx varchar not null,"
                + "cjh varchar not null,"
                + "fdjh varchar not null)";
        db.execSQL(sql_history);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 删除原有的违章记录表
        String sql_history = "drop table if exists " + TABLENAME_CARCHECK;
        db.execSQL(sql_history);

        // 调用onCreate()方法
        onCreate(db);
    }
}
