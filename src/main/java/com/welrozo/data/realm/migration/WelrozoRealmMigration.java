package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

/**
 * Brings an older Realm file to the app's schema version, one step per version: the last step
 * ends at the version WelrozoApp asks for, and a file older than the first step starts with it.
 * A step runs after the steps whose classes it reads.
 */
public class WelrozoRealmMigration implements RealmMigration {

    private static final MigrationStep[] STEPS = {
            new AccountTermsMigration(),
            new ActivityLogMigration(),
            new ArchivedFlagMigration(),
            new BoundaryFarmUuidMigration(),
            new CalriVikSyncTimeMigration(),
            new FarmAddressMigration(),
            new FarmBlockedMigration(),
            new WalkthroughAccountMigration(),
            new FarmDemoExpiryMigration(),
            new FarmFiltersDisplayMigration(),
            new FarmFiltersDisplayFixMigration(),
            new FarmInviteMigration(),
            new FarmPaymentMigration(),
            new FarmPlanFieldHealthMigration(),
            new FarmUuidLinkMigration(),
            new FieldArchivedMigration(),
            new FieldDeletedMigration(),
            new FieldUsageMigration(),
            new OperationYieldMigration(),
            new HerdFailedSyncMigration(),
            new LockedFlagMigration(),
            new PendingUserPreferencesMigration(),
            new ManualSensorMigration(),
            new MediaToSyncMigration(),
            new NoteActivityMigration(),
            new NoteAggregateTablesMigration(),
            new NoteFeatureAggregateMigration(),
            new NoteFieldUsageMigration(),
            new NoteHerdMigration(),
            new NoteTaskMigration(),
            new OperationFieldCompletionMigration(),
            new TaggedUsersMigration(),
            new UserRolePendingInviteMigration(),
            new UserTagFilterMigration(),
            new UserTemporaryMigration(),
            new YearFieldSubfieldMigration(),
            new YearFieldWorkedAreaMigration(),
    };

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        long firstVersion = newVersion - STEPS.length;
        for (long version = Math.max(oldVersion, firstVersion); version < newVersion; version++) {
            STEPS[(int) (version - firstVersion)].migrate(realm, schema);
        }
    }
}
