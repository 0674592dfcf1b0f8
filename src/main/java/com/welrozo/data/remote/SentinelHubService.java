/*
 * Retrofit interface that sends a GET to the base URL itself, passing request, typenames,
 * outputformat, bbox and time as query parameters, and converts the response into AreaGeoJson.
 */
package com.welrozo.data.remote;

import com.welrozo.data.model.AreaGeoJson;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SentinelHubService {

    @GET(".")
    Call<AreaGeoJson> getSentinelHubMaps(@Query("request") String request, @Query("typenames") String typeNames,
                                                   @Query("outputformat") String format, @Query("bbox") String bbox, @Query("time") String time);
}
