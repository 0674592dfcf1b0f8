/*
 * Chainable writer of a name and a boolean value.
 */
package app.serial;

import java.io.IOException;

public interface StreamWriter {
  StreamWriter writeName(String value) throws IOException;
  StreamWriter writeBooleanValue(boolean value) throws IOException;
}
