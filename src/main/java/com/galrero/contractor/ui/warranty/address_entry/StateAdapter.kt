/*
 * Supplies the state spinner with a disabled 'Select State' placeholder at position 0, then each
 * state abbreviation, so state i of the list sits at position i + 1. The placeholder is drawn gray
 * both in the closed spinner and in the dropdown.
 */
package com.galrero.contractor.ui.warranty.address_entry

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.TextView

import com.galrero.contractor.R
import com.galrero.contractor.webservices.models.WarrantyAddress

class StateAdapter(
    context: Context?,
    states: List<WarrantyAddress.State>
) : ArrayAdapter<String?>(
    context, android.R.layout.simple_spinner_dropdown_item,
    mutableListOf<String?>("Select State")
) {

    /**
     * addAll appends to the list given to the superclass constructor, which is why that list is
     * built with mutableListOf.
     */
    init {
        addAll(states.map { it.abbreviation })
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = super.getView(position, convertView, parent)
        if (position == 0) {
            // Set the disable item text color
            (view.findViewById(android.R.id.text1) as CheckedTextView)
                .setTextColor(ContextCompat.getColor(context, R.color.light_gray))
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        if (position == 0) {
            // Set the hint text color gray
            view.setTextColor(Color.GRAY)
        } else {
            // Dropdown rows are recycled, so every other row is set back to black instead of
            // keeping the gray of a reused placeholder row.
            view.setTextColor(Color.BLACK)
        }
        return view
    }

    /**
     * The placeholder cannot be chosen from the dropdown. The spinner still starts on it, and the
     * fragment's listener ignores that selection.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
