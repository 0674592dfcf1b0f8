package com.welrozo.ui.home.onemap.farmmaps.utils

import android.content.Context
import app.util.ConnectivityChecker
import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.integrations.FarmIntegrationModel
import com.welrozo.data.model.integrations.maps.FieldHealthMapFarmIntegration
import com.welrozo.data.model.integrations.maps.MapFarmIntegration
import com.welrozo.data.model.map.BriroLioModel
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Builds the list of map integrations, with their farm maps, for the farm
 */
class LoadFarmMapsUITask(
    context: Context, private val dataManager: DataManager, private val farm: Farm,
    private val farmMaps: MutableList<BriroLioModel>, private val listener: (List<MapFarmIntegration>, Boolean) -> Unit
) : CoroutineTask<Void, List<MapFarmIntegration>?>()
{
    /**
     * True once any map is left out for being offline and not previously selected; passed to the
     * listener.
     */
    private var hasSkippedMaps = false
    /**
     * Held weakly so the task does not keep the context alive; get() may return null once it is
     * collected.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Keyed by integration uuid. Field health is put in first, so a stored integration with the
     * same uuid replaces it.
     */
    private fun buildIntegrationMap():HashMap<String, MapFarmIntegration>
    {
        val currentIntegrations = dataManager.listFarmIntegrations(farm.uuid)
        val integrations = HashMap<String, MapFarmIntegration>()

        //Field health is only added when the farm has pro field health available. All other
        //integrations are added regardless, even if they don't have maps associated to them.
        if (farm.proFieldHealthAvailable())
        {
            val fieldHealthIntegration = FieldHealthMapFarmIntegration(contextRef.get(), farm.uuid)
            integrations[fieldHealthIntegration.uuid] = fieldHealthIntegration
        }
        for (item in currentIntegrations)
        {
            val mapFarmIntegration = MapFarmIntegration()
            FarmIntegrationModel.clone(item, mapFarmIntegration)
            integrations[item.uuid] = mapFarmIntegration
        }
        return integrations
    }

    private fun processFarmMaps(): List<MapFarmIntegration>?
    {
        val start = System.currentTimeMillis()
        val integrations = buildIntegrationMap()
        val uniqueMaps = HashSet<String>()

        //Sort the maps and process
        farmMaps.sortWith { m1, m2 -> m1.compareToByTimestamp(m2) }
        for (briroLio in farmMaps)
        {
            if (isCancelled())
            {
                // A null result makes onPostExecute skip the listener.
                return null
            }
            if (uniqueMaps.contains(briroLio.id))
            {
                continue
            }
            // Maps whose integration is unknown are dropped without setting hasSkippedMaps.
            val integration = integrations[briroLio.farmIntegrationUUID]
            if (integration != null)
            {
                //If no internet - and we haven't selected this - then skip it.
                if (!ConnectivityChecker.isConnected(contextRef.get()) && !briroLio.isPreviouslySelected)
                {
                    hasSkippedMaps = true
                    continue
                }
                //Add the map and continue
                integration.addMap(briroLio)
                // The id is recorded only when a map is added, so a later copy of an
                // offline-skipped map can still be added if it was previously selected.
                uniqueMaps.add(briroLio.id)
            }
        }
        val mapFarmIntegrations = ArrayList(integrations.values)
        mapFarmIntegrations.sortWith { o1, o2 -> o1.compareToByNameAndFieldHealth(o2) }
        val output = ArrayList<MapFarmIntegration>()
        for (mapFarmIntegration in mapFarmIntegrations)
        {
            //Add it to the list if it has maps
            if (mapFarmIntegration.isEmpty)
            {
                //If it's the field health layer and provider is pro. then show it anyway
                if (mapFarmIntegration is FieldHealthMapFarmIntegration && farm.proFieldHealthAvailable())
                {
                    output.add(mapFarmIntegration)
                }
            }
            else
            {
                output.add(mapFarmIntegration)
            }
        }
        val end = System.currentTimeMillis()
        Timber.d("Processing map integrations took %sms", end - start)
        return output
    }

    override fun doInBackground(): List<MapFarmIntegration>?
    {
        return processFarmMaps()
    }

    override fun onPostExecute(output: List<MapFarmIntegration>?)
    {
        // Null only after cancellation; the listener is then never called.
        if (output != null)
        {
            Timber.d("Finished: %d (entries) %s (skipped maps)", output.size, hasSkippedMaps)
            listener.invoke(output, hasSkippedMaps)
        }
    }

    override fun logTag(): String
    {
        return "LoadFarmMapsUITask"
    }

}
