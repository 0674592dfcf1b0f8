/*
 * Declares the calls a Serializer makes to emit JSON piece by piece (array brackets, names,
 * values, flags and comments) and leaves the output format to each implementation.
 */
package io.json;

public interface JsonWriter {

    void beginArray();

    void endArray();

    void writeBoolean(boolean b);

    void writeComment(String text);

    void writeLiteral(String literal);

    void writeUnquoted(String literal);

    void writeName(String name);

    void writeString(String value);

    void writeField(String key, String value);

    void writeFlag(String key, boolean value);

    void writeNameValue(String key, String value);

    void endObject();

}
