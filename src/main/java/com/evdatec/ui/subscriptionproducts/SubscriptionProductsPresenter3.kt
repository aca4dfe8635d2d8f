/*
 * Loads subscription products and their rate plans for the selected car park, reports the outcome
 * to the view cast to SubscriptionProductsLoadingView, and adds the user to a wait list.
 * validateSpecialRate fetches the car park's products on Dispatchers.Default and, when the wait
 * list is enabled, appends wait-list products. It then hands them to saveProductsAsync, which
 * fetches every product's rate plans in parallel on Dispatchers.IO. The first idle or error result
 * decides between a spinner and an error message; otherwise all rates are flattened and shown.
 * Every request builds its car park identifier from carPark, so setSelectedCarPark has to run
 * before products are loaded.
 */
package com.evdatec.ui.subscriptionproducts

import app.account2.AccountView
import app.di.AppConfig
import app.subscriptions.SubscriptionApi
import app.waitlist.WaitListServiceApi
import com.evdatec.data.dto.api.apierror.ApiError
import com.evdatec.data.dto.api.apierror.ApiErrorExceptionV3
import com.evdatec.data.dto.api.apierror.NoNetworkException
import com.evdatec.data.dto.api.subscriptions.request.AddToWaitListRequest
import com.evdatec.data.dto.api.subscriptions.request.RequestOwner
import com.evdatec.data.dto.api.subscriptions.response.AddToWaitListResponse
import com.evdatec.data.dto.api.subscriptions.response.CarParkProductResponse
import com.evdatec.data.dto.api.subscriptions.response.ProductRatePlansResponse
import com.evdatec.data.services.old.base.ApiResult
import com.evdatec.domain.model.subscription.SubscriptionProductDomainModel
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel
import com.evdatec.manager.ReservationManager
import app.storage2.ReservationVehicle
import com.evdatec.model.subscription.SubscriptionCarPark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import java.util.Locale

class SubscriptionProductsPresenter3 (
    private val waitListApi: WaitListServiceApi,
    private val subscriptionsApi: SubscriptionApi,
    private val reservationManager: ReservationManager,
    private val appConfig: AppConfig,
    private val accountManager: AccountView
) : SubscriptionProductsModel() {

    /**
     * Read by getCarParkIdentifier on every request; while it is null the identifier sent to the
     * API is blank.
     */
    private var carPark: SubscriptionCarPark? = null
    private var useSiteIdentification = false

    override fun loadSubscriptionProducts() {
        // Because of generic erasure the cast checks only that the value is a List, so a wrong
        // element type would fail only when an element is read.
        @Suppress("UNCHECKED_CAST")
        reservationManager.getReservation().parkingVehicles = accountManager.getVehicles() as List<ReservationVehicle>
    }

    override fun setSelectedCarPark(item: SubscriptionCarPark?) {
        carPark = item
    }
    override fun getSelectedCarPark(): SubscriptionCarPark? = carPark
    override fun hasSpecialRate(): Boolean {
        return accountManager.hasSignUpData()
    }

    /**
     * date is used for the car park product request and productRateDate for each rate-plan
     * request; a null promoCode is sent as an empty string.
     */
    override suspend fun validateSpecialRate(date: String, productRateDate: String, promoCode: String?) {
        withContext(Dispatchers.Default) {
            try {
                val response: CarParkProductResponse = subscriptionsApi.getCarParkProduct(
                    getLocaleTag(),
                    date,
                    getCarParkIdentifier(),
                    promoCode.orEmpty()
                )

                val productsFromResponse = response.mapToSubscriptionProducts()

                val products: List<SubscriptionProductDomainModel> =
                    if (appConfig.isWaitListEnabled()) {
                        val productsByStatus = response.mapToSubscriptionWaitingProducts()
                        productsFromResponse + productsByStatus
                    } else {
                        productsFromResponse
                    }
                saveProductsAsync(products, productRateDate, promoCode)
            } catch (e: NoNetworkException){
                (view as SubscriptionProductsLoadingView).showSpinner()
            } catch (e: Exception){
                // Exceptions thrown while fetching rate plans propagate from saveProductsAsync and
                // also end up here.
                e.printStackTrace()
                (view as SubscriptionProductsLoadingView).onApiRequestFailed(null)
            }
        }
    }

    private fun isInternalBooking(carPark: SubscriptionCarPark?): Boolean {
        return carPark?.isInternalBooking == true
    }

    private suspend fun saveProductsAsync(
        products: List<SubscriptionProductDomainModel>,
        date: String,
        promoCode: String?
    ) {
        withContext(Dispatchers.IO) {
            // A failing child does not cancel this scope, but awaitAll still rethrows the first
            // exception. API failures come back as ApiResult values rather than being thrown.
            supervisorScope {

                // Rate plans of all products are fetched in parallel
                val results = products.map { product ->
                    async {
                        fetchRatesForProduct(getLocaleTag(), product, date, promoCode)
                    }
                }.awaitAll()

                // Only list order matters: results of [Success, GenericError, Idle] show the
                // error, while [Idle, GenericError] shows the spinner.
                val firstError = findFirstError(results)

                when (firstError) {
                    is ApiResult.IdleResult -> {
                        (view as SubscriptionProductsLoadingView).showSpinner()
                    }
                    is ApiResult.GenericError -> {
                        showGenericError(firstError)
                    }
                    else -> {
                        // Reached only when findFirstError returned null, meaning no result was
                        // idle or an error.
                        showRates(results, promoCode)
                    }
                }
            }
        }
    }

    private fun getCarParkIdentifier(): String {
        // The site identification is used only when the flag is set and the car park is an
        // internal booking; otherwise its number is used. A null car park gives a blank
        // identifier.
        return if (useSiteIdentification && isInternalBooking(getSelectedCarPark())) {
            getSelectedCarPark()?.siteIdentification
        } else {
            getSelectedCarPark()?.number
        }.orEmpty()
    }

    /**
     * The default locale is resolved through appConfig on each call, so a locale change takes
     * effect on the next request.
     */
    private fun getLocaleTag(): String = appConfig.resolveLocale(Locale.getDefault()).toString()

    private fun mapRatePlans(
        response: ProductRatePlansResponse,
        product: SubscriptionProductDomainModel,
    ): List<SubscriptionRateDomainModel> {
        val placeId = response.place?.id.orEmpty()
        // With the wait list enabled, wait list products are used when there are no regular products
        val products =
            if (appConfig.isWaitListEnabled()) {
                if (response.products.isNullOrEmpty()) {
                    response.waitListProducts.orEmpty()
                } else {
                    response.products
                }
            } else {
                response.products.orEmpty()
            }
        // The rate plans of all matched products are merged into one list.
        val ratePlans = products.flatMap { it.ratePlans }

        return ratePlans.map {
            // Name, availability, credential type and wait-list fields come from the requesting
            // product, not from the response.
            it.mapToSubscriptionRate(
                placeId,
                product.name,
                product.description,
                product.isAvailable,
                product.credentialType,
                product.waitListId,
                product.availableWaitListQty
            )
        }
    }

    private suspend fun fetchRatesForProduct(
        locale: String,
        product: SubscriptionProductDomainModel,
        date: String,
        promoCode: String?,
    ): ApiResult<List<SubscriptionRateDomainModel>> {
        // Unavailable products skip the network call and return the rates they already carry.
        return if (product.isAvailable.not()) {
            ApiResult.SuccessResult(product.rates)
        } else {
            when (
                val result = subscriptionsApi.getProductRatePlans(
                    locale,
                    getCarParkIdentifier(),
                    product.code,
                    date,
                    promoCode.orEmpty()
                )
            ) {
                is ApiResult.GenericError -> {
                    // The error is rewrapped so the result's type parameter matches the mapped
                    // rate list.
                    ApiResult.GenericError(result.code, result.error)
                }
                ApiResult.IdleResult -> ApiResult.IdleResult
                is ApiResult.SuccessResult -> {
                    ApiResult.SuccessResult(
                        mapRatePlans(result.value, product)
                    )
                }
            }
        }
    }

    override suspend fun fetchReservationRate(rate: SubscriptionRateDomainModel, endDate: String) {
        val userInfo = accountManager.getUserInfo()
        val waitListId = rate.waitListId
        // A rate without a waitListId makes no request, leaves the result null and falls through
        // to showApiError(null).
        val responseResult = waitListId?.let {
            waitListApi.addToWaitList(
                AddToWaitListRequest(
                    waitListId = waitListId,
                    accountId = userInfo.idV3,
                    requestedDate = endDate,
                    requestOwner = RequestOwner(
                        firstName = userInfo.firstName,
                        lastName = userInfo.lastName,
                        email = userInfo.email
                    ),
                    requestedRatePlanId = rate.rateId,
                    ),
                locale = getLocaleTag()
            )
        }
        when (responseResult) {
            is ApiResult.GenericError -> {
                // The error is cast to ApiErrorExceptionV3 so its message can be shown.
                showApiError(responseResult.error as ApiErrorExceptionV3?)
            }
            ApiResult.IdleResult -> {
                (view as SubscriptionProductsLoadingView).showSpinner()
            }
            is ApiResult.SuccessResult -> {
                handleWaitListResponse(responseResult)
            }
            null -> {
                showApiError(null)
            }
        }
    }

    private fun findFirstError(
        results: List<ApiResult<List<SubscriptionRateDomainModel>>>,
    ): ApiResult<List<SubscriptionRateDomainModel>>? {
        // Returns the first idle or error result in list order, or null when every result is a
        // success.
        return results.find { it is ApiResult.IdleResult || it is ApiResult.GenericError }
    }

    private fun showGenericError(
        firstError: ApiResult<List<SubscriptionRateDomainModel>>,
    ) {
        (view as SubscriptionProductsLoadingView).onApiRequestFailed(((firstError as ApiResult.GenericError).error as ApiError?)?.displayError)
    }

    private fun showApiError(error: ApiErrorExceptionV3?) {
        (view as SubscriptionProductsLoadingView).onApiRequestFailed(error?.message)
    }

    private fun showRates(
        results: List<ApiResult<List<SubscriptionRateDomainModel>>>,
        promoCode: String?,
    ) {
        // Every result is cast to SuccessResult, which depends on saveProductsAsync calling this
        // only after findFirstError returned null.
        val successLists = results.map { it as ApiResult.SuccessResult<List<SubscriptionRateDomainModel>> }
        val rates = successLists.flatMap { it.value }
        (view as SubscriptionProductsLoadingView).showProductsWithCode(rates, promoCode)
    }

    private fun handleWaitListResponse(
        response: ApiResult.SuccessResult<AddToWaitListResponse>
    ) {
        // A type equal to "S" hides the spinner; any other type passes the response message to
        // onApiRequestFailed.
        if (response.value.type == "S") {
            (view as SubscriptionProductsLoadingView).hideSpinner()
        } else {
            (view as SubscriptionProductsLoadingView).onApiRequestFailed(response.value.message)
        }
    }
}
