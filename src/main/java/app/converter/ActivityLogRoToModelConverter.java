/*
 * Rebuilds an ActivityLogModel from its stored ActivityLogRO, copying every field except the
 * payload. The payload is turned from text back into a JsonObject, a Double or the string itself.
 */
package app.converter;

import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.realm.model.ActivityLogRO;
import com.google.gson.JsonParser;

public class ActivityLogRoToModelConverter implements Converter<ActivityLogModel, ActivityLogRO> {

    @Override
    public ActivityLogModel convert(ActivityLogRO value) {
        ActivityLogModel model = new ActivityLogModel();
        model.setId(value.getId());
        model.setNoteUUID(value.getNoteUUID());
        model.setUserId(value.getUserId());
        model.setCategory(value.getCategory());
        model.setAction(value.getAction());
        model.setActivityDate(value.getActivityDate());

        String s = value.getPayload();
        Object o;

        // Payload is JSON, a number, or plain text
        try {
            // Only a JSON object gets past this line. An array, a number or a literal such as null
            // makes getAsJsonObject throw, and control falls to the catch.
            o = new JsonParser().parse(s).getAsJsonObject();
        } catch (Exception e) {
            // The string is assigned before the number parse, so text that is not a number, such
            // as "abc", stays a string. "12" becomes the Double 12.0.
            o = s;
            try {
                o = Double.parseDouble(s);
            } catch (Exception ignored) { }
        }
        model.setPayload(o);

        model.setPayloadId(value.getPayloadId());
        model.setActivitySummary(value.getActivitySummary());
        model.setRead(value.getRead());
        model.setState(value.getState());
        return model;
    }

}
