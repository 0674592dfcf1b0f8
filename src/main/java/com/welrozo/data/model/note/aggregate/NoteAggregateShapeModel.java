package com.welrozo.data.model.note.aggregate;

import app.map.shape.MapShape;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * The "m" prefix makes Lombok generate getNoteModel and setNoteModel for mNoteModel.
 */
@Accessors(prefix = "m")
public class NoteAggregateShapeModel {

    public NoteAggregateShapeModel(MapShape mapShape, NoteAggregate noteModel) {
        mMapShape = mapShape;
        mNoteModel = noteModel;
    }

    private MapShape mMapShape;

    @Getter @Setter
    private NoteAggregate mNoteModel;

    public MapShape getShape() {
        return mMapShape;
    }

    public String getShapeId() {
        return mMapShape.getId();
    }
}
