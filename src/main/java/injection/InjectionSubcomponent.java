package injection;

import com.welrozo.receivers.ConnectivityChangeReceiver;
import com.welrozo.services.location.tracking.RecordShapesBasedOnLocationService;
import com.welrozo.services.location.tracking.TeamTrackingLocationService;
import com.welrozo.services.notification.PushNotificationService;
import com.welrozo.services.calrivik.CalriVikDeleteService;
import com.welrozo.services.calrivik.CalriVikDownloadService;
import com.welrozo.services.protosync.services.aggregate.AggregateService;
import com.welrozo.services.protosync.services.serverevents.ServerEventsService;
import com.welrozo.services.sync.DataSyncService;
import com.welrozo.ui.bottomsheets.ActivityDashboardFiltersSheet;
import com.welrozo.ui.bottomsheets.InputFiltersSheet;
import com.welrozo.ui.bottomsheets.TodoDashboardFiltersSheet;
import com.welrozo.ui.deeplink.DeepLinkActivity;
import com.welrozo.ui.dialog.appblocker.AppBlockerDialog;
import com.welrozo.ui.dialog.onboard.OnboardDialog;
import com.welrozo.ui.home.farm.ShowFarmsActivity;
import com.welrozo.ui.home.farm.create.CreateFarmActivity;
import com.welrozo.ui.home.farm.create.map.CreateBriroLioActivity;
import com.welrozo.ui.home.farm.pendinginvite.PendingInviteFarmActivity;
import com.welrozo.ui.home.featuretype.FeatureTypesActivity;
import com.welrozo.ui.home.featuretype.create.CreateFeatureTypeActivity;
import com.welrozo.ui.home.field.description.FieldDescriptionActivity;
import com.welrozo.ui.home.field.fieldusage.FieldUsagesActivity;
import com.welrozo.ui.home.field.fieldusage.create.CreateFieldUsageActivity;
import com.welrozo.ui.home.field.id.FieldIDActivity;
import com.welrozo.ui.home.field.workedarea.WorkAreaActivity;
import com.welrozo.ui.home.gallery.ImageGalleryActivity;
import com.welrozo.ui.home.input.InputsActivity;
import com.welrozo.ui.home.input.create.CreateInputActivity;
import com.welrozo.ui.home.input.pesticides.PesticideInputsActivity;
import com.welrozo.ui.home.input.rate.InputRateActivity;
import com.welrozo.ui.home.layers.LayersActivity;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.NavigationDrawerView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.account.AccountNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.pro.UpgradeNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.teamtrack.TeamTrackNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.walkthrough.WalkthroughNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.options.OptionsNavigationDrawerView;
import com.welrozo.ui.home.onemap.autoboundary.DorrivexFieldSelectorFragment;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.dashboard.panels.activity.ActivityDashboardView;
import com.welrozo.ui.home.onemap.dashboard.panels.fields.FieldsDashboardView;
import com.welrozo.ui.home.onemap.farmchat.fragment.FarmChatFragment;
import com.welrozo.ui.home.onemap.features.create.CreateFeatureFragment;
import com.welrozo.ui.home.onemap.features.list.FeatureListFragment;
import com.welrozo.ui.home.onemap.features.select.FeatureSelectorFragment;
import com.welrozo.ui.home.onemap.features.view.FeatureDetailsFragment;
import com.welrozo.ui.home.onemap.fields.create.CreateFieldFragment;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.home.onemap.fields.view.FieldDetailsFragment;
import com.welrozo.ui.home.onemap.fieldusages.SetMultiFieldUsagesFragment;
import com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragment;
import com.welrozo.ui.home.onemap.livestock.move.LivestockMoveFragment;
import com.welrozo.ui.home.onemap.notes.create.CreateNoteFragment;
import com.welrozo.ui.home.onemap.notes.search.NotesSearchFragment;
import com.welrozo.ui.home.onemap.notes.view.NoteDetailsFragment;
import com.welrozo.ui.home.onemap.operations.build.BaseBuildFieldJobFragment;
import com.welrozo.ui.home.onemap.operations.create.CreateOperationFragment;
import com.welrozo.ui.home.onemap.operations.view.BaseOperationDetailsFragment;
import com.welrozo.ui.home.onemap.operations.view.OperationDetailsFragment;
import com.welrozo.ui.home.onemap.operator.OperatorViewActivity;
import com.welrozo.ui.home.onemap.output.OutputRateFragment;
import com.welrozo.ui.home.onemap.sensors.create.manual.CreateManualSensorFragment;
import com.welrozo.ui.home.onemap.sensors.create.metric.CreateMetricFragment;
import com.welrozo.ui.home.onemap.sensors.create.reading.AddReadingFragment;
import com.welrozo.ui.home.onemap.sensors.history.SensorHistoryActivity;
import com.welrozo.ui.home.onemap.sensors.list.SensorsListFragment;
import com.welrozo.ui.home.onemap.sensors.view.SensorDetailsFragment;
import com.welrozo.ui.home.onemap.shapes.location.LocationShapeDrawingFragment;
import com.welrozo.ui.home.output.OutputsActivity;
import com.welrozo.ui.home.output.bulk.BulkOutputActivity;
import com.welrozo.ui.home.output.create.CreateOutputActivity;
import com.welrozo.ui.home.permissions.PermissionActivity;
import com.welrozo.ui.home.pickers.operationtype.OperationTypePickerActivity;
import com.welrozo.ui.home.pickers.year.YearPickerActivity;
import com.welrozo.ui.home.pickers.year.switcher.YearSwitcherActivity;
import com.welrozo.ui.home.plan.PlanInfoActivity;
import com.welrozo.ui.home.pro.ProInputLockedActivity;
import com.welrozo.ui.home.pro.upgrade.ProUpgradeActivity;
import com.welrozo.ui.home.settings.account.AccountSettingsActivity;
import com.welrozo.ui.home.settings.farm.FarmSettingsActivity;
import com.welrozo.ui.home.settings.general.GeneralSettingsActivity;
import com.welrozo.ui.home.settings.notifications.NotificationsManagerActivity;
import com.welrozo.ui.home.settings.team.TeamMembersActivity;
import com.welrozo.ui.home.settings.team.edit.EditUserActivity;
import com.welrozo.ui.home.settings.team.role.EditRoleActivity;
import com.welrozo.ui.home.sync.legacy.SyncStatusActivity;
import com.welrozo.ui.home.sync.newsync.detail.FeatureSyncStatusDetailActivity;
import com.welrozo.ui.home.sync.newsync.eventlist.FeatureSyncStatusListActivity;
import com.welrozo.ui.home.tags.UserTagsActivity;
import com.welrozo.ui.login.password.ResetPasswordActivity;
import com.welrozo.ui.login.password.reset.ResetPasswordFinalStepActivity;
import com.welrozo.ui.newonboard.PreOnboardActivity;
import com.welrozo.ui.onboard.OnboardActivity;
import com.welrozo.ui.onboard.record.LocationShapeDrawingOnboardActivity;
import com.welrozo.ui.onboard.walkthrough.WalkthroughSummaryActivity;
import com.welrozo.ui.setup.tutorialintro.TutorialProgressActivity;
import com.welrozo.ui.setup.type.FarmTypeActivity;
import com.welrozo.ui.setup.usage.AppUsageActivity;
import com.welrozo.ui.splash.SplashActivity;
import com.welrozo.ui.views.button.pro.ProPlanButton;
import com.welrozo.ui.views.empty.EmptyDetailsView;

/**
 * A screen's component: made from the AppComponent for one host, it fills in the presenters and
 * other fields of the screens, views, services and receivers passed to inject.
 */
public interface InjectionSubcomponent {

    void inject(AccountNavigationDrawerHeaderView accountNavigationDrawerHeaderView);

    void inject(ActivityDashboardFiltersSheet activityDashboardFiltersSheet);

    void inject(ActivityDashboardView activityDashboardView);

    void inject(AddReadingFragment addReadingFragment);

    void inject(AggregateService aggregateService);

    void inject(AccountSettingsActivity accountSettingsActivity);

    void inject(AppBlockerDialog appBlockerDialog);

    void inject(AppUsageActivity appUsageActivity);

    void inject(com.welrozo.ui.dialog.farmlimits.arealimit.AreaLimitWarningDialog areaLimitTarget);

    void inject(BaseBuildFieldJobFragment baseBuildFieldJobFragment);

    void inject(BaseOperationDetailsFragment baseOperationDetailsFragment);

    void inject(BulkOutputActivity bulkOutputActivity);

    void inject(CreateFarmActivity createFarmActivity);

    void inject(CreateBriroLioActivity createBriroLioActivity);

    void inject(CreateFeatureFragment createFeatureFragment);

    void inject(CreateFeatureTypeActivity createFeatureTypeActivity);

    void inject(CreateFieldFragment createFieldFragment);

    void inject(CreateFieldUsageActivity createFieldUsageActivity);

    void inject(CreateInputActivity createInputActivity);

    void inject(CreateLivestockFragment createLivestockFragment);

    void inject(CreateManualSensorFragment createManualSensorFragment);

    void inject(CreateMetricFragment createMetricFragment);

    void inject(CreateOperationFragment createOperationFragment);

    void inject(CreateOutputActivity createOutputActivity);

    void inject(DashboardFragment dashboardFragment);

    void inject(DataSyncService dataSyncService);

    void inject(DeepLinkActivity deepLinkActivity);

    void inject(DorrivexFieldSelectorFragment dorrivexFieldSelectorFragment);

    void inject(EditRoleActivity editRoleActivity);

    void inject(EditUserActivity editUserActivity);

    void inject(EmptyDetailsView emptyDetailsView);

    void inject(FarmChatFragment farmChatFragment);

    void inject(com.welrozo.ui.home.onemap.farmmaps.FarmMapsListFragment farmMapsTarget);

    void inject(FarmSettingsActivity farmSettingsActivity);

    void inject(FarmTypeActivity farmTypeActivity);

    void inject(FeatureDetailsFragment featureDetailsFragment);

    void inject(FeatureListFragment featureListFragment);

    void inject(FeatureSelectorFragment featureSelectorFragment);

    void inject(FeatureSyncStatusDetailActivity featureSyncStatusDetailActivity);

    void inject(FeatureSyncStatusListActivity featureSyncStatusListActivity);

    void inject(FeatureTypesActivity featureTypesActivity);

    void inject(FieldDescriptionActivity fieldDescriptionActivity);

    void inject(FieldDetailsFragment fieldDetailsFragment);

    void inject(FieldIDActivity fieldIDActivity);

    void inject(com.welrozo.ui.dialog.farmlimits.fieldlimit.FieldLimitWarningDialog fieldLimitTarget);

    void inject(FieldSelectorFragment fieldSelectorFragment);

    void inject(FieldUsagesActivity fieldUsagesActivity);

    void inject(FieldsDashboardView fieldsDashboardView);

    void inject(com.welrozo.ui.dialog.farmlimits.farmblocker.FreeFarmLimitDialogFragment farmBlockerTarget);

    void inject(com.welrozo.ui.dialog.farmlimits.limitwarning.FreeFarmLimitWarningDialog freeFarmLimitWarningDialog);

    void inject(GeneralSettingsActivity generalSettingsActivity);

    void inject(ImageGalleryActivity imageGalleryActivity);

    void inject(InputRateActivity inputRateActivity);

    void inject(InputsActivity inputsActivity);

    void inject(LayersActivity layersActivity);

    void inject(com.welrozo.ui.home.onemap.livestock.list.LivestockListFragment livestockListTarget);

    void inject(com.welrozo.ui.home.onemap.livestock.merge.save.LivestockMergeSaveFragment livestockMergeSaveTarget);

    void inject(com.welrozo.ui.home.onemap.livestock.merge.select.LivestockMergeFragment livestockMergeSelectTarget);

    void inject(LivestockMoveFragment livestockMoveFragment);

    void inject(com.welrozo.ui.home.onemap.livestock.split.LivestockSplitFragment livestockSplitTarget);

    void inject(com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment view);

    void inject(com.welrozo.ui.dialog.loading.FirstSyncDialog loadingDialog);

    void inject(com.welrozo.ui.home.onemap.locationpicker.LocationPickerFragment locationPickerTarget);

    void inject(LocationShapeDrawingFragment locationShapeDrawingFragment);

    void inject(app.shapes.ShapeDrawingFragment shapeDrawingFragment);

    void inject(LocationShapeDrawingOnboardActivity locationShapeDrawingOnboardActivity);

    void inject(mappanel.MapPanelTarget mapPanelTarget);

    void inject(com.welrozo.ui.home.onemap.dashboard.panels.map.MapDashboardView mapDashboardTarget);

    void inject(com.welrozo.ui.home.onemap.mapshortcuts.MapShortcutsFragment mapShortcutsTarget);

    void inject(NavigationDrawerView navigationDrawerView);

    void inject(CreateNoteFragment noteCreateTarget);

    void inject(NoteDetailsFragment noteDetailsFragment);

    void inject(NotesSearchFragment notesSearchFragment);

    void inject(NotificationsManagerActivity notificationsManagerActivity);

    void inject(CalriVikDeleteService calriVikDeleteService);

    void inject(CalriVikDownloadService calriVikDownloadService);

    void inject(OnboardActivity onboardActivity);

    void inject(OnboardDialog onboardDialog);

    void inject(OneMapActivity oneMapActivity);

    void inject(OperationDetailsFragment operationDetailsFragment);

    void inject(OperationTypePickerActivity operationTypePickerActivity);

    void inject(OperatorViewActivity operatorViewActivity);

    void inject(OptionsNavigationDrawerView optionsNavigationDrawerView);

    void inject(OutputRateFragment outputRateFragment);

    void inject(OutputsActivity outputsActivity);

    void inject(PendingInviteFarmActivity pendingInviteFarmActivity);

    void inject(PermissionActivity permissionActivity);

    void inject(PesticideInputsActivity pesticideInputsActivity);

    void inject(PlanInfoActivity planInfoActivity);

    void inject(PreOnboardActivity preOnboardActivity);

    void inject(ProInputLockedActivity proInputLockedActivity);

    void inject(ProPlanButton proPlanButton);

    void inject(ProUpgradeActivity proUpgradeActivity);

    void inject(PushNotificationService pushNotificationService);

    void inject(com.welrozo.ui.home.rating.AppRaterDialog ratingTarget);

    void inject(RecordShapesBasedOnLocationService recordShapesBasedOnLocationService);

    void inject(ResetPasswordActivity resetPasswordActivity);

    void inject(ResetPasswordFinalStepActivity resetPasswordFinalStepActivity);

    void inject(com.welrozo.ui.login.LoginActivity loginActivity);

    void inject(com.welrozo.ui.login.register.RegisterActivity registerActivity);

    void inject(calrivik.CalriVikFragment calriVikFragment);

    void inject(SensorDetailsFragment sensorDetailsFragment);

    void inject(SensorHistoryActivity sensorHistoryActivity);

    void inject(SensorsListFragment sensorsListFragment);

    void inject(ServerEventsService serverEventsService);

    void inject(SetMultiFieldUsagesFragment setMultiFieldUsagesFragment);

    void inject(ShowFarmsActivity showFarmsActivity);

    void inject(SplashActivity splashActivity);

    void inject(SyncStatusActivity syncStatusActivity);

    void inject(com.welrozo.ui.dialog.farmlimits.teamlimit.TeamLimitWarningDialog teamLimitTarget);

    void inject(TeamMembersActivity teamMembersActivity);

    void inject(TeamTrackNavigationDrawerHeaderView teamTrackNavigationDrawerHeaderView);

    void inject(TeamTrackingLocationService teamTrackingLocationService);

    void inject(TodoDashboardFiltersSheet todoDashboardFiltersSheet);

    void inject(com.welrozo.ui.home.onemap.dashboard.panels.todo.TodoDashboardView todoDashboardPanel);

    void inject(InputFiltersSheet inputFiltersSheet);

    void inject(TutorialProgressActivity tutorialProgressActivity);

    void inject(UpgradeNavigationDrawerHeaderView upgradeNavigationDrawerHeaderView);

    void inject(UserTagsActivity userTagsActivity);

    void inject(WalkthroughNavigationDrawerHeaderView walkthroughNavigationDrawerHeaderView);

    void inject(WalkthroughSummaryActivity walkthroughSummaryActivity);

    void inject(WorkAreaActivity workAreaActivity);

    void inject(YearPickerActivity yearPickerActivity);

    void inject(YearSwitcherActivity yearSwitcherActivity);

    void inject(ConnectivityChangeReceiver connectivityChangeReceiver);

    void inject(offlineareas.CalriVikTarget calriVikTarget);

    void inject(com.welrozo.AppInitializer appInitializer);

    void inject(tabs.TabsTarget tabsTarget);
}
