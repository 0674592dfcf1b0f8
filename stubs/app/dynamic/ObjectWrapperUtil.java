package app.dynamic;

/**
 * Stand-in for Play services' dynamic ObjectWrapper under the name the maps client code uses
 * (the served one wraps into Play services' own IObjectWrapper, not app.dynamic.ObjectWrapper):
 * wraps an object so it can cross to a map delegate, and unwraps it again.
 */
public final class ObjectWrapperUtil extends ObjectWrapper.Stub {
    private final Object wrapped;

    private ObjectWrapperUtil(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrapperUtil(object);
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        if (wrapper instanceof ObjectWrapperUtil) {
            return ((ObjectWrapperUtil) wrapper).wrapped;
        }
        throw new IllegalArgumentException("The object was not wrapped by ObjectWrapperUtil");
    }
}
