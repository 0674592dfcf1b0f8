/*
 * Holds an Event's code, payload and priority as an immutable value. Construction rejects a null
 * payload or priority but allows a null code.
 */
package transport;

import com.google.android.datatransport.Priority;

final class EventValue<T> extends Event<T> {
  private final Integer code;
  private final T payload;
  private final Priority priority;

  EventValue(Integer code, T payload, Priority priority) {
    this.code = code;
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public T getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Event, not only EventValue, and compares through the getters; a null code equals
    // only a null code.
    if (o instanceof Event) {
      Event<?> that = (Event<?>) o;
      return (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
          && (this.payload.equals(that.getPayload()))
          && (this.priority.equals(that.getPriority()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Folds each field as h = (h * 1000003) ^ field.hashCode(), with a null code giving 0, so
    // equal values give equal hashes.
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Event{"
        + "code=" + code + ", "
        + "payload=" + payload + ", "
        + "priority=" + priority
        + "}";
  }

}
