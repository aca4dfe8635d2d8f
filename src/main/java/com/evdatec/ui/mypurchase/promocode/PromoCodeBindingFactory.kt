/*
 * Inflates RecyclerScreenBinding from the activity's layout inflater; PromoCodeActivity uses it as
 * the initializer of its lazy binding.
 */
package com.evdatec.ui.mypurchase.promocode

import androidx.appcompat.app.AppCompatActivity
import app.binding.RecyclerScreenBinding
import androidx.viewbinding.ViewBinding

/**
 * Concrete factory implementation for View Binding.
 */
class PromoCodeBindingFactory(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return RecyclerScreenBinding.inflate(activity.layoutInflater)
    }
}
