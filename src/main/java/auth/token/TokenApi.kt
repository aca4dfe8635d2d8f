/*
 * Declares a form-encoded POST to the token path that sends the grant type, refresh token, client
 * id and client secret as fields, with the response read as a JsonElement.
 */
package auth.token

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {
    @FormUrlEncoded
    @POST("token")
    fun requestToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Call<JsonElement>
}
