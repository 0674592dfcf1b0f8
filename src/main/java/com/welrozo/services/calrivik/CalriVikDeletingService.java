/*
 * Removes a farm's offline tile area from the device. Each start command runs the deletion on an
 * io-scheduled observable. The work takes the farm's UUID off every tile linked to it, saves those
 * tiles, then queries and deletes the tiles that OrphanTilesQuery matches and removes their stored
 * files. The farm being processed lives in the shared `farm` field, which broadcastProgress and
 * logDeleted read, so deleteArea sets it before either runs. handleDeleteIntent is synchronized,
 * so only one deletion at a time works through that field.
 */
package com.welrozo.services.calrivik;

import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.service.BaseService;
import com.welrozo.common.tiles.CalriVikNotifier;
import com.welrozo.common.tiles.TileModel;
import app.converter.Converter;
import conversion.ModelConverter;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.realm.TileModelRO;
import com.welrozo.data.realm.queries.FarmTilesQuery;
import com.welrozo.data.realm.queries.OrphanTilesQuery;
import com.welrozo.data.realm.repository.DefaultRealmProvider;
import com.welrozo.data.realm.repository.RealmProvider;
import app.store.Repository;
import com.welrozo.di.components.ServiceComponent;
import com.welrozo.di.modules.ContextModule;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CalriVikDeletingService extends BaseService {
	private TileStorage tileStorage;
	private Farm farm;
	private Converter converter;
	private ModelConverter modelConverter;
	private RealmProvider realmProvider;
	CalriVikNotifier notifier;

	/**
	 * Emits the single result of handleDeleteIntent and never calls onCompleted.
	 */
	private void deliverDeletion(final Intent intent, Subscriber<? super Boolean> subscriber) {
		subscriber.onNext(handleDeleteIntent(intent));
	}

	private void reportError(final Throwable throwable) {
		logError(throwable);
	}

	/**
	 * Mutates the given tile in place and returns that same instance.
	 */
	private TileModel removeFarmFrom(final Farm farm, final TileModel tileModel) {
		tileModel.removeFarm(farm.getUuid());
		return tileModel;
	}

	/**
	 * The result holds the same instances as the input, each now without this farm's UUID; an
	 * empty input gives an empty list.
	 */
	private List<TileModel> removeFarmFromAll(final Farm farm, final List<TileModel> tileModels) {
		final List<TileModel> result = new ArrayList<>();
		for (final TileModel tileModel : tileModels) {
			removeFarmFrom(farm, tileModel);
			result.add(tileModel);
		}
		return result;
	}

	/**
	 * Reads its counts from the shared farm field, so deleteArea must have assigned it first.
	 */
	private void broadcastProgress() {
		final Intent intent = new Intent("update_progress_action");
		intent.putExtra("tiles_downloaded", farm.getNumberOfTilesDownloaded());
		intent.putExtra("tiles_to_download", farm.getTotalNumberOfTiles());
		intent.putExtra("farm_id", farm.getUuid());
		sendBroadcast(intent);
	}

	/**
	 * Order matters here. The tiles must be saved without the farm before OrphanTilesQuery runs,
	 * so the query sees the new links. The matching tiles are read before they are deleted,
	 * because the caller needs them to remove their files. Each step builds a fresh Repository
	 * over the same provider and converter.
	 */
	private List<TileModel> deleteAndFetchTiles(final List<TileModel> tiles) {
		final Repository<TileModel, TileModelRO> tileRepo = new Repository<>(realmProvider, converter);
		tileRepo.saveAll(tiles);
		final Repository<TileModel, TileModelRO> repo = new Repository<>(realmProvider, converter);
		final List<TileModel> orphanTiles = repo.query(new OrphanTilesQuery());
		new Repository<>(realmProvider, converter).delete(new OrphanTilesQuery());
		return orphanTiles;
	}

	private void deleteArea(final Intent intent) {
		// The intent must carry a Farm under "farm", since the following lines dereference it;
		// this replaces whatever farm an earlier deletion left in the field.
		farm = getFarmExtra(intent);
		notifier.dismiss(farm.getUuid());
		// With delete_farm set, no progress broadcast is sent; otherwise listeners get the farm's
		// current downloaded and total counts.
		if (!shouldDeleteFarm(intent)) {
			broadcastProgress();
		}

		final List<TileModel> tiles = findTilesOf(farm);
		final List<TileModel> tilesWithoutFarm = removeFarmFromAll(farm, tiles);
		final List<TileModel> unusedTiles = deleteAndFetchTiles(tilesWithoutFarm);

		// Files are removed only for tiles whose rows deleteAndFetchTiles has already deleted.
		tileStorage.deleteTiles(unusedTiles);
		logDeleted();
	}

	private synchronized Boolean handleDeleteIntent(Intent intent) {
		// When delete_farm is set, the old farm reference is dropped first; deleteArea reads the
		// farm from the intent in both cases.
		if (shouldDeleteFarm(intent)) {
			farm = null;
		}
		deleteArea(intent);
		return true;
	}

	private Farm getFarmExtra(final Intent intent) {
		return (Farm) intent.getSerializableExtra("farm");
	}

	private List<TileModel> findTilesOf(final Farm farm) {
		return new Repository<>(realmProvider, converter).query(new FarmTilesQuery(farm.getUuid()));
	}

	private void logDeleted() {
		Timber.tag(tag()).i("Offline area deleted for %s", farm.getName());
	}

	private boolean shouldDeleteFarm(final Intent intent) {
		// A null intent or a missing extra both count as false.
		return intent != null && intent.getBooleanExtra("delete_farm", false);
	}

	@Override
	protected <T> Observable.Transformer<T, T> schedulerTransformer() {
		// Both the deletion and the subscriber callbacks run on the io scheduler, which keeps the
		// database and file work off the main thread.
		return tObservable -> tObservable.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notifier = new CalriVikNotifier(
			this,
			NotificationManagerCompat.from(this),
			new NotificationCompat.Builder(this, BaseService.getChannelId(this))
		);
		converter = new Converter<>();
		modelConverter = new ModelConverter<>();
		realmProvider = new DefaultRealmProvider<>(modelConverter);
		tileStorage = new TileStorage(this);
	}

	@Override
	public void onDestroy() {
		notifier.release();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		// Each start command builds its own observable; the success callback ignores the result,
		// and errors are only logged through reportError.
		Observable.create(subscriber -> deliverDeletion(intent, subscriber))
			.compose(schedulerTransformer())
			.subscribe(r -> {},
			   t -> reportError(t));
		// START_NOT_STICKY means the system does not restart the service with a null intent after
		// killing it.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	protected void injectDependencies() {
		final ServiceComponent.Builder builder = ServiceComponent.builder();
		builder.contextModule(new ContextModule(getApplicationContext()));
		ServiceComponent component = builder.build();
		component.inject(this);
	}

	@Override
	protected String tag() {
		return "CalriVikDeletingService";
	}
}
