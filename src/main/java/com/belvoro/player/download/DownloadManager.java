/*
 * Manages the app's video downloads. One shared instance prepares the download folder, a request
 * header map and a listener manager that is registered with OkDownload. Static helpers keep a
 * movie table and an episode table in greenDAO, build and queue OkDownload tasks, and write task
 * progress back to the matching episode row. A download starts in createDownloadTask, which writes
 * both rows, reports the start to the server, then queues a task for the ".ts" form of the URL;
 * updateTaskStatus later finds the row again from the mid, vid and URL carried on the task. An
 * episode counts as finished only when both status and tsStatus are 2, and several list, delete
 * and lookup helpers filter on that pair. Play records live in a separate table: deleting
 * downloads marks them deleted and not uploaded, and uploadPlayRecords sends the pending ones for
 * the last logged-in user.
 */
package com.belvoro.player.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.UnifiedListenerManager;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.CacheMovie;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalCacheMovieModelDao;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.daogen.LocalEpisodeDownModelDao;
import com.belvoro.player.daogen.LocalRecordModel;
import com.belvoro.player.daogen.LocalRecordModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.model.CacheEpisodeStatusModel;
import com.belvoro.player.model.DownloadTaskCreate;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.model.VideoUrlModel;
import com.belvoro.player.utils.DownloadUtils;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.LogUtil;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.statistics.StatisticsParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载管理
 */

public class DownloadManager {

    /**
     * 旧版下载链接类型
     */
    public static int typeDefault = 1;

    /**
     * 新版下载链接类型（ts）
     */
    public static int typeHls = 0;

    /**
     * 最大重试次数
     */
    private final int maxRetryCount = 3;

    /**
     * Vids whose expired task is already being re-fetched; handleTaskExpired creates the set
     * lazily and returns early for any vid found in it.
     */
    Set<String> resumingVids;
    /**
     * Retry counter per vid, created lazily by handleTaskExpired; once a vid's count is above
     * maxRetryCount (that is, 4 or more) the method shows a toast and stops.
     */
    androidx.collection.ArrayMap<String, Integer> retryCounts;
    /**
     * Eager singleton: the constructor runs when the class is first loaded, so App.getContext()
     * must already be usable at that moment.
     */
    private static final DownloadManager instance = new DownloadManager();

    private DownloadManager() {
        // Each task path is built under this folder as dir/mid/vid/file, so one movie's episodes
        // share a subfolder.
        downloadDir = DownloadUtils.getStoragePath(App.getContext(), "videoDown", Environment.DIRECTORY_DOWNLOADS);
        // A ".nomedia" file in the folder tells Android media scanners not to index the downloaded
        // videos into the gallery.
        FileUtil.createFile(downloadDir + File.separator + ".nomedia");
        // One UnifiedListenerManager holds the listeners for every task; addListener and
        // removeListener attach to and detach from it per task.
        downloadContext = new UnifiedListenerManager();
        // The monitor is installed on the global OkDownload instance, so TaskListener receives
        // events for every task OkDownload runs, not only tasks queued from this class.
        OkDownload.with().setMonitor(new TaskListener(this));
        // The same map object is passed to every task built by buildDownloadTask and
        // buildLegacyTask, so each download request carries this Referer header.
        headers = new HashMap<>();
        headers.put("Referer", Collections.singletonList("media.example"));
    }

    private String downloadDir;

    public String getDownloadDir() {
        return downloadDir;
    }

    private UnifiedListenerManager downloadContext;

    public UnifiedListenerManager getDownloadContext() {
        return downloadContext;
    }

    /**
     * The listener gets callbacks only for tasks queued with getHostListener() of the shared
     * manager, which is how createDownloadTask queues its tasks.
     */
    public static void addListener(@NonNull DownloadTask task, @NonNull DownloadListener listener) {
        getInstance().getDownloadContext().attachListener(task, listener);
    }

    public static void removeListener(@NonNull DownloadTask task, @NonNull DownloadListener listener) {
        getInstance().getDownloadContext().detachListener(task, listener);
    }


    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * 获取下载完的电影信息
     */
    public static CacheMovie findCacheMovie(String mid) {
        // greenDAO's unique() returns null when no movie row has this mid and throws when more
        // than one row matches.
        return DatabaseManager.getInstance()
                .getDaoSession()
                .getLocalCacheMovieModelDao()
                .queryBuilder()
                .where(LocalCacheMovieModelDao.Properties.Mid.eq(mid)).unique();
    }

    /**
     * 成功开启下载
     */
    private static void reportDownloadRecord(String mid, String vid) {
        // Runs as a background request whose answer goes to a StatusCallback; nothing here waits
        // for it or checks whether it succeeded.
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", mid);
        requestModel.put("vid", vid);
        com.belvoro.player.http.ApiServices.getPrivateApi()
                .addDownloadRecord(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new StatusCallback(null, false, true));
    }

    /**
     * @param url          下载地址
     * @param title        标题
     * @param cover        封面
     * @param vcover       竖版海报
     * @param count        总集数
     * @param episodeIndex 第几集
     * @param duration     时长
     * @param fileSize     文件大小
     */
    public static boolean createDownloadTask(String mid,
                                             String vid,
                                             String url,
                                             String title,
                                             String cover,
                                             String vcover,
                                             String hcover,
                                             int typeid,
                                             int count,
                                             int episodeIndex,
                                             int duration,
                                             int fileSize,
                                             @Nullable DownloadListener listener) {
        // Any empty id or URL returns false before a folder, row or task is created.
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(vid) || TextUtils.isEmpty(url)) {
            return false;
        }
        //创建下载目录
        FileUtil.createDir(getInstance().getDownloadDir() + File.separator + mid + File.separator + vid);
        //旧版下载地址
        String filename = FileUtil.getFileName(url);
        // Path that keeps the original file name; for example, mid "m1", vid "v1" and URL
        // ".../ep1.m3u8" give "<dir>/m1/v1/ep1.m3u8".
        String savePath = getInstance().getDownloadDir() + File.separator +
                mid +
                File.separator +
                vid +
                File.separator +
                filename;

        //处理新版下载
        String filenameTs = filename.replace(".m3u8", ".ts");
        // The same path with ".m3u8" replaced by ".ts" (for example "<dir>/m1/v1/ep1.ts"); this is
        // the file the queued task actually writes.
        String savePathTs = getInstance().getDownloadDir() + File.separator +
                mid +
                File.separator +
                vid +
                File.separator +
                filenameTs;

        //新的下载链接
        String newdownloadUrl = url.replace(".m3u8", ".ts");

        //添加到本地数据库
        org.greenrobot.greendao.AbstractDao<CacheMovie, Long> movieDao = DatabaseManager.getInstance().getDaoSession().getLocalCacheMovieModelDao();
        //插入movie
        CacheMovie cacheMovie = movieDao.queryBuilder().where(LocalCacheMovieModelDao.Properties.Mid.eq(mid)).unique();
        // Only one movie row exists per mid. insert() returns the new row id, and the code stores
        // it on the entity so the update() below writes to that same row. The movie's name, covers
        // and episode count are refreshed on every call, even when the episode later turns out to
        // exist and the method returns false.
        if (cacheMovie == null) {
            cacheMovie = new CacheMovie();
            cacheMovie.setMid(mid);
            cacheMovie.setId(movieDao.insert(cacheMovie));
        }
        cacheMovie.setTypeid(typeid);
        cacheMovie.setName(title);
        cacheMovie.setVcover(vcover);
        // The movie row's horizontal cover comes from the cover argument; the hcover argument is
        // stored on the episode row.
        cacheMovie.setHcover(cover);
        // Typeid 2 is treated as a series and keeps the total episode count; any other type stores
        // 1.
        if (typeid == 2) {
            cacheMovie.setEpisodes(count);
        } else {
            cacheMovie.setEpisodes(1);
        }
        movieDao.update(cacheMovie);
        //插入episode
        org.greenrobot.greendao.AbstractDao<LocalEpisodeDownModel, Long> episodeDownModelDao = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
        // Each (mid, vid) pair has at most one episode row. A row that already exists makes the
        // method return false, and no task is queued.
        LocalEpisodeDownModel temp = episodeDownModelDao.queryBuilder().where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid),
                LocalEpisodeDownModelDao.Properties.Vid.eq(vid)).unique();
        if (temp != null) {
            //已经存在，则不是重复添加的
            return false;
        }
        LocalEpisodeDownModel localEpisodeDownModel = new LocalEpisodeDownModel();
        localEpisodeDownModel.setMid(mid);
        localEpisodeDownModel.setVid(vid);
        localEpisodeDownModel.setUrl(url);
        // The legacy status is set to 2 (done) at creation, so the "status 2 and tsStatus 2"
        // completion filters depend only on tsStatus, which updateTaskStatus writes for ".ts"
        // tasks.
        localEpisodeDownModel.setStatus(2);
        //已下载大小
        localEpisodeDownModel.setFileSize(0L);
        // The row is inserted first to obtain its id, then filled in and written again by the
        // update() further down.
        localEpisodeDownModel.setId(episodeDownModelDao.insert(localEpisodeDownModel));
        // This is the caller's size estimate; updateTaskStatus overwrites it with the task's total
        // length, or 0 when the task has no info.
        localEpisodeDownModel.setFileSize((long) fileSize);
        localEpisodeDownModel.setTypeid(typeid);
        localEpisodeDownModel.setSavePath(savePath);
        localEpisodeDownModel.setTsUrl(newdownloadUrl);
        localEpisodeDownModel.setTsSavePath(savePathTs);
        if (typeid == 2) {
            //电视剧
            localEpisodeDownModel.setEpisode(episodeIndex);
        } else {
            localEpisodeDownModel.setEpisode(1);
        }
        localEpisodeDownModel.setDuration(duration);
        localEpisodeDownModel.setHcover(hcover);
        episodeDownModelDao.update(localEpisodeDownModel);
        // Reported only after both rows are written; a failed report does not change the return
        // value.
        reportDownloadRecord(mid, vid);
        //统计
        DatabaseManager.saveEvent(StatisticsParams.build(
                "scene_id",
                "4.2",
                "mid",
                mid,
                "vid",
                vid
        ));

        //注册监听任务状态
        DownloadTask task = DownloadManager.buildDownloadTask(mid, vid, newdownloadUrl, savePathTs);
        // The listener is attached before enqueue so it does not miss the task's first callbacks.
        if (listener != null) {
            DownloadManager.addListener(task, listener);
        }
        //添加到下载队列
        task.enqueue(getInstance().getDownloadContext().getHostListener());
        // Announces the new task (id, ".ts" URL, mid, vid) on the default EventBus so any
        // subscriber can start tracking it right away.
        org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadTaskCreate(task.getId(), newdownloadUrl, mid, vid, false));
        return true;
    }

    /**
     * Shared request headers; a change to this map applies to every task built afterwards.
     */
    private Map<String, List<String>> headers;

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    /**
     * 生成下载任务
     */
    @NonNull
    public static DownloadTask buildDownloadTask(String mid, String vid, String url, String savePath) {
        // Progress callbacks for the task come at most once every 2000 ms.
        DownloadTask task = new DownloadTask.Builder(url, new File(savePath))
                .setMinIntervalMillisCallbackProcess(2000)
                .setHeaderMapFields(getInstance().getHeaders())
                .build();
        // The type tag typeHls (0), mid and vid are what updateTaskStatus and handleTaskExpired
        // read back to find the database row; a task without the type tag is ignored by
        // updateTaskStatus.
        task.addTag(R.id.download_type, typeHls);
        task.addTag(R.id.download_mid, mid);
        task.addTag(R.id.download_vid, vid);
        return task;
    }

    /**
     * 生成下载任务
     */
    @Deprecated
    @NonNull
    public static DownloadTask buildLegacyTask(String mid, String vid, String url, String savePath) {
        // Legacy variant: priority and type tag both use typeDefault (1), so updateTaskStatus
        // writes the legacy status column instead of tsStatus.
        DownloadTask task = new DownloadTask.Builder(url, new File(savePath))
                .setPriority(typeDefault)
                .setMinIntervalMillisCallbackProcess(2000)
                .setHeaderMapFields(getInstance().getHeaders())
                .build();
        task.addTag(R.id.download_type, typeDefault);
        task.addTag(R.id.download_mid, mid);
        task.addTag(R.id.download_vid, vid);
        return task;
    }

    /**
     * 更新任务状态
     *
     * @param status 下载状态
     */
    public static void updateTaskStatus(@NonNull DownloadTask task, int status) {
        // Tasks that were not built by this class carry no type tag and leave the database
        // untouched; this matters because the global monitor sees every task.
        if (task.getTag(R.id.download_type) == null) {
            return;
        }
        //新版下载任务的原始ts链接是 .ts
        int type = (int) task.getTag(R.id.download_type);
        String mid = (String) task.getTag(R.id.download_mid);
        String vid = (String) task.getTag(R.id.download_vid);
        String downurl = task.getUrl();
        // HLS tasks download the ".ts" URL, but the row stores the ".m3u8" URL, so the suffix is
        // swapped back; for example ".../ep1.ts" becomes ".../ep1.m3u8". Legacy URLs are matched
        // as they are.
        if (type == typeHls) {
            downurl = downurl.replace(".ts", ".m3u8");
        }
        org.greenrobot.greendao.AbstractDao<LocalEpisodeDownModel, Long> localEpisodeDownModelDao = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
        // Match by mid, vid and original URL. When nothing matches, no row changes, but the
        // statistics event below is still saved.
        LocalEpisodeDownModel temp = localEpisodeDownModelDao.queryBuilder().where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid),
                LocalEpisodeDownModelDao.Properties.Vid.eq(vid),
                LocalEpisodeDownModelDao.Properties.Url.eq(downurl)
        ).unique();
        if (temp != null) {
            if (type == typeHls) {
                //新版
                if (task.getInfo() != null) {
                    // File size becomes the task's total length from its info, or 0 when
                    // OkDownload has no info for the task yet.
                    temp.setFileSize(task.getInfo().getTotalLength());
                } else {
                    temp.setFileSize(0L);
                }
                temp.setTsStatus(status);
                // Only status 2 (completed) stamps a completion time; the time is set again if
                // status 2 arrives a second time.
                if (status == 2) {
                    Date date = new Date();
                    temp.setCompleteTime(date);
                }
            } else {
                //旧版
                temp.setStatus(status);
            }
            localEpisodeDownModelDao.update(temp);
        }
        // Only status 2 and status 4 record an event, with scene ids "4.7" and "4.8"; every other
        // status saves nothing.
        if (status == 2) {
            DatabaseManager.saveEvent(StatisticsParams.build(
                    "scene_id",
                    "4.7",
                    "mid",
                    mid,
                    "vid",
                    vid
            ));
        } else if (status == 4) {
            DatabaseManager.saveEvent(StatisticsParams.build(
                    "scene_id",
                    "4.8",
                    "mid",
                    mid,
                    "vid",
                    vid
            ));
        }
    }


    /**
     * 处理过期任务，重新获取下载地址
     */
    void handleTaskExpired(DownloadTask task) {
        // The task is canceled before any check, so it stays stopped even when a check below
        // returns early without fetching a new address.
        task.cancel();
        // Mid and vid come from the tags set by buildDownloadTask; tasks missing either tag are
        // only logged.
        String mid = task.getTag(R.id.download_mid) != null ? (String) task.getTag(R.id.download_mid) : null;
        String vid = task.getTag(R.id.download_vid) != null ? (String) task.getTag(R.id.download_vid) : null;
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(vid)) {
            LogUtils.e("handlerTaskExpire", "mid vid is EMPTY!");
            return;
        }
        if (resumingVids == null) {
            resumingVids = new HashSet<>();
        }
        // A vid already being re-fetched is skipped, so a second expiry does not start a second
        // address request.
        if (resumingVids.contains(vid)) {
            LogUtils.i("mid = " + mid + " vid = " + vid + " name =  ,task is Resumeing");
            return;
        }
        if (retryCounts == null) {
            retryCounts = new androidx.collection.ArrayMap<>();
        }
        // Retries stop only when the stored count is above 3; a vid with no count yet, or a count
        // from 0 through 3, goes on to the request.
        if (retryCounts.get(vid) != null && retryCounts.get(vid) > maxRetryCount) {
            LogUtils.i("mid = " + mid + " vid = " + vid + " ,task is Resumeing");
            ToastUtils.show("下载任务超过重试次数,请删除重试");
            return;
        }
        //查询数据库中的下载记录
        org.greenrobot.greendao.AbstractDao<LocalEpisodeDownModel, Long> localEpisodeDownModelDao = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
        // The episode row supplies the typeid the address request needs; without a row there is
        // nothing to request for.
        LocalEpisodeDownModel temp = localEpisodeDownModelDao.queryBuilder().where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid),
                LocalEpisodeDownModelDao.Properties.Vid.eq(vid)).unique();
        if (temp == null) {
            LogUtils.e("handlerTaskExpire", "no downlaod record!");
            return;
        }
        // The task id is taken now and handed to DownloadUrlCallback with this manager, vid and
        // mid, so the callback can deal with the new address when the response arrives.
        final int id = task.getId();
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", temp.getMid());
        requestModel.put("vid", temp.getVid());
        requestModel.put("typeid", temp.getTypeid());
        com.belvoro.player.http.ApiServices.getPrivateApi()
                .getDownloadAddress(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DownloadUrlCallback(this, vid, mid, id));
    }

    /**
     * 查询该集的下载记录
     */
    public static LocalEpisodeDownModel findEpisode(String mid, String vid) {
        // Returns the one episode row for (mid, vid), or null when none exists; more than one
        // match makes unique() throw.
        return DatabaseManager.getInstance()
                .getDaoSession()
                .getLocalEpisodeDownModelDao().queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid),
                        LocalEpisodeDownModelDao.Properties.Vid.eq(vid)).unique();
    }

    /**
     * 转换DOWNLOAD_STATE
     */
    public static int toDownloadState(StatusUtil.Status status, EndCause cause) {
        // A non-null cause wins over status: COMPLETED gives 2, CANCELED gives 3, any other cause
        // gives 4. Without a cause: PENDING gives 0, RUNNING 1, COMPLETED 2, anything else 4. For
        // example, (RUNNING, CANCELED) gives 3.
        if (cause != null) {
            switch (cause) {
                case COMPLETED:
                    return 2;
                case CANCELED:
                    return 3;
                default:
                    return 4;
            }
        } else {
            switch (status) {
                case PENDING:
                    return 0;
                case RUNNING:
                    return 1;
                case COMPLETED:
                    return 2;
                default:
                    return 4;
            }
        }
    }

    /**
     * 获取本地所有完成任务列表
     */
    public static List<LocalEpisodeDownModel> listCompletedEpisodes() {
        // Finished means both columns equal 2; a row with a null in either column is not included.
        org.greenrobot.greendao.query.QueryBuilder<LocalEpisodeDownModel> queryBuilder = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao().queryBuilder();
        queryBuilder.where(LocalEpisodeDownModelDao.Properties.Status.eq(2),
                LocalEpisodeDownModelDao.Properties.TsStatus.eq(2));
        return queryBuilder.list();
    }

    /**
     * 获取未完成任务列表
     */
    public static List<LocalEpisodeDownModel> listPendingEpisodes() {
        org.greenrobot.greendao.query.QueryBuilder<LocalEpisodeDownModel> queryBuilder = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao().queryBuilder();
        // This is the exact complement of the completed filter. SQL's != never matches NULL, so
        // the explicit isNull checks are needed to include rows whose columns were never set.
        queryBuilder.whereOr(LocalEpisodeDownModelDao.Properties.Status.isNull(),
                LocalEpisodeDownModelDao.Properties.Status.notEq(2),
                LocalEpisodeDownModelDao.Properties.TsStatus.isNull(),
                LocalEpisodeDownModelDao.Properties.TsStatus.notEq(2)
        );
        return queryBuilder.list();
    }

    /**
     * 获取后台下载中任务列表
     */
    public static List<LocalEpisodeDownModel> listInProgressEpisodes() {
        org.greenrobot.greendao.query.QueryBuilder<LocalEpisodeDownModel> queryBuilder = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao().queryBuilder();
        // Like listPendingEpisodes, but a legacy status of 3 (canceled) is excluded too. Because
        // createDownloadTask sets status to 2, rows created there are chosen only by their
        // tsStatus.
        queryBuilder.whereOr(LocalEpisodeDownModelDao.Properties.Status.isNull(),
                LocalEpisodeDownModelDao.Properties.Status.notIn(2, 3),
                LocalEpisodeDownModelDao.Properties.TsStatus.isNull(),
                LocalEpisodeDownModelDao.Properties.TsStatus.notEq(2)
        );
        return queryBuilder.list();
    }

    /**
     * 延迟执行后台任务
     */
    public static void startDelayedTask() {
        //推迟10秒处理
        new Handler(Looper.getMainLooper()).postDelayed(new ReleaseDownloaderRunnable(), 1000 * 10);
    }

    int pendingResumes = 0;

    /**
     * 下载已完成电影列表
     */
    public static List<CacheMovie> listCompletedMovies() {
        // A mid repeats once for each completed episode, but the IN query still returns each
        // matching movie row only once.
        List<LocalEpisodeDownModel> temp = DownloadManager.listCompletedEpisodes();
        List<String> mids = new ArrayList<>();
        for (LocalEpisodeDownModel localEpisodeDownModel : temp) {
            mids.add(localEpisodeDownModel.getMid());
        }
        return DatabaseManager.getInstance().getDaoSession().getLocalCacheMovieModelDao().queryBuilder()
                .where(LocalCacheMovieModelDao.Properties.Mid.in(mids)).list();
    }

    /**
     * 获取所有本地记录
     */
    @NonNull
    public static androidx.collection.ArrayMap<String, CacheEpisodeStatusModel> getEpisodeStatusMap(String mid) {
        // An empty mid gives an empty map instead of null, in line with @NonNull.
        if (TextUtils.isEmpty(mid)) {
            return new androidx.collection.ArrayMap<>();
        }
        List<LocalEpisodeDownModel> localEpisodeDownModels = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao().queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid)).list();
        androidx.collection.ArrayMap<String, CacheEpisodeStatusModel> map = new androidx.collection.ArrayMap<>();
        for (LocalEpisodeDownModel localEpisodeDownModel : localEpisodeDownModels) {
            // Keyed by vid; if two rows shared a vid, the later one would replace the earlier.
            map.put(localEpisodeDownModel.getVid(), new CacheEpisodeStatusModel(localEpisodeDownModel));
        }
        return map;
    }

    /**
     * 获取该电影各集的类型
     */
    @Nullable
    public static androidx.collection.ArrayMap<String, Integer> getEpisodeTypeMap(String mid) {
        // Unlike getEpisodeStatusMap, an empty mid returns null here.
        if (TextUtils.isEmpty(mid)) {
            return null;
        }
        List<LocalEpisodeDownModel> downModels = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao().queryBuilder().where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid)).list();
        androidx.collection.ArrayMap<String, Integer> typeMap = new androidx.collection.ArrayMap<>();
        for (LocalEpisodeDownModel downModel : downModels) {
            // Only tsStatus exactly 2 maps to type 2; null or any other value becomes 1. For
            // example, tsStatus 4 maps to 1.
            Integer type = downModel.getTsStatus();
            if (type == null || type != 2) {
                type = 1;
            }
            typeMap.put(downModel.getVid(), type);
        }
        return typeMap;
    }

    /**
     * 根据集id删除下载数据
     */
    public static void deleteEpisodesByVids(List<String> vids) {
        // Removes rows of every status, in progress included. It only changes database rows and
        // files and makes no call into OkDownload.
        if (ListUtils.isEmpty(vids)) {
            return;
        }
        //删除数据库和本地数据
        org.greenrobot.greendao.AbstractDao<LocalEpisodeDownModel, Long> downModelLongAbstractDao = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
        List<LocalEpisodeDownModel> localEpisodeDownModels = downModelLongAbstractDao
                .queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.Vid.in(vids)).list();
        for (LocalEpisodeDownModel downModel : localEpisodeDownModels) {
            downModelLongAbstractDao.delete(downModel);
            // Both the legacy and the ".ts" files are deleted; File.delete() just returns false
            // when a file is missing, and that result is not checked.
            new File(downModel.getSavePath()).delete();
            LogUtil.d("Delete :" + downModel.getSavePath());
            new File(downModel.getTsSavePath()).delete();
            LogUtil.d("Delete :" + downModel.getTsSavePath());
        }
        //更新播单状态
        org.greenrobot.greendao.AbstractDao<LocalRecordModel, Long> localRecordModelDao = DatabaseManager.getInstance().getDaoSession().getLocalRecordModelDao();
        List<LocalRecordModel> localRecordModels = localRecordModelDao
                .queryBuilder()
                .where(LocalRecordModelDao.Properties.Vid.in(vids)).list();
        // Records are flagged deleted and not uploaded, with a fresh update time, so the next
        // uploadPlayRecords sends them with status 1. saveInTx writes them all in one transaction.
        for (LocalRecordModel localRecordModel : localRecordModels) {
            localRecordModel.setDeleted(true);
            localRecordModel.setUploaded(false);
            localRecordModel.setUpdateTime(new Date());
        }
        localRecordModelDao.saveInTx(localRecordModels);
    }

    /***
     * 查询未完成的播单
     */
    @Nullable
    public static List<LocalRecordModel> queryUnfinishedRecords(@NonNull String mid, @Nullable String vid) {
        // Returns null for an empty mid or when no user has logged in.
        if (TextUtils.isEmpty(mid)) {
            return null;
        }
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user == null) {
            return null;
        }
        org.greenrobot.greendao.query.QueryBuilder<LocalRecordModel> queryBuilder = DatabaseManager.getInstance().getDaoSession().getLocalRecordModelDao().queryBuilder();
        // Non-deleted records of the current user for this movie; a non-empty vid narrows the
        // result to one episode.
        queryBuilder.where(LocalRecordModelDao.Properties.Uid.eq(user.getUid()),
                LocalRecordModelDao.Properties.Deleted.eq(false),
                LocalRecordModelDao.Properties.Mid.eq(mid));
        if (!TextUtils.isEmpty(vid)) {
            queryBuilder.where(LocalRecordModelDao.Properties.Vid.eq(vid));
        }
        return queryBuilder.list();
    }

    /***
     * 查询播单
     */
    @NonNull
    public static List<LocalRecordModel> queryPlayRecords(@Nullable String mid, @Nullable String vid) {
        // Returns null when no user has logged in.
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user == null) {
            return null;
        }
        org.greenrobot.greendao.query.QueryBuilder<LocalRecordModel> builder = DatabaseManager.getInstance().getDaoSession().getLocalRecordModelDao().queryBuilder();
        // Not-yet-uploaded records of the current user, deleted ones included; an empty mid or vid
        // leaves that filter off.
        builder.where(LocalRecordModelDao.Properties.Uid.eq(user.getUid()),
                LocalRecordModelDao.Properties.Uploaded.eq(false));
        if (!TextUtils.isEmpty(mid)) {
            builder.where(LocalRecordModelDao.Properties.Mid.eq(mid));
        }
        if (!TextUtils.isEmpty(vid)) {
            builder.where(LocalRecordModelDao.Properties.Vid.eq(vid));
        }
        return builder.list();
    }

    /**
     * 上传播单
     */
    public static synchronized void uploadPlayRecords(@Nullable String mid, @Nullable String vid) {
        // The method returns early only when both isConnected() and isWifiConnected() are false.
        if (!NetworkUtils.isConnected()) {
            //没有网络
            if (!NetworkUtils.isWifiConnected()) {
                return;
            }
        }
        List<LocalRecordModel> localRecordModels = queryPlayRecords(mid, vid);
        if (ListUtils.isEmpty(localRecordModels)) {
            return;
        }
        //构建json数据
        JSONArray jsonArray = new JSONArray();
        {
            JSONObject jsonObject;
            // Builds one JSON object per record: the playback position goes under "duration", and
            // "status" is 1 for deleted and 0 otherwise. For example, a deleted record at position
            // 120 becomes {"duration":120,"status":1,...}.
            int n = localRecordModels.size();
            for (int i = 0; i < n; i++) {
                LocalRecordModel localRecordModel = localRecordModels.get(i);
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("mid", localRecordModel.getMid());
                    jsonObject.put("vid", localRecordModel.getVid());
                    jsonObject.put("duration", localRecordModel.getPosition());
                    jsonObject.put("time", TimeUtils.date2String(localRecordModel.getUpdateTime()));
                    jsonObject.put("status", localRecordModel.getDeleted() ? 1 : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        }

        if (jsonArray.length() <= 0) {
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.put("list", jsonArray);
        // The same record list goes to SaveEpisodesCallback, which acts on the response; no local
        // row is changed here. The synchronized lock covers only building and sending the request,
        // not the answer that comes later.
        com.belvoro.player.http.ApiServices.getPrivateApi()
                .uploadMovieHistory(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SaveEpisodesCallback(localRecordModels));
    }

    /**
     * Deletes only completed episodes among these vids, then rewrites the affected movie rows,
     * then marks the play records of every listed vid as deleted, including vids whose episode was
     * not completed.
     */
    public static void deleteTasksByVids(List<String> vids) {
        if (ListUtils.isEmpty(vids)) {
            return;
        }
        org.greenrobot.greendao.AbstractDao<LocalEpisodeDownModel, Long> localEpisodeDownModelDao = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
        List<LocalEpisodeDownModel> localEpisodeDownModels = localEpisodeDownModelDao.queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.Vid.in(vids),
                        LocalEpisodeDownModelDao.Properties.Status.eq(2),
                        LocalEpisodeDownModelDao.Properties.TsStatus.eq(2)
                )
                .list();
        // A set, so each affected movie is rewritten only once however many of its episodes were
        // removed.
        Set<String> mids = new HashSet<>();
        for (LocalEpisodeDownModel localEpisodeDownModel : localEpisodeDownModels) {
            mids.add(localEpisodeDownModel.getMid());
            localEpisodeDownModelDao.delete(localEpisodeDownModel);
            new File(localEpisodeDownModel.getSavePath()).delete();
            LogUtil.d("Delete :" + localEpisodeDownModel.getSavePath());
            new File(localEpisodeDownModel.getTsSavePath()).delete();
            LogUtil.d("Delete :" + localEpisodeDownModel.getTsSavePath());
        }
        //更新电影信息
        org.greenrobot.greendao.AbstractDao<CacheMovie, Long> cacheMovieDao = DatabaseManager.getInstance().getDaoSession().getLocalCacheMovieModelDao();
        List<CacheMovie> cacheMovies = cacheMovieDao.queryBuilder()
                .where(LocalCacheMovieModelDao.Properties.Mid.in(mids))
                .list();
        for (CacheMovie cacheMovie : cacheMovies) {
            // Each movie row is written back through the entity's own update() with no field
            // changed beforehand.
            cacheMovie.update();
        }

        //更新播单状态
        org.greenrobot.greendao.AbstractDao<LocalRecordModel, Long> localRecordModelDao = DatabaseManager.getInstance().getDaoSession().getLocalRecordModelDao();
        List<LocalRecordModel> localRecordModels = localRecordModelDao
                .queryBuilder()
                .where(LocalRecordModelDao.Properties.Vid.in(vids)).list();
        for (LocalRecordModel localRecordModel : localRecordModels) {
            localRecordModel.setDeleted(true);
            localRecordModel.setUploaded(false);
            localRecordModel.setUpdateTime(new Date());
        }
        localRecordModelDao.saveInTx(localRecordModels);
    }

    /**
     * 根据电影id删除已完成的下载数据
     */
    public static void deleteCompletedEpisodesByMids(List<String> mids) {
        if (ListUtils.isEmpty(mids)) {
            return;
        }
        //删除数据库和本地数据
        org.greenrobot.greendao.AbstractDao<LocalEpisodeDownModel, Long> localEpisodeDownModelDao = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
        // Only completed episodes of these movies are removed, yet the play records below are
        // marked deleted for every episode of each movie.
        List<LocalEpisodeDownModel> localEpisodeDownModels = localEpisodeDownModelDao.queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.Mid.in(mids),
                        LocalEpisodeDownModelDao.Properties.Status.eq(2),
                        LocalEpisodeDownModelDao.Properties.TsStatus.eq(2)
                )
                .list();
        for (LocalEpisodeDownModel localEpisodeDownModel : localEpisodeDownModels) {
            localEpisodeDownModelDao.delete(localEpisodeDownModel);
            new File(localEpisodeDownModel.getSavePath()).delete();
            LogUtil.d("Delete :" + localEpisodeDownModel.getSavePath());
            new File(localEpisodeDownModel.getTsSavePath()).delete();
            LogUtil.d("Delete :" + localEpisodeDownModel.getTsSavePath());
        }
        //更新播单状态
        org.greenrobot.greendao.AbstractDao<LocalRecordModel, Long> localRecordModelDao = DatabaseManager.getInstance().getDaoSession().getLocalRecordModelDao();
        List<LocalRecordModel> localRecordModels = localRecordModelDao
                .queryBuilder()
                .where(LocalRecordModelDao.Properties.Mid.in(mids)).list();
        for (LocalRecordModel localRecordModel : localRecordModels) {
            localRecordModel.setDeleted(true);
            localRecordModel.setUploaded(false);
            localRecordModel.setUpdateTime(new Date());
        }
        localRecordModelDao.saveInTx(localRecordModels);
    }

    /**
     * 获取该电影未完成的剧集列表
     */
    public static List<LocalEpisodeDownModel> listEpisodesByMovie(String mid) {
        // The where clause and the whereOr group are joined by AND: this mid, and not finished in
        // either column.
        org.greenrobot.greendao.query.QueryBuilder<LocalEpisodeDownModel> queryBuilder = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao().queryBuilder();
        queryBuilder.where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid));
        queryBuilder.whereOr(LocalEpisodeDownModelDao.Properties.Status.isNull(),
                LocalEpisodeDownModelDao.Properties.Status.notEq(2),
                LocalEpisodeDownModelDao.Properties.TsStatus.isNull(),
                LocalEpisodeDownModelDao.Properties.TsStatus.notEq(2)
        );
        return queryBuilder.list();
    }


    /***
     * 获取该电影已完成的剧集列表
     */
    public static List<LocalEpisodeDownModel> listCompletedEpisodesForMovie(String mid) {
        // Completed episodes of one movie in ascending episode order; fillLocalCache and
        // buildLocalVideoInfo rely on this list.
        org.greenrobot.greendao.query.QueryBuilder<LocalEpisodeDownModel> queryBuilder = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao().queryBuilder();
        queryBuilder.where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid),
                LocalEpisodeDownModelDao.Properties.Status.eq(2),
                LocalEpisodeDownModelDao.Properties.TsStatus.eq(2)
        ).orderAsc(LocalEpisodeDownModelDao.Properties.Episode);
        return queryBuilder.list();
    }

    /**
     * 保存播放进度
     */
    public static void saveWatchProgress(@NonNull String mid, @NonNull String vid, int position, int count) {
        // The position must be from 1 to count (the duration). For example, position 0, or
        // position 500 with count 300, is ignored.
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(vid) || position <= 0 || position > count) {
            return;
        }
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user == null) {
            return;
        }
        org.greenrobot.greendao.AbstractDao<LocalRecordModel, Long> localRecordModelDao = DatabaseManager.getInstance().getDaoSession().getLocalRecordModelDao();
        // Every existing record of this user for (mid, vid) is updated; when none exists, one new
        // record with a creation time is made.
        List<LocalRecordModel> localRecordModelList = localRecordModelDao.queryBuilder().where(
                LocalRecordModelDao.Properties.Uid.eq(user.getUid()),
                LocalRecordModelDao.Properties.Mid.eq(mid),
                LocalRecordModelDao.Properties.Vid.eq(vid)
        ).list();
        if (ListUtils.isEmpty(localRecordModelList)) {
            LocalRecordModel localRecordModel = new LocalRecordModel();
            localRecordModel.setCreateTime(new Date());
            localRecordModelList = new ArrayList<>();
            localRecordModelList.add(localRecordModel);
        }
        for (LocalRecordModel record : localRecordModelList) {
            record.setMid(mid);
            record.setVid(vid);
            record.setUid(user.getUid());
            // Each save revives the record (deleted false) and queues it again for upload
            // (uploaded false).
            record.setPosition(position);
            record.setDuration(count);
            record.setDeleted(false);
            record.setUploaded(false);
            record.setUpdateTime(new Date());
        }
        // saveInTx inserts new records and updates existing ones in a single transaction.
        localRecordModelDao.saveInTx(localRecordModelList);
    }

    /**
     * 恢复未完成任务
     */
    public static void resumeUnfinishedTasks() {
        // The real work runs in ResumeAllTasksRunnable, posted to the main looper 30 seconds
        // later.
        LogUtil.d("resumeAllNotCompletedAndCancelTask");
        //推迟30秒处理
        new Handler(Looper.getMainLooper()).postDelayed(new ResumeAllTasksRunnable(), 1000 * 30);
    }

    /**
     * Movies with at least one unfinished episode; a movie can appear both here and in
     * listCompletedMovies.
     */
    public static List<CacheMovie> listUnfinishedMovies() {
        List<LocalEpisodeDownModel> temp = DownloadManager.listPendingEpisodes();
        List<String> mids = new ArrayList<>();
        for (LocalEpisodeDownModel localEpisodeDownModel : temp) {
            mids.add(localEpisodeDownModel.getMid());
        }
        return DatabaseManager.getInstance().getDaoSession().getLocalCacheMovieModelDao().queryBuilder()
                .where(LocalCacheMovieModelDao.Properties.Mid.in(mids)).list();
    }


    /**
     * 填充下载成功的基础数据
     *
     * @return 是否有本地数据
     */
    public static boolean fillLocalCache(String mid, String vid, VideoBaseInfoModel videoInfoModel) {
        // Returns false without changing anything when an argument is missing or the movie has no
        // cache row.
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(vid) || videoInfoModel == null) {
            return false;
        }
        boolean hasLocalCache = false;
        CacheMovie cacheMovie = findCacheMovie(mid);
        if (cacheMovie == null) {
            return false;
        }
        //添加时长
        if (TextUtils.isEmpty(videoInfoModel.getDuration())) {
            // A missing duration is filled from the first unfinished play record of this episode.
            List<LocalRecordModel> localRecordModels = queryUnfinishedRecords(mid, vid);
            if (ListUtils.isNotEmpty(localRecordModels)) {
                Integer duration = localRecordModels.get(0).getDuration();
                if (duration != null) {
                    videoInfoModel.setDuration(String.valueOf(duration));
                }
            }
        }

        org.greenrobot.greendao.AbstractDao<LocalEpisodeDownModel, Long> localEpisodeDownModelDao = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
        // Only a completed episode can supply a local file.
        LocalEpisodeDownModel localEpisodeDownModel = localEpisodeDownModelDao.queryBuilder().where(
                LocalEpisodeDownModelDao.Properties.Mid.eq(mid),
                LocalEpisodeDownModelDao.Properties.Vid.eq(vid),
                LocalEpisodeDownModelDao.Properties.Status.eq(2),
                LocalEpisodeDownModelDao.Properties.TsStatus.eq(2)).unique();
        if (localEpisodeDownModel != null) {
            VideoUrlModel videoUrlModel = null;
            // When the info already has play entries, the first one is changed in place; otherwise
            // a new entry is built from the movie and episode rows.
            if (ListUtils.isNotEmpty(videoInfoModel.getPlay())) {
                videoUrlModel = videoInfoModel.getPlay().get(0);
            }
            if (videoUrlModel == null) {
                //没有播放信息时新建
                videoUrlModel = new VideoUrlModel();
                videoUrlModel.setNameChs(cacheMovie.getName());
                if (localEpisodeDownModel.getTypeid() != null) {
                    videoUrlModel.setTypeid(String.valueOf(localEpisodeDownModel.getTypeid()));
                }
                if (localEpisodeDownModel.getEpisode() != null) {
                    videoUrlModel.setEpisode(String.valueOf(localEpisodeDownModel.getEpisode()));
                }
                if (localEpisodeDownModel.getDuration() != null) {
                    videoUrlModel.setSec(String.valueOf(localEpisodeDownModel.getDuration()));
                }
            }
            // The local path is set, and true returned, only when the ".ts" file still exists on
            // disk; a completed row whose file is gone gives false.
            File downloadedFile = new File(localEpisodeDownModel.getTsSavePath());
            if (downloadedFile.exists()) {
                LogUtils.d(localEpisodeDownModel.getTsSavePath());
                videoUrlModel.setVideoSavePath(localEpisodeDownModel.getTsSavePath());
                videoInfoModel.setHasLocalCache(true);
                hasLocalCache = true;
            }
            List<VideoUrlModel> videoUrlModelList = null;
            // A new play list is set only when the info had none; an existing first entry was
            // already changed in place.
            if (ListUtils.isEmpty(videoInfoModel.getPlay())) {
                videoUrlModelList = new ArrayList<>();
                videoUrlModelList.add(videoUrlModel);
            }
            if (ListUtils.isNotEmpty(videoUrlModelList)) {
                videoInfoModel.setPlay(videoUrlModelList);
            }
        }
        //处理是否本地下载了
        List<MovieSeasonModel> movieSeasonModels = null;
        //连续剧
        if (cacheMovie.getTypeid() == 2) {
            //添加所有集
            if (ListUtils.isEmpty(videoInfoModel.getVideo())) {
                // With no episode list, placeholders are made for episodes 1 to the stored count;
                // for example, a count of 3 gives episodes 1, 2 and 3.
                movieSeasonModels = new ArrayList<>();
                for (int i = 1; i <= cacheMovie.getEpisodes(); i++) {
                    MovieSeasonModel movieSeasonModel = new MovieSeasonModel();
                    movieSeasonModel.setEpisode(i);
                    movieSeasonModels.add(movieSeasonModel);
                }
            } else {
                movieSeasonModels = videoInfoModel.getVideo();
            }
            //填充已下载的数据
            List<LocalEpisodeDownModel> localEpisodeDownModelList = DownloadManager.listCompletedEpisodesForMovie(mid);
            // Every season entry whose episode number equals that of a completed download is
            // marked as cached and gets that download's vid.
            for (int i = 0; i < movieSeasonModels.size(); i++) {
                for (int j = 0; j < localEpisodeDownModelList.size(); j++) {
                    if (movieSeasonModels.get(i).getEpisode() == localEpisodeDownModelList.get(j).getEpisode()) {
                        movieSeasonModels.get(i).setHasLocalCache(true);
                        movieSeasonModels.get(i).setVid(localEpisodeDownModelList.get(j).getVid());
                    }
                }
            }
        }
        // The season list is replaced only when it is non-empty, so non-series movies keep their
        // original list.
        if (ListUtils.isNotEmpty(movieSeasonModels)) {
            videoInfoModel.setVideo(movieSeasonModels);
        }
        // Reflects only the requested episode's file; the season marks above do not affect it.
        return hasLocalCache;
    }

    /***
     * 从本地下载记录生成videoinfomode
     */
    public static VideoBaseInfoModel buildLocalVideoInfo(String mid, String vid) {
        // Returns null for empty ids, a missing movie row, or an episode that has not finished.
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(vid)) {
            return null;
        }
        CacheMovie cacheMovie = findCacheMovie(mid);
        LocalEpisodeDownModel localEpisodeDownModel = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao().queryBuilder()
                .where(LocalEpisodeDownModelDao.Properties.Mid.eq(mid),
                        LocalEpisodeDownModelDao.Properties.Vid.eq(vid),
                        LocalEpisodeDownModelDao.Properties.Status.eq(2),
                        LocalEpisodeDownModelDao.Properties.TsStatus.eq(2)
                ).unique();
        if (cacheMovie == null
                || localEpisodeDownModel == null) {
            return null;
        }
        //构造下载后的电影信息
        LogUtils.d(localEpisodeDownModel.getTsSavePath());
        VideoUrlModel videoUrlModel = new VideoUrlModel();
        // The local path is always set as the save path, and also goes into the quality slot
        // given by the stored definition, 1 through 6. Any other value leaves every slot empty.
        videoUrlModel.setVideoSavePath(localEpisodeDownModel.getTsSavePath());
        // A null source type is treated as 0.
        Integer sourceType = localEpisodeDownModel.getSourceType();
        switch (sourceType != null ? sourceType : 0) {
            case 1:
                videoUrlModel.setFlu(localEpisodeDownModel.getTsSavePath());
                break;
            case 2:
                videoUrlModel.setSd(localEpisodeDownModel.getTsSavePath());
                break;
            case 3:
                videoUrlModel.setHd(localEpisodeDownModel.getTsSavePath());
                break;
            case 4:
                videoUrlModel.setFhd(localEpisodeDownModel.getTsSavePath());
                break;
            case 5:
                videoUrlModel.setTk(localEpisodeDownModel.getTsSavePath());
                break;
            case 6:
                videoUrlModel.setFk(localEpisodeDownModel.getTsSavePath());
                break;
        }

        // A series (typeid 2) also gets the subject "第N集"; for example, episode 5 gives "第5集".
        videoUrlModel.setNameChs(cacheMovie.getName());
        if (cacheMovie.getTypeid() != null) {
            videoUrlModel.setTypeid(String.valueOf(cacheMovie.getTypeid()));
            if (cacheMovie.getTypeid() == 2) {
                //连续剧
                if (localEpisodeDownModel.getEpisode() != null) {
                    videoUrlModel.setSubject("第" + localEpisodeDownModel.getEpisode() + "集");
                }
            }
        }
        // The start point comes from the first unfinished record's saved position.
        List<LocalRecordModel> localRecordModels = queryUnfinishedRecords(mid, vid);
        if (ListUtils.isNotEmpty(localRecordModels)) {
            Integer sec = localRecordModels.get(0).getPosition();
            if (sec != null) {
                videoUrlModel.setSec(String.valueOf(sec));
            }
        }
        List<VideoUrlModel> videoUrlModels = new ArrayList<>();
        videoUrlModels.add(videoUrlModel);

        List<MovieSeasonModel> movieSeasonModels = null;
        // Series get one season entry per completed episode, in ascending order; for any other
        // type the video list stays null.
        if (localEpisodeDownModel.getTypeid() == 2) {
            movieSeasonModels = new ArrayList<>();
            List<LocalEpisodeDownModel> localEpisodeDownModels = listCompletedEpisodesForMovie(mid);
            for (LocalEpisodeDownModel downModel : localEpisodeDownModels) {
                MovieSeasonModel movieSeasonModel = new MovieSeasonModel();
                movieSeasonModel.setEpisode(downModel.getEpisode());
                movieSeasonModel.setVid(downModel.getVid());
                movieSeasonModels.add(movieSeasonModel);
            }
        }

        //构造播放信息
        VideoBaseInfoModel videoBaseInfoModel = new VideoBaseInfoModel();
        videoBaseInfoModel.setPlay(videoUrlModels);
        videoBaseInfoModel.setVideo(movieSeasonModels);
        // The total duration comes from the same first record, when it has one.
        if (ListUtils.isNotEmpty(localRecordModels)) {
            Integer duration = localRecordModels.get(0).getDuration();
            if (duration != null) {
                videoBaseInfoModel.setDuration(String.valueOf(duration));
            }
        }
        return videoBaseInfoModel;
    }

}
