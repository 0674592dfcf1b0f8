/*
 * Renders one operation input per recycler row: its name, nutrient summary and type, per-area
 * rate, total applied amount, optional registration number, and a breakdown per nutrient and
 * micronutrient. The nested renderer builds one holder prototype whose layout depends on the
 * operator flag, and it maps every model to that holder. render fills each part from the holder's
 * current content. Rates are converted to the account's preferred area unit, and totals are
 * derived from the rate and the work area. Tapping the content panel passes the model to the
 * supplied long-click listener.
 */
package com.welrozo.ui.home.renderers.inputs;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.ui.nutrient.NutrientInputView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.data.model.note.operation.input.MicronutrientModel;
import com.welrozo.data.model.note.operation.input.NutrientModel;
import com.welrozo.data.model.touples.Triplet;
import com.welrozo.data.model.user.AccountPreferences;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import units.NumberFormats;
import units.UnitConversions;

import timber.log.Timber;

public class OperationInputRateAdapter {

  public static class OperationInputRateRenderer extends RendererBuilder<OperationRecordingModel> {
    public OperationInputRateRenderer(OnItemLongClickListener<OperationRecordingModel> longClickListener,
                                      AccountPreferences preferences, boolean operator) {
      // The operator flag only chooses which layout is inflated; the same holder class, listener
      // and preferences serve both layouts.
      super(Arrays.asList(new BaseViewHolder[]{
          new ViewHolder(operator ? R.layout.item_operation_operator_input_rate : R.layout.item_operation_input_rate, longClickListener, preferences)
      }));
    }

    @Override
    protected Class getPrototypeClass(OperationRecordingModel model) {
      return ViewHolder.class;
    }
  }

  static class ViewHolder extends BaseViewHolder<OperationRecordingModel> {

    @BindView(R.id.titleLbl)
    TextView mTitleLbl;

    @Nullable @BindView(R.id.typeLbl)
    TextView mTypeLbl;

    @Nullable @BindView(R.id.rateLbl)
    TextView mRateLbl;

    @Nullable @BindView(R.id.totalLbl)
    TextView mTotalLbl;

    @Nullable @BindView(R.id.labelRegistrationNumber)
    TextView mRegNumberLabel;

    @Nullable @BindView(R.id.frame_nutrients)
    LinearLayout nutrientFrame;

    @Nullable @BindView(R.id.frame_micronutrients)
    LinearLayout micronutrientFrame;

    @Nullable @BindView(R.id.btnMenu)
    ImageView btnMenu;

    @Nullable @BindView(R.id.input_rate_row_two)
    LinearLayout rowTwo;

    @BindView(R.id.contentPanel) View mContentPanel;

    /**
     * Receives the row's model on every tap of the content panel.
     */
    private final OnItemLongClickListener<OperationRecordingModel> listener;

    /**
     * Supplies the area unit used to convert and format rates.
     */
    private AccountPreferences preferences;

    ViewHolder(@LayoutRes int layoutId, OnItemLongClickListener<OperationRecordingModel> longClickListener,
               AccountPreferences preferences) {
      super(layoutId);
      this.listener = longClickListener;
      this.preferences = preferences;
    }

    /**
     * A plain click is reported through the long-click listener. getContent is read at click time,
     * so a recycled holder reports the model it currently shows.
     */
    private void onRowClicked(View v) {
      listener.onItemLongClick(getContent());
    }

    @Override
    public void render() {
      // Each binder reads the model afresh and overwrites or hides its views, so a recycled row
      // keeps nothing from the previous model.
      bindTitle();
      bindTypeLabel();
      bindRate();
      bindTotal();
      bindRegistrationNumber();
      bindNutrients();
      bindMicronutrients();

      mContentPanel.setOnClickListener((v) -> onRowClicked(v));
    }

    private String getInputUnitAbbreviation() {
      return getContent().getInput().getUnitAbbreviation();
    }

    /**
     * Multiplies the per-hectare rate by the work area after converting it from square meters to
     * hectares. For example, a rate of 2 over a work area that converts to 2.5 ha gives 2 × 2.5 =
     * 5 input units.
     */
    private float computeTotalRate() {
      // result is in input units
      return getContent().getRateHa() * UnitConversions.squareMetersToHectares(getContent().getTotalWorkAreaSqm());
    }

    /**
     * Treats the triplet's second value as a percentage of the rate converted with the account's
     * area unit, then rounds to two decimals. For example, a converted rate of 150 at 12 percent
     * gives 150 / 100 × 12 = 18.
     */
    private Double computeRateShare(Triplet<String, Double, String> t) {
      return roundTwoDecimals(
          UnitConversions.convertPreferredAreaToHectares(getContent().getRateHa(), preferences.getAreaMeasurementUnits()) / 100f
              * t.getSecond()
      );
    }

    /**
     * Applies the same percentage to the total amount. For example, a total of 5 at 12 percent
     * gives 5 / 100 × 12 = 0.6 in the input's unit.
     */
    private Double computeTotalShare(Triplet<String, Double, String> t) {
      return roundTwoDecimals(computeTotalRate() / 100f * t.getSecond());
    }

    private void bindTitle() {
      mTitleLbl.setText(getContent().getInput().getName());
    }

    private void bindTypeLabel() {
      // avoid NPE if resource missing.
      if (mTypeLbl == null) return;

      // The type label is cleared when the input has no nutrients.
      NutrientModel nutrients = getContent().getInput().getNutrients();
      if (nutrients == null) {
        mTypeLbl.setText(null);
        return;
      }
      // The label joins the nutrient summary and the input's type text with a single space.
      mTypeLbl.setText(nutrients.getSummary() + " " + getContent().getInput().getTypeText(true));
    }

    /**
     * Rebuilds the micronutrient frame on every render. Old children are removed first so that
     * entries from a previously shown model do not pile up. Each triplet then gets a new view
     * showing its label, its rate share in the triplet's own unit, and its total share in the
     * input's unit.
     */
    private void bindMicronutrients() {
      micronutrientFrame.removeAllViewsInLayout();
      MicronutrientModel micronutrients = getContent().getInput().getMicronutrients();
      if (micronutrients == null) {
        micronutrientFrame.setVisibility(View.GONE);
        return;
      }

      micronutrientFrame.setVisibility(View.VISIBLE);

      List<Triplet<String, Double, String>> nutrients = micronutrients.getNutrientAsList();
      for (Triplet<String, Double, String> nutrient : nutrients) {
        // A new view is created for every entry on every render; no child view is reused.
        NutrientInputView nutrientInputView = new NutrientInputView(getItemView().getContext(), null, 0, 0);
        nutrientInputView.setLabel(nutrient.getFirst());
        nutrientInputView.setAmount(computeRateShare(nutrient), nutrient.getThird());
        nutrientInputView.setValueWithUnit(computeTotalShare(nutrient), getInputUnitAbbreviation());
        micronutrientFrame.addView(nutrientInputView);
      }
    }

    /**
     * Works like bindMicronutrients but for the main nutrient model. An input without nutrients
     * hides the frame and adds no children.
     */
    private void bindNutrients() {
      nutrientFrame.removeAllViews();
      NutrientModel nutrients = getContent().getInput().getNutrients();
      if (nutrients == null) {
        nutrientFrame.setVisibility(View.GONE);
        return;
      }

      nutrientFrame.setVisibility(View.VISIBLE);

      List<Triplet<String, Double, String>> nutrientAsList = nutrients.getNutrientAsList();
      for (Triplet<String, Double, String> nutrient : nutrientAsList) {
        NutrientInputView nutrientInputView = new NutrientInputView(getItemView().getContext(), null, 0, 0);
        nutrientInputView.setLabel(nutrient.getFirst());
        nutrientInputView.setAmount(computeRateShare(nutrient), nutrient.getThird());
        nutrientInputView.setValueWithUnit(computeTotalShare(nutrient), getInputUnitAbbreviation());
        nutrientFrame.addView(nutrientInputView);
      }
    }

    private void bindRate() {
      // A zero rate shows a dash placeholder instead of a formatted number.
      if (getContent().getRateHa() == 0) {
        mRateLbl.setText("--");
      } else {
        // The rate is formatted after conversion to the account's area measurement unit.
        mRateLbl.setText(NumberFormats.formatConverted(getContent().getRateHa(), preferences.getAreaMeasurementUnits()));
      }
    }

    private void bindRegistrationNumber() {
      // avoid NPE if resource missing.
      if (mRegNumberLabel == null) return;

      // The registration number and its row are shown only for inputs from the pesticide database.
      // Otherwise both are hidden, so a recycled row does not keep an earlier number visible.
      if (getContent().getInput().isFromPesticideDB()) {
        mRegNumberLabel.setText(getContent().getInput().getPesticideDB().registrationNumber);
        mRegNumberLabel.setVisibility(View.VISIBLE);
        rowTwo.setVisibility(View.VISIBLE);
      } else {
        mRegNumberLabel.setVisibility(View.GONE);
        rowTwo.setVisibility(View.GONE);
      }
    }

    private void bindTotal() {
      // A total of zero, from either a zero rate or a zero work area, shows the dash. Any other
      // total is printed compactly, followed by the input's unit abbreviation.
      float total = computeTotalRate();
      if (total == 0) {
        mTotalLbl.setText("--");
      } else {
        mTotalLbl.setText(NumberFormats.formatCompact(total) + " " + getContent().getInput().getUnitAbbreviation());
      }
    }
  }

  /**
   * Rounds by formatting with the pattern "#.##" and parsing the text back. US symbols keep the
   * decimal separator a period in any device locale, so parseDouble can read the text. For
   * example, 1.2345 becomes "1.23" and then 1.23, and 2.0 becomes "2". DecimalFormat rounds
   * half-even by default, so 0.125 becomes 0.12.
   */
  public static double roundTwoDecimals(double d) {
    try {
      DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
      return Double.parseDouble(twoDForm.format(d));
    } catch (Exception e) {
      // Any failure while formatting or parsing is logged, and the method returns 0.
      Timber.e(e);
      return 0;
    }
  }

}
