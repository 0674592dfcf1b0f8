/*
 * Backs a crop autocomplete dropdown with two lists of its own: every crop added through addItem
 * or addItems, and the filtered subset that the dropdown actually reads. getCount, getItem and
 * getView all read the filtered list, so nothing shows until the filter has published results.
 * Filtering matches names case-insensitively and appends an "Other" entry. publishResults then
 * swaps in the result and sorts it with blank names first and "Other" last.
 */
package com.welrozo.ui.views.fieldusage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.welrozo.data.model.crop.CropModel

class SubstringArrayAdapter(context: Context, resource: Int) : ArrayAdapter<CropModel>(context, resource) {
    private var items = ArrayList<CropModel>()
    private var filteredItems = ArrayList<CropModel>()

    /**
     * Appends without the duplicate removal that addItems applies.
     */
    fun addItem(newItem: CropModel){
        items.add(newItem)
    }

    fun addItems(newItems: List<CropModel>){
        // Duplicates are removed by CropModel equality across the whole list; e.g. items [A] plus
        // [A, B, B] becomes [A, A, B], then [A, B].
        items.addAll(newItems.distinct())
        items = ArrayList(items.distinct())
    }

    /**
     * Searches all items, not only the filtered ones, ignoring case.
     */
    fun hasCropNamed(string: String): Boolean {
        return items.find { it.name.equals(string, true) } != null
    }

    /**
     * The id is the position within the current filtered list, so the same crop can get a
     * different id after each filtering.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createDropdownView(position, convertView, parent)
    }

    fun createDropdownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val cropView: TextView = (convertView as TextView?) ?: (LayoutInflater.from(context)
            .inflate(android.R.layout.simple_dropdown_item_1line, parent, false) as TextView)
        cropView.text = getItem(position).name
        return cropView
    }

    fun getFilteredItems(): ArrayList<CropModel> {
        return filteredItems
    }

    override fun getItem(position: Int): CropModel {
        // An empty filtered list or position -1 yields a blank CropModel instead of throwing.
        if (filteredItems.isEmpty() || position == -1) {
            return CropModel("", "")
        }
        return filteredItems[position]
    }

    fun getAllItems(): ArrayList<CropModel> {
        return items
    }

    override fun getCount(): Int {
        return filteredItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Picking an entry puts that crop's name into the text field.
             */
            override fun convertResultToString(resultValue: Any?): CharSequence {
                return (resultValue as CropModel).name.toString()
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                var filteredCrops: ArrayList<CropModel>
                FilterResults().apply {
                    // Zero or one typed character shows a copy of every item with no "Other"
                    // entry. From two characters on, e.g. "wh", only names containing the text in
                    // any case are kept, plus "Other".
                    if (constraint == null || constraint.length <= 1) {
                        values = ArrayList(getAllItems())
                        count = getAllItems().size
                        return this
                    }

                    filteredCrops = getAllItems().filter { cropModel -> cropModel.name?.contains(constraint, true) ?: false } as ArrayList<CropModel>
                    filteredCrops.add(CropModel("", "Other"))

                    values = filteredCrops
                    count = filteredCrops.size
                    return this
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val values = results?.values
                // For short constraints the published list is a copy of the items list, so the sort
                // below leaves items untouched.
                setFilteredItems(if (values == null) ArrayList() else values as ArrayList<CropModel>)
                getFilteredItems()
                    .sortWith { o1: CropModel?, o2: CropModel? ->
                        // If the name is not set, move the item to the top of the list
                        if (o1?.name.isNullOrEmpty()) return@sortWith if (o2?.name.isNullOrEmpty()) 0 else -1
                        if (o2?.name.isNullOrEmpty()) return@sortWith 1
                        // Keeps "Other" after every other entry.
                        if (o1?.name.equals("Other", true)) return@sortWith if (o2?.name.equals("Other", true)) 0 else 1
                        if (o2?.name.equals("Other", true)) return@sortWith -1
                        // Both names are non-empty here and are compared case-sensitively, so
                        // "Barley" sorts before "apple".
                        o1?.name?.compareTo(o2!!.name!!) ?: 0
                    }
                // Makes the dropdown re-read getCount and getItem from the new list.
                notifyDataSetChanged()
            }
        }
    }

    fun setFilteredItems(b: ArrayList<CropModel>) {
        filteredItems = b
    }
}
