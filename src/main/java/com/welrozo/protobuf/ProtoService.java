package com.welrozo.protobuf;

import com.welrozo.protobuf.events.EventSyncProtos$EventSyncRequest;
import com.welrozo.protobuf.events.EventSyncProtos$EventSyncResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Retrofit service for the protobuf endpoints; bodies go through the protobuf converter.
 */
public interface ProtoService {

    @POST("notes-api/v2/farms/{farmUUID}/events/sync")
    Observable<EventSyncProtos$EventSyncResponse> performEventSync(@Path("farmUUID") String farmUUID, @Body EventSyncProtos$EventSyncRequest request);
}
