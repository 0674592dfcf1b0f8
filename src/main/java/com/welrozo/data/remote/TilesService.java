/*
 * Retrofit interface that fetches one map tile as a raw response body for tile x, y and zoom z. It
 * offers the call both as an RxJava Observable and as a plain Call.
 */
package com.welrozo.data.remote;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TilesService {

    @GET("/vt/lyrs=y&x={x}&y={y}&z={z}")
    rx.Observable<ResponseBody> getTileImage(@Path("x") int x, @Path("y") int y, @Path("z") int z);

    @GET("/vt/lyrs=y&x={x}&y={y}&z={z}")
    Call<ResponseBody> getTileImageCall(@Path("x") int x, @Path("y") int y, @Path("z") int z);

}
