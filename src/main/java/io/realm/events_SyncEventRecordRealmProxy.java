/*
 * Binds the SyncEventRecord model to a Realm class named "SyncEventRO" with 13 columns, so reads
 * and writes on a managed instance go to a database row instead of Java fields.
 * SyncEventRecordColumnInfo resolves each property to a column key in the live schema. Each proxy
 * holds those keys plus a ProxyState (Realm, row, default-value flag) taken from the per-thread
 * BaseRealm.objectContext, which callers fill just before building a proxy and clear right after.
 * Static helpers describe the schema, wrap rows, import JSON, and copy or upsert objects keyed by
 * eventId through OsObjectBuilder, with a per-run cache.
 */
package io.realm;

import android.util.Base64;
import app.sync.events.SyncEventRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every accessor below dereferences proxyState and columnInfo without a null check, so an instance
 * is usable only after realm$injectObjectContext has filled them.
 */
public class events_SyncEventRecordRealmProxy extends SyncEventRecord
    implements RealmObjectProxy {

    /**
     * Holds one column key per property, looked up by name in the "SyncEventRO" object schema; a
     * new model field needs a key field here, a line in the constructor and in copy, a property in
     * createExpectedObjectSchemaInfo, and the count 13 raised in both places.
     */
    static final class SyncEventRecordColumnInfo extends ColumnInfo {
        long eventIdColKey;
        long aggregateIdColKey;
        long aggregateTypeColKey;
        long syncIdColKey;
        long farmUuidColKey;
        long syncStatusColKey;
        long eventColKey;
        long auditColKey;
        long lastModifiedColKey;
        long serverIndexColKey;
        long eventSourceColKey;
        long aggregateActionColKey;
        long errorsColKey;

        SyncEventRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the 13 addColumnDetails calls that follow.
            super(13);
            // This class name must stay identical to the one passed to OsObjectSchemaInfo.Builder
            // in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SyncEventRO");
            // Each call maps a Java field name to the column of the same name and returns that
            // column's key, which every getter and setter then uses.
            this.eventIdColKey = this.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.aggregateIdColKey = this.addColumnDetails("aggregateId", "aggregateId", objectSchemaInfo);
            this.aggregateTypeColKey = this.addColumnDetails("aggregateType", "aggregateType", objectSchemaInfo);
            this.syncIdColKey = this.addColumnDetails("syncId", "syncId", objectSchemaInfo);
            this.farmUuidColKey = this.addColumnDetails("farmUuid", "farmUuid", objectSchemaInfo);
            this.syncStatusColKey = this.addColumnDetails("syncStatus", "syncStatus", objectSchemaInfo);
            this.eventColKey = this.addColumnDetails("event", "event", objectSchemaInfo);
            this.auditColKey = this.addColumnDetails("audit", "audit", objectSchemaInfo);
            this.lastModifiedColKey = this.addColumnDetails("lastModified", "lastModified", objectSchemaInfo);
            this.serverIndexColKey = this.addColumnDetails("serverIndex", "serverIndex", objectSchemaInfo);
            this.eventSourceColKey = this.addColumnDetails("eventSource", "eventSource", objectSchemaInfo);
            this.aggregateActionColKey = this.addColumnDetails("aggregateAction", "aggregateAction", objectSchemaInfo);
            this.errorsColKey = this.addColumnDetails("errors", "errors", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the one in src; a key left out here would leave dst
         * pointing at its old column for that property.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SyncEventRecordColumnInfo src = (SyncEventRecordColumnInfo) rawSrc;
            final SyncEventRecordColumnInfo dst = (SyncEventRecordColumnInfo) rawDst;
            dst.eventIdColKey = src.eventIdColKey;
            dst.aggregateIdColKey = src.aggregateIdColKey;
            dst.aggregateTypeColKey = src.aggregateTypeColKey;
            dst.syncIdColKey = src.syncIdColKey;
            dst.farmUuidColKey = src.farmUuidColKey;
            dst.syncStatusColKey = src.syncStatusColKey;
            dst.eventColKey = src.eventColKey;
            dst.auditColKey = src.auditColKey;
            dst.lastModifiedColKey = src.lastModifiedColKey;
            dst.serverIndexColKey = src.serverIndexColKey;
            dst.eventSourceColKey = src.eventSourceColKey;
            dst.aggregateActionColKey = src.aggregateActionColKey;
            dst.errorsColKey = src.errorsColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; columnInfo is taken from the
     * object context rather than built for each proxy.
     */
    private SyncEventRecordColumnInfo columnInfo;
    private ProxyState<SyncEventRecord> proxyState;

    @SuppressWarnings("unused")
    events_SyncEventRecordRealmProxy() {
        // proxyState must already be non-null here, set through realm$injectObjectContext from the
        // context the caller filled in; ending construction switches every setter from the
        // default-value branch to the checked write branch.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early means a second call cannot swap the realm or row of a proxy that is
        // already bound.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and is filled by the code that builds the proxy
        // (newProxyInstance, copyOrUpdate, createOrUpdateUsingJsonObject), so construction must
        // happen on that thread between its set and clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SyncEventRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SyncEventRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setter calls made during construction reach the
        // row; the exclude list is passed through unchanged.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$aggregateType() {
        // checkIfValid runs before any row access and throws if the Realm is closed or used from
        // another thread.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aggregateTypeColKey);
    }

    @Override
    public void realmSet$aggregateType(String value) {
        // Calls made while the proxy is under construction take this branch: the value is written
        // only when the context allowed default values, with the final true marking the write as a
        // default; otherwise the value is dropped and the row keeps what it had.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.aggregateTypeColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.aggregateTypeColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        // After construction, writes validate the Realm first and then go through the row, with
        // null routed to setNull instead of setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aggregateTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.aggregateTypeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getEventId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventIdColKey);
    }

    @Override
    public void setEventId(String value) {
        // Outside construction every call fails, after checkIfValid so that a closed or
        // wrong-thread Realm reports that first; during construction the value is ignored, so the
        // key comes only from createObjectInternal or OsObjectBuilder.
        if (!proxyState.isUnderConstruction()) {
            // Primary key field 'eventId' cannot be changed after object was created.
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'eventId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getAggregateId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aggregateIdColKey);
    }

    @Override
    public void setAggregateId(String value) {
        // Same two-phase pattern as realmSet$aggregateType, differing only in the column key.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.aggregateIdColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.aggregateIdColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aggregateIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.aggregateIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Long getSyncId() {
        proxyState.getRealm$realm().checkIfValid();
        // The isNull check is what lets a null column come back as null; getLong alone yields a
        // primitive long, so it cannot express a missing value.
        if (!proxyState.getRow$realm().isNull(columnInfo.syncIdColKey)) {
            return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.syncIdColKey);
        } else {
            return null;
        }
    }

    @Override
    public void setSyncId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.syncIdColKey, row.getObjectKey(), true);
                } else {
                    // The Long is unboxed at this call, which is why null was routed to setNull
                    // just before.
                    row.getTable().setLong(columnInfo.syncIdColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.syncIdColKey);
        } else {
            // Same unboxing as the construction branch; null never reaches setLong.
            proxyState.getRow$realm().setLong(columnInfo.syncIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$farmUuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.farmUuidColKey);
    }

    @Override
    public void realmSet$farmUuid(String value) {
        // Same two-phase pattern as the other String setters, writing the farmUuid column.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.farmUuidColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.farmUuidColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.farmUuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.farmUuidColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getSyncStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.syncStatusColKey);
    }

    @Override
    public void setSyncStatus(String value) {
        // Same two-phase pattern; syncStatus is stored as free text, with no set of allowed values
        // enforced here.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.syncStatusColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.syncStatusColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.syncStatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.syncStatusColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public byte[] getEvent() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.eventColKey);
    }

    @Override
    public void setEvent(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.eventColKey, row.getObjectKey(), true);
                } else {
                    // Binary values go through setBinaryByteArray; null still uses setNull, so an
                    // empty array and null stay distinct.
                    row.getTable().setBinaryByteArray(columnInfo.eventColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventColKey);
        } else {
            proxyState.getRow$realm().setBinaryByteArray(columnInfo.eventColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public byte[] getAudit() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.auditColKey);
    }

    @Override
    public void setAudit(byte[] value) {
        // Same as setEvent but for the audit column.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.auditColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setBinaryByteArray(columnInfo.auditColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.auditColKey);
        } else {
            proxyState.getRow$realm().setBinaryByteArray(columnInfo.auditColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Long getLastModified() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as getSyncId: test first, then read the long.
        if (!proxyState.getRow$realm().isNull(columnInfo.lastModifiedColKey)) {
            return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.lastModifiedColKey);
        } else {
            return null;
        }
    }

    @Override
    public void setLastModified(Long value) {
        // Same as setSyncId but for lastModified; the code applies no clock or range check to the
        // value.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.lastModifiedColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setLong(columnInfo.lastModifiedColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastModifiedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.lastModifiedColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Long getServerIndex() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as getSyncId for serverIndex.
        if (!proxyState.getRow$realm().isNull(columnInfo.serverIndexColKey)) {
            return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.serverIndexColKey);
        } else {
            return null;
        }
    }

    @Override
    public void setServerIndex(Long value) {
        // Same as setSyncId; serverIndex accepts any long or null.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.serverIndexColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setLong(columnInfo.serverIndexColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serverIndexColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.serverIndexColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getEventSource() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventSourceColKey);
    }

    @Override
    public void setEventSource(String value) {
        // Same two-phase String pattern for eventSource.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.eventSourceColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.eventSourceColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventSourceColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eventSourceColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getAggregateAction() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aggregateActionColKey);
    }

    @Override
    public void setAggregateAction(String value) {
        // Same two-phase String pattern for aggregateAction.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.aggregateActionColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.aggregateActionColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aggregateActionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.aggregateActionColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getErrors() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.errorsColKey);
    }

    @Override
    public void setErrors(String value) {
        // Same two-phase String pattern for errors, which holds a single string and not a list.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.errorsColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.errorsColKey, row.getObjectKey(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.errorsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.errorsColKey, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets static helpers such as copyOrUpdate reach another proxy's realm and row through the
        // RealmObjectProxy interface.
        return proxyState;
    }

    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        // Two proxies are equal only when they point at the same row of the same Realm file, at
        // the same version and frozen state; field values are never compared, and an unmanaged
        // SyncEventRecord is never equal because the class check fails first.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        events_SyncEventRecordRealmProxy aSyncEventRealmProxy = (events_SyncEventRecordRealmProxy) o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aSyncEventRealmProxy.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: equal when both paths are null or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions make proxies unequal even for one row, for example two frozen
        // snapshots taken before and after a write.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = this.proxyState.getRow$realm().getTable().getClassName();
        String otherTableName = aSyncEventRealmProxy.proxyState.getRow$realm().getTable().getClassName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are primitive longs, so != compares values, not references.
        if (this.proxyState.getRow$realm().getObjectKey() != aSyncEventRealmProxy.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses path, table name and object key, all of which equals also checks, so equal proxies
        // always hash alike; the version is not mixed in, so one row keeps the same hash as the
        // Realm advances.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getClassName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits; with a null path, a null table name and objKey 5,
        // result goes 17, 527, 16337, then 16337 * 31 + 5 = 506452.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns a fixed text for a deleted or closed object instead of calling getters that
        // would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like SyncEventRO =
        // proxy[{eventId:e1},{aggregateId:null},...,{errors:null}], and each getter may be called
        // twice per field, once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("SyncEventRO = proxy[");
        stringBuilder.append("{eventId:");
        stringBuilder.append(getEventId() != null ? getEventId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aggregateId:");
        stringBuilder.append(getAggregateId() != null ? getAggregateId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aggregateType:");
        stringBuilder.append(realmGet$aggregateType() != null ? realmGet$aggregateType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncId:");
        stringBuilder.append(getSyncId() != null ? getSyncId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUuid:");
        stringBuilder.append(realmGet$farmUuid() != null ? realmGet$farmUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncStatus:");
        stringBuilder.append(getSyncStatus() != null ? getSyncStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{event:");
        // Binary fields print only their length, so a 16-byte event appears as {event:binary(16)}
        // and its contents never reach the string.
        stringBuilder.append(getEvent() == null ? "null" : "binary(" + getEvent().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audit:");
        stringBuilder.append(getAudit() == null ? "null" : "binary(" + getAudit().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModified:");
        stringBuilder.append(getLastModified() != null ? getLastModified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverIndex:");
        stringBuilder.append(getServerIndex() != null ? getServerIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventSource:");
        stringBuilder.append(getEventSource() != null ? getEventSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aggregateAction:");
        stringBuilder.append(getAggregateAction() != null ? getAggregateAction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errors:");
        stringBuilder.append(getErrors() != null ? getErrors() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class load; nothing here reads the live schema.
        return expectedObjectSchemaInfo;
    }

    public static SyncEventRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves keys against whatever schema is passed in, so the result is tied to that schema
        // and not to expectedObjectSchemaInfo.
        return new SyncEventRecordColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static SyncEventRecord createOrUpdateUsingJsonObject(Realm realm,
            JSONObject json, boolean update) throws JSONException {
        // Nothing is excluded on this path, and createObjectInternal below is asked to accept
        // default values.
        final List<String> excludeFields = Collections.emptyList();
        SyncEventRecord obj = null;
        // With update, an existing row whose eventId equals the JSON value, or is null when the
        // JSON value is null, is reused; otherwise, or without update, a new object is created
        // below.
        if (update) {
            Table table = realm.getTable(SyncEventRecord.class);
            long pkColumnIndex = ((SyncEventRecordColumnInfo) realm.getSchema().getColumnInfo(SyncEventRecord.class)).eventIdColKey;
            // colKey receives the found row's object key, which getUncheckedRow takes, or stays
            // Table.NO_MATCH when nothing matches.
            long colKey = Table.NO_MATCH;
            if (json.isNull("eventId")) {
                colKey = table.findFirstNull(pkColumnIndex);
            } else {
                colKey = table.findFirstString(pkColumnIndex, json.getString("eventId"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are off (false), so wrapping an existing row does not overwrite its
                    // stored values; the finally clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(SyncEventRecord.class), false, Collections.emptyList());
                    obj = new events_SyncEventRecordRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creating needs the key to be present, even as JSON null; an update that found no row
            // also lands here and hits this check.
            if (!json.has("eventId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'eventId'.");
            }
            if (json.isNull("eventId")) {
                // A JSON null becomes a null primary key; true lets default values apply while the
                // new object is built.
                obj = (events_SyncEventRecordRealmProxy) realm.createObjectInternal(SyncEventRecord.class, null, true, excludeFields);
            } else {
                obj = (events_SyncEventRecordRealmProxy) realm.createObjectInternal(SyncEventRecord.class, json.getString("eventId"), true, excludeFields);
            }
        }

        // eventId is not set again: it was fixed when the row was found or created. Each remaining
        // property is written only if its key is present, so absent keys leave the row as it was
        // and a JSON null clears the column.
        final SyncEventRecord objProxy = obj;
        if (json.has("aggregateId")) {
            if (json.isNull("aggregateId")) {
                objProxy.setAggregateId(null);
            } else {
                objProxy.setAggregateId((String) json.getString("aggregateId"));
            }
        }
        if (json.has("aggregateType")) {
            if (json.isNull("aggregateType")) {
                objProxy.realmSet$aggregateType(null);
            } else {
                objProxy.realmSet$aggregateType((String) json.getString("aggregateType"));
            }
        }
        if (json.has("syncId")) {
            if (json.isNull("syncId")) {
                objProxy.setSyncId(null);
            } else {
                // getLong throws JSONException when the value cannot be read as a long; setters
                // already applied above are not undone by this method.
                objProxy.setSyncId((long) json.getLong("syncId"));
            }
        }
        if (json.has("farmUuid")) {
            if (json.isNull("farmUuid")) {
                objProxy.realmSet$farmUuid(null);
            } else {
                objProxy.realmSet$farmUuid((String) json.getString("farmUuid"));
            }
        }
        if (json.has("syncStatus")) {
            if (json.isNull("syncStatus")) {
                objProxy.setSyncStatus(null);
            } else {
                objProxy.setSyncStatus((String) json.getString("syncStatus"));
            }
        }
        if (json.has("event")) {
            if (json.isNull("event")) {
                objProxy.setEvent(null);
            } else {
                // The JSON value is a string that Base64 turns into bytes. The audit column is
                // handled the same way.
                objProxy.setEvent(Base64.decode(json.getString("event"), Base64.DEFAULT));
            }
        }
        if (json.has("audit")) {
            if (json.isNull("audit")) {
                objProxy.setAudit(null);
            } else {
                objProxy.setAudit(Base64.decode(json.getString("audit"), Base64.DEFAULT));
            }
        }
        if (json.has("lastModified")) {
            if (json.isNull("lastModified")) {
                objProxy.setLastModified(null);
            } else {
                objProxy.setLastModified((long) json.getLong("lastModified"));
            }
        }
        if (json.has("serverIndex")) {
            if (json.isNull("serverIndex")) {
                objProxy.setServerIndex(null);
            } else {
                objProxy.setServerIndex((long) json.getLong("serverIndex"));
            }
        }
        if (json.has("eventSource")) {
            if (json.isNull("eventSource")) {
                objProxy.setEventSource((String) null);
            } else {
                objProxy.setEventSource((String) json.getString("eventSource"));
            }
        }
        if (json.has("aggregateAction")) {
            if (json.isNull("aggregateAction")) {
                objProxy.setAggregateAction(null);
            } else {
                objProxy.setAggregateAction((String) json.getString("aggregateAction"));
            }
        }
        if (json.has("errors")) {
            if (json.isNull("errors")) {
                objProxy.setErrors(null);
            } else {
                objProxy.setErrors((String) json.getString("errors"));
            }
        }
        // Returns the managed proxy; obj and objProxy refer to the same object.
        return obj;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 13 persisted properties and 0 computed properties must match the count in SyncEventRecordColumnInfo.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SyncEventRO", false, 13, 0);
        // Only eventId passes true in the first flag, matching its use as the key searched by
        // findFirstString and findFirstNull; every column passes false in the last flag,
        // consistent with each setter accepting null.
        builder.addPersistedProperty("", "eventId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "aggregateId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "aggregateType", RealmFieldType.STRING, false, false, false);
        // INTEGER properties back the Long accessors and BINARY ones back the byte array
        // accessors, so changing a type here must match the getter and setter used.
        builder.addPersistedProperty("", "syncId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "farmUuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "syncStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "event", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty("", "audit", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty("", "lastModified", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "serverIndex", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "eventSource", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "aggregateAction", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "errors", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    static events_SyncEventRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag makes setter calls during construction drop their values, so the wrapped
        // row keeps what it stores; clearing right after keeps later constructions on this thread
        // from binding to this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SyncEventRecord.class), false, Collections.emptyList());
        events_SyncEventRecordRealmProxy obj = new events_SyncEventRecordRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static SyncEventRecord copyOrUpdate(Realm realm, SyncEventRecordColumnInfo columnInfo,
            SyncEventRecord object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and continue to the cache check and key lookup below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;

            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread is rejected before anything is read from
                // it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives in this Realm, so it is
                // returned without copying and without touching the cache.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results already produced in this run, so a source seen
        // twice yields the same managed object instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SyncEventRecord) cachedRealmObject;
        }

        SyncEventRecord realmObject = null;
        // canUpdate starts as update and drops to false when no row has the source's eventId,
        // which sends the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SyncEventRecord.class);
            long pkColumnKey = columnInfo.eventIdColKey;
            String value = object.getEventId();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new events_SyncEventRecordRealmProxy();
                    // The source is cached before update runs, so a later lookup of the same
                    // source in this run returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // With update and an existing row for eventId "e1", update overwrites that row; with
        // update and no match, or without update, copy inserts a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static SyncEventRecord copy(Realm realm, SyncEventRecordColumnInfo columnInfo,
            SyncEventRecord newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy can be called directly, so it repeats the cache check that copyOrUpdate also does.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SyncEventRecord) cachedRealmObject;
        }

        Table table = realm.getTable(SyncEventRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All 13 values, eventId included as the primary key, are staged in the builder and
        // written together by createNewObject.
        builder.addString(columnInfo.eventIdColKey, newObject.getEventId());
        builder.addString(columnInfo.aggregateIdColKey, newObject.getAggregateId());
        builder.addString(columnInfo.aggregateTypeColKey, newObject.realmGet$aggregateType());
        builder.addInteger(columnInfo.syncIdColKey, newObject.getSyncId());
        builder.addString(columnInfo.farmUuidColKey, newObject.realmGet$farmUuid());
        builder.addString(columnInfo.syncStatusColKey, newObject.getSyncStatus());
        builder.addByteArray(columnInfo.eventColKey, newObject.getEvent());
        builder.addByteArray(columnInfo.auditColKey, newObject.getAudit());
        builder.addInteger(columnInfo.lastModifiedColKey, newObject.getLastModified());
        builder.addInteger(columnInfo.serverIndexColKey, newObject.getServerIndex());
        builder.addString(columnInfo.eventSourceColKey, newObject.getEventSource());
        builder.addString(columnInfo.aggregateActionColKey, newObject.getAggregateAction());
        builder.addString(columnInfo.errorsColKey, newObject.getErrors());

        // Wrap the newly created row in a proxy and remember it for this copy run
        events_SyncEventRecordRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching after creation ties newObject to this row for the rest of the run.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    static SyncEventRecord update(Realm realm, SyncEventRecordColumnInfo columnInfo,
            SyncEventRecord realmObject, SyncEventRecord newObject,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(SyncEventRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Unlike the JSON import, every column is written from newObject, so a null field in the
        // source clears the stored value; eventId carries the same value that was used to find the
        // row.
        builder.addString(columnInfo.eventIdColKey, newObject.getEventId());
        builder.addString(columnInfo.aggregateIdColKey, newObject.getAggregateId());
        builder.addString(columnInfo.aggregateTypeColKey, newObject.realmGet$aggregateType());
        builder.addInteger(columnInfo.syncIdColKey, newObject.getSyncId());
        builder.addString(columnInfo.farmUuidColKey, newObject.realmGet$farmUuid());
        builder.addString(columnInfo.syncStatusColKey, newObject.getSyncStatus());
        builder.addByteArray(columnInfo.eventColKey, newObject.getEvent());
        builder.addByteArray(columnInfo.auditColKey, newObject.getAudit());
        builder.addInteger(columnInfo.lastModifiedColKey, newObject.getLastModified());
        builder.addInteger(columnInfo.serverIndexColKey, newObject.getServerIndex());
        builder.addString(columnInfo.eventSourceColKey, newObject.getEventSource());
        builder.addString(columnInfo.aggregateActionColKey, newObject.getAggregateAction());
        builder.addString(columnInfo.errorsColKey, newObject.getErrors());
        // Applies the staged values to the existing object instead of creating a new one; the
        // flags come from the caller.
        builder.updateExistingTopLevelObject();

        // Returns the proxy made in copyOrUpdate; it reads from the row, so it shows the values
        // just written.
        return realmObject;
    }
}
