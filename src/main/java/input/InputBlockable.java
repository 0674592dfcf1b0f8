package input;

/**
 * A drawing screen that can refuse map taps for a while (BaseDrawShapesPresenter checks it before
 * adding points or selecting shapes).
 */
public interface InputBlockable {
    boolean isInputBlocked();
}
