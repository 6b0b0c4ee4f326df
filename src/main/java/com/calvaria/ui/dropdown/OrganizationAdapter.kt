/*
 * Backs a dropdown of organization names with the same two-list scheme as FilterAdapter.
 * organizations holds the full set, and filteredOrganizations is what getItem, getCount and
 * getView show. A query matches on the full name, the optional short name, or the accent-stripped
 * name from StringNormalizer. setOrganizations changes only the full set, so the dropdown updates
 * after the next filter pass publishes results.
 */
package com.calvaria.ui.dropdown

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import com.calvaria.model.organization.Organization
import com.calvaria.utils.StringNormalizer
import com.calvaria.ui.R
import com.calvaria.ui.binding2.BaseTextBinding

class OrganizationAdapter : BaseAdapter(), Filterable {

    var organizations = arrayListOf<Organization>()
        private set
    var filteredOrganizations = arrayListOf<Organization>()

    fun setOrganizations(organizations: List<Organization>) {
        this.organizations = ArrayList(organizations)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Organization {
        return filteredOrganizations[position]
    }

    /**
     * The id follows the position in the filtered list, not the organization, so it changes as the
     * query narrows the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return filteredOrganizations.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                val filterResults = FilterResults()
                val chars = charSequence ?: ""

                // Matches on the name, the optional short name, or the accent-free name, so
                // "ecole" finds "École" only through the accent-free name. A null or empty query
                // matches everything.
                val newList = organizations.filter { organization ->
                    organization.name.contains(chars, ignoreCase = true) ||
                            organization.shortName?.contains(chars, ignoreCase = true) ?: false ||
                            StringNormalizer.stripAccents(organization.name).contains(chars, ignoreCase = true)
                }

                filterResults.count = newList.size
                filterResults.values = newList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                filterResults?.let {
                    // The values are copied into a fresh ArrayList, so later filter passes never
                    // share a list with the one being shown.
                    filteredOrganizations = ArrayList((filterResults.values as List<*>).map { item -> item as Organization })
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

        // Only the full name is displayed, even when the match came from the short name.
        binding.textView.text = filteredOrganizations[position].name

        return binding.root
    }
}
