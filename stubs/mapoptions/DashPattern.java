package mapoptions;

/**
 * Stand-in for the Google Maps SDK's Dash pattern item, under the name the callers use.
 */
public final class DashPattern extends PatternItem {
    public DashPattern(float length) {
        super(length);
    }
}
