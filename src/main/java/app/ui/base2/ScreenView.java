/*
 * Contract between BaseFragment and its presenters. It extends MvpView with refresh and visibility
 * queries, yes/no and alert dialogs, the layout id, activity results and access to the
 * FieldMapView host.
 */
package app.ui.base2;

import android.content.Intent;

import app.fieldnotes.FieldMapView;

import app.mvp.MvpView;

public interface ScreenView extends MvpView {
	boolean isRefreshing();

	void hideLoading2();

	rx.Observable showYesNoDialog(int yesNoMessage, int messageLabel, int titleLabel);

	rx.Observable showYesNoDialogText(String message, String yesLabel, String messageLabel);

	int getLayoutResId();

	void showAlertDialog(int titleLabel, int messageLabel);

	void onActivityResult(int requestCode, int resultCode, Intent resultData);

	@Override
	boolean isActive();

	boolean isVisibleToUser();

	FieldMapView getListDataSource();


}
