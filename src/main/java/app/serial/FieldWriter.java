/*
 * Writes typed field values keyed by FieldInfo; each method returns a writer so calls can be
 * chained.
 */
package app.serial;

import java.io.IOException;

public interface FieldWriter {
  FieldWriter writeObject(FieldInfo fieldInfo, Object value) throws IOException;
  FieldWriter writeBoolean(FieldInfo fieldInfo, boolean value) throws IOException;
  FieldWriter writeLong(FieldInfo fieldInfo, long value) throws IOException;
  FieldWriter writeInt(FieldInfo fieldInfo, int value) throws IOException;
}
