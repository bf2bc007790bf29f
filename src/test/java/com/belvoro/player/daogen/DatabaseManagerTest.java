/*
 * Writes rows through the session from DatabaseManager and reads them back through
 * DatabaseManager's helpers or DAO queries. emptyTables first deletes every table the tests touch,
 * because the database can outlive a single test in this JVM. clearIdentityScopes runs between
 * each write and the following read. Without it, a read could return the same cached object that
 * was written, and prove nothing about what the columns hold.
 */
package com.belvoro.player.daogen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rows written through the app's DAOs read back through DatabaseManager, with every column in its
 * place (the identity scope is cleared before reading, so values come from the database).
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private DaoSession session;

    @Before
    public void emptyTables() {
        // All DAOs below share this one session, so clearing its identity scopes affects every one
        // of them.
        session = DatabaseManager.getInstance().getDaoSession();
        session.getUserEntityDao().deleteAll();
        session.getLocalEventModelDao().deleteAll();
        session.getLocalEpisodeDownModelDao().deleteAll();
        session.getLocalCacheMovieModelDao().deleteAll();
        // Search records are emptied through DatabaseManager itself, the same call the last test
        // checks.
        DatabaseManager.clearSearchRecords();
    }

    /**
     * The nick is derived from the uid, so reading back nick-u1 shows the row belongs to u1.
     */
    private static UserEntity user(String uid, String token, boolean last) {
        UserEntity user = new UserEntity();
        user.setUid(uid);
        user.setToken(token);
        user.setNick("nick-" + uid);
        user.setRentDays(30);
        user.setIsLastUser(last);
        return user;
    }

    @Test
    public void theLastLoginUserIsTheFlaggedRowAndSignsTheEvents() throws Exception {
        // With the user table empty, the app reports logged out.
        assertTrue(DatabaseManager.isLoggedOut());

        session.getUserEntityDao().insert(user("u1", "t1", true));
        // Only u1 carries the last-user flag, so it is the row getLastLoginUser must return.
        session.getUserEntityDao().insert(user("u2", "t2", false));
        session.clearIdentityScopes();

        UserEntity last = DatabaseManager.getLastLoginUser();
        assertEquals("u1", last.getUid());
        assertEquals("t1", last.getToken());
        assertEquals("nick-u1", last.getNick());
        assertEquals(Integer.valueOf(30), last.getRentDays());
        assertTrue(DatabaseManager.isLoggedIn());

        JSONObject event = new JSONObject();
        event.put("scene_id", "4.2");
        long before = System.currentTimeMillis();
        // before is taken just ahead of the save, so the row's creation time can be compared with
        // it.
        assertTrue(DatabaseManager.saveEvent(event));
        session.clearIdentityScopes();

        List<LocalEventModel> events = DatabaseManager.getEvents();
        assertEquals(1, events.size());
        LocalEventModel saved = events.get(0);
        assertEquals("u1", saved.getUid());
        JSONObject stored = new JSONObject(saved.getEventData());
        assertEquals("4.2", stored.getString("scene_id"));
        // The event's time is in seconds, its row date in milliseconds.
        assertEquals(saved.getCreateTime().getTime() / 1000L, stored.getLong("time"));
        // A creation time not earlier than before shows the row was stamped during saveEvent.
        assertFalse(saved.getCreateTime().getTime() < before);
    }

    @Test
    public void aDownloadedEpisodeKeepsItsTwoDownloadsApart() {
        LocalEpisodeDownModelDao dao = session.getLocalEpisodeDownModelDao();
        LocalEpisodeDownModel episode = new LocalEpisodeDownModel();
        episode.setMid("m1");
        episode.setVid("v1");
        episode.setUrl("http://media.example/m1/v1/a.m3u8");
        episode.setSavePath("/d/m1/v1/a.m3u8");
        episode.setStatus(2);
        episode.setTsUrl("http://media.example/m1/v1/a.ts");
        episode.setTsSavePath("/d/m1/v1/a.ts");
        episode.setTsStatus(1);
        episode.setFileSize(1234L);
        episode.setCompleteTime(new Date(1500000000000L));
        // The row holds two downloads, the m3u8 and the ts, each with its own url, save path and
        // status.
        dao.insert(episode);
        session.clearIdentityScopes();

        // The query matches the m3u8 url together with the ts status, so it finds the row only if
        // both columns were stored in their own places.
        LocalEpisodeDownModel read = dao.queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.Url.eq("http://media.example/m1/v1/a.m3u8"),
                        LocalEpisodeDownModelDao.Properties.TsStatus.eq(1))
                .unique();
        assertNotNull(read);
        assertEquals("m1", read.getMid());
        assertEquals("/d/m1/v1/a.m3u8", read.getSavePath());
        assertEquals(Integer.valueOf(2), read.getStatus());
        assertEquals("http://media.example/m1/v1/a.ts", read.getTsUrl());
        assertEquals("/d/m1/v1/a.ts", read.getTsSavePath());
        assertEquals(Long.valueOf(1234L), read.getFileSize());
        // The completion date comes back exact to the millisecond.
        assertEquals(1500000000000L, read.getCompleteTime().getTime());
        // findByMid returns the single row for movie m1.
        assertEquals(1, dao.findByMid("m1").size());
    }

    @Test
    public void aCachedMovieSavesItsChangesThroughItsOwnUpdate() {
        CacheMovie movie = new CacheMovie();
        movie.setMid("m1");
        movie.setName("First");
        session.getLocalCacheMovieModelDao().insert(movie);
        movie.setEpisodes(12);
        // The episode count is saved by the entity's own update after the insert, with no DAO
        // call.
        movie.update();
        session.clearIdentityScopes();

        CacheMovie read = session.getLocalCacheMovieModelDao().queryBuilder()
                .where(LocalCacheMovieModelDao.Properties.Mid.eq("m1")).unique();
        assertEquals("First", read.getName());
        // The name from the insert and the episode count from the update both come back from the
        // database.
        assertEquals(Integer.valueOf(12), read.getEpisodes());
    }

    @Test
    public void searchHistoryComesNewestFirstAndClears() {
        // The newer record is inserted second, so newest-first order must come from the dates,
        // 2000 ms against 1000 ms.
        SearchHistory older = new SearchHistory(null, "older", new Date(1000L));
        SearchHistory newer = new SearchHistory(null, "newer", new Date(2000L));
        session.getSearchRecordDao().insert(older);
        session.getSearchRecordDao().insert(newer);
        session.clearIdentityScopes();

        List<SearchHistory> history = DatabaseManager.getSearchRecords();
        assertEquals("newer", history.get(0).getKeyword());
        assertEquals("older", history.get(1).getKeyword());

        DatabaseManager.clearSearchRecords();
        // Once cleared, getSearchRecords returns null rather than an empty list.
        assertNull(DatabaseManager.getSearchRecords());
    }
}
