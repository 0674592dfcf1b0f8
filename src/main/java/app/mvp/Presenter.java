/*
 * Presenter contract tied to an MvpView type, exposing one start hook.
 */
package app.mvp;

public interface Presenter<V extends MvpView> {

    void start();
}
