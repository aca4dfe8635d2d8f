/*
 * Shows a list of coupon locations in a cancelable alert dialog. newInstance stores the locations
 * in the fragment arguments, and onCreateDialog builds the dialog around a RecyclerView that reads
 * them back into a LocationsAdapter.
 */
package com.evdatec.ui.accountpage.accountpromotions

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import com.evdatec.adapter.LocationsAdapter
import com.evdatec.model.account.AccountCouponLocation

class AccountLocationsDialogFragment : DialogFragment() {
    companion object {
        private const val ARG_LOCATIONS = "ARG_LOCATIONS"

        fun newInstance(locations: List<AccountCouponLocation>): AccountLocationsDialogFragment {
            return AccountLocationsDialogFragment().apply {
                // Wrapping the list in an ArrayList gives the argument the concrete list type that
                // createRecyclerView reads back with getParcelableArrayList.
                arguments = bundleOf(ARG_LOCATIONS to ArrayList(locations))
            }
        }
    }

    private fun createRecyclerView(): View {
        val rv = RecyclerView(requireContext())
        rv.layoutManager = LinearLayoutManager(requireContext())
        // requireArguments throws if the fragment was made without arguments. A missing key
        // instead falls back to an empty list, so the dialog shows no rows.
        rv.adapter =
            LocationsAdapter(requireArguments().getParcelableArrayList(ARG_LOCATIONS) ?: listOf())
        return rv
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setCancelable lets back or an outside tap close the dialog, and the OK button dismisses
        // it as well.
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.assigned_locations))
            .setView(createRecyclerView())
            .setCancelable(true)
            .setPositiveButton(R.string.ok) { dialog, which -> dialog.dismiss() }
            .create()
    }
}
