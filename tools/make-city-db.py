#!/usr/bin/env python3
"""Writes src/main/assets/city.db, the small province and city database the address screen
(BlankAddressActivity through daogen/CityDbHelper and CityProvinceQueries) reads.
Tables and columns are the ones CityProvinceQueries names. Run from the project root."""
import os
import sqlite3

PROVINCES = [
    ("110000", "北京市", [("110100", "北京市")]),
    ("310000", "上海市", [("310100", "上海市")]),
    ("440000", "广东省", [("440100", "广州市"), ("440300", "深圳市"), ("440400", "珠海市")]),
    ("330000", "浙江省", [("330100", "杭州市"), ("330200", "宁波市")]),
    ("510000", "四川省", [("510100", "成都市"), ("510700", "绵阳市")]),
    ("820000", "澳门特别行政区", []),
]

path = os.path.join("src", "main", "assets", "city.db")
if os.path.exists(path):
    os.remove(path)
db = sqlite3.connect(path)
db.execute("CREATE TABLE android_metadata (locale TEXT)")
db.execute("INSERT INTO android_metadata VALUES ('en_US')")
db.execute("CREATE TABLE provinces (id INTEGER PRIMARY KEY, provinceid TEXT NOT NULL, province TEXT NOT NULL)")
db.execute("CREATE TABLE cities (id INTEGER PRIMARY KEY, cityid TEXT NOT NULL, city TEXT NOT NULL, provinceid TEXT NOT NULL)")
for pid, pname, cities in PROVINCES:
    db.execute("INSERT INTO provinces (provinceid, province) VALUES (?, ?)", (pid, pname))
    for cid, cname in cities:
        db.execute("INSERT INTO cities (cityid, city, provinceid) VALUES (?, ?, ?)", (cid, cname, pid))
db.commit()
db.execute("VACUUM")
db.close()
