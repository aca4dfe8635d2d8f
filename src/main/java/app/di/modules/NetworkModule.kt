/*
 * Wires the app's HTTP stack as Koin singletons, each built lazily on first lookup. A shared
 * OkHttpClient.Builder with the network-check interceptor, the cookie jar and 60-second timeouts
 * feeds three clients: a base client, an unauthorised client that adds locale handling, and an
 * authorised client that adds locale then auth handling. One Retrofit.Builder with the JSON
 * converter is then given a base URL and one of those clients per backend. Each Retrofit yields
 * one service interface. Qualifier strings must match exactly between each definition and every
 * lookup, or resolution fails at runtime.
 */
package app.di.modules

import android.content.Context
import app.api.AccountProxyV3Service
import app.api.AccountV3Service
import app.api.AuthV3Service
import app.api.UserV3Service
import app.api.VehicleV3Service
import app.converter.JsonConverterFactory
import app.di.BackendUrl
import ui.login.redirect.LoginRedirector
import app.network2.AuthInterceptor
import app.network2.LocaleInterceptor
import app.network2.LogoutInterceptor
import app.network2.NetworkCheckInterceptor
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evdatec.Indigo
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private val networkModule = module {

        // One cookie jar instance is taken from the Indigo singleton and reaches every client
        // through the shared builder, so all backends share cookies.
        single<ClearableCookieJar> {
            Indigo.getInstance().cookieJar
        }

        // Binds the LogoutInterceptor type to a LoginRedirector, so the AuthInterceptor below
        // receives this redirector as its logout handler.
        single<LogoutInterceptor> {
            LoginRedirector(get<Context>())
        }

        // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, instead of
        // throwing; this instance reaches Retrofit through the converter factory below.
        single<Gson> {
            GsonBuilder()
                .setLenient()
                .create()
        }

        single<JsonConverterFactory> {
            JsonConverterFactory.create(get())
        }

        single {
            NetworkCheckInterceptor(context = get())
        }

        single {
            LocaleInterceptor()
        }

        // The auth interceptor gets its own token endpoint, which is separate from the base URLs
        // of the Retrofit instances below; its other dependencies are resolved from the container.
        single {
            AuthInterceptor(
                context = get(),
                sharedPreferenceProvider = get(),
                authServiceEndPoint = BackendUrl.of("https://token.example/"),
                logoutInterceptor = get()
            )
        }

        // This builder is a singleton, so adding interceptors to it directly would change every
        // client that is built from it.
        single<OkHttpClient.Builder>{
            OkHttpClient
                .Builder()
                .addInterceptor(get<NetworkCheckInterceptor>())
                .cookieJar(get<ClearableCookieJar>())
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
        }

        // Carries only the network check and cookies, with no locale or auth interceptor.
        single<OkHttpClient>(named("BaseHttpClientQualifier")) {
            get<OkHttpClient.Builder>().build()
        }

        // Copies the shared builder so its interceptor list is not changed for other clients
        single<OkHttpClient>(named("V3UnauthorisedHttpClientQualifier")) {
            get<OkHttpClient.Builder>()
                .build()
                .newBuilder()
                .addInterceptor(get<LocaleInterceptor>())
                .build()
        }

        // OkHttp runs application interceptors in the order they were added: network check, then
        // locale, then auth. The auth interceptor therefore sees the request after the locale
        // interceptor has handled it.
        single<OkHttpClient>(named("V3AuthorisedHttpClientQualifier")) {
            get<OkHttpClient.Builder>()
                .build()
                .newBuilder()
                .addInterceptor(get<LocaleInterceptor>())
                .addInterceptor(get<AuthInterceptor>())
                .build()
        }

        // Every Retrofit below sets baseUrl and client on this same builder instance right before
        // calling build, so each instance gets the values set in its own block.
        single<Retrofit.Builder>(named("RetrofitBuilder")) {
            Retrofit.Builder()
                .addConverterFactory(get<JsonConverterFactory>())
        }

        // The authorised and unauthorised account Retrofits use the same base URL and differ only
        // in which OkHttp client they use.
        single<Retrofit>(named("RetrofitAccountV3Authorised")) {
            get<Retrofit.Builder>(named("RetrofitBuilder"))
                .baseUrl(BackendUrl.of("https://account-api.example/"))
                .client(get<OkHttpClient>(named("V3AuthorisedHttpClientQualifier")))
                .build()
        }

        single<Retrofit>(named("RetrofitAccountV3UnAuthorised")) {
            get<Retrofit.Builder>(named("RetrofitBuilder"))
                .baseUrl(BackendUrl.of("https://account-api.example/"))
                .client(get<OkHttpClient>(named("V3UnauthorisedHttpClientQualifier")))
                .build()
        }

        single<Retrofit>(named("RetrofitAccountProxyV3Authorised")) {
            get<Retrofit.Builder>(named("RetrofitBuilder"))
                .baseUrl(BackendUrl.of("https://account-proxy.example/"))
                .client(get<OkHttpClient>(named("V3AuthorisedHttpClientQualifier")))
                .build()
        }

        single<Retrofit>(named("RetrofitAccountProxyV3UnAuthorised")) {
            get<Retrofit.Builder>(named("RetrofitBuilder"))
                .baseUrl(BackendUrl.of("https://account-proxy.example/"))
                .client(get<OkHttpClient>(named("V3UnauthorisedHttpClientQualifier")))
                .build()
        }

        single<Retrofit>(named("RetrofitUserV3UnAuthorised")){
            get<Retrofit.Builder>(named("RetrofitBuilder"))
                .baseUrl(BackendUrl.of("https://user-api.example/"))
                .client(get<OkHttpClient>(named("V3UnauthorisedHttpClientQualifier")))
                .build()
        }

        single<Retrofit>(named("RetrofitVehicleV3Authorised")){
            get<Retrofit.Builder>(named("RetrofitBuilder"))
                .baseUrl(BackendUrl.of("https://vehicle-api.example/"))
                .client(get<OkHttpClient>(named("V3AuthorisedHttpClientQualifier")))
                .build()
        }

        single<Retrofit>(named("RetrofitAuthV3UnAuthorised")){
            get<Retrofit.Builder>(named("RetrofitBuilder"))
                .baseUrl(BackendUrl.of("https://auth-api.example/"))
                .client(get<OkHttpClient>(named("V3UnauthorisedHttpClientQualifier")))
                .build()
        }

        // Retrofit.create returns a proxy that implements the interface. Callers pick the
        // authorised or unauthorised variant by qualifier name.
        single<AccountV3Service>(named("ServiceAccountV3Authorised")) {
            get<Retrofit>(named("RetrofitAccountV3Authorised")).create(AccountV3Service::class.java)
        }

        single<AccountV3Service>(named("ServiceAccountV3UnAuthorised")) {
            get<Retrofit>(named("RetrofitAccountV3UnAuthorised")).create(AccountV3Service::class.java)
        }

        single<AccountProxyV3Service>(named("ServiceAccountProxyV3Authorised")) {
            get<Retrofit>(named("RetrofitAccountProxyV3Authorised")).create(AccountProxyV3Service::class.java)
        }

        single<AccountProxyV3Service>(named("ServiceAccountProxyV3UnAuthorised")) {
            get<Retrofit>(named("RetrofitAccountProxyV3UnAuthorised")).create(AccountProxyV3Service::class.java)
        }

        single<UserV3Service>(named("ServiceUserV3UnAuthorised")) {
            get<Retrofit>(named("RetrofitUserV3UnAuthorised")).create(UserV3Service::class.java)
        }

        single<VehicleV3Service>(named("ServiceVehicleV3Authorised")) {
            get<Retrofit>(named("RetrofitVehicleV3Authorised")).create(VehicleV3Service::class.java)
        }

        single<AuthV3Service>(named("ServiceAuthV3UnAuthorised")) {
            get<Retrofit>(named("RetrofitAuthV3UnAuthorised")).create(AuthV3Service::class.java)
        }
    }

/**
 * Exposes the private module so that it can be passed to Koin at startup.
 */
fun getModule():Module{
    return networkModule
}
