/*
 * Downloads the missing map tiles of one farm's area as a CoroutineTask and keeps the tile records
 * and farm counters in step. doInBackground gathers the area's tiles, links each to the farm UUID,
 * saves them, and drops those already downloaded for this farm. It then fetches each remaining
 * image while the network is up, saving the file, a downloaded tile record and the farm's counter
 * after each one. Results flow back through DownloadListener: onStarted before collection,
 * onProgress with the number of tiles still missing, and onFinished or onPaused from
 * onPostExecute. onPreExecute must run first, because it creates the repositories every later step
 * uses.
 */
package com.welrozo.services.calrivik;

import android.content.Context;

import com.welrozo.common.kotlin.CoroutineTask;
import com.welrozo.common.tiles.TileModel;
import com.welrozo.common.tiles.TilesFacade;
import app.converter.Converter;
import conversion.ModelConverter;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.realm.TileModelRO;
import com.welrozo.data.model.realm.farm.FarmRO;
import com.welrozo.data.realm.queries.DownloadedFarmTilesQuery;
import com.welrozo.data.realm.queries.TileByKeyQuery;
import com.welrozo.data.realm.repository.DefaultRealmProvider;
import app.store.Repository;
import com.welrozo.data.remote.TilesService;
import com.welrozo.utils.NetworkChecker;

import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class DownloadMapTileTask extends CoroutineTask<Integer, Integer> implements Serializable {
	private static final long serialVersionUID = 7759736112787755242L;

	/**
	 * The weak reference lets the Context be collected while the task runs, so get() may return
	 * null.
	 */
	private final WeakReference<Context> mContext;

	private final Farm mFarm;
	private final TilesService mTilesService;
	private final TilesFacade mTilesFacade;
	private final TileStorage mTileStorage;
	private final DownloadListener mOnProgressUpdateListener;

	/**
	 * Starts as the tiles not yet downloaded; each saved tile is removed, and the remaining size
	 * is what publishProgress reports.
	 */
	private Set<TileModel> mTilesToDownload;
	/**
	 * Total tiles in the area, while the next field holds those already stored for this farm at
	 * collection time.
	 */
	private int mTilesToDownloadSize;
	private int mTilesDownloadedSize;
	private Repository<Farm, FarmRO> mFarmRepo;
	private Repository<TileModel, TileModelRO> mTileRepo;

	public DownloadMapTileTask(final Context context,
							   final Farm farm,
							   final TilesService tilesService,
							   final TilesFacade tilesFacade,
							   final TileStorage tileStorage,
							   final DownloadListener onProgressUpdateListener) {
		super();
		mContext = new WeakReference<>(context);
		mFarm = farm;
		mTilesService = tilesService;
		mTilesFacade = tilesFacade;
		mTileStorage = tileStorage;
		mOnProgressUpdateListener = onProgressUpdateListener;
	}

	/**
	 * A tile missing from the database gets the farm UUID and is kept. A stored tile without the
	 * UUID gets it appended. A stored tile that already has it is kept as is. On cancellation the
	 * loop stops and returns the partial set.
	 */
	private Set<TileModel> linkTilesToFarm(Set<TileModel> tiles) {
		final Set<TileModel> newTiles = new HashSet<>();

		for (final TileModel apiTileModel : tiles) {
			if (isCancelled()) {
				break;
			}
			final TileModel dbModel = mTileRepo.findOne(new TileByKeyQuery(apiTileModel.getKey()));

			if (dbModel == null) {
				apiTileModel.getFarmUuids().add(mFarm.getUuid());
				newTiles.add(apiTileModel);
			} else if (!dbModel.getFarmUuids().contains(mFarm.getUuid())) {
				dbModel.getFarmUuids().add(mFarm.getUuid());
				newTiles.add(dbModel);
			} else {
				newTiles.add(dbModel);
			}
		}
		return newTiles;
	}

	private Set<TileModel> collectTilesToDownload() {
		Set<TileModel> tiles = linkTilesToFarm(mTilesFacade.getTilesInArea(mFarm.getAreaGeoJson()));
		final ArrayList<TileModel> tilesList = new ArrayList<>(tiles);
		// The whole linked set is saved before the downloaded-tiles query runs, so that query sees
		// this farm's UUID on tiles fetched earlier for other farms.
		mTileRepo.saveAll(tilesList);

		mTilesToDownloadSize = tiles.size();

		final Set<TileModel> tilesStored = new HashSet<>(mTileRepo.query(new DownloadedFarmTilesQuery(mFarm.getUuid())));

		mTilesDownloadedSize = tilesStored.size();
		// Set difference: for example, 200 area tiles with 150 already stored gives sizes 200 and
		// 150 and leaves 50 to fetch.
		tiles.removeAll(tilesStored);

		return tiles;
	}

	/**
	 * Turning saving off makes needsDownload reject the farm on the next scan, and the counters
	 * are zeroed and saved.
	 */
	private void resetFarmDownloadState() {
		mFarm.setSaveCalriVik(false);
		mFarm.setCalriVikLastSyncTime(0L);
		updateFarmProgress(0, 0);
	}

	private void saveDownloadedTile(ResponseBody body, TileModel tile) {
		mTileStorage.save(body, tile);

		// A new record with the same coordinates and farm links, with the flag set to true.
		final TileModel synced = new TileModel(
			tile.getX(),
			tile.getY(),
			tile.getZoom(),
			true,
			tile.getFarmUuids());
		mTileRepo.save(synced);
		final int downloaded = mFarm.getNumberOfTilesDownloaded();
		mFarm.setNumberOfTilesDownloaded(downloaded + 1);
		saveFarm();
		mTilesToDownload.remove(tile);
		// Publishes the count still missing, not the count downloaded.
		publishProgress(mTilesToDownload.size());
	}

	private void saveFarm() {
		mFarmRepo.save(mFarm);
	}

	private void updateFarmProgress(int total, int downloaded) {
		mFarm.setTotalNumberOfTiles(total);
		mFarm.setNumberOfTilesDownloaded(downloaded);
		saveFarm();
	}

	private void initRepositories() {
		final Converter converter = new Converter<>();
		final DefaultRealmProvider realmProvider = new DefaultRealmProvider<>(
			new ModelConverter<>());
		mTileRepo = new Repository<>(realmProvider, converter);
		mFarmRepo = new Repository<>(realmProvider, converter);
	}

	private boolean needsDownload(final Farm farm) {
		return !farm.allTilesDownloaded()
			&& farm.getSaveCalriVik()
			&& farm.getAreaGeoJson() != null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		initRepositories();
	}

	// Result: 0 when all tiles were fetched, 1 when the network is unavailable,
	// 2 when there is nothing to download or the task was cancelled
	@Override
	public Integer doInBackground() {
		if (!needsDownload(mFarm)) {
			return 2;
		}

		// Not called when the farm fails needsDownload, so no started notification appears for a
		// result of 2 from that check.
		mOnProgressUpdateListener.onStarted(mFarm);
		mTilesToDownload = collectTilesToDownload();
		if (isCancelled()) {
			resetFarmDownloadState();
			return 2;
		}

		// The sync time and totals are saved before the first fetch, so progress broadcasts read
		// current totals.
		final long syncTime = new Date().getTime();
		mFarm.setCalriVikLastSyncTime(syncTime);
		updateFarmProgress(mTilesToDownloadSize, mTilesDownloadedSize);

		final ArrayList<TileModel> list = new ArrayList<>();
		list.addAll(mTilesToDownload);
		for (final TileModel tileModel : list) {
			if (isCancelled()) {
				resetFarmDownloadState();
				return 2;
			}

			// Checked before each tile; losing the network returns 1 mid-loop, with progress so
			// far already saved.
			if (NetworkChecker.isNetworkAvailable(mContext.get())) {
				try {
					saveDownloadedTile(
						mTilesService.getTileImageCall(tileModel.getX(), tileModel.getY(), tileModel.getZoom())
							.execute().body(),
						tileModel);
				} catch (final IOException e) {
					Timber.e(e);
				}
			} else {
				return 1;
			}
		}
		return 0;
	}

	@Override
	public void onPostExecute(final Integer result) {
		// A result of 2 maps to onFinished with success false; 1 maps to onPaused.
		if (result == 0 || result == 2) {
			mOnProgressUpdateListener.onFinished(mFarm, result == 0);
		} else {
			mOnProgressUpdateListener.onPaused(mFarm);
		}
	}

	@Override
	protected void onProgressUpdate(Integer values) {
		super.onProgressUpdate(values);
		// values is the remaining count published by saveDownloadedTile.
		mOnProgressUpdateListener.onProgress(mFarm, mTilesToDownloadSize, values);
	}

	@Override
	public String tag() {
		return "DownloadMapTileTask";
	}

	public interface DownloadListener {
		void onProgress(final Farm farm, final int tilesToDownload, final int progress);

		void onFinished(final Farm farm, final boolean success);

		void onPaused(final Farm farm);

		void onStarted(final Farm farm);
	}
}
