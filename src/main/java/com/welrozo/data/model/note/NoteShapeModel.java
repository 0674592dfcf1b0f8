/*
 * Pairs a map shape with the note it belongs to, so a shape picked on the map leads back to its
 * note; getShapeId needs a non-null shape.
 */
package com.welrozo.data.model.note;

import app.map.shape.MapShape;

public class NoteShapeModel {

  private MapShape mMapShape;
  private NoteModel mNoteModel;

  public NoteShapeModel(final MapShape shape, final NoteModel note) {
    this.mMapShape = shape;
    this.mNoteModel = note;
  }

  public NoteModel getNoteModel() {
    return mNoteModel;
  }

  public MapShape getShape() {
    return mMapShape;
  }

  public String getShapeId() {
    return mMapShape.getId();
  }

  public void setNoteModel(NoteModel noteModel) {
    this.mNoteModel = noteModel;
  }
}
