/*
 * Runs offline tile downloads, one task per farm. A start command does one of three things: it
 * stops the download for one farm, starts one for a given farm, or, with no farm extra, starts one
 * for every stored farm that needsDownload accepts. Running tasks live in activeTasks keyed by
 * farm UUID, which blocks a second task for the same farm. Each task reports back through the
 * DownloadListener callbacks, which update the notification, broadcast progress and drop finished
 * or paused entries. The service stops itself when a command or a finish leaves activeTasks empty,
 * and on destroy it cancels every remaining task.
 */
package com.welrozo.services.calrivik;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.service.BaseService;
import com.welrozo.common.tiles.CalriVikNotifier;
import com.welrozo.common.tiles.TilesFacade;
import app.converter.Converter;
import conversion.ModelConverter;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.realm.farm.FarmRO;
import com.welrozo.data.realm.queries.AllFarmsQuery;
import com.welrozo.data.realm.queries.FarmByUuidQuery;
import com.welrozo.data.realm.repository.DefaultRealmProvider;
import app.store.Repository;
import com.welrozo.data.remote.TilesService;
import com.welrozo.di.components.ServiceComponent;
import com.welrozo.di.modules.ContextModule;
import com.welrozo.receivers.SettingsReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class CalriVikDownloadingService extends BaseService implements DownloadMapTileTask.DownloadListener {
	/**
	 * A ConcurrentHashMap lets cancelAllDownloads remove entries while it iterates over the key
	 * set, which a plain HashMap would reject with ConcurrentModificationException.
	 */
	private Map<String, DownloadMapTileTask> activeTasks;
	private Repository<Farm, FarmRO> farmRepo;
	private CalriVikNotifier notifier;
	private SettingsReceiver settingsReceiver;

	/**
	 * Nothing in this class assigns these three fields; they are passed unchanged to each
	 * DownloadMapTileTask.
	 */
	TilesService tilesService;
	TilesFacade tilesFacade;
	TileStorage tileStorage;

	/**
	 * Saves only when a farm with this UUID is already stored, so a farm passed in an intent never
	 * creates a new stored farm.
	 */
	private void updateFarmIfStored(Farm farm) {
		if (farm != null && isFarmStored(farm.getUuid())) {
			farmRepo.save(farm);
		}
	}

	private void broadcastTileCount(final Farm farm) {
		final Intent intent = new Intent("count_tiles_action");
		intent.putExtra("farm_id", farm.getUuid());
		sendBroadcast(intent);
	}

	/**
	 * The progress value is the number of tiles still missing, so tiles_downloaded is the total
	 * minus that. For example, 120 total with 30 missing broadcasts 90 downloaded.
	 */
	private void broadcastProgress(final Farm farm, final int tilesToDownload, final int progress) {
		final Intent intent = new Intent("update_progress_action");
		intent.putExtra("tiles_downloaded", tilesToDownload - progress);
		intent.putExtra("tiles_to_download", tilesToDownload);
		intent.putExtra("farm_id", farm.getUuid());
		sendBroadcast(intent);
	}

	private void initComponents() {
		activeTasks = new ConcurrentHashMap<>();
		notifier = new CalriVikNotifier(
			this,
			NotificationManagerCompat.from(this),
			new NotificationCompat.Builder(this, BaseService.getChannelId(this))
		);
		final Converter converter = new Converter<>();
		final DefaultRealmProvider realmProvider = new DefaultRealmProvider<>(
			new ModelConverter<>()
		);
		farmRepo = new Repository<>(realmProvider, converter);
	}

	/**
	 * Same three conditions the task checks itself; the task returns 2 at once for a farm that
	 * fails them.
	 */
	private boolean needsDownload(final Farm farm) {
		return !farm.allTilesDownloaded()
			&& farm.getSaveCalriVik()
			&& farm.getAreaGeoJson() != null;
	}

	private void registerSettingsReceiver() {
		settingsReceiver = new SettingsReceiver();
		IntentFilter settingsFilter = new IntentFilter();
		settingsFilter.addAction("offline_settings_changed");
		registerReceiver(settingsReceiver, settingsFilter);
	}

	/**
	 * The stored farm is updated from the caller's copy before the task starts, and the task is
	 * already running when it is returned.
	 */
	private DownloadMapTileTask startDownload(final Farm farm) {
		updateFarmIfStored(farm);
		DownloadMapTileTask task =
			new DownloadMapTileTask(this, farm, tilesService, tilesFacade, tileStorage, this);
		task.start();
		return task;
	}

	private void cancelAllDownloads() {
		for (String farmId : activeTasks.keySet()) {
			cancelDownload(farmId);
		}
	}

	/**
	 * A null or unknown UUID does nothing. Otherwise the task is cancelled, forgotten and its
	 * notification dismissed. This method does not call stopIfIdle; handleCommand calls it
	 * afterwards.
	 */
	private void cancelDownload(final String farmId) {
		if (farmId != null) {
			DownloadMapTileTask task = activeTasks.get(farmId);
			if (task != null) {
				task.cancel();
				activeTasks.remove(farmId);
				notifier.dismiss(farmId);
			}
		}
	}

	private void stopIfIdle() {
		if (activeTasks.isEmpty()) {
			stopSelf();
		}
	}

	private List<Farm> findFarmsToDownload() {
		List<Farm> farmsToDownload = new ArrayList<>();
		for (final Farm f : farmRepo.query(new AllFarmsQuery())) {
			if (needsDownload(f)) {
				farmsToDownload.add(f);
			}
		}
		return farmsToDownload;
	}

	private boolean isFarmStored(String farmId) {
		return farmRepo.findOne(new FarmByUuidQuery(farmId)) != null;
	}

	private void handleCommand(final Intent intent) {
		// A stop command without a farm only reaches stopIfIdle. A start command without a farm
		// scans all stored farms; farms with a null UUID or an existing task are skipped in both
		// start branches.
		final Farm farm = (Farm) intent.getSerializableExtra("EXTRA_FARM");
		final boolean stop = intent.getBooleanExtra("EXTRA_STOP", false);
		if (stop) {
			if (farm != null) {
				cancelDownload(farm.getUuid());
			}
		} else {
			if (farm != null) {
				if (farm.getUuid() != null && !activeTasks.containsKey(farm.getUuid())) {
					activeTasks.put(farm.getUuid(), startDownload(farm));
				}
			} else {
				List<Farm> farmsToDownload = findFarmsToDownload();
				for (final Farm farmToDownload : farmsToDownload) {
					if (farmToDownload.getUuid() != null && !activeTasks.containsKey(farmToDownload.getUuid())) {
						activeTasks.put(farmToDownload.getUuid(), startDownload(farmToDownload));
					}
				}
			}
		}
		// Runs after every command, so a stop that clears the last task, or a scan that found
		// nothing to start, ends the service.
		stopIfIdle();
	}

	@Override
	public void onProgress(final Farm farm, final int tilesToDownload, final int progress) {
		// Reports from tasks that were cancelled or already removed are ignored. The notification
		// gets the done count as total minus remaining.
		if (activeTasks.containsKey(farm.getUuid())) {
			notifier.showProgress(farm.getUuid(), farm.getName(), tilesToDownload, tilesToDownload - progress);
			broadcastProgress(farm, tilesToDownload, progress);
			Timber.tag(tag()).d("Download progress for %s: %s/%s", farm.getName(), progress, tilesToDownload);
		}
	}

	@Override
	public void onFinished(final Farm farm, final boolean success) {
		// Both a full download and a result of 2 (nothing to do, or cancelled) end up here.
		activeTasks.remove(farm.getUuid());
		notifier.dismiss(farm.getUuid());
		stopIfIdle();
		Timber.tag(tag()).i("Download finished for %s", farm.getName());
	}

	@Override
	public void onPaused(final Farm farm) {
		// A paused task is forgotten, but its notification stays and stopIfIdle is not called; a
		// later start command can begin a new task for the farm.
		activeTasks.remove(farm.getUuid());
		Timber.tag(tag()).i("Download paused for %s", farm.getName());
	}

	@Override
	public void onStarted(final Farm farm) {
		notifier.showStarted(farm.getUuid(), farm.getName());
		broadcastTileCount(farm);
		Timber.tag(tag()).i("Download started for %s", farm.getName());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initComponents();
		registerSettingsReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each cancelDownload dismisses its notification, so this must run before the notifier is
		// released.
		cancelAllDownloads();
		notifier.release();
		if (settingsReceiver != null) {
			unregisterReceiver(settingsReceiver);
		}
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		// A null intent is ignored, and stopIfIdle is not reached in that case.
		if (intent != null) {
			handleCommand(intent);
		}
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
		return "CalriVikDownloadingService";
	}
}
