/*
 * Alert dialog offering two choices, take a photo or pick a file, each exposed as a click
 * observable. The constructor inflates dialog_image_source, installs it as the dialog's view and
 * binds both rows with ButterKnife, so the click methods work right after construction.
 */
package com.welrozo.ui.dialog.imagesource;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

public class ImageSourceAlertDialog extends AlertDialog {

    @BindView(R.id.takePhoto)
    LinearLayout takePhoto;

    @BindView(R.id.pickFile)
    LinearLayout pickFile;

    public ImageSourceAlertDialog(Context context) {
        super(context);
        setupView();
    }

    private void setupView() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_image_source, null);
        setView(view);
        // Binding must follow inflation; before it both row fields are null, so RxView.clicks
        // would be given null.
        ButterKnife.bind(this, view);
    }

    public Observable<Void> pickFileClicks() {
        return RxView.clicks(pickFile);
    }

    public Observable<Void> takePhotoClicks() {
        return RxView.clicks(takePhoto);
    }
}
