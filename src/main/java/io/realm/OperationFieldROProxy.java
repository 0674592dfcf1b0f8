/*
 * Binds the OperationFieldRO model to a Realm table: each overridden realmGet$/realmSet$ accessor
 * reads or writes one column of the row held by proxyState, addressed by a column key stored in
 * OperationFieldROColumnInfo. The static helpers bring data in from outside:
 * createOrUpdateUsingJsonObject fills an object from a JSONObject, copyOrUpdate routes an object
 * to copy (new row) or update (existing row found by compositeUUID), and newProxyInstance wraps a
 * row in a proxy. compositeUUID is the primary key, used for every lookup and never rewritten
 * through its setter. The links note and field are resolved recursively through OperationROProxy
 * and FieldRORealmProxy, sharing one cache map so an object met twice maps to one row.
 */
package io.realm;

import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.note.operation.OperationFieldRO;
import com.welrozo.data.realm.model.note.operation.OperationRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so every accessor goes to the row instead of Java fields; columnInfo and
 * proxyState are filled by o() and must be set before any accessor, hashCode or equals runs, since
 * each of them dereferences proxyState directly.
 */
@SuppressWarnings({"HardCodedStringLiteral", "RedundantIfStatement"})
public class OperationFieldROProxy extends OperationFieldRO
        implements RealmObjectProxy {

    // Holds one column key per persisted property; super(19) matches the 19 keys registered below,
    // and the same 19 names appear in createExpectedObjectSchemaInfo, so a new property must be
    // added in all three places and in b.
    static final class OperationFieldROColumnInfo extends ColumnInfo {
        /**
         * Each key is the value addColumnDetails returned for the property of the same name; the
         * accessors, copy and update pass these keys to Row, Table and OsObjectBuilder calls
         * rather than looking columns up by name.
         */
        long operationUUIDIndex;
        long areaSQMIndex;
        long yieldRateHaIndex;
        long yieldTotalIndex;
        long completedDateIndex;
        long completedByUserIdIndex;
        long directionIndex;
        long fieldWeatherIndex;
        long startDateIndex;
        long temperatureIndex;
        long windSpeedIndex;
        long compositeUUIDIndex;
        long farmUUIDIndex;
        long fieldUUIDIndex;
        long createdDateIndex;
        long noteIndex;
        long fieldIndex;
        long serverStateIndex;
        long actionStateIndex;

        OperationFieldROColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            // Every addColumnDetails call below receives this one schema entry, taken from
            // schemaInfo.b for the name OperationFieldRO, so the lookup runs once per constructor
            // call.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OperationFieldRO");
            this.operationUUIDIndex = addColumnDetails("operationUUID", "operationUUID", objectSchemaInfo);
            this.areaSQMIndex = addColumnDetails("areaSQM", "areaSQM", objectSchemaInfo);
            this.yieldRateHaIndex = addColumnDetails("yieldRateHa", "yieldRateHa", objectSchemaInfo);
            this.yieldTotalIndex = addColumnDetails("yieldTotal", "yieldTotal", objectSchemaInfo);
            this.completedDateIndex = addColumnDetails("completedDate", "completedDate", objectSchemaInfo);
            this.completedByUserIdIndex = addColumnDetails("completedByUserId", "completedByUserId", objectSchemaInfo);
            this.directionIndex = addColumnDetails("direction", "direction", objectSchemaInfo);
            this.fieldWeatherIndex = addColumnDetails("fieldWeather", "fieldWeather", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.temperatureIndex = addColumnDetails("temperature", "temperature", objectSchemaInfo);
            this.windSpeedIndex = addColumnDetails("windSpeed", "windSpeed", objectSchemaInfo);
            this.compositeUUIDIndex = addColumnDetails("compositeUUID", "compositeUUID", objectSchemaInfo);
            this.farmUUIDIndex = addColumnDetails("farmUUID", "farmUUID", objectSchemaInfo);
            this.fieldUUIDIndex = addColumnDetails("fieldUUID", "fieldUUID", objectSchemaInfo);
            this.createdDateIndex = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.noteIndex = addColumnDetails("note", "note", objectSchemaInfo);
            this.fieldIndex = addColumnDetails("field", "field", objectSchemaInfo);
            this.serverStateIndex = addColumnDetails("serverState", "serverState", objectSchemaInfo);
            this.actionStateIndex = addColumnDetails("actionState", "actionState", objectSchemaInfo);
        }

        /**
         * Copies all 19 keys from src into dst; both arguments are cast, so passing column info of
         * another class throws ClassCastException, and a key left out here would keep its old
         * value in dst.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final OperationFieldROColumnInfo srcInfo = (OperationFieldROColumnInfo) src;
            final OperationFieldROColumnInfo dstInfo = (OperationFieldROColumnInfo) dst;
            dstInfo.operationUUIDIndex = srcInfo.operationUUIDIndex;
            dstInfo.areaSQMIndex = srcInfo.areaSQMIndex;
            dstInfo.yieldRateHaIndex = srcInfo.yieldRateHaIndex;
            dstInfo.yieldTotalIndex = srcInfo.yieldTotalIndex;
            dstInfo.completedDateIndex = srcInfo.completedDateIndex;
            dstInfo.completedByUserIdIndex = srcInfo.completedByUserIdIndex;
            dstInfo.directionIndex = srcInfo.directionIndex;
            dstInfo.fieldWeatherIndex = srcInfo.fieldWeatherIndex;
            dstInfo.startDateIndex = srcInfo.startDateIndex;
            dstInfo.temperatureIndex = srcInfo.temperatureIndex;
            dstInfo.windSpeedIndex = srcInfo.windSpeedIndex;
            dstInfo.compositeUUIDIndex = srcInfo.compositeUUIDIndex;
            dstInfo.farmUUIDIndex = srcInfo.farmUUIDIndex;
            dstInfo.fieldUUIDIndex = srcInfo.fieldUUIDIndex;
            dstInfo.createdDateIndex = srcInfo.createdDateIndex;
            dstInfo.noteIndex = srcInfo.noteIndex;
            dstInfo.fieldIndex = srcInfo.fieldIndex;
            dstInfo.serverStateIndex = srcInfo.serverStateIndex;
            dstInfo.actionStateIndex = srcInfo.actionStateIndex;
        }
    }

    // Built once during class initialization and shared by every caller of
    // getExpectedObjectSchemaInfo.
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    // Both fields stay null until o() runs; nothing else in this class assigns them.
    private OperationFieldROColumnInfo columnInfo;
    private ProxyState<OperationFieldRO> proxyState;

    OperationFieldROProxy() {
        proxyState.p();
    }

    // Fills columnInfo and proxyState from the object context returned by BaseRealm.o.get(); the
    // early return keeps the first state when o() is called again, so a second call cannot rebind
    // the proxy to another row.
    @Override
    public void o() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The cast requires the context's c() to hold OperationFieldROColumnInfo; any other
        // ColumnInfo subclass throws ClassCastException here.
        this.columnInfo = (OperationFieldROColumnInfo) context.c();
        this.proxyState = new ProxyState<OperationFieldRO>(this);
        // Four values read from the context are passed to the new ProxyState, one call each; o()
        // keeps no reference to the context afterwards.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    // Each getter first calls proxyState.f().D() and then reads its column from the row returned
    // by proxyState.g(); operationUUID has no null check and is not among the columns whose JSON
    // import rejects null, so null can come back.
    @Override
    @SuppressWarnings("cast")
    public String realmGet$operationUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.operationUUIDIndex);
    }

    // Setters have two paths chosen by proxyState.i(): when it is true, writes go through the
    // row's Table with the object key and a trailing true, and they are skipped entirely unless
    // proxyState.d() is also true; otherwise the value is written on the Row after
    // proxyState.f().D().
    @Override
    public void realmSet$operationUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                // A null string goes through P, the call every nullable setter in this class uses
                // for null on the Table path; a non-null one goes through Q.
                row.getTable().P(columnInfo.operationUUIDIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.operationUUIDIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            // On the Row path null goes to setNull and any other value to setString.
            proxyState.g().setNull(columnInfo.operationUUIDIndex);
            return;
        }
        proxyState.g().setString(columnInfo.operationUUIDIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$areaSQM() {
        proxyState.f().D();
        return (float) proxyState.g().getFloat(columnInfo.areaSQMIndex);
    }

    // Takes a primitive float, so there is no null branch on either path; M receives the value on
    // the Table path and setFloat on the Row path.
    @Override
    public void realmSet$areaSQM(float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().M(columnInfo.areaSQMIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        proxyState.g().setFloat(columnInfo.areaSQMIndex, value);
    }

    // yieldRateHa follows the same primitive-float pattern as areaSQM, with no null case.
    @Override
    @SuppressWarnings("cast")
    public float realmGet$yieldRateHa() {
        proxyState.f().D();
        return (float) proxyState.g().getFloat(columnInfo.yieldRateHaIndex);
    }

    // Same two paths as realmSet$areaSQM, writing the yieldRateHa column instead.
    @Override
    public void realmSet$yieldRateHa(float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().M(columnInfo.yieldRateHaIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        proxyState.g().setFloat(columnInfo.yieldRateHaIndex, value);
    }

    // yieldTotal is the third primitive float column; like the other two, JSON import rejects null
    // for it.
    @Override
    @SuppressWarnings("cast")
    public float realmGet$yieldTotal() {
        proxyState.f().D();
        return (float) proxyState.g().getFloat(columnInfo.yieldTotalIndex);
    }

    @Override
    public void realmSet$yieldTotal(float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().M(columnInfo.yieldTotalIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        proxyState.g().setFloat(columnInfo.yieldTotalIndex, value);
    }

    // Checks isNull first because the column can hold null, so a null cell yields null rather than
    // a getLong result.
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$completedDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.completedDateIndex)) {
            return null;
        }
        return (Long) proxyState.g().getLong(columnInfo.completedDateIndex);
    }

    // Long values go through O on the Table path and setLong on the Row path; null goes through P
    // or setNull as in the string setters.
    @Override
    public void realmSet$completedDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.completedDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.completedDateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.completedDateIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.completedDateIndex, value);
    }

    // Stored as a long and narrowed with an int cast, so a stored value beyond int range wraps:
    // 2147483648 comes back as -2147483648. Values written through the setter come from an Integer
    // and always fit.
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$completedByUserId() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.completedByUserIdIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.completedByUserIdIndex);
    }

    // Widens the Integer to long (value.longValue() on the Table path, unboxing and widening for
    // setLong), so the same O and setLong calls serve both Long and Integer columns.
    @Override
    public void realmSet$completedByUserId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.completedByUserIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.completedByUserIdIndex, row.getObjectKey(), value.longValue(), true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.completedByUserIdIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.completedByUserIdIndex, value);
    }

    // direction is a nullable string column read the same way as operationUUID.
    @Override
    @SuppressWarnings("cast")
    public String realmGet$direction() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.directionIndex);
    }

    // Same null handling as realmSet$operationUUID: P or setNull for null, Q or setString
    // otherwise.
    @Override
    public void realmSet$direction(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.directionIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.directionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.directionIndex);
            return;
        }
        proxyState.g().setString(columnInfo.directionIndex, value);
    }

    // fieldWeather is another nullable string column.
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldWeather() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.fieldWeatherIndex);
    }

    @Override
    public void realmSet$fieldWeather(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.fieldWeatherIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.fieldWeatherIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fieldWeatherIndex);
            return;
        }
        proxyState.g().setString(columnInfo.fieldWeatherIndex, value);
    }

    // startDate is kept as a String column, unlike completedDate and createdDate, which are
    // INTEGER columns read as Long.
    @Override
    @SuppressWarnings("cast")
    public String realmGet$startDate() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.startDateIndex);
    }

    @Override
    public void realmSet$startDate(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.startDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.startDateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.startDateIndex);
            return;
        }
        proxyState.g().setString(columnInfo.startDateIndex, value);
    }

    // temperature is a boxed Float, so unlike areaSQM it checks isNull and can return null.
    @Override
    @SuppressWarnings("cast")
    public Float realmGet$temperature() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.temperatureIndex)) {
            return null;
        }
        return (float) proxyState.g().getFloat(columnInfo.temperatureIndex);
    }

    // M takes the unboxed float on the Table path, the same call the primitive float setters use;
    // null is routed to P before any unboxing, so the value never causes a NullPointerException.
    @Override
    public void realmSet$temperature(Float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.temperatureIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().M(columnInfo.temperatureIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.temperatureIndex);
            return;
        }
        proxyState.g().setFloat(columnInfo.temperatureIndex, value);
    }

    // windSpeed repeats the nullable Float pattern of temperature.
    @Override
    @SuppressWarnings("cast")
    public Float realmGet$windSpeed() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.windSpeedIndex)) {
            return null;
        }
        return (float) proxyState.g().getFloat(columnInfo.windSpeedIndex);
    }

    @Override
    public void realmSet$windSpeed(Float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.windSpeedIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().M(columnInfo.windSpeedIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.windSpeedIndex);
            return;
        }
        proxyState.g().setFloat(columnInfo.windSpeedIndex, value);
    }

    // Reads the primary key column; nothing in this class changes it once the row exists.
    @Override
    @SuppressWarnings("cast")
    public String realmGet$compositeUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.compositeUUIDIndex);
    }

    // Never writes the column: on the proxyState.i() path the value is ignored silently, and on
    // the other path a RealmException is thrown. The key is set only at creation, through realm.M1
    // in createOrUpdateUsingJsonObject or builder.V1 in copy.
    @Override
    public void realmSet$compositeUUID(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        } else {
            // proxyState.f().D() runs before the throw, as on every other Row path.
            proxyState.f().D();

            throw new RealmException("Primary key field 'compositeUUID' cannot be changed after object was created.");
        }
    }

    // farmUUID is an ordinary nullable string column; nothing in this class keeps it in step with
    // the field link.
    @Override
    @SuppressWarnings("cast")
    public String realmGet$farmUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.farmUUIDIndex);
    }

    @Override
    public void realmSet$farmUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.farmUUIDIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.farmUUIDIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.farmUUIDIndex);
            return;
        }
        proxyState.g().setString(columnInfo.farmUUIDIndex, value);
    }

    // fieldUUID is stored independently of the field link; setting one does not change the other.
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldUUID() {
        proxyState.f().D();
        return (java.lang.String) proxyState.g().getString(columnInfo.fieldUUIDIndex);
    }

    @Override
    public void realmSet$fieldUUID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.fieldUUIDIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().Q(columnInfo.fieldUUIDIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.fieldUUIDIndex);
            return;
        }
        proxyState.g().setString(columnInfo.fieldUUIDIndex, value);
    }

    // createdDate is a nullable Long read the same way as completedDate.
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$createdDate() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.createdDateIndex)) {
            return null;
        }
        return (Long) proxyState.g().getLong(columnInfo.createdDateIndex);
    }

    @Override
    public void realmSet$createdDate(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.createdDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.createdDateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.createdDateIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.createdDateIndex, value);
    }

    // Returns null when the link is empty; otherwise proxyState.f().e0 is given the target class,
    // the linked object key read from this row, false and an empty list, and its result is
    // returned.
    @Override
    @SuppressWarnings("cast")
    public OperationRO realmGet$note() {
        proxyState.f().D();
        if (proxyState.g().isNullLink(columnInfo.noteIndex)) {
            return null;
        }
        return proxyState.f().e0(OperationRO.class, proxyState.g().getLink(columnInfo.noteIndex), false, Collections.<String> emptyList());
    }

    // Writes the note link. On the proxyState.i() path the argument may be converted first; on the
    // other path it is linked as given.
    @Override
    public void realmSet$note(OperationRO value) {
        // The cast runs before any branch, so it requires proxyState.f() to be a Realm even when
        // value is null.
        Realm realm = (Realm) this.proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Fields excluded while the object was created are left untouched.
            if (proxyState.e().contains("note")) {
                return;
            }
            // Try to convert value into valid input for the setter.
            OperationRO obj = value;
            // A managed value is used as it is; an unmanaged one is replaced by the result of
            // realm.H1, and that result is what gets linked, not the caller's object.
            if (value != null && !RealmObject.isManaged(value)) {
                obj = realm.H1(value);
            }
            final Row row = this.proxyState.g();
            if (obj == null) {
                row.nullifyLink(this.columnInfo.noteIndex);
            } else {
                // proxyState.c is called with the target before the link is written, and the
                // target's key is read from its own proxy via g().g().getObjectKey(), which is why
                // obj must be a RealmObjectProxy here.
                this.proxyState.c(obj);
                row.getTable().N(this.columnInfo.noteIndex,
                        row.getObjectKey(),
                        ((RealmObjectProxy) obj).g().g().getObjectKey(), true);
            }
        } else {
            // On this path value must already be a RealmObjectProxy: it is cast without
            // conversion, so an unmanaged model object throws ClassCastException.
            this.proxyState.f().D();
            if (value == null) {
                this.proxyState.g().nullifyLink(this.columnInfo.noteIndex);
            } else {
                this.proxyState.c(value);
                this.proxyState.g().setLink(this.columnInfo.noteIndex,
                        ((RealmObjectProxy) value).g().g().getObjectKey());
            }
        }
    }

    // Same link read as realmGet$note, targeting FieldRO.
    @Override
    @SuppressWarnings("cast")
    public FieldRO realmGet$field() {
        proxyState.f().D();
        if (proxyState.g().isNullLink(columnInfo.fieldIndex)) {
            return null;
        }
        return proxyState.f().e0(FieldRO.class, proxyState.g().getLink(columnInfo.fieldIndex), false, Collections.<String> emptyList());
    }

    // Mirrors realmSet$note for the field link, including the check on the name "field" and the H1
    // conversion of unmanaged values.
    @Override
    public void realmSet$field(FieldRO value) {
        Realm realm = (Realm) this.proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Fields excluded while the object was created are left untouched.
            if (proxyState.e().contains("field")) {
                return;
            }
            // Try to convert value into valid input for the setter.
            FieldRO obj = value;
            if (value != null && !RealmObject.isManaged(value)) {
                obj = realm.H1(value);
            }
            final Row row = this.proxyState.g();
            if (obj == null) {
                row.nullifyLink(this.columnInfo.fieldIndex);
            } else {
                this.proxyState.c(obj);
                row.getTable().N(this.columnInfo.fieldIndex,
                        row.getObjectKey(),
                        ((RealmObjectProxy) obj).g().g().getObjectKey(), true);
            }
        } else {
            this.proxyState.f().D();
            if (value == null) {
                this.proxyState.g().nullifyLink(this.columnInfo.fieldIndex);
            } else {
                this.proxyState.c(value);
                this.proxyState.g().setLink(this.columnInfo.fieldIndex,
                        ((RealmObjectProxy) value).g().g().getObjectKey());
            }
        }
    }

    // serverState is a nullable Integer stored as a long and narrowed like completedByUserId.
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$serverState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.serverStateIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.serverStateIndex);
    }

    @Override
    public void realmSet$serverState(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.serverStateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.serverStateIndex, row.getObjectKey(), value.longValue(), true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.serverStateIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.serverStateIndex, value);
    }

    // actionState follows the same nullable Integer pattern.
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$actionState() {
        proxyState.f().D();
        if (proxyState.g().isNull(columnInfo.actionStateIndex)) {
            return null;
        }
        return (int) proxyState.g().getLong(columnInfo.actionStateIndex);
    }

    @Override
    public void realmSet$actionState(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.getTable().P(columnInfo.actionStateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(columnInfo.actionStateIndex, row.getObjectKey(), value.longValue(), true);
            return;
        }
        proxyState.f().D();
        if (value == null) {
            proxyState.g().setNull(columnInfo.actionStateIndex);
            return;
        }
        proxyState.g().setLong(columnInfo.actionStateIndex, value);
    }

    // Returns the single instance built at class load; every call yields the same object.
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 19 passed here matches the 17 b calls plus the 2 a calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OperationFieldRO", false, 19, 0);
        builder.b("", "operationUUID", RealmFieldType.STRING, false, false, false);
        // Of all b calls, only areaSQM, yieldRateHa and yieldTotal pass true as the last flag;
        // these are the three primitive float columns whose getters skip isNull and whose JSON
        // import rejects null.
        builder.b("", "areaSQM", RealmFieldType.FLOAT, false, false, true);
        builder.b("", "yieldRateHa", RealmFieldType.FLOAT, false, false, true);
        builder.b("", "yieldTotal", RealmFieldType.FLOAT, false, false, true);
        builder.b("", "completedDate", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "completedByUserId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "direction", RealmFieldType.STRING, false, false, false);
        builder.b("", "fieldWeather", RealmFieldType.STRING, false, false, false);
        builder.b("", "startDate", RealmFieldType.STRING, false, false, false);
        builder.b("", "temperature", RealmFieldType.FLOAT, false, false, false);
        builder.b("", "windSpeed", RealmFieldType.FLOAT, false, false, false);
        // compositeUUID is the only property with true as the first flag, and it is the column
        // every lookup in createOrUpdateUsingJsonObject and copyOrUpdate searches by.
        builder.b("", "compositeUUID", RealmFieldType.STRING, true, false, false);
        builder.b("", "farmUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "fieldUUID", RealmFieldType.STRING, false, false, false);
        builder.b("", "createdDate", RealmFieldType.INTEGER, false, false, false);
        // The two links are declared with a instead of b and name their target classes,
        // OperationRO and FieldRO.
        builder.a("", "note", RealmFieldType.OBJECT, "OperationRO");
        builder.a("", "field", RealmFieldType.OBJECT, "FieldRO");
        builder.b("", "serverState", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "actionState", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    // Builds a new OperationFieldROColumnInfo from schemaInfo on every call; nothing is cached
    // here.
    public static OperationFieldROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OperationFieldROColumnInfo(schemaInfo);
    }

    // Creates or updates one object from json and returns it. With update set, an existing row
    // with the same compositeUUID is reused; otherwise a new row is created with that key.
    // Afterwards only the keys present in json are applied, so absent keys keep their stored or
    // initial values. Nested note and field objects are handled by the same method of their own
    // proxies, with the same update flag.
    public static OperationFieldRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Room for the two link names, the only entries ever added.
        final List<String> excludeFields = new ArrayList<String>(2);
        OperationFieldROProxy obj = null;
        if (update) {
            Table table = realm.X1(OperationFieldRO.class);
            long pkColumnKey = ((OperationFieldROColumnInfo) realm.o0().g(OperationFieldRO.class)).compositeUUIDIndex;
            long rowIndex = -1L;
            // org.json's isNull is also true when the key is missing, so an update call whose JSON
            // lacks compositeUUID looks up the null-key row with table.i instead of failing here.
            if (json.isNull("compositeUUID")) {
                rowIndex = table.i(pkColumnKey);
            } else {
                rowIndex = table.j(pkColumnKey, json.getString("compositeUUID"));
            }
            // -1 means no row matched; obj then stays null and the creation branch below runs,
            // where a missing key does throw.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    // The context is filled with the found row before the proxy is built, and
                    // objectContext.a() sits in finally so it runs even when construction throws.
                    objectContext.g(realm, table.x(rowIndex), realm.o0().g(OperationFieldRO.class), false, Collections.<String> emptyList());
                    obj = new OperationFieldROProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Link names present in the JSON go to excludeFields so realm.M1 receives them at
            // creation; the note and field setters later test the same names.
            if (json.has("note")) {
                excludeFields.add("note");
            }
            if (json.has("field")) {
                excludeFields.add("field");
            }
            // A new object needs its primary key up front: a missing compositeUUID key throws,
            // while an explicit JSON null creates the object with a null key.
            if (!json.has("compositeUUID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'compositeUUID'.");
            }
            if (json.isNull("compositeUUID")) {
                // M1 receives the class, the key or null, true and excludeFields, and its result
                // is cast to this proxy type.
                obj = (OperationFieldROProxy) realm.M1(OperationFieldRO.class, null, true, excludeFields);
            } else {
                obj = (OperationFieldROProxy) realm.M1(OperationFieldRO.class, json.getString("compositeUUID"), true, excludeFields);
            }
        }

        // From here each property is applied only if json has its key: a JSON null clears nullable
        // columns, any other value is converted and passed to the setter. compositeUUID is
        // skipped, since its setter never writes.
        if (json.has("operationUUID")) {
            if (json.isNull("operationUUID")) {
                obj.realmSet$operationUUID(null);
            } else {
                obj.realmSet$operationUUID((String) json.getString("operationUUID"));
            }
        }
        // areaSQM, yieldRateHa and yieldTotal cannot be null, so an explicit null throws
        // IllegalArgumentException; setters that already ran for earlier keys are not undone by
        // this method.
        if (json.has("areaSQM")) {
            if (json.isNull("areaSQM")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'areaSQM' to null.");
            } else {
                // The getDouble result is narrowed to float, so precision beyond float is lost:
                // 0.1 is stored as the float nearest to 0.1.
                obj.realmSet$areaSQM((float) json.getDouble("areaSQM"));
            }
        }
        if (json.has("yieldRateHa")) {
            if (json.isNull("yieldRateHa")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'yieldRateHa' to null.");
            } else {
                obj.realmSet$yieldRateHa((float) json.getDouble("yieldRateHa"));
            }
        }
        if (json.has("yieldTotal")) {
            if (json.isNull("yieldTotal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'yieldTotal' to null.");
            } else {
                obj.realmSet$yieldTotal((float) json.getDouble("yieldTotal"));
            }
        }
        if (json.has("completedDate")) {
            if (json.isNull("completedDate")) {
                obj.realmSet$completedDate(null);
            } else {
                // A value getLong cannot convert throws JSONException from here, again leaving
                // earlier setters applied.
                obj.realmSet$completedDate((long) json.getLong("completedDate"));
            }
        }
        if (json.has("completedByUserId")) {
            if (json.isNull("completedByUserId")) {
                obj.realmSet$completedByUserId(null);
            } else {
                // getInt feeds the Integer columns; completedByUserId, serverState and actionState
                // are all read this way.
                obj.realmSet$completedByUserId((int) json.getInt("completedByUserId"));
            }
        }
        if (json.has("direction")) {
            if (json.isNull("direction")) {
                obj.realmSet$direction(null);
            } else {
                obj.realmSet$direction((String) json.getString("direction"));
            }
        }
        if (json.has("fieldWeather")) {
            if (json.isNull("fieldWeather")) {
                obj.realmSet$fieldWeather(null);
            } else {
                obj.realmSet$fieldWeather((String) json.getString("fieldWeather"));
            }
        }
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                obj.realmSet$startDate(null);
            } else {
                obj.realmSet$startDate((String) json.getString("startDate"));
            }
        }
        if (json.has("temperature")) {
            if (json.isNull("temperature")) {
                obj.realmSet$temperature(null);
            } else {
                obj.realmSet$temperature((float) json.getDouble("temperature"));
            }
        }
        if (json.has("windSpeed")) {
            if (json.isNull("windSpeed")) {
                obj.realmSet$windSpeed(null);
            } else {
                obj.realmSet$windSpeed((float) json.getDouble("windSpeed"));
            }
        }
        if (json.has("farmUUID")) {
            if (json.isNull("farmUUID")) {
                obj.realmSet$farmUUID(null);
            } else {
                obj.realmSet$farmUUID((String) json.getString("farmUUID"));
            }
        }
        if (json.has("fieldUUID")) {
            if (json.isNull("fieldUUID")) {
                obj.realmSet$fieldUUID(null);
            } else {
                obj.realmSet$fieldUUID((String) json.getString("fieldUUID"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.realmSet$createdDate(null);
            } else {
                obj.realmSet$createdDate((long) json.getLong("createdDate"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.realmSet$note(null);
            } else {
                // The nested note JSON goes through OperationROProxy.createOrUpdateUsingJsonObject
                // with the same realm and update flag, and the returned object is then passed to
                // the setter.
                OperationRO noteObj = OperationROProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("note"), update);
                obj.realmSet$note(noteObj);
            }
        }
        if (json.has("field")) {
            if (json.isNull("field")) {
                obj.realmSet$field(null);
            } else {
                // field is handled the same way through FieldRORealmProxy.
                FieldRO fieldObj = FieldRORealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("field"), update);
                obj.realmSet$field(fieldObj);
            }
        }
        if (json.has("serverState")) {
            if (json.isNull("serverState")) {
                obj.realmSet$serverState(null);
            } else {
                obj.realmSet$serverState((int) json.getInt("serverState"));
            }
        }
        if (json.has("actionState")) {
            if (json.isNull("actionState")) {
                obj.realmSet$actionState(null);
            } else {
                obj.realmSet$actionState((int) json.getInt("actionState"));
            }
        }
        // Returns the found or newly created proxy with all present JSON keys applied.
        return obj;
    }

    // Wraps row in a new proxy by filling the object context with realm, row and this class's
    // column info, constructing the proxy, then calling objectContext.a().
    static OperationFieldROProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.o0().g(OperationFieldRO.class), false, Collections.<String> emptyList());
        OperationFieldROProxy proxyObject = new OperationFieldROProxy();
        objectContext.a();
        return proxyObject;
    }

    // Returns a managed counterpart of object. A proxy already in a realm with the same path is
    // returned as is; a cached result is reused; with update set, a row with the same
    // compositeUUID is updated; anything else is copied into a new row.
    public static OperationFieldRO copyOrUpdate(Realm realm, OperationFieldROColumnInfo columnInfo, OperationFieldRO object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip these checks and fall through to the cache, update or copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).g().f() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).g().f();
                // Objects whose realm has a different b value than the target are rejected before
                // any write.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so it is returned
                // without copying or touching the cache.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to results already produced in this run, so one source
        // reached through several links yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OperationFieldRO) cachedRealmObject;
        }

        OperationFieldROProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.X1(OperationFieldRO.class);
            long pkColumnKey = columnInfo.compositeUUIDIndex;
            String value = object.realmGet$compositeUUID();
            long rowIndex = -1L;
            // A null key is looked up with table.i, any other with table.j; a result of -1 means
            // no row matched.
            if (value == null) {
                rowIndex = table.i(pkColumnKey);
            } else {
                rowIndex = table.j(pkColumnKey, value);
            }
            if (rowIndex == -1L) {
                // No matching row: fall back to copy, which still receives the caller's original
                // update flag for nested links.
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new OperationFieldROProxy();
                    // The found proxy is cached before update runs, so a link cycle back to object
                    // resolves to this row instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: update=true with a key already in the table goes to update; update=true with an
        // unknown key, or update=false, goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new row holding newObject's values and returns its proxy; a cached result is
    // returned unchanged. Links are set only after the row exists.
    public static OperationFieldRO copy(Realm realm, OperationFieldROColumnInfo columnInfo, OperationFieldRO newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OperationFieldRO) cachedRealmObject;
        }

        // All 17 non-link values are gathered in the builder first, then one row is created from
        // them.
        OsObjectBuilder builder = new OsObjectBuilder(realm.X1(OperationFieldRO.class), flags);

        OperationFieldRO realmObjectSource = newObject;
        // V1 receives the String columns, N1 the float and Float ones, P1 the Long ones and O1 the
        // Integer ones; null boxed values are handed to the builder as they are.
        builder.V1(columnInfo.operationUUIDIndex, realmObjectSource.realmGet$operationUUID());
        builder.N1(columnInfo.areaSQMIndex, realmObjectSource.realmGet$areaSQM());
        builder.N1(columnInfo.yieldRateHaIndex, realmObjectSource.realmGet$yieldRateHa());
        builder.N1(columnInfo.yieldTotalIndex, realmObjectSource.realmGet$yieldTotal());
        builder.P1(columnInfo.completedDateIndex, realmObjectSource.realmGet$completedDate());
        builder.O1(columnInfo.completedByUserIdIndex, realmObjectSource.realmGet$completedByUserId());
        builder.V1(columnInfo.directionIndex, realmObjectSource.realmGet$direction());
        builder.V1(columnInfo.fieldWeatherIndex, realmObjectSource.realmGet$fieldWeather());
        builder.V1(columnInfo.startDateIndex, realmObjectSource.realmGet$startDate());
        builder.N1(columnInfo.temperatureIndex, realmObjectSource.realmGet$temperature());
        builder.N1(columnInfo.windSpeedIndex, realmObjectSource.realmGet$windSpeed());
        // The primary key travels with the other values, so the new row has it from the moment W1
        // creates it.
        builder.V1(columnInfo.compositeUUIDIndex, realmObjectSource.realmGet$compositeUUID());
        builder.V1(columnInfo.farmUUIDIndex, realmObjectSource.realmGet$farmUUID());
        builder.V1(columnInfo.fieldUUIDIndex, realmObjectSource.realmGet$fieldUUID());
        builder.P1(columnInfo.createdDateIndex, realmObjectSource.realmGet$createdDate());
        builder.O1(columnInfo.serverStateIndex, realmObjectSource.realmGet$serverState());
        builder.O1(columnInfo.actionStateIndex, realmObjectSource.realmGet$actionState());

        // Create the underlying object and cache it before setting any object/objectList property
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.W1();
        // The proxy is made from the new row and cached under newObject before the links below are
        // resolved.
        OperationFieldROProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // A null link is set explicitly to null; a cached target is linked directly; otherwise the
        // target is copied or updated through its own proxy with the same update flag and cache.
        OperationRO noteObj = newObject.realmGet$note();
        if (noteObj == null) {
            realmObjectCopy.realmSet$note(null);
        } else {
            OperationRO cachenote = (OperationRO) cache.get(noteObj);
            if (cachenote != null) {
                realmObjectCopy.realmSet$note(cachenote);
            } else {
                realmObjectCopy.realmSet$note(OperationROProxy.copyOrUpdate(realm, (OperationROProxy.OperationROColumnInfo) realm.o0().g(OperationRO.class), noteObj, update, cache, flags));
            }
        }

        // Same three cases for the field link, through FieldRORealmProxy.
        FieldRO fieldObj = newObject.realmGet$field();
        if (fieldObj == null) {
            realmObjectCopy.realmSet$field(null);
        } else {
            FieldRO cachefield = (FieldRO) cache.get(fieldObj);
            if (cachefield != null) {
                realmObjectCopy.realmSet$field(cachefield);
            } else {
                realmObjectCopy.realmSet$field(FieldRORealmProxy.copyOrUpdate(realm, (FieldRORealmProxy.FieldROColumnInfo) realm.o0().g(FieldRO.class), fieldObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    // Writes every value of newObject, links included, into the table through one builder and
    // returns realmObject, the proxy copyOrUpdate found for the same compositeUUID. realmObject
    // itself is only returned here, not read or written.
    static OperationFieldRO update(Realm realm, OperationFieldROColumnInfo columnInfo, OperationFieldRO realmObject, OperationFieldRO newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OperationFieldRO realmObjectSource = newObject;
        Table table = realm.X1(OperationFieldRO.class);
        // Unlike copy, this builder also receives the links, so nothing is set on a proxy
        // afterwards.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.V1(columnInfo.operationUUIDIndex, realmObjectSource.realmGet$operationUUID());
        builder.N1(columnInfo.areaSQMIndex, realmObjectSource.realmGet$areaSQM());
        builder.N1(columnInfo.yieldRateHaIndex, realmObjectSource.realmGet$yieldRateHa());
        builder.N1(columnInfo.yieldTotalIndex, realmObjectSource.realmGet$yieldTotal());
        builder.P1(columnInfo.completedDateIndex, realmObjectSource.realmGet$completedDate());
        builder.O1(columnInfo.completedByUserIdIndex, realmObjectSource.realmGet$completedByUserId());
        builder.V1(columnInfo.directionIndex, realmObjectSource.realmGet$direction());
        builder.V1(columnInfo.fieldWeatherIndex, realmObjectSource.realmGet$fieldWeather());
        builder.V1(columnInfo.startDateIndex, realmObjectSource.realmGet$startDate());
        builder.N1(columnInfo.temperatureIndex, realmObjectSource.realmGet$temperature());
        builder.N1(columnInfo.windSpeedIndex, realmObjectSource.realmGet$windSpeed());
        builder.V1(columnInfo.compositeUUIDIndex, realmObjectSource.realmGet$compositeUUID());
        builder.V1(columnInfo.farmUUIDIndex, realmObjectSource.realmGet$farmUUID());
        builder.V1(columnInfo.fieldUUIDIndex, realmObjectSource.realmGet$fieldUUID());
        builder.P1(columnInfo.createdDateIndex, realmObjectSource.realmGet$createdDate());

        OperationRO noteObj = newObject.realmGet$note();
        if (noteObj == null) {
            // A null link is passed to the builder through S1, a target through T1, both keyed by
            // the link's column.
            builder.S1(columnInfo.noteIndex);
        } else {
            OperationRO cachenote = (OperationRO) cache.get(noteObj);
            if (cachenote != null) {
                builder.T1(columnInfo.noteIndex, cachenote);
            } else {
                // Nested targets not yet in the cache are always copied or updated with update set
                // to true, whatever flag the outer call had.
                builder.T1(columnInfo.noteIndex, OperationROProxy.copyOrUpdate(realm, (OperationROProxy.OperationROColumnInfo) realm.o0().g(OperationRO.class), noteObj, true, cache, flags));
            }
        }

        FieldRO fieldObj = newObject.realmGet$field();
        if (fieldObj == null) {
            builder.S1(columnInfo.fieldIndex);
        } else {
            FieldRO cachefield = (FieldRO) cache.get(fieldObj);
            if (cachefield != null) {
                builder.T1(columnInfo.fieldIndex, cachefield);
            } else {
                builder.T1(columnInfo.fieldIndex, FieldRORealmProxy.copyOrUpdate(realm, (FieldRORealmProxy.FieldROColumnInfo) realm.o0().g(FieldRO.class), fieldObj, true, cache, flags));
            }
        }

        builder.O1(columnInfo.serverStateIndex, realmObjectSource.realmGet$serverState());
        builder.O1(columnInfo.actionStateIndex, realmObjectSource.realmGet$actionState());
        // X1 is called once, after every column including both links has been given to the
        // builder.
        builder.X1();
        return realmObject;
    }

    // Lists every property in declaration order, e.g. OperationFieldRO =
    // proxy[{operationUUID:null},{areaSQM:0.0},...,{actionState:null}]; an invalid object returns
    // only "Invalid object".
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OperationFieldRO = proxy[");
        stringBuilder.append("{operationUUID:");
        // Each nullable getter is called twice, once for the null check and once for the value.
        stringBuilder.append(realmGet$operationUUID() != null ? realmGet$operationUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaSQM:");
        stringBuilder.append(realmGet$areaSQM());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yieldRateHa:");
        stringBuilder.append(realmGet$yieldRateHa());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yieldTotal:");
        stringBuilder.append(realmGet$yieldTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completedDate:");
        stringBuilder.append(realmGet$completedDate() != null ? realmGet$completedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completedByUserId:");
        stringBuilder.append(realmGet$completedByUserId() != null ? realmGet$completedByUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{direction:");
        stringBuilder.append(realmGet$direction() != null ? realmGet$direction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldWeather:");
        stringBuilder.append(realmGet$fieldWeather() != null ? realmGet$fieldWeather() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temperature:");
        stringBuilder.append(realmGet$temperature() != null ? realmGet$temperature() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{windSpeed:");
        stringBuilder.append(realmGet$windSpeed() != null ? realmGet$windSpeed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compositeUUID:");
        stringBuilder.append(realmGet$compositeUUID() != null ? realmGet$compositeUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{farmUUID:");
        stringBuilder.append(realmGet$farmUUID() != null ? realmGet$farmUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldUUID:");
        stringBuilder.append(realmGet$fieldUUID() != null ? realmGet$fieldUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        // Links print their class name or null, not the linked object's contents.
        stringBuilder.append(realmGet$note() != null ? "OperationRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field:");
        stringBuilder.append(realmGet$field() != null ? "FieldRO" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverState:");
        stringBuilder.append(realmGet$serverState() != null ? realmGet$serverState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionState:");
        stringBuilder.append(realmGet$actionState() != null ? realmGet$actionState() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Exposes proxyState; the link setters here read a target's object key through g().g() on the
    // target's proxy.
    @Override
    public ProxyState<?> g() {
        return proxyState;
    }

    // Combines realm path, table name and object key with the 17/31 scheme; the realm version is
    // left out, so two proxies that equals separates only by version still share a hash.
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().getTable().u();
        long rowIndex = proxyState.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: for key 4294967298 (high word 1, low word 2) this adds
        // 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    // Two proxies are equal only when they are the same class and agree on realm path, t1(), the
    // version ID read through each realm's e field, table name and object key; the same row seen
    // at two versions is unequal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OperationFieldROProxy aOperationFieldRO = (OperationFieldROProxy)o;

        BaseRealm otherRealm = aOperationFieldRO.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (thisRealm.t1() != otherRealm.t1()) return false;
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().getTable().u();
        String otherTableName = aOperationFieldRO.proxyState.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after all realm and table checks pass.
        if (proxyState.g().getObjectKey() != aOperationFieldRO.proxyState.g().getObjectKey()) return false;

        return true;
    }
}
