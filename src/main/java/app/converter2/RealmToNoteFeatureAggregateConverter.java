/*
 * Turns a stored NoteFeatureAggregateRO into a NoteFeatureAggregate model. It copies the note,
 * feature and farm ids, then rebuilds the nested feature and note through RealmConverter instances
 * held for the life of the converter.
 */
package app.converter2;

import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteFeatureAggregate;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.feature.FeatureRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteFeatureAggregateRO;

import java.util.Date;

import app.converter.Converter;
import conversion.ModelConverter;

public class RealmToNoteFeatureAggregateConverter implements Converter<NoteFeatureAggregate, NoteFeatureAggregateRO> {

    private final ModelConverter<FeatureModel, FeatureRO> featureConverter =
            new RealmConverter<>();
    private final ModelConverter<NoteAggregate, NoteAggregateRO> noteConverter =
            new RealmConverter<>();

    @Override
    public NoteFeatureAggregate convert(NoteFeatureAggregateRO model) {
        NoteFeatureAggregate noteFeatureAggregate = new NoteFeatureAggregate();
        noteFeatureAggregate.setNoteUuid(model.getNoteUUID());
        noteFeatureAggregate.setFeatureUuid(model.getFeatureUUID());
        noteFeatureAggregate.setFarmUUID(model.getFarmUUID());

        // A missing created date becomes the current time in epoch milliseconds, so the returned
        // model always has a value.
        if (model.getCreatedDate() != null) {
            noteFeatureAggregate.setCreatedDate(model.getCreatedDate());
        } else {
            noteFeatureAggregate.setCreatedDate(new Date().getTime());
        }

        // The nested feature is wrapped in a new FeatureRO built from it before conversion. When
        // it is null the step is skipped and the model's feature stays unset.
        if (model.getFeature() != null) {
            noteFeatureAggregate.setFeature(
                    featureConverter.convert(new FeatureRO(model.getFeature())));
        }

        // The note is cast to NoteAggregateRO and wrapped in a new one before conversion, so
        // getNote must return that type here or the cast throws ClassCastException.
        if (model.getNote() != null) {
            noteFeatureAggregate.setNote(
                    noteConverter.convert(
                            new NoteAggregateRO((NoteAggregateRO) model.getNote())));
        }

        return noteFeatureAggregate;
    }
}
