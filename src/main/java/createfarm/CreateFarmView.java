/*
 * Lists what CreateFarmPresenter needs from the screen. This covers the click and locate streams
 * as Void observables, the farm name and position used to build the farm, the map's shapes
 * service, and calls to move the map, show an address or errors, and toggle loading.
 */
package createfarm;

import android.location.Address;

import com.welrozo.data.model.GeoJsonPoint;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;

import app.mvp.MvpView;

public interface CreateFarmView extends MvpView {

    void setLoading(final boolean busy);

    void onLocationDone();

    Observable<Void> locateFarm();

    void onLocationSaved();

    void showError(String errorMessage);

    Observable<Void> saveClicks();

    String getFarmName();

    DrawFenneLiaService getShapesService();

    GeoJsonPoint getPosition();

    void moveMapTo(LatLng latLng);

    void showLocationError();

    void showAddress(Address address);

    void setFarmName(final String name);

    Observable<Void> locationClicks();
}
