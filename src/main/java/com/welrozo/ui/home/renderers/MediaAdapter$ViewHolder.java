/*
 * Renders one media attachment row: the file name plus an icon loaded from a local file path. Its
 * delete button reports the row's adapter position, not the item, to a listener.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.common.FMGlideModule;
import com.welrozo.data.model.MediaModel;

import java.io.File;

class MediaAdapter$ViewHolder extends BaseViewHolder<MediaModel> {

    @BindView(R.id.fileTypeIcon)
    ImageView mFileTypeIcon;
    @BindView(R.id.fileName)
    TextView mFileName;
    @BindView(R.id.bttnDelete)
    ImageView mBttnDelete;

    private OnItemLongClickListener<Integer> listener;

    /**
     * The listener receives an Integer position rather than the model, so the caller must look the
     * item up in its own list.
     */
    MediaAdapter$ViewHolder(int layoutId, OnItemLongClickListener<Integer> listener) {
        super(layoutId);
        this.listener = listener;
    }


    private void bindListeners() {
        if (mBttnDelete != null) {
            mBttnDelete.setOnClickListener(this::onDeleteClick);
        }
    }

    /**
     * Listeners are attached here, once per inflated view, rather than in render, which runs again
     * for each bind.
     */
    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = super.inflate(inflater, viewGroup);
        bindListeners();
        return view;
    }

    @Override
    public void render() {
        mFileName.setText(getItem().getFileName());
        // getUrl() is treated as a local filesystem path: it is wrapped in a File and turned into
        // a file Uri before FMGlideModule.loadUri draws it into the icon.
        FMGlideModule.loadUri(mFileTypeIcon.getContext(), Uri.fromFile(new File(getItem().getUrl())), mFileTypeIcon);
    }

    /**
     * Reported through onItemLongClick although it is a plain click; with a null listener the
     * button does nothing.
     */
    public void onDeleteClick(View view) {
        if (listener == null) return;
        listener.onItemLongClick(getPosition());
    }

}
