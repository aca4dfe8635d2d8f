/*
 * Declares a Retrofit POST to AuthenticateAccount whose response is read as a JsonElement.
 */
package account.api

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.POST

interface AccountApi {
  @Headers("X-Tenant:", "X-Api-Key:")
  @POST("AuthenticateAccount")
  fun authenticateAccount(): Call<JsonElement>
}
