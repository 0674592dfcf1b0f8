/*
 * Forwards the app's analytics events to a Segment Analytics client held in a single final field,
 * with one interface method per event. Most methods build a fresh Properties map, chain putValue
 * calls to add the farm id and any entity id, and call track with a fixed event name. A few take a
 * boolean that only chooses between two event names. screenViewed calls screen with
 * caller-supplied extras instead, and userIdentified calls identify with Traits. No state is kept
 * between calls, so the methods may be called in any order and each call stands alone.
 */
package app.analytics3;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import java.util.Map;

import app.util.IntFormatter;

/**
 * Implements Analytics2 by plain translation: each method maps its arguments to one Segment call
 * and returns nothing, so callers get no signal of whether an event was recorded. Event names and
 * property keys are literal strings here. Renaming a method leaves the reported event unchanged,
 * while editing one of these strings changes what is sent.
 */
public class FarmAnalyticsTracker implements Analytics2 {
    /**
     * The one client every method writes to. It is set once in the constructor and never replaced.
     * It is not null-checked, so a null client shows up as a NullPointerException on the first
     * event, not at construction.
     */
    private final Analytics analytics;

    /**
     * Takes the client as given, so whoever builds it owns its setup, and the same client can also
     * be used by other code.
     */
    public FarmAnalyticsTracker(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void herdMoved(String farmUuid, String herdUuid) {
        // Property keys mirror the parameter names, and every herd event uses herdUuid, so
        // herdCreated, herdMoved and herdUpdated can be joined on the same key.
        analytics.track("Herd moved", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("herdUuid", herdUuid)
        );
    }

    @Override
    public void onboardLogIn() {
        // Events with no farm in scope, such as this one, are tracked by name alone, without a
        // Properties argument.
        analytics.track("Onboard log in");
    }

    @Override
    public void workAreaYieldSet(String farmUuid, String jobUuid) {
        // The job id goes under jobUuid, the key the field-operation events use, so a yield
        // setting can be matched to a field operation's created, completed and reopened events.
        analytics.track("Work area and yield set", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("jobUuid", jobUuid)
        );
    }

    @Override
    public void taskReopened(String farmUuid, String noteUuid) {
        // Tasks and notes share the noteUuid key throughout the class, so a task's id is sent as
        // noteUuid here, just as in taskCompleted and the boolean-branched note events.
        analytics.track("Task reopened", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("noteUuid", noteUuid)
        );
    }

    @Override
    public void farmSettingsUpgradeClicked(String farmUuid) {
        // Each upgrade-click event carries only farmUuid. The screen or limit that led to the
        // click is known only from the event name, never from a property.
        analytics.track("Farm settings upgrade clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void inputErrorLimitUpgradeClicked(String farmUuid) {
        analytics.track("Input error limit upgrade clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void featureUpdated(String farmUuid, String featureUuid) {
        analytics.track("Feature updated", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("featureUuid", featureUuid)
        );
    }

    @Override
    public void inputEdited(String farmUuid, String inputUuid) {
        analytics.track("Input edited", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("inputUuid", inputUuid)
        );
    }

    @Override
    public void fieldUsageCreated(String farmUuid, String fieldUsageUuid) {
        analytics.track("Field usage created", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("fieldUsageUuid", fieldUsageUuid)
        );
    }

    @Override
    public void featureCreated(String farmUuid, String featureUuid) {
        analytics.track("Feature created", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("featureUuid", featureUuid)
        );
    }

    @Override
    public void vegetationMapsLoaded() {
        analytics.track("Vegetation maps loaded");
    }

    @Override
    public void taskCompleted(String farmUuid, String noteUuid) {
        analytics.track("Task completed", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("noteUuid", noteUuid)
        );
    }

    @Override
    public void herdCreated(String farmUuid, String herdUuid) {
        analytics.track("Herd created", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("herdUuid", herdUuid)
        );
    }

    @Override
    public void fieldOperationReopened(String farmUuid, String jobUuid) {
        analytics.track("Field operation reopened", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("jobUuid", jobUuid)
        );
    }

    @Override
    public void fieldInputsUpgradeClicked(String farmUuid) {
        analytics.track("Field inputs upgrade clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void plusPlanClicked(String farmUuid) {
        analytics.track("Plus plan clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void locationSharingActivated(String farmUuid) {
        // Activation and deactivation are separate event names with the same single property, so
        // the sharing state is read from the name alone.
        analytics.track("Location sharing activated", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void noteConvertedToTask(String farmUuid, String noteUuid) {
        analytics.track("Note converted to task", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("noteUuid", noteUuid)
        );
    }

    @Override
    public void inputCreated(String farmUuid, String inputUuid) {
        analytics.track("Input created", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("inputUuid", inputUuid)
        );
    }

    @Override
    public void inputWarningLimitUpgradeClicked(String farmUuid) {
        analytics.track("Input warning limit upgrade clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void taskOrNoteUpdated(String farmUuid, String noteUuid, boolean isTask) {
        // The boolean only picks the event name, and both branches send the same properties.
        // Example: isTask true with noteUuid n1 tracks Task updated with farmUuid and noteUuid n1,
        // while false tracks Note updated with identical properties.
        analytics.track(isTask ? "Task updated" : "Note updated", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("noteUuid", noteUuid)
        );
    }

    @Override
    public void inviteAccepted(String farmUuid) {
        analytics.track("Invite accepted", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void fieldCreated(String farmUuid, String fieldUuid) {
        analytics.track("Field created", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("fieldUuid", fieldUuid)
        );
    }

    @Override
    public void taskOrNoteCreated(String farmUuid, String noteUuid, boolean isTask) {
        // Branches the same way as taskOrNoteUpdated: isTask selects Task created or Note created,
        // and the id is sent as noteUuid either way.
        analytics.track(isTask ? "Task created" : "Note created", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("noteUuid", noteUuid)
        );
    }

    @Override
    public void screenViewed(String screenName, Map<String, String> extras) {
        // Properties is a map, so the extras can be copied in wholesale. Unlike the track calls,
        // no farmUuid is added here unless the caller puts one in extras.
        Properties properties = new Properties();
        // A null extras map is allowed and yields an empty Properties, because without this guard
        // putAll would throw NullPointerException. Example: null extras sends the screen with no
        // properties, while extras {tab: map} sends one property, tab, with the value map.
        if(extras != null) {
            properties.putAll(extras);
        }
        // Uses screen rather than track, so screenName is sent as the screen's name, not as an
        // event name.
        analytics.screen(screenName, properties);
    }

    @Override
    public void taskCreateTagAdded(String farmUuid, String noteUuid) {
        analytics.track("Task create tag added", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("noteUuid", noteUuid)
        );
    }

    @Override
    public void drawLocationCreated(String farmUuid, String type) {
        // type is passed through as a free string with no check, so whatever the caller gives
        // becomes the property. DrawLocation started uses the same key, so a start can be paired
        // with its creation by type.
        analytics.track("DrawLocation created", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("type", type)
        );
    }

    @Override
    public void readingAdded(String farmUuid) {
        analytics.track("Reading added", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void mapSelected(String farmUuid, String uuid) {
        // The second id goes under the generic key uuid, not a typed key such as fieldUuid, so it
        // cannot be joined with other events on a shared key name.
        analytics.track("Map selected", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("uuid", uuid)
        );
    }

    @Override
    public void editOutput(String farmUuid, String outputUuid) {
        analytics.track("Edit output", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("outputUuid", outputUuid)
        );
    }

    @Override
    public void fieldUpdated(String farmUuid, String fieldUuid) {
        analytics.track("Field updated", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("fieldUuid", fieldUuid)
        );
    }

    @Override
    public void proPlanClicked(String farmUuid) {
        analytics.track("Pro plan clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void inviteDeclined(String farmUuid) {
        analytics.track("Invite declined", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void fieldOperationCompleted(String farmUuid, String jobUuid) {
        analytics.track("Field operation completed", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("jobUuid", jobUuid)
        );
    }

    @Override
    public void plusPlanStarted(String farmUuid) {
        analytics.track("Plus plan started", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void fieldOperationPhotoAdded(String farmUuid, String jobUuid) {
        analytics.track("Field operation photo added", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("jobUuid", jobUuid)
        );
    }

    @Override
    public void drawFieldManuallyClicked(String farmUuid) {
        analytics.track("Draw Field manually clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void fieldOperationDueDateSet(String farmUuid, String jobUuid) {
        analytics.track("Field operation due date set", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("jobUuid", jobUuid)
        );
    }

    @Override
    public void inputCreatedEvent(String farmUuid, String inputUuid) {
        // Sends the same event name and the same two properties as inputCreated, so the two
        // methods cannot be told apart once their events arrive.
        analytics.track("Input created", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("inputUuid", inputUuid)
        );
    }

    @Override
    public void appRatingEnjoyAnswered(boolean yes) {
        // The answer is folded into the event name, not a property: true tracks App rating enjoy
        // yes and false tracks App rating enjoy no, both with no properties.
        analytics.track(yes ? "App rating enjoy yes" : "App rating enjoy no");
    }

    @Override
    public void fieldTodoUpgradeClicked(String farmUuid) {
        analytics.track("Field todo upgrade clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void taskCreateDueDateSet(String farmUuid, String noteUuid) {
        analytics.track("Task create due date set", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("noteUuid", noteUuid)
        );
    }

    @Override
    public void taskOrNoteArchived(String farmUuid, String noteUuid, boolean isTask) {
        analytics.track(isTask ? "Task archived" : "Note archived", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("noteUuid", noteUuid)
        );
    }

    @Override
    public void menuUpgradeClicked(String farmUuid) {
        analytics.track("Menu upgrade clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void tutorialNoteViewed(String farmUuid) {
        analytics.track("Tutorial note viewed", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void commentAdded(String farmUuid, String noteUuid, boolean isTask) {
        // The non-task branch tracks Comment added, without the word Note, so the pair does not
        // follow the Task/Note naming of taskOrNoteCreated, and a filter on a Note prefix will not
        // match it.
        analytics.track(isTask ? "Task comment added" : "Comment added", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("noteUuid", noteUuid)
        );
    }

    @Override
    public void appRatingFeedbackAnswered(boolean yes) {
        analytics.track(yes ? "App rating feedback yes" : "App rating feedback no");
    }

    @Override
    public void farmCalriVikDeactivated(String farmUuid) {
        // Tracks the event as Farm offline area deactivated, a name that differs from the method
        // name. The activated counterpart sends the matching activated name.
        analytics.track("Farm offline area deactivated", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void addOutput(String farmUuid, String outputUuid, String jobUuid) {
        // Sends the output id together with the job it is added to, while createOutput and
        // editOutput send only outputUuid.
        analytics.track("Add output", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("outputUuid", outputUuid)
                .putValue("jobUuid", jobUuid)
        );
    }

    @Override
    public void userRegistered(int userId, String email, String firstName, String lastName) {
        // userId is added as an int, so it is sent as a number, while userIdentified turns the
        // same id into a string. Email and names go out as properties of this event.
        analytics.track("User registered", new Properties()
                .putValue("userId", userId)
                .putValue("email", email)
                .putValue("firstName", firstName)
                .putValue("lastName", lastName)
        );
    }

    @Override
    public void onboardRegister() {
        analytics.track("Onboard register");
    }

    @Override
    public void userIdentified(int userId, String email, String firstName, String lastName, String role) {
        // identify takes the user id as a string, so the int is converted by
        // IntFormatter.Companion.format. Email, first name and last name go into Traits, and the
        // third argument is passed as null.
        analytics.identify(
                IntFormatter.Companion.format(userId),
                new Traits()
                        .putEmail(email)
                        .putFirstName(firstName)
                        .putLastName(lastName),
                null
        );
    }

    @Override
    public void photoAdded(String farmUuid, String noteUuid, boolean isTask) {
        // Same asymmetry as commentAdded: the non-task branch tracks Photo added, not a
        // Note-prefixed name.
        analytics.track(isTask ? "Task photo added" : "Photo added", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("noteUuid", noteUuid)
        );
    }

    @Override
    public void drawLocationStarted(String farmUuid, String type) {
        analytics.track("DrawLocation started", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("type", type)
        );
    }

    @Override
    public void searchAutoboundariesClicked(String farmUuid) {
        analytics.track("Search Autoboundaries clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void proPlanStarted(String farmUuid) {
        analytics.track("Pro plan started", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void tutorialInviteViewed(String farmUuid) {
        analytics.track("Tutorial invite viewed", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void taskSwitchToFieldsListView(String farmUuid) {
        // The event name says attach fields list view, wording that is not in the method name.
        // taskSwitchToFieldsMapView follows the same naming for the map view.
        analytics.track("Task switch to attach fields list view", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void fieldHealthUpgradeLinkClicked(String farmUuid) {
        analytics.track("Field health upgrade link clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void fieldOperationCommentAdded(String farmUuid, String jobUuid) {
        analytics.track("Field operation comment added", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("jobUuid", jobUuid)
        );
    }

    @Override
    public void locationSharingDeactivated(String farmUuid) {
        analytics.track("Location sharing deactivated", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void essentialsPlanClicked(String farmUuid) {
        analytics.track("Essentials plan clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void farmCalriVikActivated(String farmUuid) {
        analytics.track("Farm offline area activated", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void inputLockedUpgradeClicked(String farmUuid) {
        analytics.track("Input locked upgrade clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void activityHistoryLimitDialogUpgradeClicked(String farmUuid) {
        analytics.track("Activity history limit dialog upgrade clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void remoteConfigFetched() {
        analytics.track("Remote config fetched");
    }

    @Override
    public void farmChatPhotoAdded(String farmUuid, String messageGroupId) {
        // Chat events key on messageGroupId, not on a uuid key, matching the parameter name.
        analytics.track("Farm Chat photo added", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("messageGroupId", messageGroupId)
        );
    }

    @Override
    public void appRatingReviewAnswered(boolean yes) {
        // Follows the other app-rating answers: the yes or no answer lives only in the event name.
        analytics.track(yes ? "App rating review yes" : "App rating review no");
    }

    @Override
    public void fieldHistoryUpgradeClicked(String farmUuid) {
        analytics.track("Field history upgrade clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void tutorialFieldJobViewed(String farmUuid) {
        analytics.track("Tutorial field job viewed", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void featureTypeCreated(String farmUuid, String featureTypeId) {
        // featureTypeId is sent under that exact key, not featureTypeUuid, so it does not share a
        // key with featureUuid on the feature events.
        analytics.track("Feature type created", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("featureTypeId", featureTypeId)
        );
    }

    @Override
    public void farmLimitWarningSeen(String farmUuid) {
        analytics.track("Farm limit warning seen", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void fieldOperationCreated(String farmUuid, String jobUuid) {
        // The field-operation events for completed, reopened, due date, photo and comment send the
        // job id under this same jobUuid key, which ties them to this creation.
        analytics.track("Field operation created", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("jobUuid", jobUuid)
        );
    }

    @Override
    public void manualSensorCreated(String farmUuid) {
        analytics.track("Manual sensor created", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void inviteSent(String farmUuid) {
        analytics.track("Invite sent", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void farmChatCommentAdded(String farmUuid, String messageGroupId) {
        analytics.track("Farm Chat comment added", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("messageGroupId", messageGroupId)
        );
    }

    @Override
    public void taskSwitchToFieldsMapView(String farmUuid) {
        analytics.track("Task switch to attach fields map view", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    /**
     * year comes first in the parameter list, the reverse of the farm-first order used elsewhere.
     * Swapping the arguments at a call site would still compile and would swap the two properties
     * without any error.
     */
    @Override
    public void switchedYear(String year, String farmUuid) {
        analytics.track("Switched year", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("year", year)
        );
    }

    @Override
    public void tutorialFieldUsageViewed(String farmUuid) {
        analytics.track("Tutorial field usage viewed", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void createOutput(String farmUuid, String outputUuid) {
        analytics.track("Create output", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("outputUuid", outputUuid)
        );
    }

    @Override
    public void essentialsPlanStarted(String farmUuid) {
        analytics.track("Essentials plan started", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void searchUpgradeClicked(String farmUuid) {
        analytics.track("Search upgrade clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void inputAdded(String farmUuid, String inputUuid, String jobUuid) {
        // Uses the same three keys as inputRateEdited, so adding an input to a job and later
        // editing its rate share farmUuid, inputUuid and jobUuid.
        analytics.track("Input added", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("inputUuid", inputUuid)
                .putValue("jobUuid", jobUuid)
        );
    }

    @Override
    public void farmCreated(String farmUuid) {
        analytics.track("Farm created", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void farmLockedModalSeen(String farmUuid) {
        analytics.track("Farm locked modal seen", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void freePlanBannerClicked(String farmUuid) {
        analytics.track("Free plan banner clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void livestockErrorLimitUpgradeClicked(String farmUuid) {
        analytics.track("Livestock error limit upgrade clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void vegetationMapViewed() {
        // Like vegetationMapsLoaded, this is sent without any farm id, so neither event can be
        // split by farm.
        analytics.track("Vegetation map viewed");
    }

    @Override
    public void activityHistoryLimitUpgradeClicked(String farmUuid) {
        analytics.track("Activity history limit upgrade clicked", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void herdUpdated(String farmUuid, String herdUuid) {
        analytics.track("Herd updated", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("herdUuid", herdUuid)
        );
    }

    @Override
    public void usageSetForMultipleFields() {
        // Sent with no properties, so neither the farm nor the number of fields is recorded.
        analytics.track("Usage set for multiple fields");
    }

    @Override
    public void farmDeleted(String farmUuid) {
        // Only the farm id is sent, which is enough to match the deleted farm to its Farm created
        // event by farmUuid.
        analytics.track("Farm deleted", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }

    @Override
    public void inputRateEdited(String farmUuid, String inputUuid, String jobUuid) {
        analytics.track("Input rate edited", new Properties()
                .putValue("farmUuid", farmUuid)
                .putValue("inputUuid", inputUuid)
                .putValue("jobUuid", jobUuid)
        );
    }

    /**
     * One of several tutorial view events that each send only farmUuid, so the tutorial is told
     * apart solely by the event name.
     */
    @Override
    public void tutorialFieldViewed(String farmUuid) {
        analytics.track("Tutorial field viewed", new Properties()
                .putValue("farmUuid", farmUuid)
        );
    }
}
