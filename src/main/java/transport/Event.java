/*
 * Abstract event with an optional Integer code, a payload and a Priority; both factories build an
 * EventValue with a null code.
 */
package transport;

import com.google.android.datatransport.Priority;

public abstract class Event<T> {
  public abstract Integer getCode();

  public abstract T getPayload();

  public abstract Priority getPriority();

  public static <T> Event<T> ofDefault(T payload) {
    return new EventValue<>(null, payload, Priority.DEFAULT);
  }

  public static <T> Event<T> ofHighest(T payload) {
    return new EventValue<>(null, payload, Priority.HIGHEST);
  }
}
