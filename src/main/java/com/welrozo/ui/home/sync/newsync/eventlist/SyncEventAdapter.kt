package com.welrozo.ui.home.sync.newsync.eventlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.sync.events.SyncEvent
import com.welrozo.data.DataManager

/**
 * Rows of the feature sync list: the feature the event is about (its title, or the record id when
 * the feature is not stored here) with the event's action, and below it the event's sync status.
 */
class SyncEventAdapter(context: Context, events: MutableList<SyncEvent>, private val dataManager: DataManager) :
    ArrayAdapter<SyncEvent>(context, android.R.layout.simple_list_item_2, android.R.id.text1, events) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val event = getItem(position)!!
        val title = dataManager.getFeature(event.recordId)?.title ?: event.recordId
        view.findViewById<TextView>(android.R.id.text1).text = "$title: ${event.entityType}"
        view.findViewById<TextView>(android.R.id.text2).text = event.syncStatus.toString()
        return view
    }
}
