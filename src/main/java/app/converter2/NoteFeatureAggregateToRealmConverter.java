/*
 * Builds a NoteFeatureAggregateRO from a NoteFeatureAggregate model by copying the primary key and
 * the note, feature and farm ids field by field. It converts the nested feature and note through
 * PojoConverter instances.
 */
package app.converter2;

import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteFeatureAggregate;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.feature.FeatureRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteFeatureAggregateRO;

import java.util.Date;

import app.converter.Converter;
import conversion.ModelConverter;

public class NoteFeatureAggregateToRealmConverter implements Converter<NoteFeatureAggregateRO,NoteFeatureAggregate> {

    /**
     * Converters for the nested objects, created once per converter instance and reused on every
     * convert call.
     */
    private final ModelConverter<FeatureRO, FeatureModel> featureConverter =
            new PojoConverter<>();
    private final ModelConverter<NoteAggregateRO, NoteAggregate> noteConverter =
            new PojoConverter<>();

    @Override
    public NoteFeatureAggregateRO convert(NoteFeatureAggregate model) {
        NoteFeatureAggregateRO feature = new NoteFeatureAggregateRO();
        feature.setPrimaryKey(model.getPrimaryKey());
        feature.setNoteUUID(model.getNoteUuid());
        feature.setFeatureUUID(model.getFeatureUuid());
        feature.setFarmUUID(model.getFarmUUID());

        // A missing created date is filled with the current time in epoch milliseconds, so the
        // built object always carries one.
        if (model.getCreatedDate() != null) {
            feature.setCreatedDate(model.getCreatedDate());
        } else {
            feature.setCreatedDate(new Date().getTime());
        }

        // The nested feature and note are converted only when present; otherwise those fields on
        // the new object are left unset.
        if (model.getFeature() != null) {
            feature.setFeature(featureConverter.convert(model.getFeature()));
        }

        if (model.getNote() != null) {
            feature.setNote(noteConverter.convert(model.getNote()));
        }

        return feature;
    }
}
