/*
 * Loads a car park brand logo in two network steps. First the brand config is fetched through a
 * WordPress client, then the logo image is downloaded over a shared OkHttp client. fetchLogo
 * returns without calling the listener when the config disables car park logos. Otherwise it reads
 * the URL at brands, brand name, logo, url and passes it to loadLogo. Every outcome reaches the
 * ImageLoadCallback through handler.post, and every kind of failure ends in onError.
 */
package app.logo

import android.os.Handler
import app.image.ImageLoadCallback
import logging.AppLogger
import app.network2.ApiResponseListener
import com.google.gson.JsonObject
import com.evdatec.Indigo
import com.evdatec.data.dto.api.apierror.ApiException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/**
 * One client serves every logo request, so its connection pool and dispatcher are reused across
 * calls.
 */
private val client = OkHttpClient.Builder().build()

object CarParkLogoLoader {

    // A missing key or a value of the wrong JSON type makes this throw; fetchLogo catches that,
    // logs it and reports onError.
    private fun parseLogoUrl(json: JsonObject, brandName: String): String {
        return json.getAsJsonObject("brands")
            .get(brandName)
            .asJsonObject
            .get("logo")
            .asJsonObject
            .get("url")
            .asString
    }

    fun loadLogo(logoUrl: String, handler: Handler, responseListener: ImageLoadCallback) {
        val request = Request.Builder()
            .url(logoUrl)
            .get()
            .build()

        val call = client.newCall(request)
        // The call runs on OkHttp's background threads, so each callback below reaches the
        // listener only by posting to handler.
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    postResult(response, handler)
                } else {
                    // Responses outside 200 to 299 are closed at once, because their body is never
                    // read.
                    response.close()
                    handler.post {
                        notifyUnsuccessful(responseListener)
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    notifyFailure(responseListener)
                }
            }

            private fun postResult(response: Response, handler: Handler) {
                try {
                    // A response without a body passes null to onSuccess.
                    val result = response.body?.byteStream()
                    handler.post {
                        notifySuccess(responseListener, result)
                    }
                } catch (e: Exception) {
                    handler.post {
                        notifyError(responseListener)
                    }
                }
            }

            private fun notifySuccess(responseListener: ImageLoadCallback, result: InputStream?) {
                responseListener.onSuccess(result)
            }

            private fun notifyError(responseListener: ImageLoadCallback) {
                responseListener.onError()
            }

            private fun notifyFailure(responseListener: ImageLoadCallback) {
                responseListener.onError()
            }

            private fun notifyUnsuccessful(responseListener: ImageLoadCallback) {
                responseListener.onError()
            }
        })
    }

    fun fetchLogo(
        brandName: String,
        isoLanguageCode: String,
        responseListener: ImageLoadCallback
    ) {
        val configManager = Indigo.getAppComponent().getAppConfigManager()

        if (!configManager.getConfig().isCarParkLogoEnabled()) {
            return
        }

        // The no-argument Handler binds to the Looper of the thread calling fetchLogo, so that
        // thread must have one, such as the main thread; all listener callbacks are posted there.
        val handler = Handler()

        configManager.createWordPressClient().getBrandConfig(isoLanguageCode,
            object : ApiResponseListener {
                override fun onApiError(apiException: ApiException) {
                    handler.post {
                        responseListener.onError()
                    }
                }

                override fun onResponse(response: JsonObject) {
                    try {
                        // An invalid URL rejected by Request.Builder also throws here and is
                        // caught below along with the parsing errors.
                        loadLogo(parseLogoUrl(response, brandName), handler, responseListener)
                    } catch (e: Exception) {
                        AppLogger.log("Error getting car park logo url from /config - %s", e.message)
                        handler.post {
                            responseListener.onError()
                        }
                    }
                }

                override fun onFailure() {
                    handler.post {
                        responseListener.onError()
                    }
                }

                override fun onNetworkError() {
                    handler.post {
                        responseListener.onError()
                    }
                }
            })
    }
}
