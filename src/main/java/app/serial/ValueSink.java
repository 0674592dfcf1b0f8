/*
 * Sends a model to a stream passed as a plain Object.
 */
package app.serial;

import java.io.IOException;

public interface ValueSink<T> {
  public void emit(T model, Object stream) throws IOException;
}
