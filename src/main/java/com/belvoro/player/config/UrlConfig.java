/*
 * Base urls for the API, file, census and search services, with getters that can swap the scheme
 * and host for a server named in a system property.
 */
package com.belvoro.player.config;

public class UrlConfig {

    public static final boolean MAIN_API_URL = false;

    //接口地址
    public static String MAIN_API_URL_FIELD = "https://api.video.example/";
    public static String MAIN_FILE_URL = "https://file.video.example/";
    public static String CENSUS_STATS_URL = "https://census-api.video.example/index.php?m=census&c=common&a=statistics";
    public static String SEARCH_MOVIE_URL = "https://es.video.example/index.php?m=common&c=Esoperate&a=searchMovie";


    /**
     * These finals copy the mutable fields once during class initialisation, so reassigning a
     * field such as MAIN_API_URL_FIELD later does not change what the getters return.
     */
    public static final String API_URL = MAIN_API_URL_FIELD;
    public static final String FILE_URL = MAIN_FILE_URL;
    public static final String CENSUS_URL = CENSUS_STATS_URL;
    public static final String SEARCH_URL = SEARCH_MOVIE_URL;

    public static String getApiUrl() {
        return local(API_URL);
    }

    public static String getCensusUrl() {
        return local(CENSUS_URL);
    }

    public static String getSearchUrl() {
        return local(SEARCH_URL);
    }

    public static String getFileUrl() {
        return local(FILE_URL);
    }

    /**
     * With the system property "belvoro.server" set (e.g. "http://127.0.0.1:8123/"), the scheme
     * and host of the url are replaced by it.
     */
    private static String local(String url) {
        String server = System.getProperty("belvoro.server");
        // Trailing slashes are stripped from the property, and the url loses its lowercase scheme
        // and host but keeps its path and query; for the API base url only "/" remains, giving the
        // property value plus one slash.
        return server == null ? url : server.replaceAll("/+$", "") + url.replaceFirst("^[a-z]+://[^/]+", "");
    }


}
