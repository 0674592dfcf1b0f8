package fieldusages;

import com.welrozo.data.model.field.FieldUsageModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import app.mvp.MvpView;

/**
 * The field usages list (FieldUsagesActivity), driven by FieldUsagesPresenter.
 */
public interface FieldUsagesView extends MvpView {

    boolean isEditMode();

    void setLoading(boolean isLoading);

    void setEmptyStateVisible(boolean isVisible);

    void showUsages(List usages, int totalCount, ArrayList<String> disabledUuids);

    void refreshList();

    void setSaveEnabled(boolean enabled);

    void showUsageOptions(FieldUsageModel usage);

    void returnResult(FieldUsageModel usage);

    Observable<Void> addClicks();

    Observable<Void> saveClicks();

    Observable<FieldUsageModel> usageClicks();

    Observable<FieldUsageModel> editRequests();

    Observable<FieldUsageModel> archiveRequests();

    Observable<FieldUsageModel> results();
}
