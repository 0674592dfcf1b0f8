/*
 * Declares what an implementing screen must offer on top of JalnoLorView. Observable members
 * return streams the implementation supplies for a caller to subscribe to. Void members are calls
 * that push data, visibility or editing state into the view.
 */
package presentation;

import com.welrozo.data.model.YearModel;

import app.list.FieldListItem;

import java.util.List;

import jalnolor.JalnoLorView;

import rx.Observable;

/**
 * Screen contract. The Observable<Void> members only signal that something happened and carry no
 * value; loadYear emits a YearModel and getCount emits an Integer.
 */
public interface YearView extends JalnoLorView {
    /**
     * Takes an untyped List<Object>, so the element types rest on agreement between caller and
     * implementation, not on the compiler.
     */
    void showJalnoLor(List<Object> farms, int count, boolean filteredByHistory);

    void showJalnoLorSummary(List<Object> years, int totalArea, boolean filteredByYear);

    Observable<Void> load();

    Observable<YearModel> loadYear();

    Observable<Void> save();

    Observable<Void> saveChanges();

    Observable<Void> exportData();

    Observable<Void> reset();

    Observable<Void> undo();

    Observable<Void> refreshData();

    Observable<Void> deleteYear();

    Observable<Void> deleteAll();

    Observable<Void> addEntry();

    Observable<Void> confirmDelete();

    Observable<Void> shareReport();

    Observable<Void> syncData();

    Observable<Integer> getCount();

    void showYear(YearModel year);

    void setProgressVisible(boolean visible);

    void hideKeyboard();

    void finishView();

    void showDialog();

    void showSettings();

    void showSnackbar();

    void showEmptyState();

    void setLoading(boolean loading);

    void setEditable(boolean editable);

    void clearFields();

    void setTabIndex(int value);

    void setSelectedPosition(int position);

    void scrollToTop();

    void showTitle(String title);

    void setChartEnabled(boolean enabled);

    void showUpdateDialog();

    void setVisible(boolean visible);

    void dismiss();

    /**
     * The only list method typed to FieldListItem.
     */
    void showChart(List<FieldListItem> items, int angle, float radius);
}
