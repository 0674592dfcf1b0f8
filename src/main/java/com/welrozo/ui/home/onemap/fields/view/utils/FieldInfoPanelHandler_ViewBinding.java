/*
 * Resolves every FieldInfoPanelHandler view by id, casting the ones declared with a narrower type.
 * It attaches a debounced click listener for each of the eight click targets, each of which calls
 * the matching handler method. Two views serve as both a field and a click target: the work area
 * label and the subfields parent label. The other six click targets exist only in this binding.
 * Each clicked view is kept here so unbind can detach its listener after nulling the handler's
 * fields. The constructor throws if any id is missing, so the layout must contain all of them.
 */
package com.welrozo.ui.home.onemap.fields.view.utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.HtmlTextView;

public class FieldInfoPanelHandler_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null serves as the guard against a second unbind.
     */
    private FieldInfoPanelHandler target;
    /**
     * One field per click target. Six of them have no matching field on the handler, so this is
     * the only reference that lets unbind reach their listeners.
     */
    private View viewInfoIdPanel;
    private View viewInfoWorkAreaLbl;
    private View viewInfoFieldHealthBtn;
    private View viewInfoSubfieldsBtn;
    private View viewInfoDescriptionPanel;
    private View viewInfoWorkAreaContainer;
    private View viewInfoWorkAreaText;
    private View viewInfoSubfieldsParentLbl;

    public FieldInfoPanelHandler_ViewBinding(final FieldInfoPanelHandler target, View source) {
        this.target = target;

        View view;
        // A required lookup: a layout without this id fails here rather than later in the handler.
        target.mProgressView = Utils.findRequiredView(source, R.id.infoProgress, "field 'mProgressView'");
        target.mInfoContent = Utils.findRequiredView(source, R.id.infoContent, "field 'mInfoContent'");
        target.mScrollView = Utils.findRequiredView(source, R.id.infoScrollParent, "field 'mScrollView'");
        target.mInfoAreaLbl = Utils.findRequiredViewAsType(source, R.id.infoAreaLbl, "field 'mInfoAreaLbl'", TextView.class);
        target.mInfoPerimeterLbl = Utils.findRequiredViewAsType(source, R.id.infoPerimeterLbl, "field 'mInfoPerimeterLbl'", TextView.class);
        // The same view object is both cast into the field and given the onClickWorkArea listener.
        // A non-TextView at this id fails in castView.
        view = Utils.findRequiredView(source, R.id.infoWorkAreaLbl, "field 'mInfoWorkAreaLbl' and method 'onClickWorkArea'");
        target.mInfoWorkAreaLbl = Utils.castView(view, R.id.infoWorkAreaLbl, "field 'mInfoWorkAreaLbl'", TextView.class);
        viewInfoWorkAreaLbl = view;
        // The debounced listener drops a rapid repeat tap, so one quick double tap fires the
        // handler method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickWorkArea();
            }
        });
        target.infoDescriptionPrompt = Utils.findRequiredViewAsType(source, R.id.infoDescriptionPrompt, "field 'infoDescriptionPrompt'", TextView.class);
        target.infoIdPrompt = Utils.findRequiredViewAsType(source, R.id.infoIdPrompt, "field 'infoIdPrompt'", TextView.class);
        target.mInfoHerdsLastRestLbl = Utils.findRequiredViewAsType(source, R.id.infoHerdsLastRestLbl, "field 'mInfoHerdsLastRestLbl'", TextView.class);
        target.mInfoHerdsList = Utils.findRequiredViewAsType(source, R.id.infoHerdsList, "field 'mInfoHerdsList'", RecyclerView.class);
        // The parent label is an HtmlTextView, which the handler needs for setHtml. It is also the
        // tap target for onClickParent.
        view = Utils.findRequiredView(source, R.id.infoSubfieldsParentLbl, "field 'mInfoSubfieldsParentLbl' and method 'onClickParent'");
        target.mInfoSubfieldsParentLbl = Utils.castView(view, R.id.infoSubfieldsParentLbl, "field 'mInfoSubfieldsParentLbl'", HtmlTextView.class);
        viewInfoSubfieldsParentLbl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickParent();
            }
        });
        target.mInfoSubfieldsPanel = Utils.findRequiredView(source, R.id.infoSubfieldsPanel, "field 'mInfoSubfieldsPanel'");
        target.mInfoSubfieldsList = Utils.findRequiredViewAsType(source, R.id.infoSubfieldsList, "field 'mInfoSubfieldsList'", RecyclerView.class);
        target.mInfoArchivedSubfieldsList = Utils.findRequiredViewAsType(source, R.id.infoArchivedSubfieldsList, "field 'mInfoArchivedSubfieldsList'", RecyclerView.class);
        target.mInfoSubfieldsPrompt = Utils.findRequiredView(source, R.id.infoSubfieldsPrompt, "field 'mInfoSubfieldsPrompt'");
        // From here on the views are click-only. The handler never sees them as fields, only
        // through its @OnClick methods.
        view = Utils.findRequiredView(source, R.id.infoIdPanel, "method 'onClickIdPanel'");
        viewInfoIdPanel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickIdPanel();
            }
        });
        view = Utils.findRequiredView(source, R.id.infoDescriptionPanel, "method 'onClickInfoDescriptionPanel'");
        viewInfoDescriptionPanel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickInfoDescriptionPanel();
            }
        });
        // The work area text and container below both forward to methods that make the same
        // listener call as the label.
        view = Utils.findRequiredView(source, R.id.infoWorkAreaText, "method 'onClickWorkAreaText'");
        viewInfoWorkAreaText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickWorkAreaText();
            }
        });
        view = Utils.findRequiredView(source, R.id.infoWorkAreaContainer, "method 'onClickWorkAreaContainer'");
        viewInfoWorkAreaContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickWorkAreaContainer();
            }
        });
        view = Utils.findRequiredView(source, R.id.infoFieldHealthBtn, "method 'onClickFieldHealth'");
        viewInfoFieldHealthBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickFieldHealth();
            }
        });
        view = Utils.findRequiredView(source, R.id.infoSubfieldsBtn, "method 'onClickAddSubfield'");
        viewInfoSubfieldsBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAddSubfield();
            }
        });
    }

    @Override
    public void unbind() {
        FieldInfoPanelHandler target = this.target;
        // The check comes before any clearing. A repeated unbind then fails without touching views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The handler's fields are cleared first, so later use of the handler after unbind hits
        // null views.
        target.mProgressView = null;
        target.mInfoContent = null;
        target.mScrollView = null;
        target.mInfoAreaLbl = null;
        target.mInfoPerimeterLbl = null;
        target.mInfoWorkAreaLbl = null;
        target.infoDescriptionPrompt = null;
        target.infoIdPrompt = null;
        target.mInfoHerdsLastRestLbl = null;
        target.mInfoHerdsList = null;
        target.mInfoSubfieldsParentLbl = null;
        target.mInfoSubfieldsPanel = null;
        target.mInfoSubfieldsList = null;
        target.mInfoArchivedSubfieldsList = null;
        target.mInfoSubfieldsPrompt = null;

        // Each of the eight listeners is removed and its view reference dropped. Without this the
        // views would keep the handler reachable.
        viewInfoWorkAreaLbl.setOnClickListener(null);
        viewInfoWorkAreaLbl = null;
        viewInfoSubfieldsParentLbl.setOnClickListener(null);
        viewInfoSubfieldsParentLbl = null;
        viewInfoIdPanel.setOnClickListener(null);
        viewInfoIdPanel = null;
        viewInfoDescriptionPanel.setOnClickListener(null);
        viewInfoDescriptionPanel = null;
        viewInfoWorkAreaText.setOnClickListener(null);
        viewInfoWorkAreaText = null;
        viewInfoWorkAreaContainer.setOnClickListener(null);
        viewInfoWorkAreaContainer = null;
        viewInfoFieldHealthBtn.setOnClickListener(null);
        viewInfoFieldHealthBtn = null;
        viewInfoSubfieldsBtn.setOnClickListener(null);
        viewInfoSubfieldsBtn = null;
    }
}
