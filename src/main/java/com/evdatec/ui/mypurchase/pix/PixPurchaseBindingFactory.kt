/*
 * Inflates PixPurchaseBinding from the given activity's layout inflater, producing a new binding
 * on every invocation.
 */
package com.evdatec.ui.mypurchase.pix

import androidx.appcompat.app.AppCompatActivity
import databinding.PixPurchaseBinding
import androidx.viewbinding.ViewBinding

/**
 * Concrete factory implementation for View Binding.
 */
class PixPurchaseBindingFactory(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return PixPurchaseBinding.inflate(activity.layoutInflater)
    }
}
