/*
 * Unwraps API responses by parsing the "d" string with a new Gson instance into the requested
 * class or generic Type.
 */
package com.evdatec.model.mapper

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.lang.reflect.Type

// API responses carry their payload as a JSON string under "d".
object ResponseJsonMapper {

    @JvmStatic
    fun <T> responseToObject(apiResponse: JsonObject, type: Class<T>): T {
        return Gson().fromJson(apiResponse["d"].asString, type)
    }

    /**
     * The Type overload serves generic targets, such as lists, that a Class cannot describe.
     */
    @JvmStatic
    fun <T> responseToObject(apiResponse: JsonObject, typeOfT: Type): T {
        return Gson().fromJson(apiResponse["d"].asString, typeOfT)
    }

    @JvmStatic
    fun <T> responseTakeFirstToObject(apiResponse: JsonObject, typeOfT: Type): T {
        // The payload is parsed as an array and only element 0 is converted; an empty array makes
        // get(0) throw.
        val array: JsonArray = Gson().fromJson(
            apiResponse.get("d").asString,
            JsonArray::class.java)

        return Gson().fromJson(array.get(0), typeOfT)
    }

}
