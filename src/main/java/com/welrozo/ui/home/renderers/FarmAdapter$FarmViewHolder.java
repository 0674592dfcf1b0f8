/*
 * Row for a farm. It shows the farm name, followed by the plan's pretty name when a plan exists.
 * The row is highlighted when the ContainerItemView reports the farm as visible. Farms with an
 * empty plan, or that are blocked, get a greyed name and a lock icon. Taps go to the same
 * ContainerItemView as a long-click event.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.util.ViewAnimations;
import timber.log.Timber;

import com.welrozo.R;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.farm.Farm;
import media.gallery.ContainerItemView;

class FarmAdapter$FarmViewHolder extends BaseViewHolder<ContainerModel> {
    /**
     * Serves both as the visibility check and, since onItemClick assigns it to an
     * OnItemLongClickListener, as the tap handler.
     */
    private final ContainerItemView listener;
    @BindView(R.id.farm_checked)
    ImageView farmChecked;
    @BindView(R.id.farm_name)
    TextView farmName;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.farm_container)
    LinearLayout farmContainer;
    private ColorStateList defaultNameColors;
    private Drawable defaultNextDrawable;

    FarmAdapter$FarmViewHolder(int layoutId, ContainerItemView listener) {
        super(layoutId);
        this.listener = listener;
    }

    private Farm getFarm() {
        return (Farm) getItem().model();
    }

    @Override
    public void render() {
        // A missing plan is logged under the FarmAdapter tag, and the name is shown alone; for
        // example, "North" instead of "North - Basic".
        if (getFarm().getPlan() == null) {
            Timber.tag("[FarmAdapter]")
                    .d("Farm plan was null: " + getFarm().getUuid());

            farmName.setText(getFarm().getName());

        } else {
            farmName.setText(getFarm().getName() + " - " + getFarm().getPlan().getPrettyName());
        }

        farmContainer.setOnClickListener(this::onItemClick);

        if (listener.isVisibleFor(getFarm())) {
            // The background is set in both branches, so a recycled row never keeps an earlier
            // highlight.
            farmContainer.setBackgroundResource(R.color.accent_ripple);
        } else {
            farmContainer.setBackgroundResource(R.color.transparent);
        }

        // Grey out the name and show a lock for farms without a plan or blocked farms

        if (defaultNameColors == null) {
            // Captures the layout's original name colors and arrow drawable on the first render
            // only, before any grey or lock styling is applied. Later renders can then restore
            // them.
            defaultNameColors = farmName.getTextColors();
            defaultNextDrawable = next.getDrawable();
        }
        if (getFarm().hasEmptyPlan() || getFarm().isBlocked()) {
            farmName.setTextColor(ContextCompat.getColor(getView().getContext(), R.color.gray_darkest));
            next.setImageDrawable(ContextCompat.getDrawable(getView().getContext(), R.drawable.ic_lock_accent));
        } else {
            // Restoring the defaults matters because holders are reused; without it, a row that
            // showed a locked farm would stay grey.
            farmName.setTextColor(defaultNameColors);
            next.setImageDrawable(defaultNextDrawable);
        }

        ViewAnimations.fadeIn(getView(), 300);
    }

    public void onItemClick(View view) {
        OnItemLongClickListener listener1 = listener;
        // The listener is final and set in the constructor. A null one makes taps no-ops.
        if (listener1 == null) {
            return;
        }

        listener1.onItemLongClick(getItem());
    }

}
