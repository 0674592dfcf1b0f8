package mapoptions;

/**
 * Stand-in for the Google Maps SDK's PatternItem, in the package the callers import: one element
 * of a stroke pattern, a dash or a dot of a length in pixels.
 */
public abstract class PatternItem {
    private final float length;

    PatternItem(float length) {
        if (length < 0) {
            throw new IllegalArgumentException("Invalid pattern length: " + length);
        }
        this.length = length;
    }

    public float getLength() {
        return length;
    }
}
