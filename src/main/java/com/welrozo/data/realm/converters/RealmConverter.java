/*
 * Turns stored objects read from Realm into app models by dispatching on the object's class.
 * convert takes the class from the object itself, and convertList takes it from the first element
 * of the list; they pass it on to convertItemAs or convertListAs. Those call converterFor, then
 * either hand the whole list to a ListConverter or convert each element in turn. The class has no
 * fields, so no state carries over between calls and they may come in any order. ClassTypeNotFound
 * is the only exception caught here, so exceptions thrown inside a converter reach the caller.
 */
package com.welrozo.data.realm.converters;

import com.welrozo.data.realm.converters.modelconverters.field.BoundaryROToModelConverter;
import com.welrozo.data.realm.converters.modelconverters.field.FieldConverter;
import com.welrozo.data.realm.converters.modelconverters.field.FieldUsageROToModelConverter;
import com.welrozo.data.realm.model.ActivityLogRO;
import com.welrozo.data.realm.model.ChatMediaToSyncRO;
import com.welrozo.data.realm.model.CommentRO;
import com.welrozo.data.realm.model.FarmFieldAreasRO;
import com.welrozo.data.realm.model.FarmIntegrationRO;
import com.welrozo.data.realm.model.BriroLioRO;
import com.welrozo.data.realm.model.IntegerRO;
import com.welrozo.data.realm.model.LastActivityModelRO;
import com.welrozo.data.realm.model.MediaAggregateRO;
import com.welrozo.data.realm.model.MediaToSyncRO;
import com.welrozo.data.realm.model.TileModelRO;
import com.welrozo.data.realm.model.WalkthroughRO;
import com.welrozo.data.realm.model.YearFieldSubfieldRO;
import com.welrozo.data.realm.model.YearFieldUsageRO;
import com.welrozo.data.realm.model.YearRO;
import com.welrozo.data.realm.model.farm.FarmInviteRO;
import com.welrozo.data.realm.model.farm.FarmPlanRO;
import com.welrozo.data.realm.model.farm.FarmRO;
import com.welrozo.data.realm.model.feature.FeatureRO;
import com.welrozo.data.realm.model.feature.FeatureTypeRO;
import com.welrozo.data.realm.model.field.BoundaryRO;
import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.field.FieldUsageRO;
import com.welrozo.data.realm.model.livestock.HerdLocationRO;
import com.welrozo.data.realm.model.livestock.HerdRO;
import com.welrozo.data.realm.model.note.NoteHerdRO;
import com.welrozo.data.realm.model.note.NoteRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteFeatureAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteFieldAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteHerdAggregateRO;
import com.welrozo.data.realm.model.note.notefield.NoteFieldRO;
import com.welrozo.data.realm.model.note.operation.MicronutrientModelRO;
import com.welrozo.data.realm.model.note.operation.NutrientModelRO;
import com.welrozo.data.realm.model.note.operation.OperationFieldRO;
import com.welrozo.data.realm.model.note.operation.OperationInputRO;
import com.welrozo.data.realm.model.note.operation.OperationOutputRO;
import com.welrozo.data.realm.model.note.operation.OperationRO;
import com.welrozo.data.realm.model.note.operation.OperationRecordingRO;
import com.welrozo.data.realm.model.sensor.SensorRO;
import com.welrozo.data.realm.model.sensor.SensorReadingRO;
import com.welrozo.data.realm.model.user.AccountPreferencesRO;
import com.welrozo.data.realm.model.user.AccountRO;
import com.welrozo.data.realm.model.user.PendingUserRO;
import com.welrozo.data.realm.model.user.UserRO;
import com.welrozo.data.realm.model.user.UserTagToSyncRO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import conversion.ModelConverter;

import app.converter.ActivityLogRoToModelConverter;
import app.converter.ChatMediaToSyncRoToModelConverter;
import app.converter.CommentRoToModelConverter;
import app.converter.Converter;
import app.converter.FarmFieldAreasRoToModelConverter;
import app.converter.FarmIntegrationRoToModelConverter;
import app.converter.BriroLioRoToModelConverter;
import app.converter.IntegerRoToStringConverter;
import app.converter.LastActivityRoToModelConverter;
import app.converter.ListConverter;
import app.converter.MediaAggregateRoToModelConverter;
import app.converter.MediaToSyncRoToModelConverter;
import app.converter.SyncEventConverter;
import app.converter.TileModelConverter;
import app.converter.WalkthroughRoToModelConverter;
import app.converter.YearFieldSubfieldRoToModelConverter;
import app.converter.YearFieldUsageRoToModelConverter;
import app.converter.YearRoToModelConverter;

import farmconvert.FarmInviteRoToModelConverter;
import app.farm.convert.FarmPlanRoToModel;
import farmconvert.FarmRoToModelConverter;

import app.feature.convert.FeatureRoToModelConverter;
import app.feature.convert.FeatureTypeRoToModelConverter;

import app.livestock.convert.HerdLocationRoToModelConverter;
import app.livestock.convert.HerdRoToModelConverter;

import app.data.note.NoteModelFactory;

import app.data.convert.OperationInputModelConverter;
import app.data.convert.OperationModelConverter;
import app.data.convert.OperationFieldModelConverter;
import app.data.convert.OperationOutputModelConverter;
import app.data.convert.OperationRecordingModelConverter;

import app.mapping.NoteFieldAggregateMapper;
import app.mapping.NoteFieldRealmMapper;

import app.note.convert.RoToNoteAggregateConverter;
import app.note.convert2.NoteHerdAggregateFromRoConverter;
import app.note.convert2.NoteHerdFromRoConverter;

import app.converter2.RealmToNoteFeatureAggregateConverter;

import app.data.convert2.MicronutrientRoToModel;
import app.data.convert2.NutrientRoToModel;

import telvetix.SensorRoToSensorConverter;
import telvetix.ReadingRoToReadingConverter;

import app.data.mapper.AccountRoToAccountConverter;
import app.data.mapper.AccountPreferencesRoToModel;
import app.data.mapper.PendingUserRoToModel;
import app.data.mapper.UserRoToModel;
import app.data.mapper.UserTagToSyncRoToModel;

import app.sync.events.SyncEventRecord;

/**
 * Converts stored objects to app models. The converter is chosen by the object's model class. When no converter matches, the error is logged and swallowed, and the public methods
 * return an empty list or null instead of throwing. A subclass can reverse the direction by
 * overriding converterFor and getConverterName.
 */
public class RealmConverter<V, O> implements ModelConverter<V, O> {

  /**
   * Called from both catch blocks below. It writes the trace twice, once to standard error and
   * once through Timber.
   */
  private void reportConversionError(ClassTypeNotFound e) {
    e.printStackTrace();
    // getConverterName is virtual, so when a subclass fails a lookup, its own tag is used here
    // even though this method lives in the base class.
    timber.log.Timber.tag(getConverterName()).e(e);
  }

  /**
   * For null or empty input this returns before any lookup, so no item class is needed in that
   * case.
   */
  @Override public List<V> convertList(List<O> list) {
    if (list == null || list.isEmpty())
      return new ArrayList<>();
    // The first element's runtime class picks the converter for the whole list, so that element
    // must be non-null, and every item is converted as that class. For example, a list of managed
    // FarmRO objects yields the proxy class, which converterFor then narrows to FarmRO.
    return convertListAs(list.get(0).getClass(), list);
  }

  /**
   * The caller may pass a class other than the elements' own. The lookup uses that class for every
   * element.
   */
  @Override public List<V> convertListAs(Class<?> cls, List<O> list) {
    List<V> res = new ArrayList<>();
    try {
      // Checked again because convertListAs is public and can be called directly; null or empty
      // input then returns the empty result.
      if (list != null && !list.isEmpty()) {
        //noinspection rawtypes
        Converter conv = converterFor(cls);
        // A ListConverter receives the whole list in one call, so it can convert the items
        // together. Its output is added as it comes back, with no per-element type check.
        if (conv instanceof ListConverter) {
          res.addAll((Collection<? extends V>) ((ListConverter) conv).convertAll(list));
        } else {
          // Otherwise each item goes through convertItemAs with the same class, which repeats the
          // lookup and builds a new converter for each item. A null item becomes a null entry, so
          // the output keeps the input's size and order.
          for (O o : list) {
            res.add(convertItemAs(cls, o));
          }
        }
      }
    } catch (ClassTypeNotFound e) {
      // A failed lookup happens before any item is added, and later per-item lookups use the same
      // class that already succeeded. The caller therefore gets an empty list, the same as for
      // empty input.
      reportConversionError(e);
    }
    return res;
  }

  /**
   * Returns null for a null item before any lookup, so an unsupported class paired with a null
   * item is never reported.
   */
  @Override public V convertItemAs(Class<?> cls, O o) {
    try {
      if (o != null) {
        //noinspection unchecked
        return (V) converterFor(cls).convert(o);
      } else {
        return null;
      }
    } catch (ClassTypeNotFound e) {
      // A single item that fails the lookup yields null, so callers cannot tell an unknown class
      // from a null input.
      reportConversionError(e);
      return null;
    }
  }

  /**
   * Dispatches on the object's runtime class, so a managed object passes its proxy class, which
   * converterFor handles.
   */
  @Override public V convert(O input) {
    return input != null ? convertItemAs(input.getClass(), input) : null;
  }

  //noinspection rawtypes
  protected Converter converterFor(Class<?> cls) throws ClassTypeNotFound {
    // A new converter instance is created on every call; nothing is cached. Matching uses ==; a
    // managed object (a generated proxy) is matched by its model class, the proxy's superclass.
    // Each class appears only once, so the order of the branches does not change the result. The
    // model-to-stored direction uses the separate table in PojoConverter.
    if (io.realm.internal.RealmObjectProxy.class.isAssignableFrom(cls))
      cls = cls.getSuperclass();
    // The proxy step above climbs one level only, so the class compared below is either the
    // original or its direct superclass. IntegerRO comes back as a String through
    // IntegerRoToStringConverter, matching the String entry in PojoConverter. SyncEventRecord,
    // which is not an RO class, maps to SyncEventConverter.
    if (cls == FarmRO.class)
      return new FarmRoToModelConverter();
    else if (cls == FeatureTypeRO.class)
      return new FeatureTypeRoToModelConverter();
    else if (cls == FieldUsageRO.class)
      return new FieldUsageROToModelConverter();
    else if (cls == OperationRO.class)
      return new OperationModelConverter();
    else if (cls == NoteRO.class)
      return new NoteModelFactory();
    else if (cls == FeatureRO.class)
      return new FeatureRoToModelConverter();
    else if (cls == FieldRO.class)
      return new FieldConverter();
    else if (cls == BoundaryRO.class)
      return new BoundaryROToModelConverter();
    else if (cls == AccountRO.class)
      return new AccountRoToAccountConverter();
    else if (cls == AccountPreferencesRO.class) {
      return new AccountPreferencesRoToModel();
    } else if (cls == WalkthroughRO.class)
      return new WalkthroughRoToModelConverter();
    else if (cls == FarmInviteRO.class)
      return new FarmInviteRoToModelConverter();
    else if (cls == TileModelRO.class)
      return new TileModelConverter();
    else if (cls == UserRO.class)
      return new UserRoToModel();
    else if (cls == IntegerRO.class)
      return new IntegerRoToStringConverter();
    else if (cls == MediaToSyncRO.class)
      return new MediaToSyncRoToModelConverter();
    else if (cls == ChatMediaToSyncRO.class)
      return new ChatMediaToSyncRoToModelConverter();
    else if (cls == UserTagToSyncRO.class)
      return new UserTagToSyncRoToModel();
    else if (cls == ActivityLogRO.class)
      return new ActivityLogRoToModelConverter();
    else if (cls == PendingUserRO.class)
      return new PendingUserRoToModel();
    else if (cls == OperationFieldRO.class)
      return new OperationFieldModelConverter();
    else if (cls == NoteFieldRO.class)
      return new NoteFieldRealmMapper();
    else if (cls == NoteHerdRO.class)
      return new NoteHerdFromRoConverter();
    else if (cls == SensorRO.class)
      return new SensorRoToSensorConverter<>();
    else if (cls == SensorReadingRO.class)
      return new ReadingRoToReadingConverter();
    else if (cls == FarmIntegrationRO.class)
      return new FarmIntegrationRoToModelConverter();
    else if (cls == BriroLioRO.class)
      return new BriroLioRoToModelConverter();
    else if (cls == FarmFieldAreasRO.class)
      return new FarmFieldAreasRoToModelConverter();
    else if (cls == YearRO.class)
      return new YearRoToModelConverter();
    else if (cls == OperationInputRO.class)
      return new OperationInputModelConverter();
    else if (cls == OperationOutputRO.class)
      return new OperationOutputModelConverter();
    else if (cls == OperationRecordingRO.class)
      return new OperationRecordingModelConverter();
    else if (cls == FarmPlanRO.class)
      return new FarmPlanRoToModel();
    else if (cls == HerdRO.class)
      return new HerdRoToModelConverter();
    else if (cls == HerdLocationRO.class)
      return new HerdLocationRoToModelConverter();
    else if (cls == SyncEventRecord.class)
      return new SyncEventConverter();
    else if (cls == NutrientModelRO.class)
      return new NutrientRoToModel();
    else if (cls == MicronutrientModelRO.class)
      return new MicronutrientRoToModel();
    else if (cls == NoteAggregateRO.class)
      return new RoToNoteAggregateConverter();
    else if (cls == NoteFieldAggregateRO.class)
      return new NoteFieldAggregateMapper();
    else if (cls == NoteFeatureAggregateRO.class)
      return new RealmToNoteFeatureAggregateConverter();
    else if (cls == NoteHerdAggregateRO.class)
      return new NoteHerdAggregateFromRoConverter();
    else if (cls == LastActivityModelRO.class)
      return new LastActivityRoToModelConverter();
    else if (cls == MediaAggregateRO.class)
      return new MediaAggregateRoToModelConverter();
    else if (cls == CommentRO.class)
      return new CommentRoToModelConverter();
    else if (cls == YearFieldSubfieldRO.class)
      return new YearFieldSubfieldRoToModelConverter();
    else if (cls == YearFieldUsageRO.class)
      return new YearFieldUsageRoToModelConverter();
    else throw new ClassTypeNotFound(cls);
  }

  /**
   * Overridden by PojoConverter. In the shown code it serves only as the log tag in
   * reportConversionError.
   */
  protected String getConverterName() {
    return "RealmConverter";
  }

  /**
   * A checked exception, so converterFor and every override of it must declare it. Each public
   * method here catches it, so it never reaches callers of those methods.
   */
  protected static class ClassTypeNotFound extends Exception {

    public ClassTypeNotFound(Class<?> cls) {
      // The class is formatted with Class.toString, which gives text like "class
      // com.welrozo.data.realm.model.FarmRO".
      super("Converter class not found for " + cls + " !");
    }
  }
}
