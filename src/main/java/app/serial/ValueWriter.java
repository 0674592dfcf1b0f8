/*
 * Writes a model to a stream passed as a plain Object.
 */
package app.serial;

import java.io.IOException;

public interface ValueWriter<T> {
  public void write(T model, Object stream) throws IOException;
}
