/*
 * Copies an ActivityLogModel into a new ActivityLogRO field by field. Only the payload changes
 * form: the arbitrary object becomes the string the stored record holds, and
 * ActivityLogRoToModelConverter reverses that step.
 */
package app.converter;

import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.realm.model.ActivityLogRO;
import com.google.gson.JsonObject;

public class ActivityLogModelToRoConverter implements Converter<ActivityLogRO, ActivityLogModel> {

    @Override
    public ActivityLogRO convert(ActivityLogModel value) {
        ActivityLogRO model = new ActivityLogRO();
        model.setId(value.getId());
        model.setNoteUUID(value.getNoteUUID());
        model.setUserId(value.getUserId());
        model.setCategory(value.getCategory());
        model.setAction(value.getAction());
        model.setActivityDate(value.getActivityDate());
        Object o = value.getPayload();

        String s;
        // The stored payload is always text: JsonObject values via toString, strings as they are,
        // anything else by concatenation, so null becomes "null".
        if (o instanceof JsonObject) {
            s = o.toString();
        } else if (o instanceof String) {
            s = (String)o;
        } else if (o instanceof Double) {
            // A Double such as 2.5 is written as "2.5", which the reverse converter turns back
            // into the Double 2.5. This branch and the final one produce the same text.
            s = "" + o;
        } else {
            s = "" + o;
        }
        model.setPayload(s);

        model.setPayloadId(value.getPayloadId());
        model.setActivitySummary(value.getActivitySummary());
        model.setRead(value.getRead());
        model.setState(value.getState());
        return model;
    }

}
