/*
 * Fills a field's info tab: area, perimeter and work area labels, parcel id and description
 * prompts, subfield lists, and the herd list with a rest label. The constructor binds the views,
 * then records the two prompts' layout text and typeface before anything overwrites them, then
 * builds the herd and subfield adapters. Each showInfo call hides progress, shows the content and
 * sets the labels. It then runs updateSubfields and updateHerds in that order. Taps on buttons,
 * panels and list rows are forwarded to InfoListener.
 */
package com.welrozo.ui.home.onemap.fields.view.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.associations.fieldsubfield.FieldSubfieldAssociationAdapter;
import com.welrozo.ui.home.renderers.associations.herdfield.HerdFieldAssociationAdapter;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;
import com.welrozo.ui.home.renderers.fields.subfields.FieldDetailSubfieldAdapter;
import com.welrozo.ui.home.renderers.fields.subfields.SubieldListItemContainer;
import com.welrozo.ui.views.HtmlTextView;

import app.list.FieldListItem;
import app.list.FieldTimeRange;
import app.recycler.MultiTypeAdapter;
import sections.SubfieldSection;

import java.util.ArrayList;
import java.util.List;

public class FieldInfoPanelHandler {
    private final AccountPreferences preferences;
    private final InfoListener listener;
    @BindView(R.id.infoProgress)
    View mProgressView;
    @BindView(R.id.infoContent)
    View mInfoContent;
    @BindView(R.id.infoScrollParent)
    View mScrollView;
    @BindView(R.id.infoAreaLbl)
    TextView mInfoAreaLbl;
    @BindView(R.id.infoPerimeterLbl)
    TextView mInfoPerimeterLbl;
    @BindView(R.id.infoWorkAreaLbl)
    TextView mInfoWorkAreaLbl;
    @BindView(R.id.infoDescriptionPrompt)
    TextView infoDescriptionPrompt;
    @BindView(R.id.infoIdPrompt)
    TextView infoIdPrompt;
    @BindView(R.id.infoHerdsLastRestLbl)
    TextView mInfoHerdsLastRestLbl;
    @BindView(R.id.infoHerdsList)
    RecyclerView mInfoHerdsList;
    @BindView(R.id.infoSubfieldsParentLbl)
    HtmlTextView mInfoSubfieldsParentLbl;
    @BindView(R.id.infoSubfieldsPanel)
    View mInfoSubfieldsPanel;
    @BindView(R.id.infoSubfieldsList)
    RecyclerView mInfoSubfieldsList;
    @BindView(R.id.infoArchivedSubfieldsList)
    RecyclerView mInfoArchivedSubfieldsList;
    @BindView(R.id.infoSubfieldsPrompt)
    View mInfoSubfieldsPrompt;
    private MultiTypeAdapter herdsAdapter;
    private MultiTypeAdapter subfieldsAdapter;
    private FieldDetailSubfieldAdapter archivedSubfieldsAdapter;
    /**
     * These four values come from the layout in the constructor. showInfo uses them to restore the
     * prompts when there is no id or description.
     */
    private CharSequence idPromptText;
    private Typeface idPromptTypeface;
    private CharSequence descriptionPromptText;
    private Typeface descriptionPromptTypeface;

    public FieldInfoPanelHandler(View view, AccountPreferences preferences, InfoListener listener) {
        this.preferences = preferences;
        this.listener = listener;
        ButterKnife.bind(this, view);
        // These reads must follow binding, since the views exist only after it. They must also
        // come before any showInfo, or they would capture replaced text.
        idPromptText = infoIdPrompt.getText();
        idPromptTypeface = infoIdPrompt.getTypeface();
        descriptionPromptText = infoDescriptionPrompt.getText();
        descriptionPromptTypeface = infoDescriptionPrompt.getTypeface();
        setupAdapters(view.getContext());
    }

    private void onHerdClick(HerdModel model) {
        listener.onHerdClick(model);
    }

    /**
     * The click object is cast to FieldListItemContainer, and the listener receives its
     * fieldModel.
     */
    private void onSubfieldClick(Object object) {
        listener.onSubfieldSelected(((FieldListItemContainer) object).fieldModel);
    }

    /**
     * Replaces all herd rows. The rest label shows only when timeRange is non-null, and its text
     * is the fixed prefix followed by the range's own formatted rest text.
     */
    private void updateHerds(List<HerdModel> herds, FieldTimeRange timeRange) {
        herdsAdapter.clearItems();
        herdsAdapter.addItems(herds);
        herdsAdapter.notifyDataSetChanged();
        mInfoHerdsLastRestLbl.setVisibility(timeRange != null ? View.VISIBLE : View.GONE);
        if (timeRange != null) {
            mInfoHerdsLastRestLbl.setText("Livestock: " + timeRange.formatRestText(mInfoHerdsLastRestLbl.getContext()));
        }
    }

    private void updateSubfields(String parentName, List<FieldListItem> availableChildren,
                                 List<FieldListItem> archivedChildren) {
        // A null parentName marks a top-level field. Such a field shows the subfield panel and
        // hides the parent label, and a child field does the opposite.
        boolean isTopLevelField = parentName == null;
        subfieldsAdapter.clearItems();
        subfieldsAdapter.addItems(availableChildren);
        subfieldsAdapter.notifyDataSetChanged();
        mInfoSubfieldsPanel.setVisibility(isTopLevelField ? View.VISIBLE : View.GONE);
        // The prompt and the list swap visibility: no available children shows the prompt, and any
        // children show the list.
        mInfoSubfieldsPrompt.setVisibility(availableChildren.isEmpty() ? View.VISIBLE : View.GONE);
        mInfoSubfieldsList.setVisibility(!availableChildren.isEmpty() ? View.VISIBLE : View.GONE);
        mInfoSubfieldsParentLbl.setVisibility(!isTopLevelField ? View.VISIBLE : View.GONE);
        // This checks the size of the incoming list, not the filtered one. Three archived entries
        // where one has a null item and one is not archived still show the list, with one row.
        if (archivedChildren.size() > 0) {
            List sections = new ArrayList<>();
            List<SubieldListItemContainer> archivedChildrenItems = new ArrayList<>();
            for (FieldListItem child : archivedChildren) {
                if (child.getItem() != null && child.getItem().getArchived()) {
                    // Each archived child is wrapped with a 0.0F value and goes into a single
                    // SubfieldSection.
                    archivedChildrenItems.add(new SubieldListItemContainer(child.getItem(), 0.0F));
                }
            }
            sections.add(new SubfieldSection(archivedChildrenItems));
            // A new adapter is built on every call that has archived children. Its taps go
            // straight to listener.onSubfieldSelected, skipping onSubfieldClick.
            archivedSubfieldsAdapter = new FieldDetailSubfieldAdapter(sections,
                    listener::onSubfieldSelected,
                    preferences);
            mInfoArchivedSubfieldsList.setVisibility(View.VISIBLE);
            mInfoArchivedSubfieldsList.setLayoutManager(new LinearLayoutManager(mInfoArchivedSubfieldsList.getContext()));
            mInfoArchivedSubfieldsList.setAdapter(archivedSubfieldsAdapter);
        } else {
            mInfoArchivedSubfieldsList.setVisibility(View.GONE);
        }
        // The parent label's HTML is set only for child fields, with parentName as the format
        // argument of the string resource.
        if (!isTopLevelField) {
            mInfoSubfieldsParentLbl.setHtml(mInfoSubfieldsParentLbl.getContext().getString(R.string.field_details_subfields_parent, parentName));
        }
    }

    /**
     * Herd and available-subfield adapters are built once here and refilled in place later. The
     * archived adapter depends on the data, so updateSubfields creates it instead.
     */
    private void setupAdapters(final Context context) {
        herdsAdapter = new MultiTypeAdapter<>(context, new HerdFieldAssociationAdapter(this::onHerdClick));
        mInfoHerdsList.setLayoutManager(new LinearLayoutManager(context));
        mInfoHerdsList.setAdapter(herdsAdapter);

        subfieldsAdapter = new MultiTypeAdapter<>(context,
                new FieldSubfieldAssociationAdapter(this::onSubfieldClick, preferences));
        mInfoSubfieldsList.setLayoutManager(new LinearLayoutManager(context));
        mInfoSubfieldsList.setAdapter(subfieldsAdapter);
    }

    public View getScrollView() {
        return mScrollView;
    }

    /**
     * Both child lists must be non-null, since their isEmpty and size are read. Subfields are
     * updated before herds, and the progress and content visibility are reset on every call.
     */
    public void showInfo(String parentName, List<FieldListItem> availableChildren, List<FieldListItem> archivedChildren, String area, String perimeter, String workAreaText, String parcelId, String description, List<HerdModel> herds, FieldTimeRange restRange) {
        mProgressView.setVisibility(View.GONE);
        mInfoContent.setVisibility(View.VISIBLE);
        mInfoAreaLbl.setText(area);
        mInfoPerimeterLbl.setText(perimeter);
        mInfoWorkAreaLbl.setText(workAreaText);
        // A null or blank id restores the prompt's original text and typeface. A real id
        // replaces the text and switches to the default typeface. The description below follows
        // the same rule.
        if (parcelId != null && !parcelId.isBlank()) {
            infoIdPrompt.setText(parcelId);
            infoIdPrompt.setTypeface(Typeface.DEFAULT);
        } else {
            infoIdPrompt.setText(idPromptText);
            infoIdPrompt.setTypeface(idPromptTypeface);
        }
        if (description != null && !description.isBlank()) {
            infoDescriptionPrompt.setText(description);
            infoDescriptionPrompt.setTypeface(Typeface.DEFAULT);
        } else {
            infoDescriptionPrompt.setText(descriptionPromptText);
            infoDescriptionPrompt.setTypeface(descriptionPromptTypeface);
        }
        updateSubfields(parentName, availableChildren, archivedChildren);
        updateHerds(herds, restRange);
    }

    @OnClick(R.id.infoSubfieldsBtn)
    public void onClickAddSubfield() {
        listener.onAddSubfieldClick();
    }

    @OnClick(R.id.infoFieldHealthBtn)
    public void onClickFieldHealth() {
        listener.onFieldHealthClick();
    }

    @OnClick(R.id.infoIdPanel)
    public void onClickIdPanel() {
        listener.onIdPanelClick();
    }

    @OnClick(R.id.infoDescriptionPanel)
    public void onClickInfoDescriptionPanel() {
        listener.onInfoDescriptionPanelClick();
    }

    @OnClick(R.id.infoSubfieldsParentLbl)
    public void onClickParent() {
        listener.onParentClick();
    }

    /**
     * The work area label, its container and its text all call the same listener method. A tap
     * anywhere on that block has the same effect.
     */
    @OnClick(R.id.infoWorkAreaLbl)
    public void onClickWorkArea() {
        listener.callUpdateSelectedFieldsView();
    }

    @OnClick(R.id.infoWorkAreaContainer)
    public void onClickWorkAreaContainer() {
        listener.callUpdateSelectedFieldsView();
    }

    @OnClick(R.id.infoWorkAreaText)
    public void onClickWorkAreaText() {
        listener.callUpdateSelectedFieldsView();
    }

    /**
     * Implemented by the owner of this handler. onSubfieldSelected receives taps from both the
     * available and the archived subfield lists.
     */
    public interface InfoListener {
        void onAddSubfieldClick();
        void onFieldHealthClick();
        void onIdPanelClick();
        void onInfoDescriptionPanelClick();
        void onParentClick();
        void onSubfieldSelected(FieldModel field);
        void onHerdClick(HerdModel herd);
        void callUpdateSelectedFieldsView();
    }
}
