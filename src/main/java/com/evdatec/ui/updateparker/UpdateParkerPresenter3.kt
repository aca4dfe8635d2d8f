/*
 * Edits the parkers and vehicles on an existing subscription pass and sends the update to the
 * portal. updatePassInfo must run first, because it stores the pass and fills both the baseline
 * vehicle list and the editable list, and until then submitUpdate does nothing. filterParkers
 * overlays account vehicles on the baseline by licence plate, and setParkers and getParkers hold
 * the working list. submitUpdate builds a one-member ParkerUpdateRequest from the pass, the given
 * user fields and the working list, then launches the portal call on the main dispatcher and
 * reports the result to the view.
 */
package com.evdatec.ui.updateparker

import app.account2.AccountView
import app.portal.PortalApi
import app.storage2.ReservationVehicle
import com.evdatec.data.dto.api.apierror.NoNetworkException
import com.evdatec.data.dto.api.portalservice.request.ParkerExtendedSectionRequest
import com.evdatec.data.dto.api.portalservice.request.ParkerMemberRequest
import com.evdatec.data.dto.api.portalservice.request.ParkerMemberTokenRequest
import com.evdatec.data.dto.api.portalservice.request.ParkerUpdateRequest
import com.evdatec.data.dto.api.portalservice.request.ParkerVehicleRequest
import com.evdatec.data.dto.api.portalservice.request.ParkerVehiclesRequest
import com.evdatec.data.dto.api.portalservice.request.VehicleFieldMap
import com.evdatec.data.dto.api.portalservice.request.VehicleFieldMapWithCode
import com.evdatec.data.dto.api.portalservice.request.VehicleFields
import com.evdatec.data.dto.api.portalservice.request.VehicleRequest
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionProductRequest
import com.evdatec.domain.model.subscription.MemberProductDomainModel
import com.evdatec.domain.model.subscription.MemberTokenDomainModel
import com.evdatec.domain.model.subscription.UpdateParkerPassInfoDomainModel
import com.evdatec.model.mapper.SubscriptionDataMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateParkerPresenter3(
    private val accountManager: AccountView,
    private val portalService: PortalApi
) : UpdateParkerModel() {
    private var loaded: Boolean = false
    /**
     * Baseline vehicles taken from the pass. filterParkers reads them, drops entries with blank
     * plates, and lets account vehicles with the same plate replace them.
     */
    private val initialVehicles: ArrayList<ReservationVehicle> = ArrayList()
    /**
     * Working list that submitUpdate serialises. getParkers returns this same instance, so changes
     * a caller makes to it are sent.
     */
    private val vehicles: ArrayList<ReservationVehicle> = ArrayList()
    /**
     * Null until updatePassInfo gets a non-null pass, and submitUpdate returns early while it is
     * null.
     */
    private var passInfo: UpdateParkerPassInfoDomainModel? = null
    /**
     * A null argument is ignored and keeps any earlier pass and vehicle lists.
     */
    override fun updatePassInfo(passInfo: UpdateParkerPassInfoDomainModel?) {
        if (passInfo == null) return
        this.passInfo = passInfo
        // A missing member product or vehicle list gives empty lists here rather than failing.
        val vehicles = passInfo.memberProduct?.vehicles.orEmpty().map {
            SubscriptionDataMapper.fromVehiclePassInfoToVehicleModel.map(it) as ReservationVehicle
        }.toMutableList()
        // Both lists copy the elements with addAll, so the baseline and the working list are
        // separate ArrayLists.
        replaceInitialVehicles(vehicles)
        setParkers(vehicles)
    }

    override fun isSubscriptionActive(): Boolean {
        return loaded
    }

    override fun setParkers(vehicles: MutableList<ReservationVehicle>) {
        // Clearing before copying replaces the list, so calling this twice does not add the same
        // vehicles twice.
        this.vehicles.clear()
        this.vehicles.addAll(vehicles)
    }

    override fun getParkers(): ArrayList<ReservationVehicle> {
        return vehicles
    }

    // Account vehicles replace initial vehicles that share the same licence plate
    override fun filterParkers(accountVehicles: List<ReservationVehicle>) =
        (initialVehicles
            .filter { it.licensePlate.isNotBlank() }
            .associateBy { it.licensePlate } + accountVehicles.associateBy { it.licensePlate }).values.toList()

    override fun loadParkers() {
        // The view is cast to UpdateParkerView, so any other view type throws ClassCastException
        // here and in the request callbacks.
        val accountInfo = accountManager.getUserInfo()
        (view as UpdateParkerView).showUserInfo(accountInfo)
    }

    override fun submitUpdate(userFirstName: String?, userLastName: String?, userEmail: String?, subscribe: Boolean) {
        // Without stored pass info there is nothing to address the update to, so it returns
        // silently.
        val passInfo = passInfo ?: return
        val memberProduct = passInfo.memberProduct
        val memberTokens = passInfo.memberTokens
        // Null name and email inputs become empty strings. The product list holds exactly one
        // entry, built from the pass product, the member rate plan and the pass location.
        val updateRequest = buildUpdateRequest(
            memberProduct, memberTokens, userFirstName.orEmpty(), userLastName.orEmpty(),
            userEmail.orEmpty(), subscribe, vehicles,
            listOf(
                SubscriptionProductRequest(
                    passInfo.product?.productId.orEmpty(),
                    passInfo.product?.productName.orEmpty(),
                    memberProduct?.ratePlanId.orEmpty(),
                    memberProduct?.ratePlanName.orEmpty(),
                    passInfo.locationId,
                    passInfo.locationName
                )
            )
        )
        // The subscribe flag is passed on as the isSelfService argument of the portal call.
        requestParkerUpdate(passInfo.subscriptionId, subscribe, updateRequest)
    }

    private fun replaceInitialVehicles(vehicles: MutableList<ReservationVehicle>) {
        initialVehicles.clear()
        initialVehicles.addAll(vehicles)
    }

    private fun requestParkerUpdate(
        subscriptionId: String,
        isSelfService: Boolean,
        requestBody: ParkerUpdateRequest
    ) {
        // Each submit creates its own scope on the main dispatcher, so the view callbacks run on
        // the main thread.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                val responseData = portalService.updateParker(subscriptionId, isSelfService, requestBody)
                // A null response leaves the screen open and shows nothing.
                responseData?.let {
                    (view as UpdateParkerView).closeScreen()
                }
            } catch (e: NoNetworkException) {
                (view as UpdateParkerView).showEmptyState()
            } catch (ex: Exception) {
                (view as UpdateParkerView).showLoading()
            }
        }
    }

    /**
     * The values are placed by position into the request constructors, so their order must match
     * the DTO parameters.
     */
    private fun buildUpdateRequest(
        memberProduct: MemberProductDomainModel?,
        memberToken: List<MemberTokenDomainModel>?,
        firstName: String,
        lastName: String,
        phone: String,
        optIn: Boolean,
        vehicles: List<ReservationVehicle>,
        product: List<SubscriptionProductRequest>
    ): ParkerUpdateRequest {
        // The first two request arguments are always null, and the list always holds one member.
        return ParkerUpdateRequest(
            null,
            null,
            listOf(
                ParkerMemberRequest(
                    memberProduct?.id,
                    firstName,
                    lastName,
                    memberProduct?.startDate,
                    product,
                    ParkerExtendedSectionRequest(
                        fieldMap = ParkerVehiclesRequest(
                            ParkerVehicleRequest(
                                fieldList = vehicles.map { vehicle ->
                                    VehicleRequest(
                                        "vehicle",
                                        fieldMap = VehicleFields(
                                            VehicleFieldMap(value = vehicle.color.orEmpty()),
                                            VehicleFieldMap(value = vehicle.model.orEmpty()),
                                            VehicleFieldMap(value = vehicle.licensePlate.orEmpty()),
                                            VehicleFieldMap(value = vehicle.make.orEmpty()),
                                            VehicleFieldMapWithCode(
                                                "vehicleId",
                                                value = vehicle.vehicleIdV3
                                            ),
                                            VehicleFieldMap(value = vehicle.country.orEmpty()),
                                            VehicleFieldMap(value = vehicle.state.orEmpty())
                                        )
                                    )
                                }
                            )
                        )
                    ),
                    if (optIn) phone else null,
                    memberToken?.map {
                        // Each member token is copied field for field. A null token list stays
                        // null in the request instead of becoming an empty list.
                        ParkerMemberTokenRequest(
                            it.id,
                            it.accessId,
                            it.startDate,
                            it.typeCode
                        )
                    }
                )
            )
        )
    }

    companion object
}
