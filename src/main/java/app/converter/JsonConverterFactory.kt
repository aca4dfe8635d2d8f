/*
 * A Retrofit converter factory that uses one Gson instance in both directions. Replies are parsed
 * by the adapter for the declared type, and request values are written as JSON against that same
 * type.
 */
package app.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads reply bodies with Gson into the declared type (JsonElement, JsonObject or a DTO) and writes
 * request bodies as JSON under the DTOs' serialized names.
 */
class JsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the response body whether parsing finishes or throws.
        return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.charStream()) } }
    }

    /**
     * Serializes with the declared type instead of the value's runtime class, so Gson follows the
     * parameter's generic type.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> =
        Converter<Any?, RequestBody> { value -> gson.toJson(value, type).toRequestBody(JSON) }

    companion object {
        private val JSON = "application/json; charset=UTF-8".toMediaType()

        @JvmStatic
        @JvmOverloads
        fun create(gson: Gson = Gson()): JsonConverterFactory = JsonConverterFactory(gson)
    }
}
