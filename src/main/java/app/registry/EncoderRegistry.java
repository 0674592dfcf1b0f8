/*
 * Keeps resource encoders in registration order and returns the first one whose registered class
 * is the requested class or a supertype of it. Both public methods synchronize on the registry, so
 * appends and lookups from different threads do not interleave.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import options.ResourceEncoder;

public class EncoderRegistry {
  private final List<EncoderEntry<?>> encoders = new ArrayList<>();

  public synchronized <Z> void append(@NonNull Class<Z> dataClass, @NonNull ResourceEncoder<Z> encoder) {
    encoders.add(new EncoderEntry<>(dataClass, encoder));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
    int size = encoders.size();
    // The first match wins. For example, an encoder appended for Object before one for String is
    // returned for String too. The method returns null when no entry matches.
    for (int i = 0; i < size; i++) {
      EncoderEntry<?> entry = encoders.get(i);
      if (entry.handles(dataClass)) {
        return (ResourceEncoder<Z>) entry.encoder;
      }
    }
    return null;
  }

  private static final class EncoderEntry<T> {
    private final Class<T> dataClass;
    final ResourceEncoder<T> encoder;

    EncoderEntry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    boolean handles(@NonNull Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
