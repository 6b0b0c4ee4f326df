/*
 * Backs a dropdown of CalvariaFilter names with case-insensitive substring search. The adapter
 * keeps two lists: items, the full set, and filteredItems, which is what the list shows. getItem,
 * getCount and getView read only filteredItems. After setFilters, the new items appear only once a
 * filter pass runs. performFiltering builds the matches from items, and publishResults copies them
 * into filteredItems and refreshes the view.
 */
package com.calvaria.ui.dropdown

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import com.calvaria.model.filter.CalvariaFilter
import com.calvaria.ui.R
import com.calvaria.ui.binding2.BaseTextBinding

class FilterAdapter : BaseAdapter(), Filterable {

    var items = arrayListOf<CalvariaFilter>()
        private set
    var filteredItems = arrayListOf<CalvariaFilter>()

    fun setFilters(filters: List<CalvariaFilter>) {
        items = ArrayList(filters)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): CalvariaFilter {
        return filteredItems[position]
    }

    /**
     * The id is the position in the filtered list, so the same filter can get a different id after
     * each query.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return filteredItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A null query is treated as "", which every name contains. For example, "ACT" matches
             * "Active".
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                val filterResults = FilterResults()

                val newList = items.filter { item ->
                    item.name.contains(charSequence ?: "", ignoreCase = true)
                }

                filterResults.count = newList.size
                filterResults.values = newList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                filterResults?.let {
                    // A null result leaves filteredItems unchanged, but the list is still
                    // refreshed.
                    filteredItems = ArrayList((filterResults.values as List<*>).map { item -> item as CalvariaFilter })
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<BaseTextBinding>(
                LayoutInflater.from(parent?.context),
                R.layout.custom_simple_dropdown_item,
                parent,
                false
        )

        binding.textView.text = filteredItems[position].name

        return binding.root
    }
}
