package com.evdatec.model.mapper

import country.CountryHelper
import com.evdatec.Indigo
import com.evdatec.domain.model.account.Address

object AddressDataMapper {

    /**
     * A null or empty part is skipped, and the space goes only between two non-empty pieces, so
     * "Main St" plus null gives "Main St" and "" plus "Paris" gives "Paris".
     */
    private fun addPartToSentence(sentence: String, toAdd: String?): String {
        val addition = toAdd ?: ""
        val separator = if (sentence.isNotEmpty() && addition.isNotEmpty()) {
            " "
        } else {
            ""
        }
        return sentence + separator + addition
    }

    fun getFormattedFullAddress(address: Address?): String {
        var result = ""
        address?.let {
            result = addPartToSentence(result, getFormattedLine1(address))
            result = addPartToSentence(result, getFormattedLine2(address))
        }
        return result
    }

    fun getFormattedLine1(address: Address?): String {
        var result = ""
        address?.let {
            result = addPartToSentence(result, address.addressLine1)
            result = addPartToSentence(result, address.addressLine2)
        }
        return result
    }

    fun getFormattedLine2(address: Address?): String {
        var result = ""
        address?.let {
            result = addPartToSentence(result, address.postalCode)
            result = addPartToSentence(result, address.city)
            // The country becomes a string resource id, which is resolved through the application
            // context of Indigo's instance.
            address.country?.let { country ->
                val countryName: String = Indigo.getInstance().applicationContext
                    .getString(CountryHelper.CountryFormatter.getStringResId(country))
                result = addPartToSentence(result, countryName)
            }
        }
        return result
    }
}
