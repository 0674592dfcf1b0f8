package io.realm;

import com.welrozo.data.realm.model.note.operation.OperationRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The managed form (proxy) of OperationRO: its fields read and written on its row of the "OperationRO" table.
 */
@SuppressWarnings("all")
public class OperationROProxy extends OperationRO implements RealmObjectProxy {

    static final class OperationROColumnInfo extends ColumnInfo {
        long uuidIndex;
        long farmUuidIndex;
        long lastActivityJsonIndex;
        long titleIndex;
        long versionIndex;
        long createdByUserIdIndex;
        long userIndex;
        long readIndex;
        long taskIndex;
        long dueDateIndex;
        long userCreatedDateIndex;
        long completedDateIndex;
        long completedByUserIdIndex;
        long statusIndex;
        long yearIndex;
        long taggedUserIdsIndex;
        long operationOutputUUIDIndex;
        long archivedIndex;
        long createdDateIndex;
        long failedSyncReasonIndex;
        long lastModifiedByUserIdIndex;
        long lastModifiedDateIndex;
        long typeIndex;
        long serverStateIndex;
        long actionStateIndex;

        OperationROColumnInfo(OsSchemaInfo schemaInfo) {
            super(25);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OperationRO");
            this.uuidIndex = a("uuid", "uuid", objectSchemaInfo);
            this.farmUuidIndex = a("farmUuid", "farmUuid", objectSchemaInfo);
            this.lastActivityJsonIndex = a("lastActivityJson", "lastActivityJson", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.versionIndex = a("version", "version", objectSchemaInfo);
            this.createdByUserIdIndex = a("createdByUserId", "createdByUserId", objectSchemaInfo);
            this.userIndex = a("user", "user", objectSchemaInfo);
            this.readIndex = a("read", "read", objectSchemaInfo);
            this.taskIndex = a("task", "task", objectSchemaInfo);
            this.dueDateIndex = a("dueDate", "dueDate", objectSchemaInfo);
            this.userCreatedDateIndex = a("userCreatedDate", "userCreatedDate", objectSchemaInfo);
            this.completedDateIndex = a("completedDate", "completedDate", objectSchemaInfo);
            this.completedByUserIdIndex = a("completedByUserId", "completedByUserId", objectSchemaInfo);
            this.statusIndex = a("status", "status", objectSchemaInfo);
            this.yearIndex = a("year", "year", objectSchemaInfo);
            this.taggedUserIdsIndex = a("taggedUserIds", "taggedUserIds", objectSchemaInfo);
            this.operationOutputUUIDIndex = a("operationOutputUUID", "operationOutputUUID", objectSchemaInfo);
            this.archivedIndex = a("archived", "archived", objectSchemaInfo);
            this.createdDateIndex = a("createdDate", "createdDate", objectSchemaInfo);
            this.failedSyncReasonIndex = a("failedSyncReason", "failedSyncReason", objectSchemaInfo);
            this.lastModifiedByUserIdIndex = a("lastModifiedByUserId", "lastModifiedByUserId", objectSchemaInfo);
            this.lastModifiedDateIndex = a("lastModifiedDate", "lastModifiedDate", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.serverStateIndex = a("serverState", "serverState", objectSchemaInfo);
            this.actionStateIndex = a("actionState", "actionState", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            OperationROColumnInfo s = (OperationROColumnInfo) src;
            OperationROColumnInfo d = (OperationROColumnInfo) dst;
            d.uuidIndex = s.uuidIndex;
            d.farmUuidIndex = s.farmUuidIndex;
            d.lastActivityJsonIndex = s.lastActivityJsonIndex;
            d.titleIndex = s.titleIndex;
            d.versionIndex = s.versionIndex;
            d.createdByUserIdIndex = s.createdByUserIdIndex;
            d.userIndex = s.userIndex;
            d.readIndex = s.readIndex;
            d.taskIndex = s.taskIndex;
            d.dueDateIndex = s.dueDateIndex;
            d.userCreatedDateIndex = s.userCreatedDateIndex;
            d.completedDateIndex = s.completedDateIndex;
            d.completedByUserIdIndex = s.completedByUserIdIndex;
            d.statusIndex = s.statusIndex;
            d.yearIndex = s.yearIndex;
            d.taggedUserIdsIndex = s.taggedUserIdsIndex;
            d.operationOutputUUIDIndex = s.operationOutputUUIDIndex;
            d.archivedIndex = s.archivedIndex;
            d.createdDateIndex = s.createdDateIndex;
            d.failedSyncReasonIndex = s.failedSyncReasonIndex;
            d.lastModifiedByUserIdIndex = s.lastModifiedByUserIdIndex;
            d.lastModifiedDateIndex = s.lastModifiedDateIndex;
            d.typeIndex = s.typeIndex;
            d.serverStateIndex = s.serverStateIndex;
            d.actionStateIndex = s.actionStateIndex;
        }
    }

    private static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();
    private OperationROColumnInfo a;
    private ProxyState<OperationRO> b;

    private RealmList<Integer> taggedUserIdsList;

    OperationROProxy() {
        b.p();
    }

    @Override
    public void o() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.a = (OperationROColumnInfo) context.c();
        this.b = new ProxyState<OperationRO>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    public ProxyState<?> g() {
        return b;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OperationRO", false, 25, 0);
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "farmUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "lastActivityJson", RealmFieldType.STRING, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "version", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "createdByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "user", RealmFieldType.STRING, false, false, false);
        builder.b("", "read", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "task", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "dueDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "userCreatedDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "completedDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "completedByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "status", RealmFieldType.STRING, false, false, false);
        builder.b("", "year", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "taggedUserIds", RealmFieldType.INTEGER_LIST, false);
        builder.b("", "operationOutputUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "archived", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "failedSyncReason", RealmFieldType.STRING, false, false, false);
        builder.b("", "lastModifiedByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "lastModifiedDate", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "type", RealmFieldType.STRING, false, false, false);
        builder.b("", "serverState", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "actionState", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    public static OperationROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OperationROColumnInfo(schemaInfo);
    }

    @Override
    public String realmGet$uuid() {
        b.f().D();
        return b.g().getString(a.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        if (!b.i()) {
            b.f().D();
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$farmUuid() {
        b.f().D();
        return b.g().getString(a.farmUuidIndex);
    }

    @Override
    public void realmSet$farmUuid(String value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.farmUuidIndex);
            return;
        }
        b.g().setString(a.farmUuidIndex, value);
    }

    @Override
    public String realmGet$lastActivityJson() {
        b.f().D();
        return b.g().getString(a.lastActivityJsonIndex);
    }

    @Override
    public void realmSet$lastActivityJson(String value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.lastActivityJsonIndex);
            return;
        }
        b.g().setString(a.lastActivityJsonIndex, value);
    }

    @Override
    public String realmGet$title() {
        b.f().D();
        return b.g().getString(a.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.titleIndex);
            return;
        }
        b.g().setString(a.titleIndex, value);
    }

    @Override
    public Integer realmGet$version() {
        b.f().D();
        if (b.g().isNull(a.versionIndex)) {
            return null;
        }
        return (int) b.g().getLong(a.versionIndex);
    }

    @Override
    public void realmSet$version(Integer value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.versionIndex);
            return;
        }
        b.g().setLong(a.versionIndex, value);
    }

    @Override
    public Integer realmGet$createdByUserId() {
        b.f().D();
        if (b.g().isNull(a.createdByUserIdIndex)) {
            return null;
        }
        return (int) b.g().getLong(a.createdByUserIdIndex);
    }

    @Override
    public void realmSet$createdByUserId(Integer value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.createdByUserIdIndex);
            return;
        }
        b.g().setLong(a.createdByUserIdIndex, value);
    }

    @Override
    public String realmGet$user() {
        b.f().D();
        return b.g().getString(a.userIndex);
    }

    @Override
    public void realmSet$user(String value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.userIndex);
            return;
        }
        b.g().setString(a.userIndex, value);
    }

    @Override
    public Boolean realmGet$read() {
        b.f().D();
        if (b.g().isNull(a.readIndex)) {
            return null;
        }
        return b.g().getBoolean(a.readIndex);
    }

    @Override
    public void realmSet$read(Boolean value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.readIndex);
            return;
        }
        b.g().setBoolean(a.readIndex, value);
    }

    @Override
    public Boolean realmGet$task() {
        b.f().D();
        if (b.g().isNull(a.taskIndex)) {
            return null;
        }
        return b.g().getBoolean(a.taskIndex);
    }

    @Override
    public void realmSet$task(Boolean value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.taskIndex);
            return;
        }
        b.g().setBoolean(a.taskIndex, value);
    }

    @Override
    public Long realmGet$dueDate() {
        b.f().D();
        if (b.g().isNull(a.dueDateIndex)) {
            return null;
        }
        return b.g().getLong(a.dueDateIndex);
    }

    @Override
    public void realmSet$dueDate(Long value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.dueDateIndex);
            return;
        }
        b.g().setLong(a.dueDateIndex, value);
    }

    @Override
    public Long realmGet$userCreatedDate() {
        b.f().D();
        if (b.g().isNull(a.userCreatedDateIndex)) {
            return null;
        }
        return b.g().getLong(a.userCreatedDateIndex);
    }

    @Override
    public void realmSet$userCreatedDate(Long value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.userCreatedDateIndex);
            return;
        }
        b.g().setLong(a.userCreatedDateIndex, value);
    }

    @Override
    public Long realmGet$completedDate() {
        b.f().D();
        if (b.g().isNull(a.completedDateIndex)) {
            return null;
        }
        return b.g().getLong(a.completedDateIndex);
    }

    @Override
    public void realmSet$completedDate(Long value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.completedDateIndex);
            return;
        }
        b.g().setLong(a.completedDateIndex, value);
    }

    @Override
    public Integer realmGet$completedByUserId() {
        b.f().D();
        if (b.g().isNull(a.completedByUserIdIndex)) {
            return null;
        }
        return (int) b.g().getLong(a.completedByUserIdIndex);
    }

    @Override
    public void realmSet$completedByUserId(Integer value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.completedByUserIdIndex);
            return;
        }
        b.g().setLong(a.completedByUserIdIndex, value);
    }

    @Override
    public String realmGet$status() {
        b.f().D();
        return b.g().getString(a.statusIndex);
    }

    @Override
    public void realmSet$status(String value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.statusIndex);
            return;
        }
        b.g().setString(a.statusIndex, value);
    }

    @Override
    public Integer realmGet$year() {
        b.f().D();
        if (b.g().isNull(a.yearIndex)) {
            return null;
        }
        return (int) b.g().getLong(a.yearIndex);
    }

    @Override
    public void realmSet$year(Integer value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.yearIndex);
            return;
        }
        b.g().setLong(a.yearIndex, value);
    }

    @Override
    public RealmList<Integer> realmGet$taggedUserIds() {
        b.f().D();
        if (taggedUserIdsList == null) {
            taggedUserIdsList = new RealmList<Integer>(Integer.class, b.g().getValueList(a.taggedUserIdsIndex, RealmFieldType.INTEGER_LIST), b.f());
        }
        return taggedUserIdsList;
    }

    @Override
    public void realmSet$taggedUserIds(RealmList<Integer> value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        RealmList<Integer> list = realmGet$taggedUserIds();
        list.clear();
        if (value != null) {
            list.addAll(value);
        }
    }

    @Override
    public String realmGet$operationOutputUUID() {
        b.f().D();
        return b.g().getString(a.operationOutputUUIDIndex);
    }

    @Override
    public void realmSet$operationOutputUUID(String value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.operationOutputUUIDIndex);
            return;
        }
        b.g().setString(a.operationOutputUUIDIndex, value);
    }

    @Override
    public Boolean realmGet$archived() {
        b.f().D();
        if (b.g().isNull(a.archivedIndex)) {
            return null;
        }
        return b.g().getBoolean(a.archivedIndex);
    }

    @Override
    public void realmSet$archived(Boolean value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.archivedIndex);
            return;
        }
        b.g().setBoolean(a.archivedIndex, value);
    }

    @Override
    public long realmGet$createdDate() {
        b.f().D();
        return b.g().getLong(a.createdDateIndex);
    }

    @Override
    public void realmSet$createdDate(long value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        b.g().setLong(a.createdDateIndex, value);
    }

    @Override
    public String realmGet$failedSyncReason() {
        b.f().D();
        return b.g().getString(a.failedSyncReasonIndex);
    }

    @Override
    public void realmSet$failedSyncReason(String value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.failedSyncReasonIndex);
            return;
        }
        b.g().setString(a.failedSyncReasonIndex, value);
    }

    @Override
    public Integer realmGet$lastModifiedByUserId() {
        b.f().D();
        if (b.g().isNull(a.lastModifiedByUserIdIndex)) {
            return null;
        }
        return (int) b.g().getLong(a.lastModifiedByUserIdIndex);
    }

    @Override
    public void realmSet$lastModifiedByUserId(Integer value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.lastModifiedByUserIdIndex);
            return;
        }
        b.g().setLong(a.lastModifiedByUserIdIndex, value);
    }

    @Override
    public long realmGet$lastModifiedDate() {
        b.f().D();
        return b.g().getLong(a.lastModifiedDateIndex);
    }

    @Override
    public void realmSet$lastModifiedDate(long value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        b.g().setLong(a.lastModifiedDateIndex, value);
    }

    @Override
    public String realmGet$type() {
        b.f().D();
        return b.g().getString(a.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.typeIndex);
            return;
        }
        b.g().setString(a.typeIndex, value);
    }

    @Override
    public Integer realmGet$serverState() {
        b.f().D();
        if (b.g().isNull(a.serverStateIndex)) {
            return null;
        }
        return (int) b.g().getLong(a.serverStateIndex);
    }

    @Override
    public void realmSet$serverState(Integer value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.serverStateIndex);
            return;
        }
        b.g().setLong(a.serverStateIndex, value);
    }

    @Override
    public Integer realmGet$actionState() {
        b.f().D();
        if (b.g().isNull(a.actionStateIndex)) {
            return null;
        }
        return (int) b.g().getLong(a.actionStateIndex);
    }

    @Override
    public void realmSet$actionState(Integer value) {
        if (b.i()) {
            return;
        }
        b.f().D();
        if (value == null) {
            b.g().setNull(a.actionStateIndex);
            return;
        }
        b.g().setLong(a.actionStateIndex, value);
    }

    static OperationROProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(OperationRO.class), false, Collections.<String>emptyList());
        OperationROProxy obj = new OperationROProxy();
        objectContext.a();
        return obj;
    }

    /** Inserts a new row from newObject's fields, links included, and caches its proxy. */
    public static OperationRO copy(Realm realm, OperationROColumnInfo columnInfo, OperationRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OperationRO) cachedRealmObject;
        }
        Table table = realm.X1(OperationRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.V1(columnInfo.farmUuidIndex, newObject.realmGet$farmUuid());
        builder.V1(columnInfo.lastActivityJsonIndex, newObject.realmGet$lastActivityJson());
        builder.V1(columnInfo.titleIndex, newObject.realmGet$title());
        builder.O1(columnInfo.versionIndex, newObject.realmGet$version());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.V1(columnInfo.userIndex, newObject.realmGet$user());
        builder.J1(columnInfo.readIndex, newObject.realmGet$read());
        builder.J1(columnInfo.taskIndex, newObject.realmGet$task());
        builder.P1(columnInfo.dueDateIndex, newObject.realmGet$dueDate());
        builder.P1(columnInfo.userCreatedDateIndex, newObject.realmGet$userCreatedDate());
        builder.P1(columnInfo.completedDateIndex, newObject.realmGet$completedDate());
        builder.O1(columnInfo.completedByUserIdIndex, newObject.realmGet$completedByUserId());
        builder.V1(columnInfo.statusIndex, newObject.realmGet$status());
        builder.O1(columnInfo.yearIndex, newObject.realmGet$year());
        builder.Q1(columnInfo.taggedUserIdsIndex, newObject.realmGet$taggedUserIds());
        builder.V1(columnInfo.operationOutputUUIDIndex, newObject.realmGet$operationOutputUUID());
        builder.J1(columnInfo.archivedIndex, newObject.realmGet$archived());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.V1(columnInfo.failedSyncReasonIndex, newObject.realmGet$failedSyncReason());
        builder.O1(columnInfo.lastModifiedByUserIdIndex, newObject.realmGet$lastModifiedByUserId());
        builder.P1(columnInfo.lastModifiedDateIndex, newObject.realmGet$lastModifiedDate());
        builder.V1(columnInfo.typeIndex, newObject.realmGet$type());
        builder.O1(columnInfo.serverStateIndex, newObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateIndex, newObject.realmGet$actionState());
        OperationROProxy managedCopy = newProxyInstance(realm, builder.W1());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    static OperationRO update(Realm realm, OperationROColumnInfo columnInfo, OperationRO realmObject, OperationRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.X1(OperationRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.V1(columnInfo.farmUuidIndex, newObject.realmGet$farmUuid());
        builder.V1(columnInfo.lastActivityJsonIndex, newObject.realmGet$lastActivityJson());
        builder.V1(columnInfo.titleIndex, newObject.realmGet$title());
        builder.O1(columnInfo.versionIndex, newObject.realmGet$version());
        builder.O1(columnInfo.createdByUserIdIndex, newObject.realmGet$createdByUserId());
        builder.V1(columnInfo.userIndex, newObject.realmGet$user());
        builder.J1(columnInfo.readIndex, newObject.realmGet$read());
        builder.J1(columnInfo.taskIndex, newObject.realmGet$task());
        builder.P1(columnInfo.dueDateIndex, newObject.realmGet$dueDate());
        builder.P1(columnInfo.userCreatedDateIndex, newObject.realmGet$userCreatedDate());
        builder.P1(columnInfo.completedDateIndex, newObject.realmGet$completedDate());
        builder.O1(columnInfo.completedByUserIdIndex, newObject.realmGet$completedByUserId());
        builder.V1(columnInfo.statusIndex, newObject.realmGet$status());
        builder.O1(columnInfo.yearIndex, newObject.realmGet$year());
        builder.Q1(columnInfo.taggedUserIdsIndex, newObject.realmGet$taggedUserIds());
        builder.V1(columnInfo.operationOutputUUIDIndex, newObject.realmGet$operationOutputUUID());
        builder.J1(columnInfo.archivedIndex, newObject.realmGet$archived());
        builder.P1(columnInfo.createdDateIndex, newObject.realmGet$createdDate());
        builder.V1(columnInfo.failedSyncReasonIndex, newObject.realmGet$failedSyncReason());
        builder.O1(columnInfo.lastModifiedByUserIdIndex, newObject.realmGet$lastModifiedByUserId());
        builder.P1(columnInfo.lastModifiedDateIndex, newObject.realmGet$lastModifiedDate());
        builder.V1(columnInfo.typeIndex, newObject.realmGet$type());
        builder.O1(columnInfo.serverStateIndex, newObject.realmGet$serverState());
        builder.O1(columnInfo.actionStateIndex, newObject.realmGet$actionState());
        builder.X1();
        return realmObject;
    }

    /** Copies an object into the realm; with update, onto the stored object with the same key. */
    public static OperationRO copyOrUpdate(Realm realm, OperationROColumnInfo columnInfo, OperationRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).g().f() != null
                && ((RealmObjectProxy) object).g().f().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OperationRO) cachedRealmObject;
        }
        if (update) {
            Table table = realm.X1(OperationRO.class);
            long rowIndex = object.realmGet$uuid() == null ? table.i(columnInfo.uuidIndex) : table.j(columnInfo.uuidIndex, object.realmGet$uuid());
            if (rowIndex != Table.NO_MATCH) {
                OperationROProxy realmObject = newProxyInstance(realm, table.x(rowIndex));
                cache.put(object, realmObject);
                return update(realm, columnInfo, realmObject, object, cache, flags);
            }
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /** Creates an object from JSON (with update, onto the stored object with the same key); absent fields are left alone. */
    public static OperationRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        OperationRO obj = null;
        if (!json.has("uuid")) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        String key = json.isNull("uuid") ? null : json.getString("uuid");
        if (update) {
            Table table = realm.X1(OperationRO.class);
            OperationROColumnInfo columnInfo = (OperationROColumnInfo) realm.o0().g(OperationRO.class);
            long rowIndex = key == null ? table.i(columnInfo.uuidIndex) : table.j(columnInfo.uuidIndex, key);
            if (rowIndex != Table.NO_MATCH) {
                obj = newProxyInstance(realm, table.x(rowIndex));
            }
        }
        if (obj == null) {
            obj = (OperationROProxy) realm.M1(OperationRO.class, key, true, Collections.<String>emptyList());
        }
        if (json.has("farmUuid")) {
            obj.realmSet$farmUuid(json.isNull("farmUuid") ? null : (String) json.getString("farmUuid"));
        }
        if (json.has("lastActivityJson")) {
            obj.realmSet$lastActivityJson(json.isNull("lastActivityJson") ? null : (String) json.getString("lastActivityJson"));
        }
        if (json.has("title")) {
            obj.realmSet$title(json.isNull("title") ? null : (String) json.getString("title"));
        }
        if (json.has("version")) {
            obj.realmSet$version(json.isNull("version") ? null : (Integer) json.getInt("version"));
        }
        if (json.has("createdByUserId")) {
            obj.realmSet$createdByUserId(json.isNull("createdByUserId") ? null : (Integer) json.getInt("createdByUserId"));
        }
        if (json.has("user")) {
            obj.realmSet$user(json.isNull("user") ? null : (String) json.getString("user"));
        }
        if (json.has("read")) {
            obj.realmSet$read(json.isNull("read") ? null : (Boolean) json.getBoolean("read"));
        }
        if (json.has("task")) {
            obj.realmSet$task(json.isNull("task") ? null : (Boolean) json.getBoolean("task"));
        }
        if (json.has("dueDate")) {
            obj.realmSet$dueDate(json.isNull("dueDate") ? null : (Long) json.getLong("dueDate"));
        }
        if (json.has("userCreatedDate")) {
            obj.realmSet$userCreatedDate(json.isNull("userCreatedDate") ? null : (Long) json.getLong("userCreatedDate"));
        }
        if (json.has("completedDate")) {
            obj.realmSet$completedDate(json.isNull("completedDate") ? null : (Long) json.getLong("completedDate"));
        }
        if (json.has("completedByUserId")) {
            obj.realmSet$completedByUserId(json.isNull("completedByUserId") ? null : (Integer) json.getInt("completedByUserId"));
        }
        if (json.has("status")) {
            obj.realmSet$status(json.isNull("status") ? null : (String) json.getString("status"));
        }
        if (json.has("year")) {
            obj.realmSet$year(json.isNull("year") ? null : (Integer) json.getInt("year"));
        }
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$taggedUserIds(), json, "taggedUserIds", update);
        if (json.has("operationOutputUUID")) {
            obj.realmSet$operationOutputUUID(json.isNull("operationOutputUUID") ? null : (String) json.getString("operationOutputUUID"));
        }
        if (json.has("archived")) {
            obj.realmSet$archived(json.isNull("archived") ? null : (Boolean) json.getBoolean("archived"));
        }
        if (json.has("createdDate")) {
            obj.realmSet$createdDate(json.getLong("createdDate"));
        }
        if (json.has("failedSyncReason")) {
            obj.realmSet$failedSyncReason(json.isNull("failedSyncReason") ? null : (String) json.getString("failedSyncReason"));
        }
        if (json.has("lastModifiedByUserId")) {
            obj.realmSet$lastModifiedByUserId(json.isNull("lastModifiedByUserId") ? null : (Integer) json.getInt("lastModifiedByUserId"));
        }
        if (json.has("lastModifiedDate")) {
            obj.realmSet$lastModifiedDate(json.getLong("lastModifiedDate"));
        }
        if (json.has("type")) {
            obj.realmSet$type(json.isNull("type") ? null : (String) json.getString("type"));
        }
        if (json.has("serverState")) {
            obj.realmSet$serverState(json.isNull("serverState") ? null : (Integer) json.getInt("serverState"));
        }
        if (json.has("actionState")) {
            obj.realmSet$actionState(json.isNull("actionState") ? null : (Integer) json.getInt("actionState"));
        }
        return obj;
    }
}
