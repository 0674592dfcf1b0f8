/*
 * Stores the untyped activity-log payload in a Parcel as a null flag and a string, and rebuilds it
 * on read. toParcel writes -1 for null, or 0 followed by the payload's string form; fromParcel
 * tries that text as a JSON object, then as a Double, and otherwise returns the string itself.
 */
package com.welrozo.data.model;

import android.os.Parcel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ActivityLogPayloadParcelConverter {

    public Object fromParcel(final Parcel parcel) {
        boolean isNull = parcel.readInt() < 0;
        if (isNull) {
            return null;
        }

        String json = parcel.readString();
        Object object = json;

        // For example, "3.5" is not a JSON object, so it returns Double 3.5; "abc" stays a String;
        // an Integer payload 5 comes back as Double 5.0.
        try {
            object = new JsonParser().parse(json).getAsJsonObject();
        }catch (Exception e){
            try{
                object = Double.parseDouble(json);
            }catch (Exception ex){
                // keep the raw string value
            }
        }

        return object;
    }

    public void toParcel(final Object payload, final Parcel parcel) {
        if (payload == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(0);
        if(payload instanceof JsonObject){
            parcel.writeString(payload.toString());
        }else if(payload instanceof String){
            parcel.writeString((String) payload);
        }else if(payload instanceof Double){
            parcel.writeString(payload+"");
        }else{
            parcel.writeString(payload+"");
        }
    }
}
