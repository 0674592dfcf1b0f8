package calrivik;

/**
 * Assigns the fragment's package-level presenter field. It must run before the fragment first uses
 * its presenter.
 */
public final class CalriVikInjector {

    /**
     * Sets the presenter on the given fragment.
     *
     * @param fragment A CalriVikFragment instance to be injected.
     * @param presenter A presenter instance to be injected into the fragment.
     */
    public static void setPresenter(CalriVikFragment fragment, CalriVikPresenter presenter) {
        fragment.presenter = presenter;
    }

}
