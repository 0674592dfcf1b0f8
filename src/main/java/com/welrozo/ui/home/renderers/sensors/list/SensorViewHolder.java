/*
 * Renders one sensor card in the list with its name, relative last-update time, a status icon, its
 * latest readings as child rows, and an add-reading button for manual sensors. bind() stores the
 * sensor, then fills header, readings and status in that order and wires both clicks; inactive
 * connected sensors are drawn dimmed. Readings go through the nested SensorReadingViewHolder,
 * which the reading-group renderer also uses. It formats values with the unit string given to it
 * and converts temperatures when that unit is FAHRENHEIT.
 */
package com.welrozo.ui.home.renderers.sensors.list;

import app.util.DateUtils;
import util.units.UnitConverter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.SensorReadingValue;
import com.welrozo.data.model.sensor.connected.ConnectedSensor;
import com.welrozo.data.model.sensor.manual.ManualSensor;

import viewholder.GenericViewHolder;

public class SensorViewHolder extends GenericViewHolder {

    @BindView(R.id.card_sensor)
    View mCardSensor;

    @BindView(R.id.tv_sensor_name)
    TextView mTvSensorName;

    @BindView(R.id.tv_sensor_last_update)
    TextView mTvSensorLastUpdate;

    @BindView(R.id.readingsContainer)
    LinearLayout mReadingsContainer;

    @BindView(R.id.btn_add_reading)
    View mBtAddReading;

    @BindView(R.id.sensorStatusImg)
    ImageView mSensorStatusImg;

    @BindView(R.id.headerDimView)
    View mHeaderDimView;


    private Sensor sensor;
    private SensorAdapter.SensorListener listener;
    private int position;
    /**
     * Set through setUnit, from the adapter when it creates this holder; it is forwarded unchanged
     * to each reading row.
     */
    private String unit;

    public SensorViewHolder(SensorAdapter.SensorListener listener) {
        this.listener = listener;
    }



    @Override
    public int getLayoutId() {
        return R.layout.item_sensor;
    }

    @Override
    public void reset() {

    }


    private int statusColorRes() {
        return isSensorActive()?R.color.sensor_active:R.color.gray_darker;
    }

    private void onAddReadingClick(View v) {
        // The cast to ManualSensor runs only when isManual() is true, and without a listener the
        // tap does nothing.
        if(listener != null && sensor.isManual()) listener.onAddReadingClick((ManualSensor) sensor);
    }

    private void onCardClick(View v) {
        // A plain click on the card is reported through the listener's onItemLongClick callback.
        if(listener != null) listener.onItemLongClick(sensor);
    }

    private void bindViews() {
        // Header, readings and status all read the sensor field, so bind() has to set it before
        // calling this.
        bindHeader();
        bindReadings();
        bindStatus();
        mBtAddReading.setOnClickListener(v -> onAddReadingClick(v));
        mCardSensor.setOnClickListener(v -> onCardClick(v));
    }

    private void bindStatus() {

        mSensorStatusImg.setVisibility(sensor.isManual()? View.INVISIBLE:View.VISIBLE);
        mSensorStatusImg.setColorFilter(ContextCompat.getColor(mSensorStatusImg.getContext(), statusColorRes()));

        // Inactive sensors dim header, readings and add button to 35% opacity; both branches set
        // the alpha, so a value from an earlier bind never lingers.
        mHeaderDimView.setAlpha(isSensorActive()?1f:0.35f);
        mReadingsContainer.setAlpha(isSensorActive()?1f:0.35f);
        mBtAddReading.setAlpha(isSensorActive()?1f:0.35f);

    }

    private void bindReadings() {
        // Clearing first keeps a rebind from appending to old rows; getLatestReadings() is
        // dereferenced directly, so it must not return null.
        mReadingsContainer.removeAllViewsInLayout();
        if(!sensor.getLatestReadings().isEmpty()){
            for (SensorReading reading : sensor.getLatestReadings()) {
                SensorReadingViewHolder readingViewHolder = new SensorReadingViewHolder(mReadingsContainer.getContext(), mReadingsContainer, false);
                readingViewHolder.bindReading(reading, unit);
                mReadingsContainer.addView(readingViewHolder.itemView);
            }
        }
        // With no reading rows the container is GONE and takes no space on the card.
        mReadingsContainer.setVisibility(mReadingsContainer.getChildCount() > 0? View.VISIBLE: View.GONE);
    }

    private void bindHeader() {
        mTvSensorName.setText(sensor.getName());
        mBtAddReading.setVisibility(sensor.isManual()? View.VISIBLE: View.GONE);
        // A null, zero or negative timestamp hides the last-update line.
        if(sensor.getUpdatedAt() != null && sensor.getUpdatedAt() > 0) {
            mTvSensorLastUpdate.setVisibility(View.VISIBLE);
            mTvSensorLastUpdate.setText(DateUtils.formatRelativeDate(mTvSensorLastUpdate.getContext(), sensor.getUpdatedAt(), -1));
        } else {
            mTvSensorLastUpdate.setVisibility(View.GONE);
        }
    }

    private boolean isSensorActive(){
        // Manual sensors always count as active; every other sensor is cast to ConnectedSensor and
        // uses its isActive() flag.
        return  sensor.isManual() || ((ConnectedSensor) sensor).isActive();
    }

    @Override
    public void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void bind(Object o, int position) {
        reset();
        this.position = position;
        this.sensor = (Sensor) o;
        bindViews();

    }


    public void setUnit(String unit){
        this.unit = unit;
    }

    public static class SensorReadingViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.tv_metric_name)
        TextView mTvMetricName;

        @BindView(R.id.tv_metric_value)
        TextView mTvMetricValue;


        public SensorReadingViewHolder(Context context, ViewGroup parent, boolean hasPadding) {
            // hasPadding true picks the padded layout used by the group renderer and false the
            // plain one; inflating with attachToRoot false leaves adding the view to the caller.
            super(LayoutInflater.from(context).inflate(hasPadding? R.layout.item_sensor_reading_padded:R.layout.item_sensor_reading, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bindReading(SensorReading reading, String unit) {
            mTvMetricName.setText(reading.getName());

            formatValue(reading, reading.getValue(), unit);
        }

        public void bindReadingValue(SensorReadingValue readingValue, String unit) {
            // A reading value without a metric gets an empty name, and because formatValue then
            // receives null, the value text is just "-".
            if(readingValue.getManualSensorMetric() != null) mTvMetricName.setText(readingValue.getManualSensorMetric().getName());
            else mTvMetricName.setText("");

            // The metric acts as the SensorReading that supplies unit and type, while the value
            // comes from the reading value itself.
            formatValue(readingValue.getManualSensorMetric(), readingValue.getValue(), unit);
        }

        private void formatValue(SensorReading reading, String value, String unit){
            // These defaults produce "-" with no unit when the reading is null or the value is
            // empty.
            String unitLabel = "";
            String stringValue = "-";

            if(reading != null){
                String unitText = reading.getUnit(itemView.getContext(), unit);
                // A non-empty unit text gets a leading space, so "%" becomes " %" and is appended
                // after the value.
                if(!TextUtils.isEmpty(unitText)) unitLabel = " " + unitText;
                if(!TextUtils.isEmpty(value)) {
                    // valueOf throws IllegalArgumentException for a type name with no matching
                    // Type constant, and getType() must not be null; Locale.ROOT keeps the
                    // upper-casing independent of the device language.
                    if (SensorReading.Type.TEMPERATURE.equals(SensorReading.Type.valueOf(reading.getType().toUpperCase(java.util.Locale.ROOT)))) {
                        // Only a TEMPERATURE reading with unit exactly "FAHRENHEIT" is converted;
                        // any other unit string, including null, formats the value without
                        // conversion.
                        if("FAHRENHEIT".equals(unit)){
                            stringValue = UnitConverter.toFahrenheitString(value);
                        }else{
                            stringValue = UnitConverter.formatNumberString(value);
                        }
                    } else {
                        stringValue = UnitConverter.formatNumberString(value);
                    }

                }
            }

            mTvMetricValue.setText(stringValue.concat(unitLabel));
        }
    }
}
