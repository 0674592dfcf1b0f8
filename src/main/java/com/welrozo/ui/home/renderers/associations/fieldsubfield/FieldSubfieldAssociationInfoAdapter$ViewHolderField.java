/*
 * Draws one field row in the association list on top of the shared shape row. render first lets
 * the base row fill itself in. It then paints a colour swatch from the field's usage and wires the
 * content panel, so a tap reports the current content to the listener. Content must be a
 * FieldListItemContainer or the casts fail.
 */
package com.welrozo.ui.home.renderers.associations.fieldsubfield;

import app.recycler.OnItemLongClickListener;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.onemap.fields.view.NoFieldUsageModel;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter$ViewHolderField;

import app.util.ColorUtils;

class FieldSubfieldAssociationInfoAdapter$ViewHolderField extends ShapeAdapter$ViewHolderField {

    @BindView(R.id.contentPanel)
    View mContentPanel;

    @BindView(R.id.colorIcon)
    ImageView mFieldUsageColor;

    FieldSubfieldAssociationInfoAdapter$ViewHolderField(int productLayout,
                                                        OnItemLongClickListener<Object> listener,
                                                        AccountPreferences preferences) {
        // Passes false for the flag that other field rows pass as showDelete.
        super(productLayout, listener, false, preferences);
    }

    private void onContentClick(View v) {
        // A plain tap goes through onItemLongClick, so tap and long-press share one handler.
        listener.onItemLongClick(getContent());
    }

    private FieldUsageModel getFieldUsage() {
        FieldListItemContainer item = (FieldListItemContainer) getContent();
        FieldUsageModel fieldUsage;
        // A field with no usage falls back to NoFieldUsageModel, so the swatch still gets a colour
        // value to parse.
        if (item.fieldUsage != null) {
            fieldUsage = item.fieldUsage;
        } else {
            fieldUsage = new NoFieldUsageModel();
        }
        return fieldUsage;
    }

    private void bindFieldColor() {
        FieldUsageModel fieldUsage = getFieldUsage();
        mFieldUsageColor.setBackgroundColor(ColorUtils.parseColorOrGray(fieldUsage.getColour()));
    }

    @Override
    public void render() {
        super.render();
        bindFieldColor();
        // The lambda reads getContent() at click time, so a reused holder reports whatever it was
        // last rendered with.
        mContentPanel.setOnClickListener(v -> onContentClick(v));
    }
}
