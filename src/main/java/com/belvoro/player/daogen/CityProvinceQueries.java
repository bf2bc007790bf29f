/*
 * Reads the city and province lookup tables straight from a caller-supplied SQLiteDatabase,
 * outside the DAO session. Each method runs one query, walks the cursor row by row copying named
 * columns into a new model object, closes the cursor and returns the filled list. The string
 * constants are the shared table and column names the two queries depend on.
 */
package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class CityProvinceQueries {
    public static final String CITY_TAG = "city";
    public static final String CITIES_TABLE = "cities";
    public static final String PROVINCES_TABLE = "provinces";
    public static final String ID_COLUMN = "id";
    public static final String CITY_ID_COLUMN = "cityid";
    public static final String CITY_COLUMN = "city";
    public static final String PROVINCE_ID_COLUMN = "provinceid";
    public static final String PROVINCE_COLUMN = "province";

    /**
     * 查询城市信息
     */
    public static List<City> getCitiesByProvince(SQLiteDatabase db, String provinceId) {
        List<City> listCities = new ArrayList<City>();
        // The province id is bound through the ? placeholder, not concatenated. String.valueOf on
        // a null String gives the text "null", so a null provinceId matches only rows whose
        // provinceid is literally that text.
        Cursor cursor = db.query(CITIES_TABLE, new String[]{"*"}, PROVINCE_ID_COLUMN + " = ?", new String[]{String.valueOf(provinceId)}, null, null, null, null);
        // The cursor starts before the first row, so moveToNext both advances and tests. No
        // matching rows leaves the loop unentered and returns an empty list, never null.
        while (cursor.moveToNext()){
            City city = new City();
            // Columns are looked up by name on every row, so the cities table must contain cityid,
            // city, id and provinceid for these reads to succeed.
            city.setCityId(cursor.getString(cursor.getColumnIndex(CITY_ID_COLUMN)));
            city.setCityName(cursor.getString(cursor.getColumnIndex(CITY_COLUMN)));
            city.setId(cursor.getInt(cursor.getColumnIndex(ID_COLUMN)));
            city.setProvinceId(cursor.getString(cursor.getColumnIndex(PROVINCE_ID_COLUMN)));
            listCities.add(city);
        }
        cursor.close();
        return listCities;
    }

    /**
     * 查询省份信息
     */
    public static List<Province> getProvinces(SQLiteDatabase db) {
        List<Province> listCities = new ArrayList<Province>();
        // No selection, grouping or ordering is given, so every province row comes back in
        // whatever order SQLite returns it.
        Cursor cursor = db.query(PROVINCES_TABLE, new String[]{"*"}, null, null, null, null, null, null);
        while (cursor.moveToNext()){
            Province city = new Province();
            city.setProvinceName(cursor.getString(cursor.getColumnIndex(PROVINCE_COLUMN)));
            city.setId(cursor.getInt(cursor.getColumnIndex(ID_COLUMN)));
            city.setProvinceId(cursor.getString(cursor.getColumnIndex(PROVINCE_ID_COLUMN)));
            listCities.add(city);
        }
        cursor.close();
        return listCities;
    }
}
