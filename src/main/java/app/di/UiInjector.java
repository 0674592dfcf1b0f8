/*
 * Declares one void injection method per concrete class that takes its dependencies from the
 * graph. These cover activities, fragments, dashboard and drawer views, dialogs, bottom sheets,
 * background services, a connectivity receiver, a location tracker and a button. A UiInjector is
 * obtained from UiInjectorFactory.createUiInjector with a PersistenceModule, and every
 * implementation must supply all of these methods. Because each method takes an exact type, a new
 * class needs its own method here unless it is a subtype of a listed parameter type. Method names
 * do not always match the parameter type, so look a method up by the type it accepts.
 */
package app.di;

import app.location.LocationTracker;
import calrivik.CalriVikFragment;
import app.shapes.ShapeDrawingFragment;

import com.welrozo.WelrozoActivity;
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
import com.welrozo.ui.dialog.farmlimits.arealimit.AreaLimitWarningDialog;
import com.welrozo.ui.dialog.farmlimits.farmblocker.FreeFarmLimitDialogFragment;
import com.welrozo.ui.dialog.farmlimits.fieldlimit.FieldLimitWarningDialog;
import com.welrozo.ui.dialog.farmlimits.limitwarning.FreeFarmLimitWarningDialog;
import com.welrozo.ui.dialog.farmlimits.teamlimit.TeamLimitWarningDialog;
import com.welrozo.ui.dialog.loading.FirstSyncDialog;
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
import com.welrozo.ui.home.onemap.dashboard.panels.map.MapDashboardView;
import com.welrozo.ui.home.onemap.dashboard.panels.todo.TodoDashboardView;
import com.welrozo.ui.home.onemap.farmchat.fragment.FarmChatFragment;
import com.welrozo.ui.home.onemap.farmmaps.FarmMapsListFragment;
import com.welrozo.ui.home.onemap.features.create.CreateFeatureFragment;
import com.welrozo.ui.home.onemap.features.list.FeatureListFragment;
import com.welrozo.ui.home.onemap.features.select.FeatureSelectorFragment;
import com.welrozo.ui.home.onemap.features.view.FeatureDetailsFragment;
import com.welrozo.ui.home.onemap.fields.create.CreateFieldFragment;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.home.onemap.fields.view.FieldDetailsFragment;
import com.welrozo.ui.home.onemap.fieldusages.SetMultiFieldUsagesFragment;
import com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragment;
import com.welrozo.ui.home.onemap.livestock.list.LivestockListFragment;
import com.welrozo.ui.home.onemap.livestock.merge.save.LivestockMergeSaveFragment;
import com.welrozo.ui.home.onemap.livestock.merge.select.LivestockMergeSelectFragment;
import com.welrozo.ui.home.onemap.livestock.move.LivestockMoveFragment;
import com.welrozo.ui.home.onemap.livestock.split.LivestockSplitFragment;
import com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment;
import com.welrozo.ui.home.onemap.locationpicker.LocationPickerFragment;
import com.welrozo.ui.home.onemap.mapshortcuts.MapShortcutsFragment;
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
import com.welrozo.ui.home.rating.AppRaterDialog;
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
 * Dependency injection methods that connect each class with its application dependencies
 */
public interface UiInjector {

    /**
     * There is no return value, so any dependencies supplied can only reach the caller through the
     * instance passed in, which the caller keeps using.
     */
    void injectManageRoleActivity(EditRoleActivity activity);

    void injectAppUsageActivity(AppUsageActivity activity);

    /**
     * Three sync status screens each have their own method: the feature list here, the
     * single-feature detail, and SyncStatusActivity from the legacy package, whose method name
     * still says FeatureSync.
     */
    void injectViewFeatureSyncListActivity(FeatureSyncStatusListActivity activity);

    void injectViewFeatureSyncDetailActivity(FeatureSyncStatusDetailActivity activity);

    void injectViewFeatureSyncStatusActivity(SyncStatusActivity activity);

    void injectSetupTutorialActivity(TutorialProgressActivity activity);

    void injectWorkAreaActivity(WorkAreaActivity activity);

    void injectOperatorViewActivity(OperatorViewActivity activity);

    void injectImageGalleryActivity(ImageGalleryActivity activity);

    /**
     * Takes the SensorHistoryActivity from the sensors package; the WorkArea in the method name
     * does not describe its parameter.
     */
    void injectWorkAreaHistoryActivity(SensorHistoryActivity activity);

    void injectFarmTypeActivity(FarmTypeActivity activity);

    void injectInputsActivity(InputsActivity activity);

    void injectPesticideInputsActivity(PesticideInputsActivity activity);

    void injectInputRateActivity(InputRateActivity activity);

    void injectOutputsActivity(OutputsActivity activity);

    /**
     * OutputRateFragment sits among activity methods but is a fragment from the onemap output
     * package.
     */
    void injectOutputRateFragment(OutputRateFragment fragment);

    void injectFieldUsagesActivity(FieldUsagesActivity activity);

    void injectFieldDescriptionActivity(FieldDescriptionActivity activity);

    void injectFeatureTypesActivity(FeatureTypesActivity activity);

    void injectFieldIDActivity(FieldIDActivity activity);

    void injectYearPickerActivity(YearPickerActivity activity);

    void injectYearSwitcherActivity(YearSwitcherActivity activity);

    void injectCreateFieldUsageActivity(CreateFieldUsageActivity activity);

    void injectCreateInputActivity(CreateInputActivity activity);

    void injectCreateOutputActivity(CreateOutputActivity activity);

    void injectCreateFeatureTypeActivity(CreateFeatureTypeActivity activity);

    void injectCreateFarmActivity(CreateFarmActivity activity);

    void injectOneMapActivity(OneMapActivity oneMapActivity);

    /**
     * The drawer view and its options view are separate types and so have separate methods. The
     * four drawer header views further down follow the same rule, one method each.
     */
    void injectNavigationDrawerView(NavigationDrawerView navigationDrawerView);

    void injectOptionsNavigationDrawerView(OptionsNavigationDrawerView view);

    void injectFeatureSelectorFragment(FeatureSelectorFragment fragment);

    void injectFeatureListFragment(FeatureListFragment fragment);

    /**
     * The parameter type is LocationPickerFragment, even though both the method and parameter
     * names say view.
     */
    void injectLocationPickerView(LocationPickerFragment locationPickerView);

    void injectLocationShapeDrawingFragment(LocationShapeDrawingFragment view);

    /**
     * Background services go through the same interface as screens: DataSyncService,
     * PushNotificationService and RecordShapesBasedOnLocationService here. Further down are the
     * download, delete, aggregate, server events and team tracking services.
     */
    void injectDataSyncService(DataSyncService dataSyncService);

    void injectPushNotificationService(PushNotificationService pushNotificationService);

    void injectRecordShapesService(RecordShapesBasedOnLocationService recordShapesBasedOnLocationService);

    void injectActivityPanelView(ActivityDashboardView activityPanelView);

    void injectFieldsPanelView(FieldsDashboardView fieldsPanelView);

    void injectDashboardFragment(DashboardFragment fragment);

    /**
     * Takes a UserTagsActivity; the parameter name operatorsViewActivity does not describe its
     * type.
     */
    void injectUserTagsActivity(UserTagsActivity operatorsViewActivity);

    void injectActivityDashboardFiltersSheet(ActivityDashboardFiltersSheet view);

    void injectLayersActivity(LayersActivity layersActivity);

    void injectFieldSelectorFragment(FieldSelectorFragment fieldSelectorFragment);

    void injectNotesSearchFragment(NotesSearchFragment fragment);

    /**
     * The livestock flow has one method per fragment type: move, list, split, details, merge
     * select and merge save, plus create further down.
     */
    void injectLivestockMoveFragment(LivestockMoveFragment view);

    void injectLivestockListView(LivestockListFragment view);

    void injectLivestockSplitView(LivestockSplitFragment view);

    void injectLivestockDetailsFragment(LivestockDetailsFragment view);

    void injectLivestockMergeSelectFragment(LivestockMergeSelectFragment view);

    void injectLivestockMergeSaveFragment(LivestockMergeSaveFragment view);

    void injectCalriVikDownloadService(CalriVikDownloadService service);

    /**
     * ConnectivityChangeReceiver comes from the receivers package rather than a ui or services
     * package, and it is injected like any screen.
     */
    void injectConnectivityChangeReceiver(ConnectivityChangeReceiver receiver);

    void injectAggregateService(AggregateService aggregateService);

    void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);

    void injectFieldDetailsView(FieldDetailsFragment fieldDetails);

    void injectTodoPanelView(TodoDashboardView todoPanelView);

    void injectTodoDashboardFiltersSheet(TodoDashboardFiltersSheet todoDashboardFilterSheet);

    void injectCreateLivestockFragment(CreateLivestockFragment view);

    /**
     * Accepts BaseBuildFieldJobFragment, a fragment, although the method name says Activity.
     */
    void injectBaseBuildFieldJobActivity(BaseBuildFieldJobFragment view);

    void injectPermissionActivity(PermissionActivity view);

    void injectOnboardActivity(OnboardActivity activity);

    void injectCalriVikDeleteService(CalriVikDeleteService calriVikDeleteService);

    void injectFeatureDetailsView(FeatureDetailsFragment featureDetails);

    void injectUpgradeNavigationDrawerHeaderView(UpgradeNavigationDrawerHeaderView upgradeNavigationDrawerHeaderView);

    void injectTeamMembersActivity(TeamMembersActivity activity);

    void injectNoteDetailsView(NoteDetailsFragment view);

    void injectCreateFeatureFragment(CreateFeatureFragment activity);

    void injectEditUserActivity(EditUserActivity activity);

    void injectServerEventsService(ServerEventsService service);

    void injectCreateNoteView(CreateNoteFragment fragment);

    /**
     * OperationDetailsFragment has its own method here, separate from
     * injectOperationInlineDetailsView, which takes BaseOperationDetailsFragment; the caller picks
     * one by method name.
     */
    void injectOperationDetailsFragment(OperationDetailsFragment view);

    void injectCreateOperationFragment(CreateOperationFragment fragment);

    void injectMapPanel(MapDashboardView view);

    void injectTeamTrackNavigationDrawerHeaderView(TeamTrackNavigationDrawerHeaderView fragment);

    void injectSensorDetailsFragment(SensorDetailsFragment view);

    void injectSensorsListFragment(SensorsListFragment view);

    void injectAddReadingFragment(AddReadingFragment view);

    void injectProInputLockedActivity(ProInputLockedActivity activity);

    void injectWelrozoActivity(WelrozoActivity activity);

    void injectLocationShapeDrawingOnboardActivity(LocationShapeDrawingOnboardActivity activity);

    /**
     * Takes app.shapes.ShapeDrawingFragment, a different type from the
     * LocationShapeDrawingFragment handled above, under a name that says PickerSheet.
     */
    void injectPickerSheet(ShapeDrawingFragment fragment);

    void injectFarmChatView(FarmChatFragment view);

    void injectPendingInviteFarmActivity(PendingInviteFarmActivity activity);

    void injectMapShortcutsView(MapShortcutsFragment view);

    void injectCreateManualSensorFragment(CreateManualSensorFragment fragment);

    void injectCreateMetricFragment(CreateMetricFragment fragment);

    void injectCreateFieldFrag(CreateFieldFragment fragment);

    /**
     * Takes FirstSyncDialog from the loading dialog package.
     */
    void injectLoadingDialog(FirstSyncDialog dialog);

    void injectPlanInfoActivity(PlanInfoActivity activity);

    /**
     * Each farm limit dialog gets its own method: the blocker fragment here, then the limit, team,
     * field and area warning dialogs further down.
     */
    void injectFreeFarmLimitDialogFragment(FreeFarmLimitDialogFragment fragment);

    void injectAccountSettingsActivity(AccountSettingsActivity activity);

    void injectOperationTypePickerActivity(OperationTypePickerActivity activity);

    void injectProUpgradeActivity(ProUpgradeActivity activity);

    void injectPreOnboardActivity(PreOnboardActivity activity);

    void injectWalkthroughSummaryActivity(WalkthroughSummaryActivity activity);

    void injectShowFarmsActivity(ShowFarmsActivity activity);

    void injectCreateBriroLioActivity(CreateBriroLioActivity activity);

    void injectNotificationsManagerActivity(NotificationsManagerActivity activity);

    void injectSetMultiFieldUsagesFragment(SetMultiFieldUsagesFragment view);

    void injectWalkthroughNavigationDrawerHeaderView(WalkthroughNavigationDrawerHeaderView walkthroughNavigationDrawerHeaderView);

    void injectFarmSettingsActivity(FarmSettingsActivity activity);

    void injectAccountNavigationDrawerHeaderView(AccountNavigationDrawerHeaderView fragment);

    void injectGeneralSettingsActivity(GeneralSettingsActivity activity);

    void injectLimitWarningDialog(FreeFarmLimitWarningDialog dialog);

    void injectFarmMapsView(FarmMapsListFragment view);

    /**
     * Takes AppRaterDialog from the home rating package.
     */
    void injectRatingDialog(AppRaterDialog dialog);

    void injectProPlanButton(ProPlanButton proPlanButton);

    /**
     * Takes CalriVikFragment from the top-level calrivik package; the method name says
     * BottomSheet.
     */
    void injectBottomSheet(CalriVikFragment fragment);

    void injectSplashActivity(SplashActivity splashActivity);

    void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);

    void injectResetPasswordFinalStepActivity(ResetPasswordFinalStepActivity resetPasswordActivity);

    void injectAppBlockerDialog(AppBlockerDialog appBlockerDialog);

    void injectOnboardDialog(OnboardDialog onboardDialog);

    /**
     * TeamTrackingLocationService shares the location tracking package with
     * RecordShapesBasedOnLocationService, but it is injected through this separate method.
     */
    void injectTeamTrackingLocationService(TeamTrackingLocationService teamTrackingLocationService);

    void injectBulkOutputActivity(BulkOutputActivity activity);

    /**
     * LocationTracker comes from app.location rather than a ui or services package, yet it is
     * injected through this interface like the screens.
     */
    void injectLocationTracker(LocationTracker locationTracker);

    /**
     * InputFiltersSheet is reached through a method named for a onemap panel filters view.
     */
    void injectOneMapPanelFiltersView(InputFiltersSheet view);

    /**
     * Takes TeamLimitWarningDialog; the method name says TeamMemberNoLimit.
     */
    void injectTeamMemberNoLimitDialog(TeamLimitWarningDialog view);

    void injectFieldLimitDialog(FieldLimitWarningDialog view);

    void injectAreaLimitDialog(AreaLimitWarningDialog view);

    void injectDorrivexFieldSelectorFragment(DorrivexFieldSelectorFragment view);

    void injectEmptyDetailsView(EmptyDetailsView view);

    void injectOperationInlineDetailsView(BaseOperationDetailsFragment view);
}
