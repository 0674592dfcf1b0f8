package com.welrozo.ui.home.onemap.notes.create;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.fieldnotes.FieldMapView;
import app.list.FieldListItem;
import app.util.KeyboardUtils;

import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.common.FMGlideModule;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.ui.home.onemap.notes.view.utils.PhotoTakerHandler;

import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import feature.tree.SelectableItem;
import geometry2.GeometryEntry;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The create-note form: a title, a description written as the note's first comment, the make-task
 * box, the attached fields, features, herds and shapes, a reminder and photos. Edits of an
 * existing note (title, location, herd) open the same screen with an edit type.
 */
public class CreateNoteFragment extends BaseCreateNoteFragment implements CreateNoteView {

    public static final Companion Companion = new Companion();

    /**
     * Set by CreateNoteFragmentInjector.
     */
    PresenterCreateNote presenter;

    private final PhotoTakerHandler photoTaker = new PhotoTakerHandler();
    private final PublishSubject<Integer> deleteMediaSubject = PublishSubject.create();

    public static final class Companion {
        private Companion() {
        }

        private CreateNoteFragment create(Bundle args) {
            CreateNoteFragment fragment = new CreateNoteFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * A new note from the page of a field or feature (its uuid), which the note has attached; named from the note
         * given (the map's new-note marker), if any.
         */
        public CreateNoteFragment newInstance(NoteModel model, String uuid) {
            Bundle args = new Bundle();
            args.putString("EXTRA_TITLE", model != null ? model.getNote() : null);
            HashMap<String, String> attached = new HashMap<>();
            attached.put(uuid, uuid);
            boolean field = WelrozoApp.getInstance().getAppComponent().getDataManager().getField(uuid) != null;
            args.putSerializable(field ? "EXTRA_FIELDS" : "EXTRA_FEATURES", attached);
            args.putSerializable("EXTRA_NOTE_EDITING_TYPE", EditType.NEW);
            return create(args);
        }

        public CreateNoteFragment newInstance(String name) {
            Bundle args = new Bundle();
            args.putString("EXTRA_TITLE", name);
            args.putSerializable("EXTRA_NOTE_EDITING_TYPE", EditType.NEW);
            return create(args);
        }

        /** Renames the note given. */
        public CreateNoteFragment editInstance(NoteModel model, String title) {
            Bundle args = new Bundle();
            args.putString("EXTRA_TITLE", title);
            args.putSerializable("EXTRA_NOTE_EDITING_TYPE", EditType.TITLE);
            return create(args);
        }

        public CreateNoteFragment editInstance(EditType type, NoteAggregate aggregate) {
            Bundle args = new Bundle();
            args.putSerializable("noteModel", aggregate);
            args.putSerializable("EXTRA_NOTE_EDITING_TYPE", type);
            return create(args);
        }
    }

    @Override
    public BasePresenterCreateNote<?> notePresenter() {
        return presenter;
    }

    @Override
    public void showOfflineState() {
        super.presenter.inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        String title = getArguments() != null ? getArguments().getString("EXTRA_TITLE") : null;
        if (!TextUtils.isEmpty(title)) {
            ((EditText) requireView().findViewById(R.id.titleField)).setText(title);
        }
        photoTaker.attach(requireActivity());
        requireView().findViewById(R.id.addPhotoBtn).setOnClickListener(v -> presenter.requestMediaPick(getContext(), photoTaker));
        // No shape type is preselected: the drawing screen lets the user pick one.
        requireView().findViewById(R.id.drawShapeBtn).setOnClickListener(v -> getDrawShapeClickSubject().onNext(""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!photoTaker.onActivityResult(getContext(), requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        presenter.handlePermissionResult(getContext(), photoTaker, requestCode, permissions, grantResults);
    }

    @Override
    public String getExtraHerds() {
        String herds = getArguments() != null ? getArguments().getString("EXTRA_HERDS") : null;
        return herds != null ? herds : "";
    }

    @Override
    public int getErrorTitle() {
        return R.string.create_note_error_no_title;
    }

    @Override
    public FieldMapView getFieldMap() {
        return getListDataSource();
    }

    @Override
    public void showDiscardChangesDialog(int messageId) {
        // Discard closes the form (its unsaved draft is dropped when the page detaches); Continue
        // only dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(messageId))
                .setPositiveButton(getString(R.string.create_note_discard), (dialog, which) -> {
                    dismissEditing();
                    onBackPressed();
                })
                .setNegativeButton(getString(R.string.create_note_continue), null)
                .show();
    }

    @Override
    public void dismissEditing() {
        KeyboardUtils.hideKeyboard(getContext(), requireView());
    }

    @Override
    public String getDescription() {
        return ((EditText) requireView().findViewById(R.id.descriptionField)).getText().toString();
    }

    @Override
    public boolean isMakeTaskChecked() {
        return ((CheckBox) requireView().findViewById(R.id.makeTaskCheckbox)).isChecked();
    }

    /** One row a name; tapping a row removes its item from the note. */
    private <T> void showRows(int listId, List<String> names, List<T> items, PublishSubject<T> deletes) {
        LinearLayout list = requireView().findViewById(listId);
        list.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            final T item = items.get(i);
            TextView row = new TextView(getContext());
            row.setText(names.get(i));
            row.setOnClickListener(v -> deletes.onNext(item));
            list.addView(row);
        }
    }

    @Override
    public void showFieldItems(List<? extends FieldListItem> fieldList) {
        List<String> names = new ArrayList<>();
        List<FieldModel> fields = new ArrayList<>();
        for (FieldListItem item : fieldList) {
            if (item != null && item.getItem() != null) {
                names.add(item.getItem().getName());
                fields.add(item.getItem());
            }
        }
        showRows(R.id.noteFieldsText, names, fields, getDeleteFieldClickSubject());
    }

    @Override
    public void showFeatureFields(List<? extends SelectableItem> featureList) {
        List<String> names = new ArrayList<>();
        List<FeatureModel> features = new ArrayList<>();
        for (SelectableItem item : featureList) {
            if (item != null && item.getItem() != null) {
                names.add(item.getItem().getTitle());
                features.add(item.getItem());
            }
        }
        showRows(R.id.noteFeaturesText, names, features, getDeleteFeatureClickSubject());
    }

    @Override
    public void showHerds(List<? extends HerdModel> herds) {
        List<String> names = new ArrayList<>();
        List<HerdModel> shown = new ArrayList<>();
        for (HerdModel herd : herds) {
            if (herd != null) {
                names.add(herd.getName());
                shown.add(herd);
            }
        }
        showRows(R.id.noteHerdsText, names, shown, getDeleteHerdClickSubject());
    }

    @Override
    public void showShapes(List<? extends GeometryEntry> shapeList) {
        // A shape is removed by its index in the note's shapes, so every entry keeps its row.
        List<String> types = new ArrayList<>();
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < shapeList.size(); i++) {
            GeometryEntry entry = shapeList.get(i);
            types.add(entry != null && entry.getItem() != null ? entry.getItem().getType() : "");
            indices.add(i);
        }
        showRows(R.id.noteShapesText, types, indices, getDeleteShapeClickSubject());
    }

    @Override
    public void showReminder(Long dueDate) {
        ((TextView) requireView().findViewById(R.id.reminderText)).setText(
                dueDate == null ? "" : DateTimeFormat.mediumDate().print(dueDate));
    }

    /** One thumbnail a photo; tapping it removes the photo. */
    @Override
    public void showMedia(List<? extends MediaModel> list) {
        LinearLayout mediaList = requireView().findViewById(R.id.mediaList);
        mediaList.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            ImageView thumbnail = new ImageView(getContext());
            int size = getResources().getDimensionPixelSize(R.dimen.note_media_thumbnail);
            mediaList.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
            FMGlideModule.loadUrl(getContext(), list.get(i).getUrl(), thumbnail);
            thumbnail.setOnClickListener(v -> deleteMediaSubject.onNext(index));
        }
    }

    @Override
    public Observable<Integer> observeDeleteMediaClicks() {
        return deleteMediaSubject;
    }

    @Override
    public Observable<String> observePhotoAdded() {
        return photoTaker.getPathSubject();
    }
}
