/*
 * Supplies the class-to-converter table that turns app models into stored objects, working inside
 * the inherited RealmConverter methods. It replaces only the class lookup and the log tag, and
 * takes every public conversion method from RealmConverter. A call such as convert(farm) goes
 * through the inherited convertItemAs. That method asks this class's converterFor for Farm.class,
 * gets a new FarmModelToRoConverter and applies it. When no class matches, the inherited methods
 * catch ClassTypeNotFound, log it under this class's tag, and return null or an empty list.
 */
package com.welrozo.data.realm.converters;

import com.welrozo.common.tiles.TileModel;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.ChatMediaToSync;
import com.welrozo.data.model.CommentModel;
import com.welrozo.data.model.LastActivityModel;
import com.welrozo.data.model.MediaAggregate;
import com.welrozo.data.model.MediaToSync;
import com.welrozo.data.model.WalkthroughModel;
import com.welrozo.data.model.YearFieldSubfield;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmInviteModel;
import com.welrozo.data.model.farm.FarmPlanModel;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.integrations.FarmIntegrationModel;
import com.welrozo.data.model.livestock.HerdLocationModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.note.NoteHerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteFeatureAggregate;
import com.welrozo.data.model.note.aggregate.NoteFieldAggregate;
import com.welrozo.data.model.note.aggregate.NoteHerdAggregate;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.data.model.note.operation.input.MicronutrientModel;
import com.welrozo.data.model.note.operation.input.NutrientModel;
import com.welrozo.data.model.region.FarmFieldAreas;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.connected.ConnectedSensor;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.model.user.Account;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.model.user.UserTagToSync;
import com.welrozo.data.realm.converters.modelconverters.field.BoundaryModelToROConverter;
import com.welrozo.data.realm.converters.modelconverters.field.FieldROConverter;
import com.welrozo.data.realm.converters.modelconverters.field.FieldUsageModelToROConverter;

import app.converter.Converter;
import app.converter.ActivityLogModelToRoConverter;
import app.converter.ChatMediaToSyncModelToRoConverter;
import app.converter.CommentModelToRoConverter;
import app.converter.FarmFieldAreasModelToRoConverter;
import app.converter.FarmIntegrationModelToRoConverter;
import app.converter.BriroLioModelToRoConverter;
import app.converter.LastActivityModelToRoConverter;
import app.converter.MediaAggregateModelToRoConverter;
import app.converter.MediaToSyncModelToRoConverter;
import app.converter.StringToIntegerRoConverter;
import app.converter.SyncEventROConverter;
import app.converter.TileModelToRoConverter;
import app.converter.WalkthroughModelToRoConverter;
import app.converter.YearFieldSubfieldModelToRoConverter;
import app.converter.YearFieldUsageHolder;
import app.converter.YearFieldUsageModelToRoConverter;
import app.converter.YearModelToRoConverter;

import app.sync.events.SyncEvent;

import farmconvert.FarmInviteModelToRoConverter;
import farmconvert.FarmModelToRoConverter;
import app.farm.convert.FarmPlanModelToRo;

import app.feature.convert.FeatureModelToRoConverter;
import app.feature.convert.FeatureTypeModelToRoConverter;

import app.livestock.convert.HerdLocationModelToRoConverter;
import app.livestock.convert.HerdModelToRoConverter;

import app.data.note.NoteRoFactory;

import app.data.convert.OperationFieldRoConverter;
import app.data.convert.OperationInputRoConverter;
import app.data.convert.OperationOutputRoConverter;
import app.data.convert.OperationRecordingRoConverter;
import app.data.convert.OperationRoConverter;

import app.mapping.NoteFieldAggregateRoMapper;
import app.mapping.NoteFieldModelRealmMapper;

import app.note.convert.NoteAggregateToRoConverter;
import app.note.convert2.NoteHerdAggregateToRoConverter;
import app.note.convert2.NoteHerdToRoConverter;

import app.converter2.NoteFeatureAggregateToRealmConverter;

import app.data.convert2.MicronutrientModelToRo;
import app.data.convert2.NutrientModelToRo;

import telvetix.ReadingToReadingRoConverter;
import telvetix.SensorToSensorRoConverter;

import app.data.mapper.AccountPreferencesToRo;
import app.data.mapper.AccountToRo;
import app.data.mapper.PendingUserToRo;
import app.data.mapper.UserToRo;
import app.data.mapper.UserTagToSyncToRo;

/**
 * V and O are not checked when the code runs. converterFor returns a raw Converter, and the
 * inherited code casts its output to V by an unchecked cast. A wrong type argument therefore shows
 * up only as a ClassCastException at the place where the caller uses the result.
 */
public class PojoConverter<V, O> extends RealmConverter<V, O> {

  //noinspection rawtypes
  @Override protected Converter converterFor(Class<?> cls) throws ClassTypeNotFound {
    // Matching is by exact class identity, and unlike RealmConverter no superclass is tried first,
    // so a subclass of a listed model is not found and the caller gets null or an empty list.
    // ManualSensor and ConnectedSensor share one converter type, while RealmConverter maps both
    // back from the single SensorRO entry. String values go to StringToIntegerRoConverter, the
    // counterpart of the IntegerRO branch there. Each call builds a fresh converter, so a list
    // converted item by item repeats this lookup for every element.
    if (cls == Farm.class)
      return new FarmModelToRoConverter();
    else if (cls == FeatureTypeModel.class)
      return new FeatureTypeModelToRoConverter();
    else if (cls == FieldUsageModel.class)
      return new FieldUsageModelToROConverter();
    else if (cls == OperationModel.class)
      return new OperationRoConverter();
    else if (cls == NoteModel.class)
      return new NoteRoFactory();
    else if (cls == FeatureModel.class)
      return new FeatureModelToRoConverter();
    else if (cls == FieldModel.class)
      return new FieldROConverter();
    else if (cls == BoundaryModel.class)
      return new BoundaryModelToROConverter();
    else if (cls == FarmInviteModel.class)
      return new FarmInviteModelToRoConverter();
    else if (cls == TileModel.class)
      return new TileModelToRoConverter();
    else if (cls == UserModel.class)
      return new UserToRo();
    else if (cls == Account.class)
      return new AccountToRo();
    else if (cls == AccountPreferences.class)
      return new AccountPreferencesToRo();
    else if (cls == WalkthroughModel.class)
      return new WalkthroughModelToRoConverter();
    else if (cls == String.class)
      return new StringToIntegerRoConverter();
    else if (cls == MediaToSync.class)
      return new MediaToSyncModelToRoConverter();
    else if (cls == ChatMediaToSync.class)
      return new ChatMediaToSyncModelToRoConverter();
    else if (cls == UserTagToSync.class)
      return new UserTagToSyncToRo();
    else if (cls == ActivityLogModel.class)
      return new ActivityLogModelToRoConverter();
    else if (cls == PendingUserModel.class)
      return new PendingUserToRo();
    else if (cls == OperationFieldModel.class)
      return new OperationFieldRoConverter();
    else if (cls == NoteFieldModel.class)
      return new NoteFieldModelRealmMapper();
    else if (cls == NoteHerdModel.class)
      return new NoteHerdToRoConverter();
    else if (cls == ManualSensor.class || cls == ConnectedSensor.class)
      return new SensorToSensorRoConverter<>();
    else if (cls == SensorReading.class)
      return new ReadingToReadingRoConverter();
    else if (cls == FarmIntegrationModel.class)
      return new FarmIntegrationModelToRoConverter();
    else if (cls == BriroLioModel.class)
      return new BriroLioModelToRoConverter();
    else if (cls == FarmFieldAreas.class)
      return new FarmFieldAreasModelToRoConverter();
    else if (cls == YearModel.class)
      return new YearModelToRoConverter();
    else if (cls == OperationInputModel.class)
      return new OperationInputRoConverter();
    else if (cls == OperationOutputModel.class)
      return new OperationOutputRoConverter();
    else if (cls == OperationRecordingModel.class)
      return new OperationRecordingRoConverter();
    else if (cls == FarmPlanModel.class)
      return new FarmPlanModelToRo();
    else if (cls == HerdModel.class)
      return new HerdModelToRoConverter();
    else if (cls == HerdLocationModel.class)
      return new HerdLocationModelToRoConverter();
    else if (cls == SyncEvent.class)
      return new SyncEventROConverter();
    else if (cls == NutrientModel.class)
      return new NutrientModelToRo();
    else if (cls == MicronutrientModel.class)
      return new MicronutrientModelToRo();
    else if (cls == NoteAggregate.class)
      return new NoteAggregateToRoConverter();
    else if (cls == NoteFieldAggregate.class)
      return new NoteFieldAggregateRoMapper();
    else if (cls == NoteFeatureAggregate.class)
      return new NoteFeatureAggregateToRealmConverter();
    else if (cls == NoteHerdAggregate.class)
      return new NoteHerdAggregateToRoConverter();
    else if (cls == LastActivityModel.class)
      return new LastActivityModelToRoConverter();
    else if (cls == MediaAggregate.class)
      return new MediaAggregateModelToRoConverter();
    else if (cls == CommentModel.class)
      return new CommentModelToRoConverter();
    else if (cls == YearFieldSubfield.class)
      return new YearFieldSubfieldModelToRoConverter();
    else if (cls == YearFieldUsageHolder.class)
      return new YearFieldUsageModelToRoConverter();
    else throw new ClassTypeNotFound(cls);
  }

  /**
   * Because getConverterName is virtual, the inherited reportConversionError uses this value as
   * the Timber tag. Failed lookups in this table are therefore logged apart from those of
   * RealmConverter.
   */
  @Override protected String getConverterName() {
    // The tag is not spelled like the class name, so a log search that matches case exactly on
    // PojoConverter will not find these entries.
    return "POJOConverter";
  }
}
