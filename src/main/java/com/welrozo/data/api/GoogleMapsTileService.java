/*
 * Retrofit endpoint that fetches one map tile image as a raw body, given tile x, y and zoom z.
 */
package com.welrozo.data.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface GoogleMapsTileService {

    @GET("/vt/lyrs=y&x={x}&y={y}&z={z}")
    Observable<ResponseBody> getTileImage(@Path("x") int x, @Path("y") int y, @Path("z") int z);
}
