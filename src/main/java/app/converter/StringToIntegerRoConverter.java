/*
 * Wraps a farm UUID string in a new IntegerRO; IntegerRoToStringConverter unwraps it again.
 */
package app.converter;

import com.welrozo.data.realm.model.IntegerRO;

public class StringToIntegerRoConverter implements Converter<IntegerRO, String> {
    @Override
    public IntegerRO convert(String value) {
        IntegerRO model = new IntegerRO();
        model.setFarmUuid(value);
        return model;
    }
}
