/*
 * Builds the app's object graph in two levels: a root component that holds one AppDependencies,
 * and per-host subcomponents that add a HostModule supplying Context and Resources. Callers go
 * builder().module(deps).build(), then createSubcomponent(host), then one of the inject(...)
 * overloads. Each overload forwards to a private method that either builds a new presenter and
 * hands it to a per-class injector helper, or passes module values to the target directly. Nothing
 * is cached between calls, so every injection re-queries the module and the host. Every module
 * lookup is wrapped in checkNotNullFromComponent, so a null from any accessor stops that injection
 * with an exception.
 */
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
import com.welrozo.ui.deeplink.PresenterDeepLinkActivity;
import com.welrozo.ui.dialog.appblocker.AppBlockerDialog;
import com.welrozo.ui.dialog.farmlimits.arealimit.PresenterAreaLimitWarning;
import com.welrozo.ui.dialog.farmlimits.farmblocker.PresenterFreeFarmLimitDialog;
import com.welrozo.ui.dialog.farmlimits.fieldlimit.PresenterFieldLimitWarning;
import com.welrozo.ui.dialog.farmlimits.limitwarning.PresenterFreeFarmLimitWarning;
import com.welrozo.ui.dialog.farmlimits.teamlimit.PresenterTeamLimitWarning;
import com.welrozo.ui.dialog.loading.PresenterFirstSyncDialog;
import com.welrozo.ui.dialog.onboard.OnboardDialog;
import com.welrozo.ui.dialog.onboard.PresenterOnboardDialog;
import com.welrozo.ui.home.farm.ShowFarmsActivity;
import com.welrozo.ui.home.farm.create.CreateFarmActivity;
import com.welrozo.ui.home.farm.create.map.CreateBriroLioActivity;
import com.welrozo.ui.home.farm.pendinginvite.PendingInviteFarmActivity;
import com.welrozo.ui.home.featuretype.FeatureTypesActivity;
import com.welrozo.ui.home.featuretype.create.CreateFeatureTypeActivity;
import com.welrozo.ui.home.field.description.FieldDescriptionActivity;
import com.welrozo.ui.home.field.description.PresenterFieldDescription;
import com.welrozo.ui.home.field.fieldusage.FieldUsagesActivity;
import com.welrozo.ui.home.field.fieldusage.create.CreateFieldUsageActivity;
import com.welrozo.ui.home.field.id.FieldIDActivity;
import com.welrozo.ui.home.field.id.PresenterFieldID;
import com.welrozo.ui.home.field.workedarea.PresenterWorkArea;
import com.welrozo.ui.home.field.workedarea.WorkAreaActivity;
import com.welrozo.ui.home.gallery.ImageGalleryActivity;
import com.welrozo.ui.home.input.InputsActivity;
import com.welrozo.ui.home.input.PresenterInputs;
import com.welrozo.ui.home.input.create.CreateInputActivity;
import com.welrozo.ui.home.input.create.PresenterCreateInput;
import com.welrozo.ui.home.input.pesticides.PesticideInputsActivity;
import com.welrozo.ui.home.input.pesticides.PresenterPesticideInputs;
import com.welrozo.ui.home.input.rate.InputRateActivity;
import com.welrozo.ui.home.input.rate.PresenterInputRate;
import com.welrozo.ui.home.layers.LayersActivity;
import com.welrozo.ui.home.layers.PresenterLayers;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.NavigationDrawerView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.account.AccountNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.pro.PresenterUpgradeNavigationDrawerHeader;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.pro.UpgradeNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.teamtrack.TeamTrackNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.walkthrough.WalkthroughNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.options.OptionsNavigationDrawerView;
import com.welrozo.ui.home.onemap.autoboundary.DorrivexFieldSelectorFragment;
import com.welrozo.ui.home.onemap.autoboundary.PresenterDorrivexFieldSelector;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.dashboard.panels.activity.ActivityDashboardView;
import com.welrozo.ui.home.onemap.dashboard.panels.fields.FieldsDashboardView;
import com.welrozo.ui.home.onemap.dashboard.panels.map.PresenterMapDashboard;
import com.welrozo.ui.home.onemap.dashboard.panels.todo.PresenterTodoDashboard;
import com.welrozo.ui.home.onemap.farmchat.fragment.FarmChatFragment;
import com.welrozo.ui.home.onemap.farmmaps.PresenterFarmMapsList;
import com.welrozo.ui.home.onemap.features.create.CreateFeatureFragment;
import com.welrozo.ui.home.onemap.features.list.FeatureListFragment;
import com.welrozo.ui.home.onemap.features.select.FeatureSelectorFragment;
import com.welrozo.ui.home.onemap.features.select.PresenterFeatureSelector;
import com.welrozo.ui.home.onemap.features.view.FeatureDetailsFragment;
import com.welrozo.ui.home.onemap.features.view.PresenterFeatureDetails;
import com.welrozo.ui.home.onemap.fields.create.CreateFieldFragment;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.home.onemap.fields.select.PresenterFieldSelector;
import com.welrozo.ui.home.onemap.fields.view.FieldDetailsFragment;
import com.welrozo.ui.home.onemap.fields.view.PresenterFieldDetails;
import com.welrozo.ui.home.onemap.fieldusages.PresenterSetMultiFieldUsages;
import com.welrozo.ui.home.onemap.fieldusages.SetMultiFieldUsagesFragment;
import com.welrozo.ui.home.onemap.fieldusages.SetMultiFieldUsagesFragmentInjector;
import com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragment;
import com.welrozo.ui.home.onemap.livestock.create.PresenterCreateLivestock;
import com.welrozo.ui.home.onemap.livestock.list.PresenterLivestockList;
import com.welrozo.ui.home.onemap.livestock.merge.save.PresenterLivestockMergeSave;
import com.welrozo.ui.home.onemap.livestock.merge.select.PresenterLivestockMerge;
import com.welrozo.ui.home.onemap.livestock.move.LivestockMoveFragment;
import com.welrozo.ui.home.onemap.livestock.move.PresenterLivestockMove;
import com.welrozo.ui.home.onemap.livestock.split.PresenterLivestockSplit;
import com.welrozo.ui.home.onemap.livestock.view.PresenterLivestockDetails;
import com.welrozo.ui.home.onemap.locationpicker.PresenterLocationPicker;
import com.welrozo.ui.home.onemap.mapshortcuts.PresenterMapShortcuts;
import com.welrozo.ui.home.onemap.notes.create.CreateNoteFragment;
import com.welrozo.ui.home.onemap.notes.create.PresenterCreateNote;
import com.welrozo.ui.home.onemap.notes.search.NotesSearchFragment;
import com.welrozo.ui.home.onemap.notes.view.NoteDetailsFragment;
import com.welrozo.ui.home.onemap.notes.view.PresenterNoteDetails;
import com.welrozo.ui.home.onemap.operations.build.BaseBuildFieldJobFragment;
import com.welrozo.ui.home.onemap.operations.build.BasePresenterBuildFieldJob;
import com.welrozo.ui.home.onemap.operations.build.BuildFieldView;
import com.welrozo.ui.home.onemap.operations.create.CreateOperationFragment;
import com.welrozo.ui.home.onemap.operations.create.PresenterCreateOperation;
import com.welrozo.ui.home.onemap.operations.view.BaseOperationDetailsFragment;
import com.welrozo.ui.home.onemap.operations.view.BasePresenterOperationDetails;
import com.welrozo.ui.home.onemap.operations.view.OperationDetailsFragment;
import com.welrozo.ui.home.onemap.operations.view.OperationDetailsView;
import com.welrozo.ui.home.onemap.operations.view.PresenterOperationDetails;
import com.welrozo.ui.home.onemap.operator.OperatorViewActivity;
import com.welrozo.ui.home.onemap.operator.PresenterOperatorView;
import com.welrozo.ui.home.onemap.output.OutputRateFragment;
import com.welrozo.ui.home.onemap.output.OutputRateFragmentInjector;
import com.welrozo.ui.home.onemap.output.PresenterOutputRate;
import com.welrozo.ui.home.onemap.sensors.create.manual.CreateManualSensorFragment;
import com.welrozo.ui.home.onemap.sensors.create.manual.PresenterCreateManualSensor;
import com.welrozo.ui.home.onemap.sensors.create.metric.CreateMetricFragment;
import com.welrozo.ui.home.onemap.sensors.create.metric.PresenterCreateMetric;
import com.welrozo.ui.home.onemap.sensors.create.reading.AddReadingFragment;
import com.welrozo.ui.home.onemap.sensors.history.PresenterSensorHistory;
import com.welrozo.ui.home.onemap.sensors.history.SensorHistoryActivity;
import com.welrozo.ui.home.onemap.sensors.list.SensorsListFragment;
import com.welrozo.ui.home.onemap.sensors.view.PresenterSensorDetails;
import com.welrozo.ui.home.onemap.sensors.view.SensorDetailsFragment;
import com.welrozo.ui.home.onemap.sensors.view.SensorDetailsFragmentInjector;
import com.welrozo.ui.home.onemap.shapes.location.LocationShapeDrawingFragment;
import com.welrozo.ui.home.output.OutputsActivity;
import com.welrozo.ui.home.output.PresenterOutputs;
import com.welrozo.ui.home.output.bulk.BulkOutputActivity;
import com.welrozo.ui.home.output.bulk.PresenterBulkOutput;
import com.welrozo.ui.home.output.create.CreateOutputActivity;
import com.welrozo.ui.home.output.create.PresenterCreateOutput;
import com.welrozo.ui.home.permissions.PermissionActivity;
import com.welrozo.ui.home.pickers.operationtype.OperationTypePickerActivity;
import com.welrozo.ui.home.pickers.year.YearPickerActivity;
import com.welrozo.ui.home.pickers.year.switcher.PresenterYearSwitcher;
import com.welrozo.ui.home.pickers.year.switcher.YearSwitcherActivity;
import com.welrozo.ui.home.pickers.year.switcher.YearSwitcherActivityInjector;
import com.welrozo.ui.home.plan.PlanInfoActivity;
import com.welrozo.ui.home.pro.PresenterProInputLocked;
import com.welrozo.ui.home.pro.ProInputLockedActivity;
import com.welrozo.ui.home.pro.upgrade.PresenterProUpgrade;
import com.welrozo.ui.home.pro.upgrade.ProUpgradeActivity;
import com.welrozo.ui.home.rating.PresenterAppRater;
import com.welrozo.ui.home.settings.account.AccountSettingsActivity;
import com.welrozo.ui.home.settings.farm.FarmSettingsActivity;
import com.welrozo.ui.home.settings.general.GeneralSettingsActivity;
import com.welrozo.ui.home.settings.notifications.NotificationsManagerActivity;
import com.welrozo.ui.home.settings.team.TeamMembersActivity;
import com.welrozo.ui.home.settings.team.edit.EditUserActivity;
import com.welrozo.ui.home.settings.team.edit.PresenterEditUser;
import com.welrozo.ui.home.settings.team.role.EditRoleActivity;
import com.welrozo.ui.home.settings.team.role.PresenterEditRole;
import com.welrozo.ui.home.sync.legacy.PresenterSyncStatus;
import com.welrozo.ui.home.sync.legacy.SyncStatusActivity;
import com.welrozo.ui.home.sync.newsync.detail.FeatureSyncStatusDetailActivity;
import com.welrozo.ui.home.sync.newsync.eventlist.FeaturePresenterSyncListStatus;
import com.welrozo.ui.home.sync.newsync.eventlist.FeatureSyncStatusListActivity;
import com.welrozo.ui.home.tags.UserTagsActivity;
import com.welrozo.ui.login.password.ResetPasswordActivity;
import com.welrozo.ui.login.password.reset.ResetPasswordFinalStepActivity;
import com.welrozo.ui.newonboard.PreOnboardActivity;
import com.welrozo.ui.newonboard.PreOnboardPresenter;
import com.welrozo.ui.onboard.OnboardActivity;
import com.welrozo.ui.onboard.record.LocationShapeDrawingOnboardActivity;
import com.welrozo.ui.onboard.walkthrough.WalkthroughSummaryActivity;
import com.welrozo.ui.setup.tutorialintro.TutorialProgressActivity;
import com.welrozo.ui.setup.tutorialintro.TutorialProgressPresenter;
import com.welrozo.ui.setup.type.FarmTypeActivity;
import com.welrozo.ui.setup.type.FarmTypePresenter;
import com.welrozo.ui.setup.usage.AppUsageActivity;
import com.welrozo.ui.setup.usage.AppUsagePresenter;
import com.welrozo.ui.splash.SplashActivity;
import com.welrozo.ui.views.button.pro.PresenterProPlan;
import com.welrozo.ui.views.button.pro.ProPlanButton;
import com.welrozo.ui.views.empty.EmptyDetailsView;
import com.welrozo.ui.views.empty.PresenterEmptyDetails;

import dagger.internal.Preconditions;

import hostmodule.HostModule;
import hostmodule.HostModule_ProvideContextFactory;
import hostmodule.HostModule_ProvideResourcesFactory;

import createfarm.CreateFarmPresenter;

import pendinginvite.PresenterPendingInviteFarm;

import fieldusage.view.FieldUsagePresenter;

import navigationoptions.PresenterOptionsNavigationDrawer;

/**
 * Public surface is the static builder() plus the nested Builder. AppComponentImpl and
 * SubcomponentImpl are private, so outside code can reach a graph only through
 * builder().module(...).build().
 */
public final class DaggerAppComponent {

  /**
   * Returns a new Builder with no module set. Each call gives an independent builder, so graphs
   * made from separate builders share nothing except whatever AppDependencies object the caller
   * passes to both.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input. module(...) overwrites the stored value on each call, and
   * build() can run more than once, giving a separate AppComponentImpl each time that wraps the
   * same AppDependencies object.
   */
  public static final class Builder {
    /**
     * Stays null until module(...) is called, and build() checks exactly this field, so forgetting
     * module(...) fails at build time rather than at the first injection.
     */
    private AppDependencies module;

    /**
     * Private, so Builder instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Returns this so the calls chain, for example builder().module(deps).build().
     */
    public Builder module(AppDependencies module) {
      // checkNotNull throws NullPointerException for a null argument, so a null is rejected here
      // when it is passed, not later when the first presenter asks the module for a value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The return type is the AppComponent interface; AppComponentImpl stays hidden behind it.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming AppDependencies if module(...) was never called.
      // Because the setter already refuses null, the field is non-null whenever this check passes.
      Preconditions.checkBuilderRequirement(module, AppDependencies.class);
      // The AppDependencies object is passed by reference, not copied, so every subcomponent
      // created from this component reads the same module object.
      return new AppComponentImpl(module);
    }
  }

  /**
   * Root object of the graph. It stores the module and creates subcomponents; it builds no
   * dependencies itself and caches none.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Read directly by SubcomponentImpl as appComponentImpl.module for every dependency lookup.
     * Nested classes of one outer class may access each other's private members, so no getter is
     * needed.
     */
    private final AppDependencies module;

    /**
     * A reference to this same object, handed to each SubcomponentImpl so subcomponents reach the
     * module through it.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The constructor is private, and the only caller in this code is Builder.build(), which has
     * already confirmed the module is non-null.
     */
    private AppComponentImpl(AppDependencies module) {

      this.module = module;

    }

    /**
     * Each call returns a new SubcomponentImpl, even for the same host. All of them share this
     * component's module, while each keeps its own host.
     */
    @Override
    public InjectionSubcomponent createSubcomponent(HostModule host) {
      // Throws NullPointerException for a null host before any subcomponent exists. The returned
      // value is ignored, so the line is there only for the check.
      Preconditions.checkNotNull(host);
      // appComponentImpl is the same object as this, so the subcomponent reads the module through
      // this component.
      return new SubcomponentImpl(appComponentImpl, host);
    }
  }

  /**
   * Per-host graph on which every inject(...) overload runs. Presenters built here combine values
   * from the shared AppDependencies with the Context and Resources taken from this subcomponent's
   * own HostModule.
   */
  private static final class SubcomponentImpl implements InjectionSubcomponent {
    /**
     * Passed to HostModule_ProvideContextFactory or HostModule_ProvideResourcesFactory each time a
     * presenter or target needs Context or Resources. The result is never stored, so every
     * injection asks the host again.
     */
    private final HostModule host;

    /**
     * Gives access to the shared module. Every appComponentImpl.module.xxx() call below goes
     * through this reference.
     */
    private final AppComponentImpl appComponentImpl;

    private final SubcomponentImpl subcomponentImpl = this;

    /**
     * Only createSubcomponent calls this constructor, after it has null-checked the host.
     */
    private SubcomponentImpl(
        AppComponentImpl appComponentImpl, HostModule hostParam) {

      this.appComponentImpl = appComponentImpl;

      // Stored as given; the null check has already happened in createSubcomponent.
      this.host = hostParam;

    }

    /**
     * Each overload forwards its argument to a private inject method for the matching type and
     * discards the returned instance. Java picks the overload by the argument's static type, so a
     * subclass passed through a base-typed reference gets the base type's wiring.
     */
    @Override
    public void inject(AccountNavigationDrawerHeaderView accountNavigationDrawerHeaderView) {
      injectAccountNavigationDrawerHeaderView(accountNavigationDrawerHeaderView);
    }

    @Override
    public void inject(ActivityDashboardFiltersSheet activityDashboardFiltersSheet) {
      injectActivityDashboardFiltersSheet(activityDashboardFiltersSheet);
    }

    @Override
    public void inject(ActivityDashboardView activityDashboardView) {
      injectActivityDashboardView(activityDashboardView);
    }

    @Override
    public void inject(AddReadingFragment addReadingFragment) {
      injectAddReadingFragment(addReadingFragment);
    }

    @Override
    public void inject(AggregateService aggregateService) {
      // AggregateService, like the other services wired here, is injected through a host-bearing
      // subcomponent, although injectAggregateService itself reads nothing from the host.
      injectAggregateService(aggregateService);
    }

    @Override
    public void inject(AccountSettingsActivity accountSettingsActivity) {
      // AccountSettingsActivity gets a presenter from app.ui.account whose constructor takes a
      // seventh argument, accountManager, in addition to the usual six.
      injectAccountSettingsActivity(accountSettingsActivity);
    }

    @Override
    public void inject(AppBlockerDialog appBlockerDialog) {
      injectAppBlockerDialog(appBlockerDialog);
    }

    @Override
    public void inject(AppUsageActivity appUsageActivity) {
      injectAppUsageActivity(appUsageActivity);
    }

    /**
     * The parameter type is written fully qualified because the class is not imported. It routes
     * to injectAreaLimitDialog, whose name differs from the class name.
     */
    @Override
    public void inject(com.welrozo.ui.dialog.farmlimits.arealimit.AreaLimitWarningDialog areaLimitTarget) {
      injectAreaLimitDialog(areaLimitTarget);
    }

    @Override
    public void inject(BaseBuildFieldJobFragment baseBuildFieldJobFragment) {
      injectBaseBuildFieldJobFragment(baseBuildFieldJobFragment);
    }

    @Override
    public void inject(BaseOperationDetailsFragment baseOperationDetailsFragment) {
      // Only the base presenter is set here. OperationDetailsFragment has its own overload that
      // sets the same base presenter and then a second one, so the static type at the call site
      // decides how many presenters are injected.
      injectBaseOperationDetailsFragment(baseOperationDetailsFragment);
    }

    @Override
    public void inject(BulkOutputActivity bulkOutputActivity) {
      injectBulkOutputActivity(bulkOutputActivity);
    }

    @Override
    public void inject(CreateFarmActivity createFarmActivity) {
      injectCreateFarmActivity(createFarmActivity);
    }

    @Override
    public void inject(CreateBriroLioActivity createBriroLioActivity) {
      // Routes to injectCreateBriroLioActivity; the class name is used as it stands.
      injectCreateBriroLioActivity(createBriroLioActivity);
    }

    @Override
    public void inject(CreateFeatureFragment createFeatureFragment) {
      injectCreateFeatureFragment(createFeatureFragment);
    }

    @Override
    public void inject(CreateFeatureTypeActivity createFeatureTypeActivity) {
      injectCreateFeatureTypeActivity(createFeatureTypeActivity);
    }

    @Override
    public void inject(CreateFieldFragment createFieldFragment) {
      injectCreateFieldFragment(createFieldFragment);
    }

    @Override
    public void inject(CreateFieldUsageActivity createFieldUsageActivity) {
      // CreateFieldUsageActivity and FieldUsagesActivity get presenters of different classes from
      // two separate factories, so the list screen and the create screen never share a presenter
      // object through this code.
      injectCreateFieldUsageActivity(createFieldUsageActivity);
    }

    @Override
    public void inject(CreateInputActivity createInputActivity) {
      injectCreateInputActivity(createInputActivity);
    }

    @Override
    public void inject(CreateLivestockFragment createLivestockFragment) {
      injectCreateLivestockFragment(createLivestockFragment);
    }

    @Override
    public void inject(CreateManualSensorFragment createManualSensorFragment) {
      injectCreateManualSensorFragment(createManualSensorFragment);
    }

    @Override
    public void inject(CreateMetricFragment createMetricFragment) {
      injectCreateMetricFragment(createMetricFragment);
    }

    @Override
    public void inject(CreateOperationFragment createOperationFragment) {
      injectCreateOperationFragment(createOperationFragment);
    }

    @Override
    public void inject(CreateOutputActivity createOutputActivity) {
      injectCreateOutputActivity(createOutputActivity);
    }

    @Override
    public void inject(DashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }

    @Override
    public void inject(DataSyncService dataSyncService) {
      // Services are injected through the same subcomponent as screens. injectDataSyncService
      // reads only module values and nothing from the host.
      injectDataSyncService(dataSyncService);
    }

    @Override
    public void inject(DeepLinkActivity deepLinkActivity) {
      injectDeepLinkActivity(deepLinkActivity);
    }

    @Override
    public void inject(DorrivexFieldSelectorFragment dorrivexFieldSelectorFragment) {
      // Routes to injectDorrivexFieldSelectorFragment; the class name is used as it stands.
      injectDorrivexFieldSelectorFragment(dorrivexFieldSelectorFragment);
    }

    @Override
    public void inject(EditRoleActivity editRoleActivity) {
      injectEditRoleActivity(editRoleActivity);
    }

    @Override
    public void inject(EditUserActivity editUserActivity) {
      injectEditUserActivity(editUserActivity);
    }

    @Override
    public void inject(EmptyDetailsView emptyDetailsView) {
      injectEmptyDetailsView(emptyDetailsView);
    }

    @Override
    public void inject(FarmChatFragment farmChatFragment) {
      injectFarmChatFragment(farmChatFragment);
    }

    /**
     * Fully qualified parameter; the private method it reaches is injectFarmMapsTarget.
     */
    @Override
    public void inject(com.welrozo.ui.home.onemap.farmmaps.FarmMapsListFragment farmMapsTarget) {
      injectFarmMapsTarget(farmMapsTarget);
    }

    @Override
    public void inject(FarmSettingsActivity farmSettingsActivity) {
      injectFarmSettingsActivity(farmSettingsActivity);
    }

    @Override
    public void inject(FarmTypeActivity farmTypeActivity) {
      injectFarmTypeActivity(farmTypeActivity);
    }

    @Override
    public void inject(FeatureDetailsFragment featureDetailsFragment) {
      injectFeatureDetailsFragment(featureDetailsFragment);
    }

    @Override
    public void inject(FeatureListFragment featureListFragment) {
      injectFeatureListFragment(featureListFragment);
    }

    @Override
    public void inject(FeatureSelectorFragment featureSelectorFragment) {
      injectFeatureSelectorFragment(featureSelectorFragment);
    }

    @Override
    public void inject(FeatureSyncStatusDetailActivity featureSyncStatusDetailActivity) {
      injectFeatureSyncStatusDetailActivity(featureSyncStatusDetailActivity);
    }

    @Override
    public void inject(FeatureSyncStatusListActivity featureSyncStatusListActivity) {
      injectFeatureSyncStatusListActivity(featureSyncStatusListActivity);
    }

    @Override
    public void inject(FeatureTypesActivity featureTypesActivity) {
      injectFeatureTypesActivity(featureTypesActivity);
    }

    @Override
    public void inject(FieldDescriptionActivity fieldDescriptionActivity) {
      injectFieldDescriptionActivity(fieldDescriptionActivity);
    }

    @Override
    public void inject(FieldDetailsFragment fieldDetailsFragment) {
      injectFieldDetailsFragment(fieldDetailsFragment);
    }

    @Override
    public void inject(FieldIDActivity fieldIDActivity) {
      // Forwards to injectFieldIdActivity, whose name is spelled with "Id" while the class name
      // uses "ID".
      injectFieldIdActivity(fieldIDActivity);
    }

    @Override
    public void inject(com.welrozo.ui.dialog.farmlimits.fieldlimit.FieldLimitWarningDialog fieldLimitTarget) {
      // Fully qualified parameter, routed to injectFieldLimitDialog.
      injectFieldLimitDialog(fieldLimitTarget);
    }

    @Override
    public void inject(FieldSelectorFragment fieldSelectorFragment) {
      injectFieldSelectorFragment(fieldSelectorFragment);
    }

    @Override
    public void inject(FieldUsagesActivity fieldUsagesActivity) {
      injectFieldUsagesActivity(fieldUsagesActivity);
    }

    @Override
    public void inject(FieldsDashboardView fieldsDashboardView) {
      injectFieldsDashboardView(fieldsDashboardView);
    }

    @Override
    public void inject(com.welrozo.ui.dialog.farmlimits.farmblocker.FreeFarmLimitDialogFragment farmBlockerTarget) {
      // FreeFarmLimitDialogFragment and FreeFarmLimitWarningDialog, the next overload, are
      // different classes with different overloads, so each gets its own presenter type.
      injectFarmBlockerDialog(farmBlockerTarget);
    }

    @Override
    public void inject(com.welrozo.ui.dialog.farmlimits.limitwarning.FreeFarmLimitWarningDialog freeFarmLimitWarningDialog) {
      injectFreeFarmLimitWarningDialog(freeFarmLimitWarningDialog);
    }

    @Override
    public void inject(GeneralSettingsActivity generalSettingsActivity) {
      injectGeneralSettingsActivity(generalSettingsActivity);
    }

    @Override
    public void inject(ImageGalleryActivity imageGalleryActivity) {
      injectImageGalleryActivity(imageGalleryActivity);
    }

    @Override
    public void inject(InputRateActivity inputRateActivity) {
      injectInputRateActivity(inputRateActivity);
    }

    @Override
    public void inject(InputsActivity inputsActivity) {
      injectInputsActivity(inputsActivity);
    }

    @Override
    public void inject(LayersActivity layersActivity) {
      injectLayersActivity(layersActivity);
    }

    /**
     * The livestock list, merge-save, merge-select, split and details fragments are all written
     * fully qualified and forward to private methods whose names end in Target.
     */
    @Override
    public void inject(com.welrozo.ui.home.onemap.livestock.list.LivestockListFragment livestockListTarget) {
      injectLivestockListTarget(livestockListTarget);
    }

    @Override
    public void inject(com.welrozo.ui.home.onemap.livestock.merge.save.LivestockMergeSaveFragment livestockMergeSaveTarget) {
      injectLivestockMergeSaveTarget(livestockMergeSaveTarget);
    }

    @Override
    public void inject(com.welrozo.ui.home.onemap.livestock.merge.select.LivestockMergeFragment livestockMergeSelectTarget) {
      injectLivestockMergeSelectTarget(livestockMergeSelectTarget);
    }

    @Override
    public void inject(LivestockMoveFragment livestockMoveFragment) {
      injectLivestockMoveFragment(livestockMoveFragment);
    }

    @Override
    public void inject(com.welrozo.ui.home.onemap.livestock.split.LivestockSplitFragment livestockSplitTarget) {
      injectLivestockSplitTarget(livestockSplitTarget);
    }

    @Override
    public void inject(com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment view) {
      injectLivestockViewTarget(view);
    }

    /**
     * FirstSyncDialog is reached through the private method injectLoadingDialog, named after the
     * parameter rather than the class.
     */
    @Override
    public void inject(com.welrozo.ui.dialog.loading.FirstSyncDialog loadingDialog) {
      injectLoadingDialog(loadingDialog);
    }

    @Override
    public void inject(com.welrozo.ui.home.onemap.locationpicker.LocationPickerFragment locationPickerTarget) {
      injectLocationPickerTarget(locationPickerTarget);
    }

    @Override
    public void inject(LocationShapeDrawingFragment locationShapeDrawingFragment) {
      injectLocationShapeDrawingFragment(locationShapeDrawingFragment);
    }

    /**
     * ShapeDrawingFragment is the only target whose presenter is constructed inline inside its
     * private inject method rather than by a separate factory method.
     */
    @Override
    public void inject(app.shapes.ShapeDrawingFragment shapeDrawingFragment) {
      injectShapeDrawingFragment(shapeDrawingFragment);
    }

    /**
     * This overload leads to two injector calls on the same activity, one for an OnboardPresenter
     * and one for a location-drawing presenter.
     */
    @Override
    public void inject(LocationShapeDrawingOnboardActivity locationShapeDrawingOnboardActivity) {
      injectLocationShapeDrawingOnboardActivity(locationShapeDrawingOnboardActivity);
    }

    /**
     * mappanel.MapPanelTarget comes from a package outside com.welrozo and gets
     * mappanel.PresenterMapPanel.
     */
    @Override
    public void inject(mappanel.MapPanelTarget mapPanelTarget) {
      injectMapPanelTarget(mapPanelTarget);
    }

    /**
     * MapDashboardView and MapPanelTarget are separate overloads with separate presenter classes,
     * so their presenters are built independently.
     */
    @Override
    public void inject(com.welrozo.ui.home.onemap.dashboard.panels.map.MapDashboardView mapDashboardTarget) {
      injectMapDashboardTarget(mapDashboardTarget);
    }

    @Override
    public void inject(com.welrozo.ui.home.onemap.mapshortcuts.MapShortcutsFragment mapShortcutsTarget) {
      injectMapShortcutsTarget(mapShortcutsTarget);
    }

    @Override
    public void inject(NavigationDrawerView navigationDrawerView) {
      injectNavigationDrawerView(navigationDrawerView);
    }

    @Override
    public void inject(CreateNoteFragment noteCreateTarget) {
      injectNoteCreateTarget(noteCreateTarget);
    }

    @Override
    public void inject(NoteDetailsFragment noteDetailsFragment) {
      injectNoteDetailsFragment(noteDetailsFragment);
    }

    @Override
    public void inject(NotesSearchFragment notesSearchFragment) {
      injectNotesSearchFragment(notesSearchFragment);
    }

    @Override
    public void inject(NotificationsManagerActivity notificationsManagerActivity) {
      injectNotificationsManagerActivity(notificationsManagerActivity);
    }

    /**
     * The delete service and the download service both receive calriVikStore(), but only the
     * download service also gets a tile calculator.
     */
    @Override
    public void inject(CalriVikDeleteService calriVikDeleteService) {
      injectCalriVikDeleteService(calriVikDeleteService);
    }

    @Override
    public void inject(CalriVikDownloadService calriVikDownloadService) {
      injectCalriVikDownloadService(calriVikDownloadService);
    }

    @Override
    public void inject(OnboardActivity onboardActivity) {
      injectOnboardActivity(onboardActivity);
    }

    @Override
    public void inject(OnboardDialog onboardDialog) {
      injectOnboardDialog(onboardDialog);
    }

    /**
     * OneMapActivity's presenter is the one constructor here that takes mapController(), placed
     * sixth, just before featureFlags.
     */
    @Override
    public void inject(OneMapActivity oneMapActivity) {
      injectOneMapActivity(oneMapActivity);
    }

    /**
     * A call with the static type OperationDetailsFragment picks this overload over the base one,
     * and this path sets the base details presenter and then the fragment's own presenter.
     */
    @Override
    public void inject(OperationDetailsFragment operationDetailsFragment) {
      injectOperationDetailsFragment(operationDetailsFragment);
    }

    @Override
    public void inject(OperationTypePickerActivity operationTypePickerActivity) {
      injectOperationTypePickerActivity(operationTypePickerActivity);
    }

    @Override
    public void inject(OperatorViewActivity operatorViewActivity) {
      injectOperatorViewActivity(operatorViewActivity);
    }

    @Override
    public void inject(OptionsNavigationDrawerView optionsNavigationDrawerView) {
      injectOptionsNavigationDrawerView(optionsNavigationDrawerView);
    }

    @Override
    public void inject(OutputRateFragment outputRateFragment) {
      injectOutputRateFragment(outputRateFragment);
    }

    @Override
    public void inject(OutputsActivity outputsActivity) {
      injectOutputsActivity(outputsActivity);
    }

    /**
     * The presenter class for this activity comes from the pendinginvite package imported at the
     * top, not from com.welrozo.
     */
    @Override
    public void inject(PendingInviteFarmActivity pendingInviteFarmActivity) {
      injectPendingInviteFarmActivity(pendingInviteFarmActivity);
    }

    @Override
    public void inject(PermissionActivity permissionActivity) {
      injectPermissionActivity(permissionActivity);
    }

    @Override
    public void inject(PesticideInputsActivity pesticideInputsActivity) {
      injectPesticideInputsActivity(pesticideInputsActivity);
    }

    @Override
    public void inject(PlanInfoActivity planInfoActivity) {
      injectPlanInfoActivity(planInfoActivity);
    }

    /**
     * PreOnboardActivity is the only target here whose presenter also needs remoteConfig() from
     * the module.
     */
    @Override
    public void inject(PreOnboardActivity preOnboardActivity) {
      injectPreOnboardActivity(preOnboardActivity);
    }

    @Override
    public void inject(ProInputLockedActivity proInputLockedActivity) {
      injectProInputLockedActivity(proInputLockedActivity);
    }

    @Override
    public void inject(ProPlanButton proPlanButton) {
      injectProPlanButton(proPlanButton);
    }

    @Override
    public void inject(ProUpgradeActivity proUpgradeActivity) {
      injectProUpgradeActivity(proUpgradeActivity);
    }

    @Override
    public void inject(PushNotificationService pushNotificationService) {
      injectPushNotificationService(pushNotificationService);
    }

    @Override
    public void inject(com.welrozo.ui.home.rating.AppRaterDialog ratingTarget) {
      injectRatingTarget(ratingTarget);
    }

    @Override
    public void inject(RecordShapesBasedOnLocationService recordShapesBasedOnLocationService) {
      injectRecordShapesBasedOnLocationService(recordShapesBasedOnLocationService);
    }

    @Override
    public void inject(ResetPasswordActivity resetPasswordActivity) {
      injectResetPasswordActivity(resetPasswordActivity);
    }

    @Override
    public void inject(ResetPasswordFinalStepActivity resetPasswordFinalStepActivity) {
      injectResetPasswordFinalStepActivity(resetPasswordFinalStepActivity);
    }

    /**
     * Login and register activities are not imported and are named in full; each gets its own
     * presenter built per call.
     */
    @Override
    public void inject(com.welrozo.ui.login.LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(com.welrozo.ui.login.register.RegisterActivity registerActivity) {
      injectRegisterActivity(registerActivity);
    }

    /**
     * calrivik.CalriVikFragment is a screen in the calrivik package and gets a presenter, unlike
     * the calrivik services, which get module values directly.
     */
    @Override
    public void inject(calrivik.CalriVikFragment calriVikFragment) {
      injectCalriVikFragment(calriVikFragment);
    }

    @Override
    public void inject(SensorDetailsFragment sensorDetailsFragment) {
      injectSensorDetailsFragment(sensorDetailsFragment);
    }

    @Override
    public void inject(SensorHistoryActivity sensorHistoryActivity) {
      injectSensorHistoryActivity(sensorHistoryActivity);
    }

    @Override
    public void inject(SensorsListFragment sensorsListFragment) {
      injectSensorsListFragment(sensorsListFragment);
    }

    @Override
    public void inject(ServerEventsService serverEventsService) {
      injectServerEventsService(serverEventsService);
    }

    @Override
    public void inject(SetMultiFieldUsagesFragment setMultiFieldUsagesFragment) {
      injectSetMultiFieldUsagesFragment(setMultiFieldUsagesFragment);
    }

    @Override
    public void inject(ShowFarmsActivity showFarmsActivity) {
      injectShowFarmsActivity(showFarmsActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(SyncStatusActivity syncStatusActivity) {
      injectSyncStatusActivity(syncStatusActivity);
    }

    @Override
    public void inject(com.welrozo.ui.dialog.farmlimits.teamlimit.TeamLimitWarningDialog teamLimitTarget) {
      injectTeamLimitDialog(teamLimitTarget);
    }

    @Override
    public void inject(TeamMembersActivity teamMembersActivity) {
      injectTeamMembersActivity(teamMembersActivity);
    }

    @Override
    public void inject(TeamTrackNavigationDrawerHeaderView teamTrackNavigationDrawerHeaderView) {
      injectTeamTrackNavigationDrawerHeaderView(teamTrackNavigationDrawerHeaderView);
    }

    @Override
    public void inject(TeamTrackingLocationService teamTrackingLocationService) {
      injectTeamTrackingLocationService(teamTrackingLocationService);
    }

    @Override
    public void inject(TodoDashboardFiltersSheet todoDashboardFiltersSheet) {
      injectTodoDashboardFiltersSheet(todoDashboardFiltersSheet);
    }

    @Override
    public void inject(com.welrozo.ui.home.onemap.dashboard.panels.todo.TodoDashboardView todoDashboardPanel) {
      injectTodoDashboardPanel(todoDashboardPanel);
    }

    @Override
    public void inject(InputFiltersSheet inputFiltersSheet) {
      // Nothing is injected into this sheet.
    }

    @Override
    public void inject(TutorialProgressActivity tutorialProgressActivity) {
      injectTutorialProgressActivity(tutorialProgressActivity);
    }

    @Override
    public void inject(UpgradeNavigationDrawerHeaderView upgradeNavigationDrawerHeaderView) {
      injectUpgradeNavigationDrawerHeaderView(upgradeNavigationDrawerHeaderView);
    }

    @Override
    public void inject(UserTagsActivity userTagsActivity) {
      injectUserTagsActivity(userTagsActivity);
    }

    @Override
    public void inject(WalkthroughNavigationDrawerHeaderView walkthroughNavigationDrawerHeaderView) {
      injectWalkthroughNavigationDrawerHeaderView(walkthroughNavigationDrawerHeaderView);
    }

    @Override
    public void inject(WalkthroughSummaryActivity walkthroughSummaryActivity) {
      injectWalkthroughSummaryActivity(walkthroughSummaryActivity);
    }

    @Override
    public void inject(WorkAreaActivity workAreaActivity) {
      injectWorkAreaActivity(workAreaActivity);
    }

    @Override
    public void inject(YearPickerActivity yearPickerActivity) {
      injectYearPickerActivity(yearPickerActivity);
    }

    @Override
    public void inject(YearSwitcherActivity yearSwitcherActivity) {
      // Forwards to injectYearSwitcherActivity, which uses YearSwitcherActivityInjector imported
      // at the top.
      injectYearSwitcherActivity(yearSwitcherActivity);
    }

    @Override
    public void inject(ConnectivityChangeReceiver connectivityChangeReceiver) {
      // ConnectivityChangeReceiver is one of the non-screen targets whose wiring reads the host
      // Context, so the subcomponent's host matters even here.
      injectConnectivityChangeReceiver(connectivityChangeReceiver);
    }

    @Override
    public void inject(offlineareas.CalriVikTarget calriVikTarget) {
      // offlineareas.CalriVikTarget receives only calriVikStore(), no presenter.
      injectCalriVikTarget(calriVikTarget);
    }

    @Override
    public void inject(com.welrozo.AppInitializer appInitializer) {
      // AppInitializer gets preferences() and the host Context; a subcomponent must exist before
      // start-up code can be injected.
      injectAppInitializer(appInitializer);
    }

    @Override
    public void inject(tabs.TabsTarget tabsTarget) {
      // tabs.TabsTarget is the last overload; it gets a new tabs.PresenterTabs per call.
      injectTabsTarget(tabsTarget);
    }

    /**
     * The presenter is built first, as an argument, then handed to FirstSyncDialogMembersInjector.
     * If any module lookup returns null, the exception is thrown before the dialog is touched.
     */
    private com.welrozo.ui.dialog.loading.FirstSyncDialog injectLoadingDialog(com.welrozo.ui.dialog.loading.FirstSyncDialog instance) {
      com.welrozo.ui.dialog.loading.FirstSyncDialogMembersInjector.injectPresenter(instance, presenterFirstSyncDialog());
      // The returned instance is the same object that was passed in. The public overload ignores
      // it.
      return instance;
    }

    /**
     * The arguments are evaluated left to right in this order: dataRepository, analyticsTracker,
     * host Context, host Resources, schedulerProvider, featureFlags. If featureFlags() returns
     * null, the five earlier lookups have already run when checkNotNullFromComponent throws
     * NullPointerException. Most factories below use this same order.
     */
    private PresenterFirstSyncDialog presenterFirstSyncDialog() {
      return new PresenterFirstSyncDialog(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * The overload for FreeFarmLimitDialogFragment lands here. The method name follows the farmblocker
     * package rather than the dialog class.
     */
    private com.welrozo.ui.dialog.farmlimits.farmblocker.FreeFarmLimitDialogFragment injectFarmBlockerDialog(com.welrozo.ui.dialog.farmlimits.farmblocker.FreeFarmLimitDialogFragment instance) {
      // The injector class is named FarmBlockerMembersInjector, after the package, while the
      // target is FreeFarmLimitDialogFragment.
      com.welrozo.ui.dialog.farmlimits.farmblocker.FarmBlockerMembersInjector.injectPresenter(instance, presenterFreeFarmLimitDialog());
      return instance;
    }

    /**
     * Builds PresenterFreeFarmLimitDialog with the six arguments in the order given for
     * presenterFirstSyncDialog. Each call makes a new object, so showing the dialog twice with two
     * injections gives two presenters.
     */
    private PresenterFreeFarmLimitDialog presenterFreeFarmLimitDialog() {
      return new PresenterFreeFarmLimitDialog(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private com.welrozo.ui.dialog.farmlimits.fieldlimit.FieldLimitWarningDialog injectFieldLimitDialog(com.welrozo.ui.dialog.farmlimits.fieldlimit.FieldLimitWarningDialog instance) {
      // FieldLimitWarningMembersInjector receives a presenter made in the same call, so nothing
      // from an earlier field-limit injection carries over.
      com.welrozo.ui.dialog.farmlimits.fieldlimit.FieldLimitWarningMembersInjector.injectPresenter(instance, presenterFieldLimitWarning());
      return instance;
    }

    /**
     * Same six-argument order as the other limit presenters. The Context and Resources come from
     * this subcomponent's host, so dialogs injected through different subcomponents get different
     * host values.
     */
    private PresenterFieldLimitWarning presenterFieldLimitWarning() {
      return new PresenterFieldLimitWarning(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private com.welrozo.ui.dialog.farmlimits.arealimit.AreaLimitWarningDialog injectAreaLimitDialog(com.welrozo.ui.dialog.farmlimits.arealimit.AreaLimitWarningDialog instance) {
      // The area-limit dialog uses its own members injector and presenter class; none of the limit
      // dialogs share a presenter instance.
      com.welrozo.ui.dialog.farmlimits.arealimit.AreaLimitWarningMembersInjector.injectPresenter(instance, presenterAreaLimitWarning());
      return instance;
    }

    /**
     * Builds PresenterAreaLimitWarning. A null from dataRepository() throws at the first argument,
     * before the tracker, the host, or the other module accessors are asked.
     */
    private PresenterAreaLimitWarning presenterAreaLimitWarning() {
      return new PresenterAreaLimitWarning(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * Builds a TeamMembersPresenter for injectTeamMembersActivity, its only caller. A new one is
     * made per call.
     */
    private com.welrozo.ui.home.settings.team.TeamMembersPresenter teamHelper() {
      return new com.welrozo.ui.home.settings.team.TeamMembersPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * TeamMembersPresenterInjector is handed the presenter built by teamHelper() in the same call.
     */
    private TeamMembersActivity injectTeamMembersActivity(TeamMembersActivity instance) {
      com.welrozo.ui.home.settings.team.TeamMembersPresenterInjector.injectPresenter(instance, teamHelper());
      return instance;
    }

    /**
     * The overload for FreeFarmLimitWarningDialog lands here and gets a presenter separate from
     * the one built for FreeFarmLimitDialogFragment.
     */
    private com.welrozo.ui.dialog.farmlimits.limitwarning.FreeFarmLimitWarningDialog injectFreeFarmLimitWarningDialog(com.welrozo.ui.dialog.farmlimits.limitwarning.FreeFarmLimitWarningDialog instance) {
      // FreeFarmLimitWarningMembersInjector is a different injector class from the farm-blocker
      // one, matching the different dialog class.
      com.welrozo.ui.dialog.farmlimits.limitwarning.FreeFarmLimitWarningMembersInjector.injectPresenter(instance, presenterFreeFarmLimitWarning());
      return instance;
    }

    /**
     * Same six-argument order; the host-derived Context and Resources sit at positions three and
     * four.
     */
    private PresenterFreeFarmLimitWarning presenterFreeFarmLimitWarning() {
      return new PresenterFreeFarmLimitWarning(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private com.welrozo.ui.dialog.farmlimits.teamlimit.TeamLimitWarningDialog injectTeamLimitDialog(com.welrozo.ui.dialog.farmlimits.teamlimit.TeamLimitWarningDialog instance) {
      // TeamLimitWarningMembersInjector receives the presenter only after all six lookups succeed.
      com.welrozo.ui.dialog.farmlimits.teamlimit.TeamLimitWarningMembersInjector.injectPresenter(instance, presenterTeamLimitWarning());
      return instance;
    }

    /**
     * Builds PresenterTeamLimitWarning. It is the last of the five limit-dialog factories, all of
     * which share one argument order and differ only in the class they construct.
     */
    private PresenterTeamLimitWarning presenterTeamLimitWarning() {
      return new PresenterTeamLimitWarning(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * Builds no presenter. The two service fields are filled straight from the module, and nothing
     * from the host is used.
     */
    private ServerEventsService injectServerEventsService(ServerEventsService instance) {
      // The setter named injectDataManager receives the analyticsTracker() value, not a separate
      // data manager.
      com.welrozo.services.protosync.services.serverevents.ServerEventsServiceInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()));
      // injectFarmSession receives dataRepository(). It runs after the first setter has returned,
      // so a null here leaves the service with its first field already set.
      com.welrozo.services.protosync.services.serverevents.ServerEventsServiceInjector.injectFarmSession(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()));
      return instance;
    }

    /**
     * DataSyncService gets three module values in the order preferences, dataRepository,
     * analyticsTracker. A null at the second or third step throws after the earlier setters have
     * already run.
     */
    private DataSyncService injectDataSyncService(DataSyncService instance) {
      com.welrozo.services.sync.DataSyncServiceInjector.setPreferencesStore(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.preferences()));
      // setRemoteStore is given dataRepository(), the same accessor that feeds the presenters.
      com.welrozo.services.sync.DataSyncServiceInjector.setRemoteStore(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()));
      // setDataManager is given analyticsTracker(), matching how the other services fill their
      // data-manager field.
      com.welrozo.services.sync.DataSyncServiceInjector.setDataManager(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()));
      return instance;
    }

    /**
     * PushNotificationService is filled in three steps: analyticsTracker into injectDataManager,
     * preferences into injectUserSession, and dataRepository into injectChannelProvider.
     */
    private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
      com.welrozo.services.notification.PushNotificationServiceInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()));
      com.welrozo.services.notification.PushNotificationServiceInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.preferences()));
      // dataRepository() is asked last here, unlike the presenter factories, where it is asked
      // first.
      com.welrozo.services.notification.PushNotificationServiceInjector.injectChannelProvider(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()));
      return instance;
    }

    /**
     * Two fields, no host values. analyticsTracker() goes to injectDataManager and
     * dataRepository() to injectSyncHelper.
     */
    private AggregateService injectAggregateService(AggregateService instance) {
      com.welrozo.services.protosync.services.aggregate.AggregateServiceInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()));
      com.welrozo.services.protosync.services.aggregate.AggregateServiceInjector.injectSyncHelper(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()));
      return instance;
    }

    /**
     * No presenter is involved. The service receives the tracker and the scheduler provider from
     * the module.
     */
    private TeamTrackingLocationService injectTeamTrackingLocationService(
        TeamTrackingLocationService instance) {
      com.welrozo.services.location.tracking.TeamTrackingServiceInjector.setDataManager(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()));
      // setServiceController is given schedulerProvider(); no other module accessor reaches this
      // field.
      com.welrozo.services.location.tracking.TeamTrackingServiceInjector.setServiceController(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()));
      return instance;
    }

    /**
     * A single field. If analyticsTracker() returns null, the check throws before the setter runs,
     * so the service is left untouched.
     */
    private RecordShapesBasedOnLocationService injectRecordShapesBasedOnLocationService(
        RecordShapesBasedOnLocationService instance) {
      com.welrozo.services.location.tracking.RecordShapesServiceInjector.setDataManager(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()));
      return instance;
    }

    /**
     * Three fields are set in order: tile calculator, calriVikStore, analyticsTracker.
     */
    private CalriVikDownloadService injectCalriVikDownloadService(
        CalriVikDownloadService instance) {
      // calriVikHelper() is evaluated as an argument before injectTileCalculator runs, so a null
      // tile dependency throws while the service is still empty.
      com.welrozo.services.calrivik.CalriVikDownloadServiceInjector.injectTileCalculator(instance, calriVikHelper());
      // calriVikStore() is also what the delete service and offlineareas.CalriVikTarget receive,
      // so all three see whatever this one accessor returns.
      com.welrozo.services.calrivik.CalriVikDownloadServiceInjector.injectCalriVikRepository(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.calriVikStore()));
      // The tracker is set last; a null here throws after the tile calculator and store are
      // already on the service.
      com.welrozo.services.calrivik.CalriVikDownloadServiceInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()));
      return instance;
    }

    /**
     * Builds a new AreaTileFinder per call from tileDownloader and then tileStorage. This
     * code does not share the downloader between service instances.
     */
    private app.geo.tiles.AreaTileFinder calriVikHelper() {
      // If tileDownloader() returns null, tileStorage() is never called, because the check on the
      // first argument throws before the second argument is evaluated.
      return new app.geo.tiles.AreaTileFinder(Preconditions.checkNotNullFromComponent(appComponentImpl.module.tileDownloader()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.tileStorage()));
    }

    private calrivik.CalriVikFragment injectCalriVikFragment(calrivik.CalriVikFragment instance) {
      // The setter is named setPresenter on calrivik.CalriVikInjector; the presenter comes from
      // calriVikFragmentHelper() in the same call.
      calrivik.CalriVikInjector.setPresenter(instance, calriVikFragmentHelper());
      return instance;
    }

    /**
     * Builds calrivik.CalriVikPresenter with the usual six arguments. This is a screen presenter
     * and is unrelated to the tile finder used by the download service.
     */
    private calrivik.CalriVikPresenter calriVikFragmentHelper() {
      return new calrivik.CalriVikPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * Unlike the download service, this one gets no tile calculator, only the store and the
     * tracker, in that order.
     */
    private CalriVikDeleteService injectCalriVikDeleteService(
        CalriVikDeleteService instance) {
      // The store is set first, so a null tracker afterwards leaves the store field filled.
      com.welrozo.services.calrivik.CalriVikDeleteServiceInjector.injectCalriVikRepository(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.calriVikStore()));
      com.welrozo.services.calrivik.CalriVikDeleteServiceInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()));
      return instance;
    }

    /**
     * One field, from calriVikStore(). No presenter and no host values are involved.
     */
    private offlineareas.CalriVikTarget injectCalriVikTarget(offlineareas.CalriVikTarget instance) {
      offlineareas.CalriVikTargetInjector.injectCalriVikStore(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.calriVikStore()));
      return instance;
    }

    /**
     * This receiver's wiring reads both the module and the host. Two module values are set, then
     * the host Context.
     */
    private ConnectivityChangeReceiver injectConnectivityChangeReceiver(
        ConnectivityChangeReceiver instance) {
      // setConnectivityMonitor is given preferences(), and the next setter, setPreferences, is
      // given dataRepository(); the values go by position, not by setter name.
      com.welrozo.receivers.ConnectivityReceiverInjector.setConnectivityMonitor(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.preferences()));
      com.welrozo.receivers.ConnectivityReceiverInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()));
      // setSessionManager receives the host Context. This value is not passed through
      // checkNotNullFromComponent here, unlike the module values above it.
      com.welrozo.receivers.ConnectivityReceiverInjector.setSessionManager(instance, HostModule_ProvideContextFactory.provideContext(host));
      return instance;
    }

    /**
     * The module's preferences are set before the host Context. Both are read fresh on each call,
     * so injecting through a different subcomponent supplies that subcomponent's Context.
     */
    private com.welrozo.AppInitializer injectAppInitializer(com.welrozo.AppInitializer instance) {
      com.welrozo.AppInitializerInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.preferences()));
      com.welrozo.AppInitializerInjector.injectContext(instance, HostModule_ProvideContextFactory.provideContext(host));
      return instance;
    }

    private ShowFarmsActivity injectShowFarmsActivity(ShowFarmsActivity instance) {
      // ShowFarmsActivityInjector receives the presenter from farmHelper(), built in this same
      // call.
      com.welrozo.ui.home.farm.ShowFarmsActivityInjector.injectPresenter(instance, farmHelper());
      return instance;
    }

    /**
     * Builds PresenterShowFarms with the standard six arguments. The host's Context and Resources
     * are read on each call, not cached.
     */
    private com.welrozo.ui.home.farm.PresenterShowFarms farmHelper() {
      return new com.welrozo.ui.home.farm.PresenterShowFarms(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private CreateFarmActivity injectCreateFarmActivity(CreateFarmActivity instance) {
      // The create-farm activity and the briro-lio map activity each have their own factory, so
      // they never share a presenter instance.
      com.welrozo.ui.home.farm.create.CreateFarmActivityInjector.injectPresenter(instance, farmCreateHelper());
      return instance;
    }

    /**
     * Builds PresenterCreateFarm from the usual six values. A null scheduler provider throws after
     * the repository, the tracker and both host values have been read.
     */
    private com.welrozo.ui.home.farm.create.PresenterCreateFarm farmCreateHelper() {
      return new com.welrozo.ui.home.farm.create.PresenterCreateFarm(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * CreateBriroLioActivity receives a CreateFarmPresenter from briroLioHelper().
     */
    private CreateBriroLioActivity injectCreateBriroLioActivity(CreateBriroLioActivity instance) {
      // CreateBriroLioActivityInjector sits in the create.map package, next to the activity.
      com.welrozo.ui.home.farm.create.map.CreateBriroLioActivityInjector.injectPresenter(instance, briroLioHelper());
      return instance;
    }

    /**
     * The presenter class comes from the createfarm package imported at the top. Its constructor
     * takes the standard six arguments.
     */
    private CreateFarmPresenter briroLioHelper() {
      return new CreateFarmPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private PendingInviteFarmActivity injectPendingInviteFarmActivity(
        PendingInviteFarmActivity instance) {
      // PendingInviteFarmActivityInjector gets a PresenterPendingInviteFarm from the imported
      // pendinginvite package.
      com.welrozo.ui.home.farm.pendinginvite.PendingInviteFarmActivityInjector.injectPresenter(instance, pendingInviteHelper());
      return instance;
    }

    /**
     * Six arguments in the usual order. The only difference from its neighbours is the class being
     * constructed.
     */
    private PresenterPendingInviteFarm pendingInviteHelper() {
      return new PresenterPendingInviteFarm(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private FeatureTypesActivity injectFeatureTypesActivity(FeatureTypesActivity instance) {
      // FeatureTypesActivityInjector receives the list presenter, and CreateFeatureTypeActivity
      // below gets a different presenter class.
      com.welrozo.ui.home.featuretype.FeatureTypesActivityInjector.injectPresenter(instance, featureTypesHelper());
      return instance;
    }

    /**
     * Builds FeatureTypesPresenter. Each injection gets a new object, so a recreated activity does
     * not reuse the previous presenter through this code.
     */
    private com.welrozo.ui.home.featuretype.FeatureTypesPresenter featureTypesHelper() {
      return new com.welrozo.ui.home.featuretype.FeatureTypesPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private CreateFeatureTypeActivity injectCreateFeatureTypeActivity(CreateFeatureTypeActivity instance) {
      com.welrozo.ui.home.featuretype.create.CreateFeatureTypeActivityInjector.injectPresenter(instance, featureTypeCreateHelper());
      return instance;
    }

    /**
     * The presenter class for creating a feature type comes from the featuretypecreate package,
     * outside com.welrozo; its constructor takes the usual six arguments.
     */
    private featuretypecreate.PresenterCreateFeatureType featureTypeCreateHelper() {
      return new featuretypecreate.PresenterCreateFeatureType(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private FieldDescriptionActivity injectFieldDescriptionActivity(
        FieldDescriptionActivity instance) {
      // FieldDescriptionActivityInjector is handed a PresenterFieldDescription built in this call.
      com.welrozo.ui.home.field.description.FieldDescriptionActivityInjector.injectPresenter(instance, presenterFieldDescription());
      return instance;
    }

    /**
     * Builds PresenterFieldDescription. Like every factory here, it wraps each module value in
     * checkNotNullFromComponent but passes the host values unchecked.
     */
    private PresenterFieldDescription presenterFieldDescription() {
      return new PresenterFieldDescription(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * fieldUsageHelper() builds a FieldUsagesPresenter, separate from the create presenter used by
     * CreateFieldUsageActivity below.
     */
    private FieldUsagesActivity injectFieldUsagesActivity(FieldUsagesActivity instance) {
      com.welrozo.ui.home.field.fieldusage.FieldUsagesActivityInjector.injectPresenter(instance, fieldUsageHelper());
      return instance;
    }

    private com.welrozo.ui.home.field.fieldusage.FieldUsagesPresenter fieldUsageHelper() {
      return new com.welrozo.ui.home.field.fieldusage.FieldUsagesPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private CreateFieldUsageActivity injectCreateFieldUsageActivity(
        CreateFieldUsageActivity instance) {
      // This is one of the injectors named with the MembersInjector suffix; the call shape is the
      // same as for the others.
      com.welrozo.ui.home.field.fieldusage.create.CreateFieldUsageActivityMembersInjector.injectPresenter(instance, fieldUsageCreateHelper());
      return instance;
    }

    /**
     * FieldUsagePresenter comes from the fieldusage.view package. Its constructor takes the
     * standard six arguments.
     */
    private FieldUsagePresenter fieldUsageCreateHelper() {
      return new FieldUsagePresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private FieldIDActivity injectFieldIdActivity(FieldIDActivity instance) {
      // FieldIDActivityMembersInjector receives the presenter from presenterFieldId(), whose name
      // uses "Id" while the presenter class uses "ID".
      com.welrozo.ui.home.field.id.FieldIDActivityMembersInjector.injectPresenter(instance, presenterFieldId());
      return instance;
    }

    /**
     * Builds PresenterFieldID with the usual six arguments.
     */
    private PresenterFieldID presenterFieldId() {
      return new PresenterFieldID(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private WorkAreaActivity injectWorkAreaActivity(WorkAreaActivity instance) {
      // WorkAreaActivityMembersInjector receives a PresenterWorkArea created in this same call.
      com.welrozo.ui.home.field.workedarea.WorkAreaActivityMembersInjector.injectPresenter(instance, presenterWorkArea());
      return instance;
    }

    /**
     * Six arguments in the usual order; a null from analyticsTracker() throws after
     * dataRepository() has already been called.
     */
    private PresenterWorkArea presenterWorkArea() {
      return new PresenterWorkArea(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private ImageGalleryActivity injectImageGalleryActivity(ImageGalleryActivity instance) {
      // The gallery activity's presenter comes from imageHelper(), which builds a container-list
      // presenter rather than a gallery-named class.
      com.welrozo.ui.home.gallery.ImageGalleryActivityMembersInjector.injectPresenter(instance, imageHelper());
      return instance;
    }

    /**
     * Builds app.containers' ContainerListPresenter for ImageGalleryActivity, its only
     * caller.
     */
    private app.containers.ContainerListPresenter imageHelper() {
      return new app.containers.ContainerListPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private InputRateActivity injectInputRateActivity(InputRateActivity instance) {
      // The injector class is InputRatePresenterInjector, named after the presenter rather than
      // the activity.
      com.welrozo.ui.home.input.rate.InputRatePresenterInjector.injectPresenter(instance, presenterInputRate());
      return instance;
    }

    /**
     * Builds PresenterInputRate from the usual six values.
     */
    private PresenterInputRate presenterInputRate() {
      return new PresenterInputRate(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private InputsActivity injectInputsActivity(InputsActivity instance) {
      // InputsActivityMembersInjector receives the list presenter. CreateInputActivity and
      // PesticideInputsActivity each get their own class from their own factory.
      com.welrozo.ui.home.input.InputsActivityMembersInjector.injectPresenter(instance, presenterInputs());
      return instance;
    }

    /**
     * Builds PresenterInputs; a new object for each injection.
     */
    private PresenterInputs presenterInputs() {
      return new PresenterInputs(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private CreateInputActivity injectCreateInputActivity(CreateInputActivity instance) {
      // CreateInputActivityMembersInjector receives a PresenterCreateInput built in this call.
      com.welrozo.ui.home.input.create.CreateInputActivityMembersInjector.injectPresenter(instance, presenterCreateInput());
      return instance;
    }

    /**
     * Same six-argument order as the other input presenters.
     */
    private PresenterCreateInput presenterCreateInput() {
      return new PresenterCreateInput(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private PesticideInputsActivity injectPesticideInputsActivity(PesticideInputsActivity instance) {
      // PesticideInputsPresenterInjector gets the presenter from presenterPesticideInputs() in
      // this call.
      com.welrozo.ui.home.input.pesticides.PesticideInputsPresenterInjector.injectPresenter(instance, presenterPesticideInputs());
      return instance;
    }

    /**
     * Builds PresenterPesticideInputs; it is unrelated to PresenterInputs even though both concern
     * inputs.
     */
    private PresenterPesticideInputs presenterPesticideInputs() {
      return new PresenterPesticideInputs(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private LayersActivity injectLayersActivity(LayersActivity instance) {
      // LayersPresenterInjector receives a PresenterLayers built on this call.
      com.welrozo.ui.home.layers.LayersPresenterInjector.injectPresenter(instance, presenterLayers());
      return instance;
    }

    /**
     * Six arguments in the usual order; the layers presenter gets the same host Context as any
     * other presenter built through this subcomponent.
     */
    private PresenterLayers presenterLayers() {
      return new PresenterLayers(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private PreOnboardActivity injectPreOnboardActivity(PreOnboardActivity instance) {
      // The injector's method is named inject rather than injectPresenter, but it receives the
      // presenter in the same way.
      com.welrozo.ui.newonboard.PreOnboardPresenterInjector.inject(instance, presenterPreOnboard());
      return instance;
    }

    private PreOnboardPresenter presenterPreOnboard() {
      // Seven arguments: the usual six in their usual positions, followed by remoteConfig() in
      // seventh place. A null remote config throws only after all six earlier values have been
      // read.
      return new PreOnboardPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.remoteConfig()));
    }

    private com.welrozo.ui.home.onemap.livestock.list.LivestockListFragment injectLivestockListTarget(com.welrozo.ui.home.onemap.livestock.list.LivestockListFragment instance) {
      // LivestockListFragmentInjector receives a PresenterLivestockList built in this call.
      com.welrozo.ui.home.onemap.livestock.list.LivestockListFragmentInjector.injectPresenter(instance, presenterLivestockList());
      return instance;
    }

    /**
     * Builds PresenterLivestockList with the six usual arguments.
     */
    private PresenterLivestockList presenterLivestockList() {
      return new PresenterLivestockList(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * LivestockDetailsFragment receives PresenterLivestockDetails. The public overload names its
     * parameter "view".
     */
    private com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment injectLivestockViewTarget(com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment instance) {
      // LivestockDetailsFragmentInjector receives a presenter from presenterLivestockDetails(),
      // built in this call.
      com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragmentInjector.injectPresenter(instance, presenterLivestockDetails());
      return instance;
    }

    /**
     * Six arguments in the usual order; a new details presenter on each call.
     */
    private PresenterLivestockDetails presenterLivestockDetails() {
      return new PresenterLivestockDetails(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private CreateLivestockFragment injectCreateLivestockFragment(CreateLivestockFragment instance) {
      // CreateLivestockFragmentInjector is handed the create presenter; the list and details
      // fragments get different classes.
      com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragmentInjector.injectPresenter(instance, presenterCreateLivestock());
      return instance;
    }

    /**
     * Builds PresenterCreateLivestock from the usual six values.
     */
    private PresenterCreateLivestock presenterCreateLivestock() {
      return new PresenterCreateLivestock(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private LivestockMoveFragment injectLivestockMoveFragment(LivestockMoveFragment instance) {
      // LivestockMoveFragmentInjector receives a PresenterLivestockMove created here.
      com.welrozo.ui.home.onemap.livestock.move.LivestockMoveFragmentInjector.injectPresenter(instance, presenterLivestockMove());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterLivestockMove presenterLivestockMove() {
      return new PresenterLivestockMove(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private com.welrozo.ui.home.onemap.livestock.merge.select.LivestockMergeFragment injectLivestockMergeSelectTarget(
        com.welrozo.ui.home.onemap.livestock.merge.select.LivestockMergeFragment instance) {
      // The select step of a livestock merge gets PresenterLivestockMerge, and the save step below
      // gets PresenterLivestockMergeSave; the two steps never share a presenter through this code.
      com.welrozo.ui.home.onemap.livestock.merge.select.LivestockMergeFragmentInjector.injectPresenter(instance, presenterLivestockMerge());
      return instance;
    }

    /**
     * Builds PresenterLivestockMerge; new per call.
     */
    private PresenterLivestockMerge presenterLivestockMerge() {
      return new PresenterLivestockMerge(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private com.welrozo.ui.home.onemap.livestock.merge.save.LivestockMergeSaveFragment injectLivestockMergeSaveTarget(
        com.welrozo.ui.home.onemap.livestock.merge.save.LivestockMergeSaveFragment instance) {
      // LivestockMergeSaveFragmentInjector is handed the save-step presenter built in this call.
      com.welrozo.ui.home.onemap.livestock.merge.save.LivestockMergeSaveFragmentInjector.injectPresenter(instance, presenterLivestockMergeSave());
      return instance;
    }

    /**
     * Same six-argument shape as the select-step presenter, but a different class.
     */
    private PresenterLivestockMergeSave presenterLivestockMergeSave() {
      return new PresenterLivestockMergeSave(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * LivestockSplitFragment receives a new PresenterLivestockSplit per injection.
     */
    private com.welrozo.ui.home.onemap.livestock.split.LivestockSplitFragment injectLivestockSplitTarget(com.welrozo.ui.home.onemap.livestock.split.LivestockSplitFragment instance) {
      // LivestockSplitFragmentInjector receives the split presenter from the factory below.
      com.welrozo.ui.home.onemap.livestock.split.LivestockSplitFragmentInjector.injectPresenter(instance, presenterLivestockSplit());
      return instance;
    }

    /**
     * Builds PresenterLivestockSplit with the usual six arguments.
     */
    private PresenterLivestockSplit presenterLivestockSplit() {
      return new PresenterLivestockSplit(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * LocationPickerFragment gets PresenterLocationPicker, built new each time.
     */
    private com.welrozo.ui.home.onemap.locationpicker.LocationPickerFragment injectLocationPickerTarget(com.welrozo.ui.home.onemap.locationpicker.LocationPickerFragment instance) {
      // LocationPickerFragmentInjector is given the presenter built by presenterLocationPicker()
      // in the same call.
      com.welrozo.ui.home.onemap.locationpicker.LocationPickerFragmentInjector.injectPresenter(instance, presenterLocationPicker());
      return instance;
    }

    /**
     * Six arguments in the usual order; the host Context at position three is whatever this
     * subcomponent's HostModule provides.
     */
    private PresenterLocationPicker presenterLocationPicker() {
      return new PresenterLocationPicker(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private mappanel.MapPanelTarget injectMapPanelTarget(mappanel.MapPanelTarget instance) {
      // mappanel.MapPanelTargetInjector receives a presenter from mapPanelHelper(), built in this
      // call.
      mappanel.MapPanelTargetInjector.injectPresenter(instance, mapPanelHelper());
      return instance;
    }

    /**
     * Builds mappanel.PresenterMapPanel with the usual six arguments.
     */
    private mappanel.PresenterMapPanel mapPanelHelper() {
      return new mappanel.PresenterMapPanel(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * MapDashboardView receives PresenterMapDashboard. This is separate from the dashboard
     * presenters given to DashboardFragment.
     */
    private com.welrozo.ui.home.onemap.dashboard.panels.map.MapDashboardView injectMapDashboardTarget(com.welrozo.ui.home.onemap.dashboard.panels.map.MapDashboardView instance) {
      // MapDashboardTargetInjector receives PresenterMapDashboard from the factory below.
      com.welrozo.ui.home.onemap.dashboard.panels.map.MapDashboardTargetInjector.injectPresenter(instance, presenterMapDashboard());
      return instance;
    }

    /**
     * Builds PresenterMapDashboard; a new object per injection.
     */
    private PresenterMapDashboard presenterMapDashboard() {
      return new PresenterMapDashboard(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * MapShortcutsFragment gets a fresh PresenterMapShortcuts per injection.
     */
    private com.welrozo.ui.home.onemap.mapshortcuts.MapShortcutsFragment injectMapShortcutsTarget(com.welrozo.ui.home.onemap.mapshortcuts.MapShortcutsFragment instance) {
      // MapShortcutsFragmentInjector receives the presenter built in this call.
      com.welrozo.ui.home.onemap.mapshortcuts.MapShortcutsFragmentInjector.injectPresenter(instance, presenterMapShortcuts());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterMapShortcuts presenterMapShortcuts() {
      return new PresenterMapShortcuts(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private CreateNoteFragment injectNoteCreateTarget(CreateNoteFragment instance) {
      // CreateNoteFragmentInjector receives a note presenter that, unlike most, also carries the
      // image store.
      com.welrozo.ui.home.onemap.notes.create.CreateNoteFragmentInjector.injectPresenter(instance, presenterCreateNote());
      return instance;
    }

    /**
     * Seven arguments: positions one to five as usual, imageStore() at six, and featureFlags()
     * moved to seven. A null image store throws before featureFlags() is ever called.
     */
    private PresenterCreateNote presenterCreateNote() {
      return new PresenterCreateNote(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.imageStore()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private NoteDetailsFragment injectNoteDetailsFragment(NoteDetailsFragment instance) {
      // NoteDetailsPresenterBinder uses bindPresenter rather than injectPresenter; the argument is
      // a new generic note-details presenter.
      com.welrozo.ui.home.onemap.notes.view.NoteDetailsPresenterBinder.bindPresenter(instance, presenterNoteDetails());
      return instance;
    }

    /**
     * The type argument is fixed to NoteDetailsView, so the fragment gets a presenter typed for
     * that view.
     */
    private PresenterNoteDetails<com.welrozo.ui.home.onemap.notes.view.NoteDetailsView> presenterNoteDetails(
        ) {
      // Same seven-argument layout as PresenterCreateNote: imageStore at position six,
      // featureFlags at seven.
      return new PresenterNoteDetails<com.welrozo.ui.home.onemap.notes.view.NoteDetailsView>(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.imageStore()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private NotesSearchFragment injectNotesSearchFragment(NotesSearchFragment instance) {
      // NotesSearchFragmentInjector receives a search presenter built in this call.
      com.welrozo.ui.home.onemap.notes.search.NotesSearchFragmentInjector.injectPresenter(instance, notesSearchHelper());
      return instance;
    }

    /**
     * The third note presenter with imageStore() at position six; the create, details and search
     * note screens all get image store access this way.
     */
    private com.welrozo.ui.home.onemap.notes.search.NotesSearchPresenter notesSearchHelper() {
      return new com.welrozo.ui.home.onemap.notes.search.NotesSearchPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.imageStore()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private NotificationsManagerActivity injectNotificationsManagerActivity(
        NotificationsManagerActivity instance) {
      // NotificationsPresenterBinder uses setPresenter; the presenter comes from
      // notificationsHelper() in the same call.
      com.welrozo.ui.home.settings.notifications.NotificationsPresenterBinder.setPresenter(instance, notificationsHelper());
      return instance;
    }

    /**
     * Builds NotificationsPresenter for NotificationsManagerActivity, its only caller.
     */
    private com.welrozo.ui.home.settings.notifications.NotificationsPresenter notificationsHelper() {
      return new com.welrozo.ui.home.settings.notifications.NotificationsPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private CreateOperationFragment injectCreateOperationFragment(CreateOperationFragment instance) {
      // CreateOperationFragmentBinder receives a PresenterCreateOperation built in this call.
      com.welrozo.ui.home.onemap.operations.create.CreateOperationFragmentBinder.bindPresenter(instance, presenterCreateOperation());
      return instance;
    }

    /**
     * Builds PresenterCreateOperation with the usual six arguments.
     */
    private PresenterCreateOperation presenterCreateOperation() {
      return new PresenterCreateOperation(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private BaseBuildFieldJobFragment injectBaseBuildFieldJobFragment(
        BaseBuildFieldJobFragment instance) {
      // BuildFieldJobFragmentBinder is handed a presenter whose view type is fixed by the factory
      // below.
      com.welrozo.ui.home.onemap.operations.build.BuildFieldJobFragmentBinder.bindPresenter(instance, presenterBuildFieldJob());
      return instance;
    }

    /**
     * The type argument is fixed to BuildFieldView. Any subclass fragment injected through this
     * overload gets a presenter typed for that view.
     */
    private BasePresenterBuildFieldJob<BuildFieldView> presenterBuildFieldJob() {
      return new BasePresenterBuildFieldJob<BuildFieldView>(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private BaseOperationDetailsFragment injectBaseOperationDetailsFragment(
        BaseOperationDetailsFragment instance) {
      // The base operation-details injector sets the generic base presenter; this is the only
      // presenter the base overload provides.
      com.welrozo.ui.home.onemap.operations.view.BaseOperationDetailsFragmentInjector.setPresenter(instance, basePresenterOperationDetails());
      return instance;
    }

    /**
     * The type argument is fixed to OperationDetailsView. This factory has two callers, the base
     * and the subclass operation-details inject methods, and it returns a new object to each.
     */
    private BasePresenterOperationDetails<OperationDetailsView> basePresenterOperationDetails() {
      return new BasePresenterOperationDetails<OperationDetailsView>(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private OperationDetailsFragment injectOperationDetailsFragment(
        OperationDetailsFragment instance) {
      // The base presenter is set first. If its construction throws, the subclass presenter below
      // is never built.
      com.welrozo.ui.home.onemap.operations.view.BaseOperationDetailsFragmentInjector.setPresenter(instance, basePresenterOperationDetails());
      // A second, separate presenter, of class PresenterOperationDetails, set through the subclass
      // injector. The fragment ends up holding two presenter objects from one injection.
      com.welrozo.ui.home.onemap.operations.view.OperationDetailsFragmentInjector.setPresenter(instance, presenterOperationDetails());
      return instance;
    }

    /**
     * Builds PresenterOperationDetails with the usual six arguments, independently of the base
     * presenter built just before.
     */
    private PresenterOperationDetails presenterOperationDetails() {
      return new PresenterOperationDetails(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private OperatorViewActivity injectOperatorViewActivity(OperatorViewActivity instance) {
      // OperatorViewActivityInjector receives PresenterOperatorView built in this call.
      com.welrozo.ui.home.onemap.operator.OperatorViewActivityInjector.injectPresenter(instance, presenterOperatorView());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterOperatorView presenterOperatorView() {
      return new PresenterOperatorView(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private OutputsActivity injectOutputsActivity(OutputsActivity instance) {
      // OutputsActivityInjector is handed the list presenter; the create and bulk output
      // activities each get their own class.
      com.welrozo.ui.home.output.OutputsActivityInjector.injectPresenter(instance, presenterOutputs());
      return instance;
    }

    /**
     * Builds PresenterOutputs from the usual six values.
     */
    private PresenterOutputs presenterOutputs() {
      return new PresenterOutputs(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private CreateOutputActivity injectCreateOutputActivity(CreateOutputActivity instance) {
      // CreateOutputActivityInjector receives the create presenter built here.
      com.welrozo.ui.home.output.create.CreateOutputActivityInjector.injectPresenter(instance, presenterCreateOutput());
      return instance;
    }

    /**
     * Six arguments in the usual order; new per call.
     */
    private PresenterCreateOutput presenterCreateOutput() {
      return new PresenterCreateOutput(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private BulkOutputActivity injectBulkOutputActivity(BulkOutputActivity instance) {
      // BulkOutputActivityInjector receives PresenterBulkOutput from the factory below.
      com.welrozo.ui.home.output.bulk.BulkOutputActivityInjector.injectPresenter(instance, presenterBulkOutput());
      return instance;
    }

    /**
     * Builds PresenterBulkOutput with the same argument order as the other output presenters.
     */
    private PresenterBulkOutput presenterBulkOutput() {
      return new PresenterBulkOutput(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
      // PermissionActivityInjector is given the presenter from permissionHelper() in this call.
      com.welrozo.ui.home.permissions.PermissionActivityInjector.injectPresenter(instance, permissionHelper());
      return instance;
    }

    /**
     * Builds the v7 package's PermissionPresenter. Only injectPermissionActivity calls
     * it.
     */
    private v7.PermissionPresenter permissionHelper() {
      return new v7.PermissionPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private OperationTypePickerActivity injectOperationTypePickerActivity(
        OperationTypePickerActivity instance) {
      // OperationTypePickerInjector and OperationTypePickerPresenter are referenced without a
      // package and without an import, so they must resolve from the injection package itself.
      OperationTypePickerInjector.setPresenter(instance, operationTypeHelper());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private OperationTypePickerPresenter operationTypeHelper() {
      return new OperationTypePickerPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private YearPickerActivity injectYearPickerActivity(YearPickerActivity instance) {
      // The year picker's injector method is named setController, but it receives a presenter
      // object from yearHelper().
      app.home.farmyears.YearPickerInjector.setController(instance, yearHelper());
      return instance;
    }

    /**
     * Builds app.home.farmyears.YearPickerPresenter with the usual six arguments. The year
     * switcher uses a different presenter class.
     */
    private app.home.farmyears.YearPickerPresenter yearHelper() {
      return new app.home.farmyears.YearPickerPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private YearSwitcherActivity injectYearSwitcherActivity(YearSwitcherActivity instance) {
      // YearSwitcherActivityInjector is imported at the top; it receives a PresenterYearSwitcher
      // built in this call.
      YearSwitcherActivityInjector.injectPresenter(instance, presenterYearSwitcher());
      return instance;
    }

    /**
     * Same six-argument order as the year picker's presenter, but a separate class and a separate
     * instance.
     */
    private PresenterYearSwitcher presenterYearSwitcher() {
      return new PresenterYearSwitcher(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private PlanInfoActivity injectPlanInfoActivity(PlanInfoActivity instance) {
      // PlanInfoActivityInjector receives a presenter from the app.plans.info package.
      com.welrozo.ui.home.plan.PlanInfoActivityInjector.injectPresenter(instance, planInfoHelper());
      return instance;
    }

    /**
     * Builds app.plans.info.PlanInfoPresenter for PlanInfoActivity.
     */
    private app.plans.info.PlanInfoPresenter planInfoHelper() {
      return new app.plans.info.PlanInfoPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private ProInputLockedActivity injectProInputLockedActivity(ProInputLockedActivity instance) {
      // ProInputLockedActivityInjector receives PresenterProInputLocked built in this call.
      com.welrozo.ui.home.pro.ProInputLockedActivityInjector.injectPresenter(instance, presenterProInputLocked());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterProInputLocked presenterProInputLocked() {
      return new PresenterProInputLocked(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private ProUpgradeActivity injectProUpgradeActivity(ProUpgradeActivity instance) {
      // ProUpgradeActivityInjector is handed the upgrade presenter. The drawer's upgrade header
      // and the pro plan button each get their own presenter classes from their own factories.
      com.welrozo.ui.home.pro.upgrade.ProUpgradeActivityInjector.injectPresenter(instance, presenterProUpgrade());
      return instance;
    }

    /**
     * Builds PresenterProUpgrade; new per call.
     */
    private PresenterProUpgrade presenterProUpgrade() {
      return new PresenterProUpgrade(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private ProPlanButton injectProPlanButton(ProPlanButton instance) {
      // The button view uses ProPlanButtonBinder.bind. Views are injected the same way as
      // activities here, with a new presenter each time.
      com.welrozo.ui.views.button.pro.ProPlanButtonBinder.bind(instance, presenterProPlan());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterProPlan presenterProPlan() {
      return new PresenterProPlan(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * AppRaterDialog receives PresenterAppRater, built new each time.
     */
    private com.welrozo.ui.home.rating.AppRaterDialog injectRatingTarget(com.welrozo.ui.home.rating.AppRaterDialog instance) {
      // AppRaterInjector receives the rating presenter built in this call.
      com.welrozo.ui.home.rating.AppRaterInjector.injectPresenter(instance, presenterAppRater());
      return instance;
    }

    /**
     * Builds PresenterAppRater with the usual six arguments.
     */
    private PresenterAppRater presenterAppRater() {
      return new PresenterAppRater(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private GeneralSettingsActivity injectGeneralSettingsActivity(GeneralSettingsActivity instance) {
      // GeneralSettingsInjector's method is named inject; it receives the presenter from
      // generalSettingsHelper().
      com.welrozo.ui.home.settings.general.GeneralSettingsInjector.inject(instance, generalSettingsHelper());
      return instance;
    }

    /**
     * Builds GeneralSettingsPresenter with the standard six arguments.
     */
    private com.welrozo.ui.home.settings.general.GeneralSettingsPresenter generalSettingsHelper() {
      return new com.welrozo.ui.home.settings.general.GeneralSettingsPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private AccountSettingsActivity injectAccountSettingsActivity(AccountSettingsActivity instance) {
      // AccountSettingsPresenterSetter receives an app.ui.account.AccountEditPresenter, not a
      // class from the settings package.
      com.welrozo.ui.home.settings.account.AccountSettingsPresenterSetter.setPresenter(instance, accountSettingsHelper());
      return instance;
    }

    /**
     * Seven arguments: the usual six, then accountManager() last. Example: if accountManager()
     * returns null, all six earlier lookups have already run before the throw.
     */
    private app.ui.account.AccountEditPresenter accountSettingsHelper() {
      return new app.ui.account.AccountEditPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.accountManager()));
    }

    private FarmSettingsActivity injectFarmSettingsActivity(FarmSettingsActivity instance) {
      // FarmSettingsActivityInjector receives a new PresenterFarmSettings.
      com.welrozo.ui.home.settings.farm.FarmSettingsActivityInjector.injectPresenter(instance, farmSettingsHelper());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private com.welrozo.ui.home.settings.farm.PresenterFarmSettings farmSettingsHelper() {
      return new com.welrozo.ui.home.settings.farm.PresenterFarmSettings(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private EditUserActivity injectEditUserActivity(EditUserActivity instance) {
      // EditUserActivityInjector receives PresenterEditUser from the factory below.
      com.welrozo.ui.home.settings.team.edit.EditUserActivityInjector.injectPresenter(instance, presenterEditUser());
      return instance;
    }

    /**
     * Builds PresenterEditUser. Editing a user and editing a role get separate presenter classes.
     */
    private PresenterEditUser presenterEditUser() {
      return new PresenterEditUser(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private EditRoleActivity injectEditRoleActivity(EditRoleActivity instance) {
      // EditRoleActivityInjector receives the role presenter built in this call.
      com.welrozo.ui.home.settings.team.role.EditRoleActivityInjector.injectPresenter(instance, presenterEditRole());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterEditRole presenterEditRole() {
      return new PresenterEditRole(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private UserTagsActivity injectUserTagsActivity(UserTagsActivity instance) {
      // UserTagsActivityInjector is handed a PresenterUserTags built here.
      com.welrozo.ui.home.tags.UserTagsActivityInjector.injectPresenter(instance, tagsHelper());
      return instance;
    }

    /**
     * Builds PresenterUserTags with the usual six arguments.
     */
    private com.welrozo.ui.home.tags.PresenterUserTags tagsHelper() {
      return new com.welrozo.ui.home.tags.PresenterUserTags(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * Seven arguments: mapController() sits at position six, between schedulerProvider() and
     * featureFlags(). This factory is the only one that asks the module for a map controller.
     */
    private com.welrozo.ui.home.onemap.activity.OneMapPresenter oneMapHelper() {
      return new com.welrozo.ui.home.onemap.activity.OneMapPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.mapController()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private OneMapActivity injectOneMapActivity(OneMapActivity instance) {
      // OneMapActivityInjector receives the presenter from oneMapHelper(), which is declared above
      // this method.
      com.welrozo.ui.home.onemap.activity.OneMapActivityInjector.injectPresenter(instance, oneMapHelper());
      return instance;
    }

    /**
     * Builds navigationmenu.NavigationDrawerPresenter from a package outside com.welrozo, with the
     * usual six arguments.
     */
    private navigationmenu.NavigationDrawerPresenter navigationDrawerHelper() {
      return new navigationmenu.NavigationDrawerPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private NavigationDrawerView injectNavigationDrawerView(NavigationDrawerView instance) {
      // NavigationDrawerViewInjector receives the drawer presenter. Each drawer header view is
      // injected separately, with its own presenter.
      com.welrozo.ui.home.onemap.activity.navigationdrawer.NavigationDrawerViewInjector.injectPresenter(instance, navigationDrawerHelper());
      return instance;
    }

    private WalkthroughNavigationDrawerHeaderView injectWalkthroughNavigationDrawerHeaderView(
        WalkthroughNavigationDrawerHeaderView instance) {
      // The walkthrough header's setter receives an app.mapscreen.MapScreenPresenter from
      // walkthroughHelper().
      com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.walkthrough.WalkthroughNavigationDrawerPresenterSetter.setPresenter(instance, walkthroughHelper());
      return instance;
    }

    /**
     * Six arguments in the usual order; a new map-screen presenter per header injection.
     */
    private app.mapscreen.MapScreenPresenter walkthroughHelper() {
      return new app.mapscreen.MapScreenPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private AccountNavigationDrawerHeaderView injectAccountNavigationDrawerHeaderView(
        AccountNavigationDrawerHeaderView instance) {
      // AccountHeaderInjector.injectPresenter receives an accountheader.AccountPreferencesSync
      // object, passed in the presenter position.
      com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.account.AccountHeaderInjector.injectPresenter(instance, accountDrawerHelper());
      return instance;
    }

    /**
     * Builds accountheader.AccountPreferencesSync with the standard six arguments.
     */
    private accountheader.AccountPreferencesSync accountDrawerHelper(
        ) {
      return new accountheader.AccountPreferencesSync(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private TeamTrackNavigationDrawerHeaderView injectTeamTrackNavigationDrawerHeaderView(
        TeamTrackNavigationDrawerHeaderView instance) {
      // TeamTrackHeaderInjector receives app.team.TeamTrackingPresenter. This class differs from
      // team.tracking.TeamTrackingPresenter, which the dashboard gets.
      com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.teamtrack.TeamTrackHeaderInjector.injectPresenter(instance, teamTrackHelper());
      return instance;
    }

    /**
     * Builds app.team.TeamTrackingPresenter with the usual six arguments.
     */
    private app.team.TeamTrackingPresenter teamTrackHelper() {
      return new app.team.TeamTrackingPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private UpgradeNavigationDrawerHeaderView injectUpgradeNavigationDrawerHeaderView(
        UpgradeNavigationDrawerHeaderView instance) {
      // UpgradeHeaderInjector receives a PresenterUpgradeNavigationDrawerHeader built in this
      // call.
      com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.pro.UpgradeHeaderInjector.injectPresenter(instance, presenterUpgradeNavigationDrawerHeader());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterUpgradeNavigationDrawerHeader presenterUpgradeNavigationDrawerHeader() {
      return new PresenterUpgradeNavigationDrawerHeader(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private OptionsNavigationDrawerView injectOptionsNavigationDrawerView(
        OptionsNavigationDrawerView instance) {
      // OptionsNavigationDrawerPresenterSetter is given the presenter from optionsHelper(), whose
      // class comes from the imported navigationoptions package.
      com.welrozo.ui.home.onemap.activity.navigationdrawer.options.OptionsNavigationDrawerPresenterSetter.setPresenter(instance, optionsHelper());
      return instance;
    }

    /**
     * Builds PresenterOptionsNavigationDrawer; new per call.
     */
    private PresenterOptionsNavigationDrawer optionsHelper() {
      return new PresenterOptionsNavigationDrawer(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * DorrivexFieldSelectorFragment receives a fresh PresenterDorrivexFieldSelector per injection.
     */
    private DorrivexFieldSelectorFragment injectDorrivexFieldSelectorFragment(DorrivexFieldSelectorFragment instance) {
      // This FragmentPresenterInjector is the one in the autoboundary package. A class with the
      // same simple name in features.create serves CreateFeatureFragment, so the full name is what
      // selects it.
      com.welrozo.ui.home.onemap.autoboundary.FragmentPresenterInjector.injectPresenter(instance, presenterDorrivexFieldSelector());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterDorrivexFieldSelector presenterDorrivexFieldSelector() {
      return new PresenterDorrivexFieldSelector(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      com.welrozo.ui.home.onemap.dashboard.DashboardFragmentAccessor.setPresenter(instance, dashboardHelper());
      // DashboardFragment gets two unrelated presenters: DashboardPresenter through
      // setPresenter and TeamTrackingPresenter through setEventSource. Both are new
      // on every call, and the panels presenter is set only after the first one was built and
      // handed over without a throw.
      com.welrozo.ui.home.onemap.dashboard.DashboardFragmentAccessor.setEventSource(instance, dashboardPanelsHelper());
      return instance;
    }

    /**
     * Builds the dashboard's main presenter. It is built and handed over before
     * dashboardPanelsHelper() runs.
     */
    private com.welrozo.ui.home.onemap.dashboard.DashboardPresenter dashboardHelper() {
      return new com.welrozo.ui.home.onemap.dashboard.DashboardPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * team.tracking.TeamTrackingPresenter, from a package outside com.welrozo. It has the same
     * simple name as app.team.TeamTrackingPresenter but is a different class, and the two never
     * share an instance.
     */
    private team.tracking.TeamTrackingPresenter dashboardPanelsHelper() {
      return new team.tracking.TeamTrackingPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * No presenter. The sheet gets the repository as its filter store and preferences as its
     * farm-selection provider.
     */
    private ActivityDashboardFiltersSheet injectActivityDashboardFiltersSheet(
        ActivityDashboardFiltersSheet instance) {
      // dataRepository() is set first; if preferences() then returns null, the sheet keeps its
      // filter store but not its farm-selection provider.
      com.welrozo.ui.bottomsheets.ActivityDashboardFiltersSheetInjector.setFilterStore(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()));
      com.welrozo.ui.bottomsheets.ActivityDashboardFiltersSheetInjector.setFarmSelectionProvider(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.preferences()));
      return instance;
    }

    /**
     * Wired exactly like the activity filters sheet, with a separate injector class.
     */
    private TodoDashboardFiltersSheet injectTodoDashboardFiltersSheet(
        TodoDashboardFiltersSheet instance) {
      // The filter store comes from the same dataRepository() accessor used for the activity
      // filters sheet.
      com.welrozo.ui.bottomsheets.TodoDashboardFiltersSheetInjector.setFilterStore(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()));
      com.welrozo.ui.bottomsheets.TodoDashboardFiltersSheetInjector.setFarmSelectionProvider(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.module.preferences()));
      return instance;
    }

    private FieldsDashboardView injectFieldsDashboardView(FieldsDashboardView instance) {
      // FieldsDashboardPresenterInjector.setPresenter receives the fields-dashboard presenter
      // built in this call.
      com.welrozo.ui.home.onemap.dashboard.panels.fields.FieldsDashboardPresenterInjector.setPresenter(instance, fieldsDashboardHelper());
      return instance;
    }

    /**
     * Builds FieldsDashboardPresenter for FieldsDashboardView, its only caller.
     */
    private com.welrozo.ui.home.onemap.dashboard.panels.fields.FieldsDashboardPresenter fieldsDashboardHelper() {
      return new com.welrozo.ui.home.onemap.dashboard.panels.fields.FieldsDashboardPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private ActivityDashboardView injectActivityDashboardView(ActivityDashboardView instance) {
      com.welrozo.ui.home.onemap.dashboard.panels.activity.ActivityDashboardViewAccessor.setPresenter(instance, activityDashboardPresenter());
      return instance;
    }

    private com.welrozo.ui.home.onemap.dashboard.panels.activity.ActivityDashboardPresenter<contracts.ActivityDashboardContract> activityDashboardPresenter() {
      return new com.welrozo.ui.home.onemap.dashboard.panels.activity.ActivityDashboardPresenter<contracts.ActivityDashboardContract>(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private com.welrozo.ui.home.onemap.dashboard.panels.todo.TodoDashboardView injectTodoDashboardPanel(com.welrozo.ui.home.onemap.dashboard.panels.todo.TodoDashboardView instance) {
      com.welrozo.ui.home.onemap.dashboard.panels.activity.ActivityDashboardViewAccessor.setPresenter(instance, activityDashboardPresenter());
      // The second presenter, PresenterTodoDashboard, goes through a separate injector. The panel
      // ends up holding two unrelated presenter objects.
      com.welrozo.ui.home.onemap.dashboard.panels.todo.TodoDashboardPanelInjector.injectPresenter(instance, presenterTodoDashboard());
      return instance;
    }

    /**
     * Six arguments in the usual order; built after the activity dashboard presenter in
     * injectTodoDashboardPanel.
     */
    private PresenterTodoDashboard presenterTodoDashboard() {
      return new PresenterTodoDashboard(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * FarmChatFragment gets a fresh FarmChatPresenter per injection.
     */
    private FarmChatFragment injectFarmChatFragment(FarmChatFragment instance) {
      // FarmChatPresenterInjector receives the chat presenter from farmChatHelper().
      com.welrozo.ui.home.onemap.farmchat.fragment.FarmChatPresenterInjector.injectPresenter(instance, farmChatHelper());
      return instance;
    }

    /**
     * Builds FarmChatPresenter with the usual six arguments.
     */
    private com.welrozo.ui.home.onemap.farmchat.fragment.FarmChatPresenter farmChatHelper() {
      return new com.welrozo.ui.home.onemap.farmchat.fragment.FarmChatPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * The public overload takes FarmMapsListFragment. The helper name speaks of a target.
     */
    private com.welrozo.ui.home.onemap.farmmaps.FarmMapsListFragment injectFarmMapsTarget(com.welrozo.ui.home.onemap.farmmaps.FarmMapsListFragment instance) {
      // FarmMapsPresenterInjector receives a PresenterFarmMapsList built in this call.
      com.welrozo.ui.home.onemap.farmmaps.FarmMapsPresenterInjector.injectPresenter(instance, presenterFarmMapsList());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterFarmMapsList presenterFarmMapsList() {
      return new PresenterFarmMapsList(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * CreateFeatureFragment receives CreateFeaturePresenter from featureCreateHelper().
     */
    private CreateFeatureFragment injectCreateFeatureFragment(CreateFeatureFragment instance) {
      // Uses the FragmentPresenterInjector in features.create, which has the same simple name as
      // the one used for the autoboundary fragment.
      com.welrozo.ui.home.onemap.features.create.FragmentPresenterInjector.injectPresenter(instance, featureCreateHelper());
      return instance;
    }

    /**
     * Builds CreateFeaturePresenter; new per call.
     */
    private com.welrozo.ui.home.onemap.features.create.CreateFeaturePresenter featureCreateHelper() {
      return new com.welrozo.ui.home.onemap.features.create.CreateFeaturePresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private FeatureDetailsFragment injectFeatureDetailsFragment(FeatureDetailsFragment instance) {
      // FeatureDetailsBinder.bindPresenter receives the details presenter built in this call.
      com.welrozo.ui.home.onemap.features.view.FeatureDetailsBinder.bindPresenter(instance, presenterFeatureDetails());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterFeatureDetails presenterFeatureDetails() {
      return new PresenterFeatureDetails(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private FeatureListFragment injectFeatureListFragment(FeatureListFragment instance) {
      // FeatureListInjector receives the list presenter from featureListHelper().
      com.welrozo.ui.home.onemap.features.list.FeatureListInjector.injectPresenter(instance, featureListHelper());
      return instance;
    }

    /**
     * Builds FeatureListPresenter with the usual six arguments.
     */
    private com.welrozo.ui.home.onemap.features.list.FeatureListPresenter featureListHelper() {
      return new com.welrozo.ui.home.onemap.features.list.FeatureListPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private FeatureSelectorFragment injectFeatureSelectorFragment(FeatureSelectorFragment instance) {
      // The injector's simple name is just PresenterInjector; the features.select package is what
      // ties it to this fragment.
      com.welrozo.ui.home.onemap.features.select.PresenterInjector.injectPresenter(instance, presenterFeatureSelector());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterFeatureSelector presenterFeatureSelector() {
      return new PresenterFeatureSelector(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private CreateFieldFragment injectCreateFieldFragment(CreateFieldFragment instance) {
      // CreateFieldFragmentInjector receives a CreateFieldPresenter built in this call.
      com.welrozo.ui.home.onemap.fields.create.CreateFieldFragmentInjector.injectPresenter(instance, fieldCreateHelper());
      return instance;
    }

    /**
     * Builds CreateFieldPresenter; new per call.
     */
    private com.welrozo.ui.home.onemap.fields.create.CreateFieldPresenter fieldCreateHelper() {
      return new com.welrozo.ui.home.onemap.fields.create.CreateFieldPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private FieldDetailsFragment injectFieldDetailsFragment(FieldDetailsFragment instance) {
      // fields.view.PresenterBinder.setPresenter receives the field-details presenter.
      com.welrozo.ui.home.onemap.fields.view.PresenterBinder.setPresenter(instance, presenterFieldDetails());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterFieldDetails presenterFieldDetails() {
      return new PresenterFieldDetails(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private FieldSelectorFragment injectFieldSelectorFragment(FieldSelectorFragment instance) {
      // FieldSelectorPresenterInjector receives a new PresenterFieldSelector. The autoboundary
      // selector gets a different class.
      com.welrozo.ui.home.onemap.fields.select.FieldSelectorPresenterInjector.injectPresenter(instance, presenterFieldSelector());
      return instance;
    }

    /**
     * Builds PresenterFieldSelector with the usual six arguments.
     */
    private PresenterFieldSelector presenterFieldSelector() {
      return new PresenterFieldSelector(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private SetMultiFieldUsagesFragment injectSetMultiFieldUsagesFragment(
        SetMultiFieldUsagesFragment instance) {
      // SetMultiFieldUsagesFragmentInjector is imported at the top and receives the presenter
      // built in this call.
      SetMultiFieldUsagesFragmentInjector.injectPresenter(instance, presenterSetMultiFieldUsages());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterSetMultiFieldUsages presenterSetMultiFieldUsages() {
      return new PresenterSetMultiFieldUsages(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * Builds LocationShapeDrawingPresenter for LocationShapeDrawingFragment. The onboarding
     * recording activity uses a different presenter.
     */
    private com.welrozo.ui.home.onemap.shapes.location.LocationShapeDrawingPresenter locationShapeHelper() {
      // Six arguments in the usual order. This factory is declared before the inject method that
      // calls it.
      return new com.welrozo.ui.home.onemap.shapes.location.LocationShapeDrawingPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private LocationShapeDrawingFragment injectLocationShapeDrawingFragment(
        LocationShapeDrawingFragment instance) {
      // LocationShapeDrawingFragmentInjector receives the presenter from locationShapeHelper(),
      // built in this call.
      com.welrozo.ui.home.onemap.shapes.location.LocationShapeDrawingFragmentInjector.injectPresenter(instance, locationShapeHelper());
      return instance;
    }

    private app.shapes.ShapeDrawingFragment injectShapeDrawingFragment(app.shapes.ShapeDrawingFragment instance) {
      // The presenter is created inline as the second argument, with the same six lookups in the
      // same order as the named factories. A null from any of them throws before the injector is
      // called.
      app.shapes.ShapeDrawingFragmentInjector.injectPresenter(instance, new app.shapes.ShapeDrawingPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags())));
      return instance;
    }

    /**
     * Shared factory for OnboardActivity and the first step of
     * LocationShapeDrawingOnboardActivity. Each call still yields a new OnboardPresenter.
     */
    private onboard.OnboardPresenter onboardHelper() {
      // Called by two inject methods; each call returns its own OnboardPresenter, so the two
      // activities never share one.
      return new onboard.OnboardPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private OnboardActivity injectOnboardActivity(OnboardActivity instance) {
      // OnboardPresenterInjector.inject is the same call that the onboarding-record activity makes
      // first.
      com.welrozo.ui.onboard.OnboardPresenterInjector.inject(instance, onboardHelper());
      return instance;
    }

    private LocationShapeDrawingOnboardActivity injectLocationShapeDrawingOnboardActivity(
        LocationShapeDrawingOnboardActivity instance) {
      // The onboarding-record activity first receives an OnboardPresenter from the same
      // onboardHelper() that injectOnboardActivity uses. Without this line, that part stays
      // uninjected, because the overload for this class reaches only this method.
      com.welrozo.ui.onboard.OnboardPresenterInjector.inject(instance, onboardHelper());
      // onboardRecordHelper() builds a LocationShapeDrawingPresenter that is separate from
      // the OnboardPresenter set above. The two never share an instance through this code.
      com.welrozo.ui.onboard.record.LocationShapeDrawingPresenterInjector.inject(instance, onboardRecordHelper());
      return instance;
    }

    /**
     * Builds locationdrawing.LocationShapeDrawingPresenter. It is a different class from the
     * com.welrozo one built by locationShapeHelper(), though both have the same simple name.
     */
    private locationdrawing.LocationShapeDrawingPresenter onboardRecordHelper() {
      return new locationdrawing.LocationShapeDrawingPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private WalkthroughSummaryActivity injectWalkthroughSummaryActivity(
        WalkthroughSummaryActivity instance) {
      // WalkthroughSummaryPresenterInjector receives the presenter from
      // walkthroughSummaryHelper().
      com.welrozo.ui.onboard.walkthrough.WalkthroughSummaryPresenterInjector.inject(instance, walkthroughSummaryHelper());
      return instance;
    }

    /**
     * Builds app.walkthrough.WalkthroughPresenter for WalkthroughSummaryActivity.
     */
    private app.walkthrough.WalkthroughPresenter walkthroughSummaryHelper() {
      return new app.walkthrough.WalkthroughPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    /**
     * OnboardDialog gets PresenterOnboardDialog, separate from the onboarding activity's
     * OnboardPresenter.
     */
    private OnboardDialog injectOnboardDialog(OnboardDialog instance) {
      // OnboardDialogMembersInjector receives the dialog presenter built in this call.
      com.welrozo.ui.dialog.onboard.OnboardDialogMembersInjector.injectPresenter(instance, presenterOnboardDialog());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterOnboardDialog presenterOnboardDialog() {
      return new PresenterOnboardDialog(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private OutputRateFragment injectOutputRateFragment(OutputRateFragment instance) {
      // OutputRateFragmentInjector is imported at the top; it receives a new PresenterOutputRate.
      OutputRateFragmentInjector.injectPresenter(instance, presenterOutputRate());
      return instance;
    }

    /**
     * Builds PresenterOutputRate; new per call.
     */
    private PresenterOutputRate presenterOutputRate() {
      return new PresenterOutputRate(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private tabs.TabsTarget injectTabsTarget(tabs.TabsTarget instance) {
      // tabs.TabsTargetInjector receives a tabs.PresenterTabs built in this call.
      tabs.TabsTargetInjector.injectPresenter(instance, tabsHelper());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private tabs.PresenterTabs tabsHelper() {
      return new tabs.PresenterTabs(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private AddReadingFragment injectAddReadingFragment(AddReadingFragment instance) {
      // AddReadingFragmentInjector receives the reading presenter from readingHelper().
      com.welrozo.ui.home.onemap.sensors.create.reading.AddReadingFragmentInjector.injectPresenter(instance, readingHelper());
      return instance;
    }

    /**
     * Builds PresenterAddReading with the usual six arguments. The manual sensor and metric
     * screens get their own presenter classes.
     */
    private com.welrozo.ui.home.onemap.sensors.create.reading.PresenterAddReading readingHelper() {
      return new com.welrozo.ui.home.onemap.sensors.create.reading.PresenterAddReading(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private SensorsListFragment injectSensorsListFragment(SensorsListFragment instance) {
      // SensorsListFragmentInjector receives the list presenter built here.
      com.welrozo.ui.home.onemap.sensors.list.SensorsListFragmentInjector.injectPresenter(instance, sensorsListHelper());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private com.welrozo.ui.home.onemap.sensors.list.SensorsListPresenter sensorsListHelper() {
      return new com.welrozo.ui.home.onemap.sensors.list.SensorsListPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private CreateManualSensorFragment injectCreateManualSensorFragment(
        CreateManualSensorFragment instance) {
      // CreateManualSensorFragmentInjector receives PresenterCreateManualSensor from the factory
      // below.
      com.welrozo.ui.home.onemap.sensors.create.manual.CreateManualSensorFragmentInjector.injectPresenter(instance, presenterCreateManualSensor());
      return instance;
    }

    /**
     * Six arguments in the usual order; new per call.
     */
    private PresenterCreateManualSensor presenterCreateManualSensor() {
      return new PresenterCreateManualSensor(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private CreateMetricFragment injectCreateMetricFragment(CreateMetricFragment instance) {
      // CreateMetricFragmentInjector receives the metric presenter built in this call.
      com.welrozo.ui.home.onemap.sensors.create.metric.CreateMetricFragmentInjector.injectPresenter(instance, presenterCreateMetric());
      return instance;
    }

    /**
     * Builds PresenterCreateMetric with the usual six arguments.
     */
    private PresenterCreateMetric presenterCreateMetric() {
      return new PresenterCreateMetric(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private SensorHistoryActivity injectSensorHistoryActivity(SensorHistoryActivity instance) {
      // SensorHistoryInjector receives a new PresenterSensorHistory.
      com.welrozo.ui.home.onemap.sensors.history.SensorHistoryInjector.injectPresenter(instance, presenterSensorHistory());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterSensorHistory presenterSensorHistory() {
      return new PresenterSensorHistory(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private SensorDetailsFragment injectSensorDetailsFragment(SensorDetailsFragment instance) {
      // SensorDetailsFragmentInjector is imported at the top; it receives the details presenter
      // built here.
      SensorDetailsFragmentInjector.injectPresenter(instance, presenterSensorDetails());
      return instance;
    }

    /**
     * Builds PresenterSensorDetails; new per call.
     */
    private PresenterSensorDetails presenterSensorDetails() {
      return new PresenterSensorDetails(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private FeatureSyncStatusDetailActivity injectFeatureSyncStatusDetailActivity(
        FeatureSyncStatusDetailActivity instance) {
      // The detail screen's injector and presenter come from app.sync.detail, while the list
      // screen uses com.welrozo classes.
      app.sync.detail.FeatureSyncStatusDetailInjector.injectPresenter(instance, syncDetailHelper());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private app.sync.detail.FeatureSyncStatusPresenter syncDetailHelper() {
      return new app.sync.detail.FeatureSyncStatusPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private FeatureSyncStatusListActivity injectFeatureSyncStatusListActivity(
        FeatureSyncStatusListActivity instance) {
      // FeatureSyncStatusListActivityInjector receives FeaturePresenterSyncListStatus from the
      // factory below.
      com.welrozo.ui.home.sync.newsync.eventlist.FeatureSyncStatusListActivityInjector.injectPresenter(instance, featurePresenterSyncListStatus());
      return instance;
    }

    /**
     * Builds the sync event-list presenter with the usual six arguments.
     */
    private FeaturePresenterSyncListStatus featurePresenterSyncListStatus() {
      return new FeaturePresenterSyncListStatus(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private SyncStatusActivity injectSyncStatusActivity(SyncStatusActivity instance) {
      // The legacy sync status screen gets PresenterSyncStatus, separate from the feature sync
      // list and detail presenters.
      com.welrozo.ui.home.sync.legacy.SyncStatusActivityInjector.injectPresenter(instance, presenterSyncStatus());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterSyncStatus presenterSyncStatus() {
      return new PresenterSyncStatus(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
      // DeepLinkActivityInjector.setPresenter receives a generic presenter whose type argument is
      // set by the factory below.
      com.welrozo.ui.deeplink.DeepLinkActivityInjector.setPresenter(instance, presenterDeepLinkActivity());
      return instance;
    }

    /**
     * The view type argument is fixed to ExternalIntentSource from the app.intent package.
     */
    private PresenterDeepLinkActivity<app.intent.ExternalIntentSource> presenterDeepLinkActivity() {
      return new PresenterDeepLinkActivity<app.intent.ExternalIntentSource>(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      // ResetPasswordPresenterBinder.bindPresenter receives the first-step reset presenter.
      com.welrozo.ui.login.password.ResetPasswordPresenterBinder.bindPresenter(instance, resetPasswordHelper());
      return instance;
    }

    /**
     * Builds ResetPasswordPresenter. The final step uses resetfinal.FinalStepPresenter from
     * another factory.
     */
    private com.welrozo.ui.login.password.ResetPasswordPresenter resetPasswordHelper() {
      return new com.welrozo.ui.login.password.ResetPasswordPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private ResetPasswordFinalStepActivity injectResetPasswordFinalStepActivity(ResetPasswordFinalStepActivity instance) {
      // FinalStepPresenterBinder receives a presenter from the resetfinal package, built in this
      // call.
      com.welrozo.ui.login.password.reset.FinalStepPresenterBinder.bindPresenter(instance, resetPasswordFinalStepHelper());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private resetfinal.FinalStepPresenter resetPasswordFinalStepHelper() {
      return new resetfinal.FinalStepPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private com.welrozo.ui.login.LoginActivity injectLoginActivity(com.welrozo.ui.login.LoginActivity instance) {
      // LoginActivityInjector receives a LoginPresenter built in this call.
      com.welrozo.ui.login.LoginActivityInjector.injectPresenter(instance, loginActivityHelper());
      return instance;
    }

    /**
     * Builds LoginPresenter with the usual six arguments; register has its own presenter class.
     */
    private com.welrozo.ui.login.LoginPresenter loginActivityHelper() {
      return new com.welrozo.ui.login.LoginPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private com.welrozo.ui.login.register.RegisterActivity injectRegisterActivity(com.welrozo.ui.login.register.RegisterActivity instance) {
      // RegisterActivityInjector receives the presenter from registerActivityHelper().
      com.welrozo.ui.login.register.RegisterActivityInjector.injectPresenter(instance, registerActivityHelper());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private com.welrozo.ui.login.register.RegisterPresenter registerActivityHelper() {
      return new com.welrozo.ui.login.register.RegisterPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // SplashActivityInjector receives the presenter from splashHelper(), built in this same
      // call.
      com.welrozo.ui.splash.SplashActivityInjector.injectPresenter(instance, splashHelper());
      return instance;
    }

    /**
     * SplashActivity receives SplashPresenter, built new on every injection.
     */
    private com.welrozo.ui.splash.SplashPresenter splashHelper() {
      return new com.welrozo.ui.splash.SplashPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private AppBlockerDialog injectAppBlockerDialog(AppBlockerDialog instance) {
      // AppBlockerPresenterBinder.bindPresenter receives the blocker presenter built in this call.
      com.welrozo.ui.dialog.appblocker.AppBlockerPresenterBinder.bindPresenter(instance, appBlockerHelper());
      return instance;
    }

    /**
     * AppBlockerDialog gets AppBlockerDialogPresenter with the standard six arguments.
     */
    private com.welrozo.ui.dialog.appblocker.AppBlockerDialogPresenter appBlockerHelper() {
      return new com.welrozo.ui.dialog.appblocker.AppBlockerDialogPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private EmptyDetailsView injectEmptyDetailsView(EmptyDetailsView instance) {
      // EmptyDetailsViewBinder.bind receives a new PresenterEmptyDetails.
      com.welrozo.ui.views.empty.EmptyDetailsViewBinder.bind(instance, presenterEmptyDetails());
      return instance;
    }

    /**
     * Six arguments in the usual order.
     */
    private PresenterEmptyDetails presenterEmptyDetails() {
      return new PresenterEmptyDetails(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private AppUsageActivity injectAppUsageActivity(AppUsageActivity instance) {
      // AppUsageActivityInjector receives an AppUsagePresenter imported from the setup.usage
      // package.
      com.welrozo.ui.setup.usage.AppUsageActivityInjector.injectPresenter(instance, appUsagePresenter());
      return instance;
    }

    /**
     * Builds AppUsagePresenter with the usual six arguments.
     */
    private AppUsagePresenter appUsagePresenter() {
      return new AppUsagePresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private FarmTypeActivity injectFarmTypeActivity(FarmTypeActivity instance) {
      // FarmTypeActivityInjector receives the farm-type presenter built here.
      com.welrozo.ui.setup.type.FarmTypeActivityInjector.injectPresenter(instance, farmTypePresenter());
      return instance;
    }

    /**
     * Six arguments in the usual order; new per call.
     */
    private FarmTypePresenter farmTypePresenter() {
      return new FarmTypePresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }

    private TutorialProgressActivity injectTutorialProgressActivity(TutorialProgressActivity instance) {
      // TutorialProgressActivityInjector receives the presenter from tutorialProgressPresenter().
      com.welrozo.ui.setup.tutorialintro.TutorialProgressActivityInjector.injectPresenter(instance, tutorialProgressPresenter());
      return instance;
    }

    /**
     * Builds TutorialProgressPresenter with the usual six arguments. Like every factory in this
     * class, it reads the module and host afresh and keeps nothing afterwards.
     */
    private TutorialProgressPresenter tutorialProgressPresenter() {
      return new TutorialProgressPresenter(Preconditions.checkNotNullFromComponent(appComponentImpl.module.dataRepository()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.analyticsTracker()), HostModule_ProvideContextFactory.provideContext(host), HostModule_ProvideResourcesFactory.provideResources(host), Preconditions.checkNotNullFromComponent(appComponentImpl.module.schedulerProvider()), Preconditions.checkNotNullFromComponent(appComponentImpl.module.featureFlags()));
    }
  }
}
