/*
 * Displays one mixed list of input rows in a RecyclerView: a current-inputs header, operation
 * inputs, a suggested header with its suggested items, a database header and database pesticides.
 * getItemViewType and onBindViewHolder sort each element by its runtime type, and
 * onCreateViewHolder inflates the matching holder. Each holder then reads its element back from
 * unfilteredList by position. addItem, replaceItems and sortItems change that list and then
 * refresh the whole view. Every row's tap goes to the one shared InputSelectedCallback, which
 * receives the bound object.
 */
package com.welrozo.ui.home.input.pesticides

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welrozo.R
import com.welrozo.ResourceIds
import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.pesticide.Pesticide
import com.welrozo.data.model.pesticide.suggested.SuggestedPesticideWithUnit

/**
 * unfilteredList is the adapter's only data. Positions the RecyclerView hands in are indexes into
 * it, so it must be changed only through the methods below, which notify afterwards.
 */
class PesticideInputAdapter(
    private val context: Context,
    private var unfilteredList: ArrayList<Any>,
    private val inputSelectedCallback: InputSelectedCallback
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. Each id
     * must map to exactly one holder class, or the casts in onBindViewHolder fail.
     */
    companion object {
        private const val TYPE_HEADER_PESTICIDE_DB = 1
        private const val TYPE_PESTICIDE_INPUT = 2
        private const val TYPE_PESTICIDE = 3
        private const val TYPE_HEADER_CUR = 4
        private const val TYPE_SUGGEST_HEADER = 5
        private const val TYPE_SUGGEST_FERT = 6
    }

    /**
     * contains uses equals, so a header whose title matches one already in the list is not added
     * again. A real addition triggers a full refresh.
     */
    fun addItem(item: Any) {
        if (!unfilteredList.contains(item)) {
            this.unfilteredList.add(item)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return unfilteredList.size
    }

    /**
     * An element of any type not named here throws an exception, so the list may hold only these
     * six kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            unfilteredList[position] is CurrentInputHeader -> {
                TYPE_HEADER_CUR
            }
            unfilteredList[position] is PesticideDBHeader -> {
                TYPE_HEADER_PESTICIDE_DB
            }
            unfilteredList[position] is OperationInputModel -> {
                TYPE_PESTICIDE_INPUT
            }
            unfilteredList[position] is Pesticide -> {
                TYPE_PESTICIDE
            }
            unfilteredList[position] is SuggestedPesticideWithUnit -> {
                TYPE_SUGGEST_FERT
            }
            unfilteredList[position] is SuggestedPesticideInputHeader -> {
                TYPE_SUGGEST_HEADER
            }
            else -> {
                throw Exception("Unsupported view type")
            }
        }
    }

    /**
     * Where items holds duplicates, only the first occurrence is kept. A refresh fires after the
     * clear and once per added item, so an empty items still refreshes the cleared list.
     */
    fun replaceItems(items: ArrayList<Any>) {
        this.unfilteredList.clear()
        notifyDataSetChanged()
        items.forEach {
            addItem(it)
        }
    }

    /**
     * The list is copied to an array and sorted by natural order, so the result rests on the
     * elements' own compareTo. Any element that is not Comparable makes the sort throw a
     * ClassCastException. The list is then refilled in sorted order and fully refreshed.
     */
    fun sortItems() {
        val unsortedArray = this.unfilteredList.toTypedArray()
        unsortedArray.sort()

        this.unfilteredList.clear()
        this.unfilteredList.addAll(unsortedArray)
        notifyDataSetChanged()
    }

    /**
     * This uses the same type checks in the same order as getItemViewType, so each cast matches
     * the holder created for that row. An element of any other type binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            unfilteredList[position] is CurrentInputHeader -> {
                (holder as NoChevronHeaderHolder).bind(position)
            }
            unfilteredList[position] is PesticideDBHeader -> {
                (holder as PesticideDBHeaderHolder).bind(position)
            }
            unfilteredList[position] is OperationInputModel -> {
                (holder as OperationInputHolder).bind(position)
            }
            unfilteredList[position] is Pesticide -> {
                (holder as PesticideHolder).bind(position)
            }
            unfilteredList[position] is SuggestedPesticideWithUnit -> {
                (holder as SuggestedPesticideHolder).bind(position)
            }
            unfilteredList[position] is SuggestedPesticideInputHeader -> {
                (holder as SuggestedFertilizerHeaderHolder).bind(position)
            }
        }
    }

    /**
     * The database header and the suggested header share one layout, and operation inputs and
     * suggested items share the without-lock layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER_PESTICIDE_DB -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_operation_input_pesticide_header, parent, false)
                PesticideDBHeaderHolder(v, inputSelectedCallback)
            }
            TYPE_PESTICIDE_INPUT -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_operation_input_without_lock, parent, false)
                OperationInputHolder(v, inputSelectedCallback)
            }
            TYPE_PESTICIDE -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_operation_input, parent, false)
                PesticideHolder(v, inputSelectedCallback)
            }
            TYPE_HEADER_CUR -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_operation_input_header_no_chevron, parent, false)
                NoChevronHeaderHolder(v, inputSelectedCallback)
            }
            TYPE_SUGGEST_HEADER -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_operation_input_pesticide_header, parent, false)
                SuggestedFertilizerHeaderHolder(v, inputSelectedCallback)
            }
            TYPE_SUGGEST_FERT -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_operation_input_without_lock, parent, false)
                SuggestedPesticideHolder(v, inputSelectedCallback)
            }
            else -> {
                throw Exception("Unsupported view type: $viewType")
            }
        }
    }

    /**
     * Each holder reads its element when bound, so a rebind after a list change shows the new
     * element at that position.
     */
    private inner class NoChevronHeaderHolder(
        itemView: View,
        private val callback: InputSelectedCallback
    ): RecyclerView.ViewHolder(itemView) {
        private var titleLabel: TextView = itemView.findViewById(R.id.titleLbl)

        fun bind(position: Int) {
            val input = unfilteredList[position] as CurrentInputHeader

            titleLabel.text = input.title

            // The listener captures the bound object rather than the position, so a tap reports
            // the element shown, not whatever is at that index now.
            itemView.setOnClickListener {
                callback.onInputSelected(input)
            }
        }
    }

    private inner class PesticideDBHeaderHolder(
        itemView: View,
        private val callback: InputSelectedCallback
    ): RecyclerView.ViewHolder(itemView) {
        private var titleLabel: TextView = itemView.findViewById(R.id.titleLbl)

        fun bind(position: Int) {
            val input = unfilteredList[position] as PesticideDBHeader

            titleLabel.text = input.title

            itemView.setOnClickListener {
                callback.onInputSelected(input)
            }
        }
    }

    /**
     * Reuses the database header layout. The shield icon is made INVISIBLE rather than GONE, so
     * the title keeps the same position as in the database header.
     */
    inner class SuggestedFertilizerHeaderHolder(
        itemView: View,
        private val callback: InputSelectedCallback
    ): RecyclerView.ViewHolder(itemView) {
        private var titleLabel: TextView = itemView.findViewById(R.id.titleLbl)
        private var shieldIcon: ImageView = itemView.findViewById(R.id.labelShield)

        fun bind(position: Int) {
            val input = unfilteredList[position] as SuggestedPesticideInputHeader

            titleLabel.text = input.title
            shieldIcon.visibility = View.INVISIBLE

            itemView.setOnClickListener {
                callback.onInputSelected(input)
            }
        }
    }

    private inner class OperationInputHolder(
        itemView: View,
        private val callback: InputSelectedCallback
    ): RecyclerView.ViewHolder(itemView) {
        private var titleLabel: TextView = itemView.findViewById(R.id.titleLbl)
        private var dbIcon: ImageView = itemView.findViewById(R.id.dbIcn)
        private var typeLabel: TextView = itemView.findViewById(R.id.typeLbl)
        private var nutrientsLabel: TextView = itemView.findViewById(R.id.lblNutrients)
        private var nutrientsFrame: LinearLayout = itemView.findViewById(R.id.lblNutrientsFrame)

        fun bind(position: Int) {
            val input = unfilteredList[position] as OperationInputModel

            titleLabel.text = input.name

            // INVISIBLE keeps the icon's space, so titles line up whether or not a row came from
            // the database.
            if (input.isFromPesticideDB) {
                dbIcon.visibility = View.VISIBLE
            } else {
                dbIcon.visibility = View.INVISIBLE
            }

            typeLabel.text = input.typeAndUnitText

            val nutrients = input.nutrients
            // The frame is shown only when nutrients is non-null and its summary is non-empty. For
            // example, a null nutrients hides the whole frame. The label itself is never hidden,
            // because hiding the frame covers it.
            if (nutrients != null && nutrients.summary.isNotEmpty()) {
                nutrientsLabel.visibility = View.VISIBLE
                nutrientsLabel.text = input.nutrientSummary
                nutrientsFrame.visibility = View.VISIBLE
            } else {
                nutrientsFrame.visibility = View.GONE
            }

            itemView.setOnClickListener {
                callback.onInputSelected(input)
            }
        }
    }

    private inner class PesticideHolder(
        itemView: View,
        private val callback: InputSelectedCallback
    ): RecyclerView.ViewHolder(itemView) {
        private var titleLabel: TextView = itemView.findViewById(R.id.titleLbl)

        fun bind(position: Int) {
            val pesticide = unfilteredList[position] as Pesticide

            titleLabel.text = pesticide.name

            // Hides parts of the shared item_operation_input layout that a database pesticide does
            // not use. These views are looked up on every bind rather than held in fields.
            itemView.findViewById<ImageView>(ResourceIds.resId2131362837).visibility = View.GONE
            itemView.findViewById<ImageView>(ResourceIds.resId2131362207).visibility = View.GONE
            itemView.findViewById<TextView>(ResourceIds.resId2131363603).visibility = View.GONE

            itemView.setOnClickListener {
                callback.onInputSelected(pesticide)
            }

            itemView.findViewById<LinearLayout>(ResourceIds.resId2131362785).visibility = View.GONE
        }
    }

    /**
     * Shown in the without-lock layout with a fixed type text. The nutrient line always shows the
     * suggested pesticide's summary, even when that summary is empty.
     */
    private inner class SuggestedPesticideHolder(
        itemView: View,
        private val callback: InputSelectedCallback
    ): RecyclerView.ViewHolder(itemView) {
        private var titleLabel: TextView = itemView.findViewById(R.id.titleLbl)
        private var nutrientsLabel: TextView = itemView.findViewById(R.id.lblNutrients)
        private var typeLabel: TextView = itemView.findViewById(R.id.typeLbl)

        fun bind(position: Int) {
            val item = unfilteredList[position]
            val fert = item as SuggestedPesticideWithUnit

            titleLabel.text = fert.suggestedPesticide.name
            nutrientsLabel.visibility = View.VISIBLE
            nutrientsLabel.text = fert.suggestedPesticide.suggestedPesticideNutrients.summary

            typeLabel.text = "Fertilizer"

            itemView.setOnClickListener {
                // Passes the raw list element, a SuggestedPesticideWithUnit, not its inner
                // suggestedPesticide.
                callback.onInputSelected(item)
            }
        }
    }

    /**
     * Implemented by the screen that owns the list. It gets the tapped element for every row type,
     * headers included, so the implementer must check the type.
     */
    interface InputSelectedCallback {
        fun onInputSelected(input: Any)
    }
}
