package settings;

import rx.Observable;

import com.welrozo.ui.base.activity.pro.FarmsUpdatedSource;

/**
 * View contract for the general settings: the measurement units and the Wi-Fi-only flag for
 * offline areas, each with its stream of user changes.
 */
public interface GeneralSettingsView extends FarmsUpdatedSource {

    String getAreaUnit();

    void setAreaUnit(String unit);

    Observable<String> areaUnitChanges();

    String getLengthUnit();

    void setLengthUnit(String unit);

    Observable<String> lengthUnitChanges();

    String getTemperatureUnit();

    void setTemperatureUnit(String unit);

    Observable<String> temperatureUnitChanges();

    void setCalriVikWifi(boolean value);

    Observable<Boolean> calriVikWifiChanges();
}
