/*
 * Lets the user pick an installation date in a DatePickerDialog and writes it to the
 * WarrantyRegistrationManager. calendar keeps the last picked date so it can seed the next dialog.
 */
package com.galrero.contractor.ui.warranty.product_chooser

import android.app.DatePickerDialog
import android.databinding.BaseObservable
import android.support.v4.app.Fragment
import android.widget.DatePicker

import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager

import java.text.SimpleDateFormat
import java.util.Calendar

class WarrantyProductChooserViewModel(
        val fragment: Fragment,
        val warrantyRegistrationManager: WarrantyRegistrationManager): BaseObservable(),
        DatePickerDialog.OnDateSetListener {

    var calendar = Calendar.getInstance()

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // The month is zero-based, as in Calendar; hour, minute and the finer fields keep the
        // values they had when calendar was created.
        calendar.set(year, month, day)
        warrantyRegistrationManager.productInstallationDate = calendar.time
        // notifyChange makes the bindings re-read every property, so productInstallationDate shows
        // the new date.
        notifyChange()
    }

    val productInstallationDate: String
        get() = SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).format(warrantyRegistrationManager.productInstallationDate)

    fun productInstallationDateClicked() = DatePickerDialog(
            fragment.context,
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
    ).apply {
        // The picker will not accept any date after the current moment.
        datePicker.maxDate = System.currentTimeMillis()
    }.show()

}
