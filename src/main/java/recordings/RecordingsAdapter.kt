package recordings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrozo.R
import com.welrozo.data.model.note.operation.OperationRecordingModel
import units.formatCompact
import units.formatConverted
import units.squareMetersToHectares

/**
 * The field job's input rates: one row per recording with its input, its rate in the user's area
 * unit and the total over the recording's work area.
 */
class RecordingsAdapter(private var items: List<OperationRecordingModel>, private val areaUnits: String) :
    RecyclerView.Adapter<RecordingsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.titleLbl)
        val rate: TextView = view.findViewById(R.id.rateLbl)
        val total: TextView = view.findViewById(R.id.totalLbl)
    }

    fun setItems(recordings: List<OperationRecordingModel>?) {
        items = recordings ?: listOf()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_operation_input_rate, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recording = items[position]
        holder.title.text = recording.input?.name
        // A zero rate or total is shown as "--", as in the job's details.
        holder.rate.text = if (recording.rateHa == 0f) "--" else formatConverted(recording.rateHa, areaUnits)
        val total = recording.rateHa * squareMetersToHectares(recording.totalWorkAreaSqm)
        holder.total.text = if (total == 0f) "--" else formatCompact(total) + " " + recording.input?.unitAbbreviation
    }
}
