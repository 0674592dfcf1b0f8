/*
 * Writes one object of type T as JSON through the given JsonWriter.
 */
package io.json;

public interface Serializer<T> {
    void serialize(T object, JsonWriter jsonWriter);
}
