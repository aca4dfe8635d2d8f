/*
 * Inflates a fresh RecyclerButtonsBinding from the activity's layout inflater on each invocation
 * and returns it typed only as ViewBinding.
 */
package com.evdatec.ui.mypurchase.upsell

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.binding.RecyclerButtonsBinding

class UpSellViewBindingFactory(private val activity: AppCompatActivity): () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return RecyclerButtonsBinding.inflate(activity.layoutInflater)
    }
}
