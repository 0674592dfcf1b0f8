/*
 * Runs a background sync and then, on the main thread, either reports an error or loads a farm's
 * maps plus its enabled map and hands both to a callback. loadMaps runs BriroLioSync and
 * loadMapsWithSource runs FieldHealthMapSync. Each sync's completion callback is posted to the
 * main thread by a ...Later method, which calls notifyResult or notifyCallbackResult. With no
 * error, publishMaps zips the two DataManager queries on the io scheduler and delivers the pair on
 * the main thread. Either callback may be null, and a null callback silently drops that outcome.
 */
package com.welrozo.ui.home.onemap.farmmaps.utils;

import app.analytics3.Analytics2;
import com.welrozo.data.DataManager;
import com.welrozo.data.api.UnauthorisedException;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.region.FarmFieldAreas;
import com.welrozo.data.model.touples.Touple;

import java.util.ArrayList;
import java.util.List;

import app.prefs.FarmPreferences;
import rx.Observable;
import app.sync.BriroLioSync;
import app.sync.FieldHealthMapSync;
import app.util.AppUtils;

public class FarmMapsLoader {


	/**
	 * Runs lazily on subscription. It lists the farm's maps and skips field-health maps when the
	 * farm lacks pro field health. It attaches one shared FarmFieldAreas instance to every map it
	 * keeps. Example: three maps, one of them field-health, on a non-pro farm gives a list of two.
	 */
	private static Observable<List<BriroLioModel>> createMapsObservable(DataManager dataManager,
																	   Farm farm) {
		return Observable.fromCallable(() -> {
			List<BriroLioModel> filteredList = new ArrayList<>();
			List<BriroLioModel> maps = dataManager.listFarmMaps(farm.getUuid());
			FarmFieldAreas farmFieldAreas = dataManager.getFarmFieldAreas(farm.getUuid());
			for (BriroLioModel briroLioModel : maps) {
				if (briroLioModel.isFieldHealthMap() && !farm.proFieldHealthAvailable()) {
					continue;
				}
				filteredList.add(briroLioModel);
				briroLioModel.setFarmFieldAreas(farmFieldAreas);
			}
			return filteredList;
		});
	}

	/**
	 * Emits null when the farm is null, has no enabled id, or the lookup finds nothing. RxJava 1
	 * passes that null through the zip as the enabled map.
	 */
	private static Observable<BriroLioModel> createEnabledMapObservable(DataManager dataManager,
																	   Farm farm) {
		return Observable.fromCallable(() -> {
			if (farm != null && farm.getEnabledBriroLioId() != null) {
				BriroLioModel briroLio = dataManager.getBriroLio(farm.getEnabledBriroLioId());
				FarmFieldAreas farmFieldAreas = dataManager.getFarmFieldAreas(farm.getUuid());
				if (briroLio != null) {
					briroLio.setFarmFieldAreas(farmFieldAreas);
					return briroLio;
				}
			}
			return null;
		});
	}

	//Called on the main thread once the sync has finished
	private static void notifyResult(boolean isUnauthorized,
									 ErrorCallback errorCallback,
									 String message,
									 MapsCallback mapsCallback,
									 DataManager dataManager,
									 Farm farm) {
		// Unauthorized is checked before the message, so it wins when both are set.
		if (isUnauthorized) {
			if (errorCallback != null) {
				errorCallback.onError(new UnauthorisedException());
			}
		} else if (message != null) {
			if (errorCallback != null) {
				errorCallback.onError(new Exception(message));
			}
		} else {
			if (mapsCallback != null) {
				publishMaps(dataManager, farm, mapsCallback, errorCallback);
			}
		}

	}


	/**
	 * Posts notifyResult to the main thread, so the callbacks and the start of publishMaps'
	 * subscription run there.
	 */
	private static void notifyResultLater(ErrorCallback errorCallback,
										  MapsCallback mapsCallback,
										  DataManager dataManager,
										  Farm farm,
										  String message,
										  boolean isUnerror,
										  String first) {
		AppUtils.runOnMainThread(() -> notifyResult(isUnerror, errorCallback, message, mapsCallback, dataManager, farm));
	}

	/**
	 * Applies the same precedence as notifyResult (unauthorized, then message, then maps) for the
	 * field-health sync path.
	 */
	private static void notifyCallbackResult(boolean isUnauthorized,
											 ErrorCallback observer,
											 String message,
											 MapsCallback mapsCallback,
											 DataManager dataManager,
											 Farm farm) {
		if (isUnauthorized) {
			if (observer != null){
				observer.onError(new UnauthorisedException());
			}
		} else if (message != null) {
			if (observer != null){
				observer.onError(new Exception(message));
			}
		} else {
			if (mapsCallback != null){
				publishMaps(dataManager, farm, mapsCallback, observer);
			}
		}
	}

	private static void notifyCallbackResultLater(ErrorCallback observer,
												  MapsCallback mapsCallback,
												  DataManager dataManager,
												  Farm farm,
												  String message,
												  boolean isUnauthorized,
												  String first) {
		AppUtils.runOnMainThread(() -> notifyCallbackResult(isUnauthorized, observer, message, mapsCallback, dataManager, farm));
	}

	/**
	 * Pairs the map list (first) with the enabled map (second), which may be null.
	 */
	private static Touple toTouple(List<BriroLioModel> mapModels, BriroLioModel briroLioModel) {
		return new Touple(mapModels, briroLioModel);
	}

	/**
	 * Unpacks the pair in the order toTouple built it: the list first, then the enabled map.
	 */
	private static void deliverMaps(MapsCallback mapsCallback, Touple<List<BriroLioModel>, BriroLioModel> tuple) {
		if (mapsCallback != null) {
			mapsCallback.onMapsLoaded(tuple.getFirst(), tuple.getSecond());
		}
	}

	private static void deliverError(ErrorCallback observer, Throwable error) {
		if (observer != null) {
			observer.onError(error);
		}
	}


	/**
	 * The sync reports its result through (message, isUnerror, first), and this forwards it
	 * unchanged to the main thread.
	 */
	public static void loadMaps(DataManager dataManager, Farm farm, FarmPreferences farmPreferences,
								MapsCallback mapsCallback, ErrorCallback errorCallback) {
		BriroLioSync.start(true, dataManager, farmPreferences, (message, isUnerror, first) -> {
			notifyResultLater(errorCallback, mapsCallback, dataManager, farm, message, isUnerror, first);
		});
	}

	public static void loadMapsWithSource(DataManager dataManager, Farm farm,
										  FarmPreferences farmPreferences,
										  Analytics2 analytics,
										  MapsCallback mapsCallback,
										  ErrorCallback errorCallback) {
		// Same flow as loadMaps, but it runs FieldHealthMapSync with analytics and uses the
		// notifyCallbackResult path.
		FieldHealthMapSync.start(true, dataManager, farmPreferences, analytics, (message, isUnerror, first) -> {
			notifyCallbackResultLater(errorCallback, mapsCallback, dataManager, farm, message, isUnerror, first);
		});
	}


	/**
	 * zip waits for one item from each query. An exception thrown by either DataManager call
	 * reaches deliverError instead of deliverMaps.
	 */
	public static void publishMaps(DataManager dataManager, Farm farm, MapsCallback mapsCallback, ErrorCallback observer) {
		Observable.just(Observable.zip(createMapsObservable(dataManager, farm), createEnabledMapObservable(dataManager, farm),
				(mapModels, briroLioModel) -> toTouple(mapModels, briroLioModel)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(
				rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tuple -> {
			deliverMaps(mapsCallback, tuple);
		}, error -> {
			deliverError(observer, error);
		}));
	}

	/**
	 * enabledMap is null when the farm has no enabled map or it could not be loaded.
	 */
	public interface MapsCallback {
		void onMapsLoaded(List<BriroLioModel> mapModels, BriroLioModel enabledMap);
	}


	public interface ErrorCallback {
		void onError(Throwable errorMessage);
	}

}
