package app.analytics3;

import java.util.Map;

/**
 * The app's analytics events: one call per thing the user did or saw. FarmAnalyticsTracker sends
 * them.
 */
public interface Analytics2 {

    void herdMoved(String farmUuid, String herdUuid);

    void onboardLogIn();

    void workAreaYieldSet(String farmUuid, String jobUuid);

    void taskReopened(String farmUuid, String noteUuid);

    void farmSettingsUpgradeClicked(String farmUuid);

    void inputErrorLimitUpgradeClicked(String farmUuid);

    void featureUpdated(String farmUuid, String featureUuid);

    void inputEdited(String farmUuid, String inputUuid);

    void fieldUsageCreated(String farmUuid, String fieldUsageUuid);

    void featureCreated(String farmUuid, String featureUuid);

    void vegetationMapsLoaded();

    void taskCompleted(String farmUuid, String noteUuid);

    void herdCreated(String farmUuid, String herdUuid);

    void fieldOperationReopened(String farmUuid, String jobUuid);

    void fieldInputsUpgradeClicked(String farmUuid);

    void plusPlanClicked(String farmUuid);

    void locationSharingActivated(String farmUuid);

    void noteConvertedToTask(String farmUuid, String noteUuid);

    void inputCreated(String farmUuid, String inputUuid);

    void inputWarningLimitUpgradeClicked(String farmUuid);

    void taskOrNoteUpdated(String farmUuid, String noteUuid, boolean isTask);

    void inviteAccepted(String farmUuid);

    void fieldCreated(String farmUuid, String fieldUuid);

    void taskOrNoteCreated(String farmUuid, String noteUuid, boolean isTask);

    void screenViewed(String screenName, Map<String, String> extras);

    void taskCreateTagAdded(String farmUuid, String noteUuid);

    void drawLocationCreated(String farmUuid, String type);

    void readingAdded(String farmUuid);

    void mapSelected(String farmUuid, String uuid);

    void editOutput(String farmUuid, String outputUuid);

    void fieldUpdated(String farmUuid, String fieldUuid);

    void proPlanClicked(String farmUuid);

    void inviteDeclined(String farmUuid);

    void fieldOperationCompleted(String farmUuid, String jobUuid);

    void plusPlanStarted(String farmUuid);

    void fieldOperationPhotoAdded(String farmUuid, String jobUuid);

    void drawFieldManuallyClicked(String farmUuid);

    void fieldOperationDueDateSet(String farmUuid, String jobUuid);

    void inputCreatedEvent(String farmUuid, String inputUuid);

    void appRatingEnjoyAnswered(boolean yes);

    void fieldTodoUpgradeClicked(String farmUuid);

    void taskCreateDueDateSet(String farmUuid, String noteUuid);

    void taskOrNoteArchived(String farmUuid, String noteUuid, boolean isTask);

    void menuUpgradeClicked(String farmUuid);

    void tutorialNoteViewed(String farmUuid);

    void commentAdded(String farmUuid, String noteUuid, boolean isTask);

    void appRatingFeedbackAnswered(boolean yes);

    void farmCalriVikDeactivated(String farmUuid);

    void addOutput(String farmUuid, String outputUuid, String jobUuid);

    void userRegistered(int userId, String email, String firstName, String lastName);

    void onboardRegister();

    void userIdentified(int userId, String email, String firstName, String lastName, String role);

    void photoAdded(String farmUuid, String noteUuid, boolean isTask);

    void drawLocationStarted(String farmUuid, String type);

    void searchAutoboundariesClicked(String farmUuid);

    void proPlanStarted(String farmUuid);

    void tutorialInviteViewed(String farmUuid);

    void taskSwitchToFieldsListView(String farmUuid);

    void fieldHealthUpgradeLinkClicked(String farmUuid);

    void fieldOperationCommentAdded(String farmUuid, String jobUuid);

    void locationSharingDeactivated(String farmUuid);

    void essentialsPlanClicked(String farmUuid);

    void farmCalriVikActivated(String farmUuid);

    void inputLockedUpgradeClicked(String farmUuid);

    void activityHistoryLimitDialogUpgradeClicked(String farmUuid);

    void remoteConfigFetched();

    void farmChatPhotoAdded(String farmUuid, String messageGroupId);

    void appRatingReviewAnswered(boolean yes);

    void fieldHistoryUpgradeClicked(String farmUuid);

    void tutorialFieldJobViewed(String farmUuid);

    void featureTypeCreated(String farmUuid, String featureTypeId);

    void farmLimitWarningSeen(String farmUuid);

    void fieldOperationCreated(String farmUuid, String jobUuid);

    void manualSensorCreated(String farmUuid);

    void inviteSent(String farmUuid);

    void farmChatCommentAdded(String farmUuid, String messageGroupId);

    void taskSwitchToFieldsMapView(String farmUuid);

    void switchedYear(String year, String farmUuid);

    void tutorialFieldUsageViewed(String farmUuid);

    void createOutput(String farmUuid, String outputUuid);

    void essentialsPlanStarted(String farmUuid);

    void searchUpgradeClicked(String farmUuid);

    void inputAdded(String farmUuid, String inputUuid, String jobUuid);

    void farmCreated(String farmUuid);

    void farmLockedModalSeen(String farmUuid);

    void freePlanBannerClicked(String farmUuid);

    void livestockErrorLimitUpgradeClicked(String farmUuid);

    void vegetationMapViewed();

    void activityHistoryLimitUpgradeClicked(String farmUuid);

    void herdUpdated(String farmUuid, String herdUuid);

    void usageSetForMultipleFields();

    void farmDeleted(String farmUuid);

    void inputRateEdited(String farmUuid, String inputUuid, String jobUuid);

    void tutorialFieldViewed(String farmUuid);
}
