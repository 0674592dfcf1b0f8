/*
 * The task downloads the map tiles that cover one farm's area. It works out which tiles the area
 * needs, links the farm to each tile, subtracts those already available, then fetches and stores
 * the rest one by one while updating the farm's progress counters. The listener is told when the
 * work starts, after each stored tile, and at the end with either finished or paused depending on
 * the result code. Cancellation is checked between tiles and turns the farm's offline settings
 * off; losing connectivity ends the loop with a pause code.
 */
package com.welrozo.services.calrivik;

import android.content.Context;

import app.geo.tiles.AreaTileFinder;
import app.util.ConnectivityChecker;

import com.welrozo.common.kotlin.CoroutineTask;
import com.welrozo.common.tiles.TileModel;
import com.welrozo.data.DataManager;
import com.welrozo.data.CalriVikRepository;
import com.welrozo.data.model.farm.Farm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class DownloadCalriVikTask extends CoroutineTask<Integer, Integer> {
    /**
     * The context is held weakly, so a running task does not keep it reachable. get() may
     * therefore return null.
     */
    private final WeakReference<Context> contextRef;
    private final Farm farm;
    private final AreaTileFinder tileCalculator;
    private final CalriVikRepository calriVikRepository;
    private final DataManager dataManager;
    private final CalriVikDownloadListener listener;

    /**
     * This working set is built by calculateTilesToDownload. saveTile removes each stored tile
     * from it, so its size is the remaining count published as progress.
     */
    private Set<TileModel> tilesToDownload;
    private int totalTiles;
    private int downloadedTiles;

    public interface CalriVikDownloadListener {
        void onProgress(Farm farm, int totalTiles, int tilesToDownload);
        void onFinished(Farm farm, boolean success);
        void onPaused(Farm farm);
        void onStarted(Farm farm);
    }

    public DownloadCalriVikTask(Context context,
                                   Farm farm,
                                   AreaTileFinder tileCalculator,
                                   CalriVikRepository calriVikRepository,
                                   DataManager dataManager,
                                   CalriVikDownloadListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.farm = farm;
        this.tileCalculator = tileCalculator;
        this.calriVikRepository = calriVikRepository;
        this.dataManager = dataManager;
        this.listener = listener;
    }

    /**
     * For each input tile, the stored record is preferred when one exists, and this farm's UUID is
     * added to that record's farm list if it is not already there. A new tile gets the UUID added
     * directly. A cancel during the loop returns a partial set.
     */
    private Set<TileModel> filterNewTiles(Set<TileModel> tiles) {
        Set<TileModel> filteredTiles = new HashSet<>();
        for (TileModel tile : tiles) {
            if (isCancelled()) break;
            TileModel existingTile = dataManager.getTile(tile.getPrimaryKey());
            if (existingTile == null) {
                tile.getFarmUuids().add(farm.getUuid());
                filteredTiles.add(tile);
            } else {
                if (!existingTile.getFarmUuids().contains(farm.getUuid())) {
                    existingTile.getFarmUuids().add(farm.getUuid());
                    filteredTiles.add(existingTile);
                } else {
                    filteredTiles.add(existingTile);
                }
            }
        }
        return filteredTiles;
    }

    private Set<TileModel> calculateTilesToDownload() {
        Timber.tag(logTag()).i("Calculating tiles to download");
        Set<TileModel> temporaryTiles = tileCalculator.tilesFor(farm.getAreaGeoJson());
        Set<TileModel> tilesToDownload = filterNewTiles(temporaryTiles);
        Timber.tag(logTag()).i("Temporary tiles to download: size=%s", tilesToDownload.size());
        // Tiles are saved with this farm linked before availability is checked, so every tile of
        // the area is recorded even if none has been downloaded yet.
        dataManager.saveTiles(tilesToDownload.toArray(new TileModel[tilesToDownload.size()]));
        // totalTiles counts every tile the area needs, including ones already downloaded. For
        // example, 40 tiles with 25 available gives total 40, downloaded 25, and 15 left to fetch.
        totalTiles = tilesToDownload.size();

        // This blocks on the first emission of this farm's available-tiles stream. The removeAll
        // below uses TileModel equality to match stored tiles against calculated ones.
        Set<TileModel> availableTiles = new HashSet<>((Collection<TileModel>) dataManager.observeAvailableTiles(farm.getUuid()).toBlocking().first());
        Timber.tag(logTag()).i("Tiles already downloaded: size=%s", availableTiles.size());
        downloadedTiles = availableTiles.size();
        tilesToDownload.removeAll(availableTiles);
        Timber.tag(logTag()).i("Tiles to download: size=%s", tilesToDownload.size());
        return tilesToDownload;
    }

    /**
     * The farm's offline mode is turned off, its sync time is set to 0 and both counters are
     * zeroed, and the farm is then saved.
     */
    private void resetCalriVik() {
        farm.setCalriVikOn(false);
        farm.setCalriVikLastSyncTime(0L);
        updateFarmProgress(0, 0);
    }

    /**
     * The tile is marked available before the repository and the data manager store it. Then the
     * farm's downloaded counter goes up by one and is saved, and the new remaining count is
     * published.
     */
    private void saveTile(ResponseBody body, TileModel tile) {
        tile.setAvailable(true);
        calriVikRepository.saveTile(body, tile);
        dataManager.saveTiles(tile);
        int tilesDownloaded = farm.getCalriVikTilesDownloaded();
        farm.setCalriVikTilesDownloaded(tilesDownloaded + 1);
        saveFarm();
        tilesToDownload.remove(tile);
        publishProgress(tilesToDownload.size());
    }

    private void saveFarm() {
        dataManager.saveFarm(farm);
    }

    private void updateFarmProgress(int totalTiles, int downloadedTiles) {
        farm.setCalriVikTotalTiles(totalTiles);
        farm.setCalriVikTilesDownloaded(downloadedTiles);
        saveFarm();
    }

    private boolean isPendingDownload(Farm farm) {
        // Only farms with offline mode on, not yet fully downloaded, and with an area to cover are
        // downloaded. Anything else makes doInBackground return 2 before onStarted is called.
        return !farm.calriVikDownloaded() && farm.isCalriVikOn() && farm.getAreaGeoJson() != null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // This reports a finish without success, so the service drops the task and its
        // notification.
        listener.onFinished(farm, false);
    }

    // Result codes: 0 = all tiles processed, 1 = no connection, 2 = not pending or cancelled
    @Override
    public Integer doInBackground() {
        // Result codes: 0 means every tile was attempted, 1 means no connection, and 2 means not
        // pending or cancelled.
        if (!isPendingDownload(farm)) return 2;
        listener.onStarted(farm);
        tilesToDownload = calculateTilesToDownload();
        if (isCancelled()) {
            resetCalriVik();
            return 2;
        }
        // The sync time and the starting counters are saved before any tile is fetched.
        farm.setCalriVikLastSyncTime(new Date().getTime());
        updateFarmProgress(totalTiles, downloadedTiles);
        // The loop iterates over a copy because saveTile removes entries from the field set while
        // the loop runs.
        List<TileModel> tilesToDownload = new ArrayList<>();
        tilesToDownload.addAll(this.tilesToDownload);
        for (TileModel tile : tilesToDownload) {
            if (isCancelled()) {
                resetCalriVik();
                return 2;
            }
            // This returns 1 and leaves the farm's counters and sync time as they were saved so
            // far.
            if (!ConnectivityChecker.isConnected(contextRef.get()))
                return 1;
            try {
                saveTile(dataManager.getTileImage(tile.getX(), tile.getY(), tile.getZoom()).toBlocking().first(), tile);
            } catch (Exception e) {
                Timber.tag(logTag()).e(e);
            }
        }
        return 0;
    }

    @Override
    public void onPostExecute(Integer resultCode) {
        // Code 1 becomes onPaused. Code 0 reports a successful finish and code 2 a finish without
        // success.
        if (resultCode != 0 && resultCode != 2)
            listener.onPaused(farm);
        else
            listener.onFinished(farm, resultCode == 0);
    }

    @Override
    protected void onProgressUpdate(Integer tilesToDownload) {
        super.onProgressUpdate(tilesToDownload);
        // The remaining count is passed on, and the service derives the downloaded count as
        // totalTiles minus it.
        listener.onProgress(farm, totalTiles, tilesToDownload);
    }

    @Override
    public String logTag() {
        return "DownloadCalriVikTask";
    }
}
