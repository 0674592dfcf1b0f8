/*
 * Retrofit endpoint that decodes AreaGeoJson from the base URL itself, with request, type names,
 * output format, bounding box and time as query parameters.
 */
package com.welrozo.data.api;

import com.welrozo.data.model.AreaGeoJson;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SentinelHubService {

    @GET(".")
    Observable<AreaGeoJson> getSentinelHubMaps(@Query("request") String request, @Query("typenames") String typenames,
            @Query("outputformat") String outputformat, @Query("bbox") String bbox, @Query("time") String time);
}
