/*
 * Unwraps an IntegerRO into the farm UUID string it holds, the reverse of
 * StringToIntegerRoConverter.
 */
package app.converter;

import com.welrozo.data.realm.model.IntegerRO;

public class IntegerRoToStringConverter implements Converter<String, IntegerRO> {
    @Override
    public String convert(IntegerRO value) {
        return value.getFarmUuid();
    }
}
