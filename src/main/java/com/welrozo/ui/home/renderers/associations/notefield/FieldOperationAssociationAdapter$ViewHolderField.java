/*
 * Draws one field row in an operation's field list, built on the shared shape row. render colours
 * the usage swatch and shows the area worked in the user's area unit. When showTick is set, it
 * also binds the completion checkbox and the summary line. bindCompletion sets the checkbox from
 * the association without notifying, then attaches a listener that passes user changes to
 * ItemListener.onCheckChanged. buildSummary joins completer, date and time, wind, temperature and
 * weather into one line. Content must be an OperationFieldListItemContainer, and with showTick the
 * listener must also be an ItemListener.
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import app.recycler.OnItemLongClickListener;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.home.onemap.fields.view.NoFieldUsageModel;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter$ViewHolderField;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import app.util.ColorUtils;
import units.MeasurementFormatter;
import units.UnitConversions;

public class FieldOperationAssociationAdapter$ViewHolderField extends ShapeAdapter$ViewHolderField {

    @BindView(R.id.contentPanel)
    View mContentPanel;

    @BindView(R.id.iv_field_usage_icon)
    ImageView mFieldUsageColor;

    @BindView(R.id.workArea)
    TextView mWorkArea;

    @BindView(R.id.completeTick)
    CheckBox mCompleteTick;

    @BindView(R.id.weatherSummary)
    TextView mWeatherSummary;

    @BindColor(R.color.checkbox_color) ColorStateList mCheckboxColor;

    /**
     * When false, render leaves the checkbox and summary views as the layout defines them.
     */
    private boolean showTick;

    FieldOperationAssociationAdapter$ViewHolderField(int layout,
                                                     OnItemLongClickListener<Object> listener,
                                                     boolean showDelete,
                                                     boolean showTick,
                                                     AccountPreferences preferences) {
        // showDelete is only passed on to the base row.
        super(layout, listener, showDelete, preferences);
        this.showTick = showTick;
    }

    private void onContentClick(View v) {
        // A plain tap is routed through onItemLongClick.
        listener.onItemLongClick(getContent());
    }

    /**
     * Static so bindCompletion can attach it to any checkbox. The compoundButton and completed
     * arguments are not forwarded.
     */
    private static void onCompleteChanged(CheckBox tick,
                                          FieldOperationAssociationOutputRateAdapter.ItemListener listener, OperationFieldListItemContainer item, CompoundButton compoundButton, boolean completed) {
        // A "cancel" tag marks a change to skip once; clear it and do not notify.
        if (tick.getTag() != null && tick.getTag().equals("cancel")) {
            tick.setTag(null);
            return;
        }

        // Only the item and the checkbox are passed on, so the listener reads the new state from
        // the checkbox.
        listener.onCheckChanged(item, tick);
    }

    /**
     * Public and static so other rows can reuse it with their own views; it uses only its
     * arguments.
     */
    public static void bindCompletion(CheckBox tick,
                                      TextView summary,
                                      OperationFieldListItemContainer item,
                                      FieldOperationAssociationOutputRateAdapter.ItemListener listener,
                                      AccountPreferences preferences) {
        // setChecked fires any attached change listener, so the listener is removed before the
        // checkbox is set. Without this, binding a row would look like a user toggling it.
        tick.setOnCheckedChangeListener(null);

        tick.setVisibility(View.VISIBLE);

        tick.setChecked(item.getAssociation().isCompleted());

        // An incomplete association hides the summary, and a completed one dims the parent view to
        // 0.65 alpha.
        summary.setVisibility(item.getAssociation().isCompleted() ? View.VISIBLE : View.GONE);
        ((View) summary.getParent()).setAlpha(item.getAssociation().isCompleted() ? .65f : 1f);

        if (item.getAssociation().isCompleted()) {
            CharSequence completedSummary =
                    item.getAssociation().getLastActivitySummary(summary
                            .getContext());
            summary.setText(completedSummary);
        }

        // buildSummary runs whether or not the association is completed, and its text is what the
        // summary is left holding.
        String summaryText = FieldOperationAssociationAdapter$ViewHolderField.buildSummary(item, preferences);

        summary.setText(summaryText);

        // The listener is attached only after the state is set, so only later user toggles reach
        // it. It captures this item, and the next bind replaces it.
        tick.setOnCheckedChangeListener(
                (buttonView, isChecked) ->
                        FieldOperationAssociationAdapter$ViewHolderField.onCompleteChanged(tick, listener,
                        item,
                        buttonView, isChecked));
    }

    private void bindFieldColor() {
        FieldUsageModel fieldUsage = getFieldUsage();
        mFieldUsageColor.setBackgroundColor(ColorUtils.parseColorOrGray(fieldUsage.getColour()));
    }

    /**
     * Every part is optional, and a missing part adds at most a single space. For example, with no
     * user, date or wind, a temperature of 12.5 in Celsius and no weather, the result is "
     * 12.50°C". That is the space for the missing date, the space for the missing wind, then the
     * temperature.
     */
    private static String buildSummary(OperationFieldListItemContainer item,
                                       AccountPreferences preferences) {
        String fieldWeather = item.getAssociation().getFieldWeather();

        Float windSpeed = item.getAssociation().getWindSpeed();
        String direction = item.getAssociation().getDirection();
        Long dateCompleted = item.getAssociation().getCompletedDate();
        UserModel user = item.getAssociation().getCompletedByUser();
        Float tempC = item.getAssociation().getTemperature();

        // units starts as the length preference and is then overwritten with the wind unit label
        // appended after the speed.
        String units = preferences.getLengthMeasurementUnits();

        String windSummary = "";

        if (windSpeed != null) {
            // Only "METRIC" counts as metric; any other preference value is shown in miles per
            // hour.
            if (units.equals("METRIC")) {
                // Going through the float's string keeps its short decimal form, so 10.1f becomes
                // 10.1 rather than 10.100000381….
                windSummary = UnitConversions.truncateToLength(Double.parseDouble(windSpeed.toString()), 4);
                    units = "Km/h";
            } else {
                windSummary = "";
                try {
                    // Any failure leaves windSummary empty, which drops wind from the summary
                    // entirely.
                    windSummary = formatDecimal((float) UnitConversions.kilometersToMilesDouble(windSpeed), 0);
                } catch (Exception ignore) {
                }
                units = "Mph";
            }
        }

        String temperatureUnit = "";
        String temperatureSummary = "";

        if (preferences.getTemperatureMeasurementUnit().equals("CELSIUS")) {
            temperatureUnit = "\u00B0C";//celsius
            try {
                // formatDecimal takes a double, so a null temperature throws on unboxing and is
                // caught, leaving the temperature out.
                temperatureSummary = formatDecimal(tempC, 2);
            } catch (Exception ignore) {
            }
        } else {
            temperatureUnit = "\u00B0F"; //fahrenheit
            try {
                // Any exception here also leaves temperatureSummary empty, so no temperature is
                // shown.
                temperatureSummary = formatDecimal(UnitConversions.celsiusToFahrenheit(tempC), 2);
            } catch (Exception ignore) {
            }
        }

        StringBuffer b = new StringBuffer();

        if (user != null) {
            b.append(user.getFirstName());
            b.append(" | ");
        }

        // The date and time share one timestamp, for example "03/04/24 @ 14:05 | ".
        if (dateCompleted != null) {
            b.append(formatDate(dateCompleted));

            b.append(" @ ");
            b.append(formatTime(dateCompleted));
            b.append(" | ");
        } else {
            b.append(" ");
        }

        // Wind needs both a direction and a non-empty speed, giving for example "NW @ 6Mph".
        if (direction != null && !windSummary.isEmpty()) {
            b.append(direction);
            b.append(" @ ");
            b.append(windSummary + units);
        } else {
            b.append(" ");
        }

        if (!temperatureSummary.isEmpty()) {
            // The " & " separator appears only when the wind part was written.
            if (direction != null && ! windSummary.isEmpty()) b.append(" & ");
            b.append(temperatureSummary);
            b.append(temperatureUnit);
        }

        if (fieldWeather != null) {
            // The weather label is appended straight after the temperature with no separator.
            b.append(weatherLabel(fieldWeather));
        }

        return b.toString();
    }

    private void bindWorkArea() {
        mWorkArea.setText(workAreaText());
    }

    private OperationFieldListItemContainer getOperationContainer() {
        return (OperationFieldListItemContainer) getContent();
    }

    /**
     * Known weather names get a symbol prefixed. An empty string stays empty, and any other value
     * is returned unchanged. A null argument throws at the first equals, which is why buildSummary
     * checks for null first.
     */
    public static String weatherLabel(String weather) {
        if (weather.equals("Sunny")) {
            return "" + new String(Character.toChars(0x2600))
                    + "Sunny";
        } else if (weather.equals("Rainy")) {
            return "" + new String(Character.toChars(0x1F328))
                    +  "Rainy";
        } else if (weather.equals("Cloudy")) {
            return "" + new String(Character.toChars(0x2601))
                    +  "\uFE0F" + "Cloudy";
        } else if (weather.equals("Snow")) {
            return "" + new String(Character.toChars(0x1F327))
                    + "" + "Snow";
        } else if (weather.equals("Icy")) {
            return "" + new String(Character.toChars(0x2744))
                    +  "\uFE0F"
                    + "Icy";
        } else if (weather.equals("")){
            return "";
        } else {
            return weather;
        }
    }

    /**
     * A field with no usage falls back to NoFieldUsageModel so the swatch can still be coloured.
     */
    private FieldUsageModel getFieldUsage() {
        FieldListItemContainer item = (FieldListItemContainer) getContent();
        FieldUsageModel fieldUsage;
        if (item.fieldUsage != null) {
            fieldUsage = item.fieldUsage;
        } else {
            fieldUsage = new NoFieldUsageModel();
        }
        return fieldUsage;
    }

    /**
     * Shows the area worked by the operation, which can differ from the field's full size reported
     * by getShapeSize.
     */
    private String workAreaText() {
        return MeasurementFormatter.formatAreaWithUnit(getOperationContainer().getWorkAreaSqm(), mWorkArea.getContext(), preferences.getAreaMeasurementUnits());
    }

    @Override
    public void render() {
        super.render();
        bindFieldColor();
        bindWorkArea();
        // The listener is cast only when ticks are shown; a listener that is not an ItemListener
        // throws ClassCastException here.
        if (showTick) {
            bindCompletion(mCompleteTick, mWeatherSummary,
                    getOperationContainer(),
                    (FieldOperationAssociationOutputRateAdapter.ItemListener) listener, preferences);
        }

        // The lambda reads getContent() at click time, so a reused row reports its current item.
        mContentPanel.setOnClickListener(v -> onContentClick(v));

    }

    @Override
    public float getShapeSize() {
        // The base row's size is the whole field's area, computed from the field model.
        return ((FieldListItemContainer) getContent()).fieldModel.calculateSizeSqm();
    }

    @Override
    protected String formatSize(float sqm) {
        // Uses the same formatter and unit preference as the work area, so both areas read alike.
        return MeasurementFormatter.formatAreaWithUnit(sqm, mWorkArea.getContext(), preferences.getAreaMeasurementUnits());
    }

    @Deprecated
    private static String formatDecimal(double input, int numDecimalPlaces) {
        String value = BigDecimal.valueOf(input)
                .setScale(numDecimalPlaces, BigDecimal.ROUND_HALF_UP).toPlainString();
        return value;
    }

    @Deprecated
    private static String formatDate(Long dateCompleted) {
        // Day/month/two-digit year, using the default time zone and locale; a new formatter is
        // built on every call.
        return new SimpleDateFormat("dd/MM/yy").format(dateCompleted);
    }

    @Deprecated
    private static String formatTime(Long dateCompleted) {
        // 24-hour hours and minutes from the same timestamp as the date.
        return new SimpleDateFormat("HH:mm").format(dateCompleted);
    }
}
