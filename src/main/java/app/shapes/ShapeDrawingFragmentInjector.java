/*
 * Sets the fragment's package-private presenter field directly, so it must stay in the same
 * package as ShapeDrawingFragment.
 */
package app.shapes;

public final class ShapeDrawingFragmentInjector {
    public static void injectPresenter(ShapeDrawingFragment target, ShapeDrawingPresenter presenter) {
        target.presenter = presenter;
    }
}
