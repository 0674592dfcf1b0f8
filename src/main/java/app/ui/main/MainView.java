/*
 * Declares the main screen contract on top of ScreenView: loading, dialogs, tab selection and
 * clearing, area display with optional zoom, title and messages, plus Void event streams for
 * retry, select, reload, cancel, confirm, delete and login.
 */
package app.ui.main;

import android.content.DialogInterface;

import shapetools.ShapeToolsControls;
import app.ui.base2.ScreenView;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.ui.views.tabbar.TabBar;

import java.util.ArrayList;

import rx.Observable;

public interface MainView extends ScreenView {
    public Observable<Void> observeRetry();

    public void showDorrivexSearch(boolean scheduleFit);

    public void showDiscardDialog();

    public void setEnabled(boolean enable);

    public void restoreState();

    public void hideLoading();

    void showOptions(ArrayList<String> options);

    void showMessage(String messages);

    void selectTab(int position);

    void hideKeyboard();

    public Observable<Void> observeSelect();

    /**
     * Re-declares the ScreenView method, so implementers take on no new obligation from it.
     */
    @Override
    public boolean isVisibleToUser();

    public Observable<Void> observeReload();

    public void showDismissState();

    public void showArea(AreaGeoJson<?> area, boolean zoomToLocaion);

    public void showTitle(String title);

    void clearSelection();

    public ShapeToolsControls getNavigator();

    public void clearTabs();

    public int getTabIndex();

    public TabBar getTabBar();

    public Observable<Void> observeCancel();

    public Observable<Void> observeConfirm();

    public Observable<Void> observeDelete();

    /**
     * Both Android click listeners are passed through, so the caller decides what the positive and
     * negative buttons do.
     */
    public void showConfirmDialog(DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener);

    Observable<Void> observeLogin();
}
