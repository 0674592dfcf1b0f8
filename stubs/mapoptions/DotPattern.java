package mapoptions;

/**
 * Stand-in for the Google Maps SDK's Dot pattern item, under the name the callers use (here with
 * the gap length that follows the dot).
 */
public final class DotPattern extends PatternItem {
    public DotPattern(float length) {
        super(length);
    }
}
