/*
 * Stores and reads car query records in the carchecktable table that SqliteHelper creates. Each
 * method opens the writable database through its own SqliteHelper, performs one operation and
 * closes it, so no connection is held between calls. Inserts turn empty inputs into defaults. The
 * replacing insert first deletes rows with the same cph value and then calls the plain insert.
 */
package com.briterel.ncheche.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.CarCheckDBBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 取违章的数据库操作
 *
 */
public class DataHelper {
    private static final String TABLENAME_CARCHECK = "carchecktable";
    private SqliteHelper helper;

    public DataHelper(Context context) {
        this.helper = new SqliteHelper(context);
    }

    /**
     * 插入一个新的车查询记录*
     */
    public void inertCarChecks(String fen, String money, String undonum, String logo, String city, String cph, String hplx, String cjh, String fdjh){
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();

        // The schema declares every column not null, so missing values get defaults: "0" for fen
        // and num, "0.00" for money, and an empty string for the rest.
        cv.put("fen", SomeUtil.isStrNull(fen) ? "0" : fen);
        cv.put("money", SomeUtil.isStrNull(money) ? "0.00" : money);
        cv.put("num", SomeUtil.isStrNull(undonum) ? "0" : undonum);
        cv.put("logo", SomeUtil.isStrNull(logo) ? "" : logo);
        cv.put("city", SomeUtil.isStrNull(city) ? "" : city);
        cv.put("cph", SomeUtil.isStrNull(cph) ? "" : cph);
        cv.put("hplx", SomeUtil.isStrNull(hplx) ? "" : hplx);
        cv.put("cjh", SomeUtil.isStrNull(cjh) ? "" : cjh);
        cv.put("fdjh", SomeUtil.isStrNull(fdjh) ? "" : fdjh);


        db.insert(TABLENAME_CARCHECK, null, cv);
        db.close();
    }

    /**
     * 删除全部车辆历史数据*
     */
    public void deleteHistoryAllRows(){
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(TABLENAME_CARCHECK, null, null);
        db.close();
    }

    /**
     * 取出第一条车辆记录，没有记录时返回null*
     */
    public List<CarCheckDBBean> selectCarChecksAll(){
        // Returns at most one record despite the loop. The first row is added with num at 1; the
        // second row raises num to 2 and breaks out. With no rows, moveToFirst leaves the cursor
        // after the last row, the loop is skipped, and the method returns null rather than an
        // empty list.
        SQLiteDatabase db = helper.getWritableDatabase();
        List<CarCheckDBBean> data = new ArrayList<>();
        CarCheckDBBean mCarCheckDBBean = null;
        String sql = "select * from " + TABLENAME_CARCHECK;
        Cursor result = db.rawQuery(sql, null);
        int num = 0;
        result.moveToFirst();
        while (!result.isAfterLast()) {
            // Indexes 1 to 9 follow the create order from fen through fdjh; index 0 is the id,
            // which is not read.
            mCarCheckDBBean = new CarCheckDBBean(result.getString(1), result.getString(2), result.getString(3), result.getString(4),
                    result.getString(5), result.getString(6), result.getString(7), result.getString(8),result.getString(9));
            num++;
            if(num < 2) {
                data.add(mCarCheckDBBean);
            }else{
                break;
            }
            result.moveToNext();
        }
        result.close();
        db.close();
        if(mCarCheckDBBean == null){
            data = null;
        }
        return data;
    }


    /**
     * 删除同一车牌号的记录之后插入一个新的车查询记录*
     */
    public void inertCarChecksToo(String fen, String money, String undonum, String logo, String city, String cph, String hplx, String cjh, String fdjh){
        SQLiteDatabase db = helper.getWritableDatabase();
        String whereClause = "cph =?";
        // cph is normalised the same way as in inertCarChecks, so an empty cph deletes the rows
        // that were stored with an empty string.
        String[] whereArgs = {SomeUtil.isStrNull(cph) ? "" : cph};
        db.delete(TABLENAME_CARCHECK, whereClause, whereArgs);
        db.close();
        // The handle is closed first because inertCarChecks opens and closes its own, which makes
        // the delete and the insert two separate operations.
        inertCarChecks(fen,money,undonum,logo,city,cph,hplx,cjh,fdjh);
    }


}
