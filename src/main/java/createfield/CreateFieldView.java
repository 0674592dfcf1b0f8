package createfield;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.ui.main.MainView;

import rx.Observable;

/**
 * The draw-a-field screen (CreateFieldFragment), driven by CreateFieldPresenter.
 */
public interface CreateFieldView extends MainView {

    FragmentManager getSupportFragmentManager();

    String getFieldName();

    boolean isFieldNameVisible();

    void showFieldNameInput();

    void hideFieldNameInput();

    void showFieldNameContainer();

    void hideFieldNameContainer();

    boolean isShapeToolsVisible();

    ArrayList<String> getCreatedFields();

    void showRpaHints();

    void hideRpaHints();

    void showBottomPanel();

    void showSavePanel();

    void showCreateSuccess(String fieldName);

    void showAreaLimitWarning();

    void onFieldCreated(String briroLioName, boolean showIntro);

    void setSaveEnabled(boolean enabled);

    void showDiscardDialog();

    void onFieldsCleared();

    Observable<Void> introDismissedEvents();

    Observable<CharSequence> fieldNameChanges();

    Observable<Void> addAnotherClicks();

    Observable<Void> saveClicks();
}
