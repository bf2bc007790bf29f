/*
 * Empty Retrofit service interface; ApiServices still builds and caches an instance of it.
 */
package com.belvoro.player.http;

public interface PublicApi {

}
