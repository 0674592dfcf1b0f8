/*
 * Base list row for a history timeline. Subclasses supply the entry's date, user, action type,
 * pending flag, item count and the date at a position. render turns these into a date label, a
 * bullet, connecting lines, an action summary and a pending marker. A row whose formatted day
 * equals the one for its position hides its date and gets a dark gray bullet instead of black, so
 * entries group under one date. The summary label, pending layout and delete button are
 * null-checked before use.
 */
package com.welrozo.ui.home.renderers;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.touples.Triplet;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.home.onemap.notes.view.utils.ActivityLogFormatter;

import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

public abstract class BaseHistoryViewHolder extends BaseViewHolder<Object> {
    @BindView(R.id.tv_date_details)
    TextView mDateLbl;
    @BindView(R.id.view_line_group_indicator_top)
    View mTimelineTopView;
    @BindView(R.id.view_line_group_indicator_bottom)
    View mTimelineBottomView;
    @BindView(R.id.bullet_group_indicator)
    View mBulletPointView;
    @BindView(R.id.actionSummaryLbl)
    TextView mActionSummaryLbl;
    @BindView(R.id.pendingLayout)
    View mPendingLayout;
    @BindView(R.id.button_delete_move)
    public ImageView mDeleteMove;
    @BindView(R.id.herd_history_spacer)
    public View mHerdHistorySpacer;


    public BaseHistoryViewHolder(int layoutId) {
        super(layoutId);
    }

    /**
     * Returns null for a null timestamp, which clears the date label. Otherwise it builds the day,
     * the month abbreviation and the four-digit year on three lines; for example, day 5 yields
     * "05" on the first line. Month and year are then tinted and shrunk.
     */
    private Spannable buildDateSpan(Long visitTimeStampValue) {

        if (visitTimeStampValue == null) {
            return null;
        }
        // withMillis keeps the default time zone and only replaces the instant. The day of month
        // therefore uses the same zone as the SimpleDateFormat calls below.
        DateTime visitDate = DateTime.now().withMillis(visitTimeStampValue);
        String day = String.valueOf(visitDate.getDayOfMonth());

        // Pads single-digit days so the day line is always two characters; for example, 7 becomes
        // 07.
        if (day.length() == 1) {
            day = "0" + day;
        }

        // SimpleDateFormat uses the default locale, so the month abbreviation follows the device
        // language.
        SimpleDateFormat monthNameFormat = new SimpleDateFormat("MMM");
        String month = monthNameFormat.format(new Date(visitTimeStampValue));
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        String year = yearFormat.format(new Date(visitTimeStampValue));

        String dayMonthYear = day
                .concat("\n")
                .concat(month)
                .concat("\n")
                .concat(year);

        Spannable dateSpan = new SpannableString(dayMonthYear);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getView().getContext(), R.color.note_author));
        // Both spans start at day.length() and run from the first newline through the year. The
        // day keeps its normal color and size, while month and year are tinted and drawn at 80%.
        dateSpan.setSpan(colorSpan, day.length(), dayMonthYear.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f); // 80%
        dateSpan.setSpan(relativeSizeSpan, day.length(), dayMonthYear.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return dateSpan;
    }

    private void updateActionSummary() {
        // The summary view is optional in the binding. Without a user, the line is hidden instead
        // of formatted.
        if (mActionSummaryLbl != null) {
            if (getUser() != null) {
                mActionSummaryLbl.setText(ActivityLogFormatter.timeSpanText(mActionSummaryLbl.getContext(), getActionType(), getUser(), getDate()));
                mActionSummaryLbl.setVisibility(View.VISIBLE);
            } else {
                mActionSummaryLbl.setVisibility(View.GONE);
            }
        }
    }

    private void updatePendingVisibility() {
        if (mPendingLayout != null) {
            mPendingLayout.setVisibility(isPending() ? View.VISIBLE : View.GONE);
        }
    }

    private void updateTimeline() {
        Long currentTime = new Date().getTime();
        // Compares this row's formatted day with getDateAt for its position. The first row
        // compares with the current time.
        long positionTime = getItemPosition() > 0 ? getDateAt(getItemPosition()) : currentTime;

        // Grouping depends only on equal formatDate strings, so any two timestamps that format
        // alike count as the same day.
        boolean isSameDay = DateUtils.formatDate(getDate()).equals(DateUtils.formatDate(positionTime));

        // The comparison above is discarded for the first row. Position 0 therefore always shows
        // its date, even when it falls on the current day.
        if (getItemPosition() <= 0) {
            isSameDay = false;
        }

        mDateLbl.setText(buildDateSpan(getDate()));
        // A same-day row hides its date label with GONE, so the label takes no space, and uses the
        // dark gray bullet. A new day shows the date with a black bullet.
        mDateLbl.setVisibility(isSameDay ? View.GONE : View.VISIBLE);
        mBulletPointView.setBackgroundResource(isSameDay ? R.drawable.circle_dark_gray : R.drawable.circle_black);
        // INVISIBLE keeps the top line's space on the first row, while the bottom line uses GONE
        // on the last row and takes no space. For example, with 3 items, position 2 is >= 2 and
        // loses its bottom line.
        mTimelineTopView.setVisibility(getItemPosition() > 0 ? View.VISIBLE : View.INVISIBLE);
        mTimelineBottomView.setVisibility(getItemPosition() >= getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    protected abstract int getActionType();

    protected abstract UserModel getUser();

    protected abstract int getItemCount();

    protected abstract Long getDate();

    protected abstract boolean isPending();

    protected abstract Long getDateAt(int position);

    @Override
    public void render() {
        updateTimeline();
        updateActionSummary();
        updatePendingVisibility();
    }

    /**
     * Hides both the delete button and the spacer, but only when the delete button is bound.
     * Layouts without the button are left untouched.
     */
    public void hideDeleteMove() {
        if (mDeleteMove != null) {
            mDeleteMove.setVisibility(View.GONE);
            mHerdHistorySpacer.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for history rows. Besides long clicks, it exposes a timestamp per adapter position,
     * the selected index, and the selection of a triplet of an integer and two strings.
     */
    public interface HistoryListener<T> extends OnItemLongClickListener<T> {
        long getTimestamp(int adapterPosition);

        int getSelectedIndex();

        void onTripletSelected(Triplet<Integer, String, String> triplet);
    }
}
