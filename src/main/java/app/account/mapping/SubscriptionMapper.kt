/*
 * Converts subscription API responses, with their members, tokens, products, vehicles and payment
 * methods, into domain models, and copies saved-card data between request objects and domain
 * models in both directions. subscriptionMapper is the entry point for a subscription: it calls
 * paymentMethodMapper and productMapper, and two private builders that run memberProductMapper
 * and, through it, vehiclePassInfoMapper for each member. The object holds no mutable state, but
 * member deactivation is judged against the device clock and time zone at the moment of mapping.
 * creditCardMapper and toCardTypeName turn a card model into a display-ready CreditCard.
 */
package app.account.mapping

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.ui.mapping.Mapper
import com.evdatec.data.dto.api.account.request.LazAccountCardRequest
import com.evdatec.data.dto.api.subscriptions.response.FieldMapVehicleResponse
import com.evdatec.data.dto.api.subscriptions.response.MemberResponse
import com.evdatec.data.dto.api.subscriptions.response.PaymentMethodResponse
import com.evdatec.data.dto.api.subscriptions.response.ProductResponse
import com.evdatec.data.dto.api.subscriptions.response.SubscriptionResponse
import com.evdatec.data.dto.api.subscriptions.response.TokenResponse
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.payment.LazAccountCardModel
import com.evdatec.domain.model.subscription.MemberProductDomainModel
import com.evdatec.domain.model.subscription.MemberTokenDomainModel
import com.evdatec.domain.model.subscription.PaymentMethodDomainModel
import com.evdatec.domain.model.subscription.ProductDomainModel
import com.evdatec.domain.model.subscription.SubscriptionDomainModel
import com.evdatec.domain.model.subscription.VehiclePassInfoDomainModel

object SubscriptionMapper {

    /**
     * Missing response fields become empty strings rather than nulls, so callers never see null
     * text here.
     */
    val paymentMethodMapper = object : Mapper<PaymentMethodResponse, PaymentMethodDomainModel> {
        override fun map(from: PaymentMethodResponse) = PaymentMethodDomainModel(
            paymentMethodType = from.paymentMethodType.orEmpty(),
            cardType = from.cardType.orEmpty(),
            lastFour = from.lastFour.orEmpty(),
        )
    }

    private val memberProductMapper = object : Mapper<MemberResponse, MemberProductDomainModel> {
        override fun map(from: MemberResponse): MemberProductDomainModel {
            // Only the first product supplies the product and rate plan fields, and a member with
            // no products gets empty strings; productName stays blank because
            // buildNumberedMemberProducts fills it in afterwards.
            val product = from.products.firstOrNull()
            return MemberProductDomainModel(
                id = from.id,
                productName = "",
                productId = product?.id.orEmpty(),
                ratePlanId = product?.ratePlanId.orEmpty(),
                ratePlanName = product?.ratePlanName.orEmpty(),
                startDate = from.startDate,
                endDate = from.endDate,
                firstName = from.firstName,
                lastName = from.lastName,
                isUnoccupied = from.unoccupied,
                isSelfService = from.extended?.fieldMap?.selfService?.value ?: false,
                emailAddress = from.emailAddress,
                vehicles = from.extended?.fieldMap?.vehicles?.fieldList?.map {
                    // This mapper is read only inside map, after the whole object has been
                    // initialised. A missing extended, fieldMap or vehicles list yields an empty
                    // list.
                    vehiclePassInfoMapper.map(it.fieldMap)
                } ?: emptyList(),
                isDeactivated = isEndDateFuture(from),
                isDisabled = from.extended?.fieldMap?.isDisabled?.value ?: false,
            )
        }
    }

    /**
     * Fields are copied as they are, with no defaults.
     */
    val productMapper = object : Mapper<ProductResponse, ProductDomainModel> {
        override fun map(from: ProductResponse) = ProductDomainModel(
            productName = from.productName,
            productId = from.id,
            ratePlanName = from.ratePlanName,
        )
    }

    val vehiclePassInfoMapper = object : Mapper<FieldMapVehicleResponse, VehiclePassInfoDomainModel> {
        override fun map(from: FieldMapVehicleResponse) = VehiclePassInfoDomainModel(
            vehicleId = from.vehicleId.value as String,
            licensePlate = from.plateNumber?.value.orEmpty(),
            color = from.color?.value.orEmpty(),
            model = from.model?.value.orEmpty(),
            make = from.make?.value.orEmpty(),
            state = from.state?.value.orEmpty(),
        )
    }

    val subscriptionMapper = object : Mapper<SubscriptionResponse, SubscriptionDomainModel> {
        override fun map(from: SubscriptionResponse): SubscriptionDomainModel {
            return SubscriptionDomainModel(
                id = from.id,
                state = from.state,
                locationName = from.locationSumary.name,
                locationId = from.locationSumary.id,
                zuoraAccountId = from.zuoraAccountId.orEmpty(),
                paymentMethod = from.paymentMethods?.map(paymentMethodMapper::map)?.firstOrNull(),
                effectiveDate = from.effectiveDate,
                memberProducts = buildNumberedMemberProducts(from),
                memberTokensMap = buildMemberTokens(from),
                products = from.products.orEmpty().map(productMapper::map),
            )
        }
    }

    /**
     * Members are numbered from 1 in response order. For example, a second member whose first
     * product is named "Monthly" gets "2. Monthly", and a member without products gets "2. " with
     * a trailing space. A null member list gives an empty list.
     */
    private fun buildNumberedMemberProducts(response: SubscriptionResponse): List<MemberProductDomainModel> {
        val result = mutableListOf<MemberProductDomainModel>()
        response.members?.forEachIndexed { index, memberResponse ->
            val domain = memberProductMapper.map(memberResponse)
            val firstProductName = memberResponse.products.firstOrNull()?.productName.orEmpty()
            // A copy is needed because memberProductMapper leaves productName empty, and the index
            // is only known here.
            result.add(domain.copy(productName = "${index + 1}. $firstProductName"))
        }
        return result
    }

    val accountCardMapper = object : Mapper<LazAccountCardRequest, LazAccountCardModel> {
        // Copies every field unchanged under the same name; accountCardRequestMapper performs the
        // reverse copy.
        override fun map(from: LazAccountCardRequest) = with(from) {
            LazAccountCardModel(
                id = id,
                idV3 = idV3,
                ccToken = ccToken,
                expDate = expDate,
                cardType = cardType,
                cardLast4 = cardLast4,
                name = name,
                nickName = nickName,
                cardProcessor = cardProcessor,
                active = active,
                cardMode = cardMode,
                iSOLangCode = iSOLangCode,
                address = address,
                zipcode = zipcode,
            )
        }
    }

    /**
     * Parses endDate with the pattern MM/dd/yyyy HH:mm:ss in the system default zone and returns
     * true when the current time is after it. A string that does not match the pattern throws a
     * parse exception, which propagates out of subscriptionMapper.
     */
    private fun isEndDateFuture(response: MemberResponse): Boolean {
        // A member with no end date is never reported as deactivated.
        return response.endDate?.let { endDate ->
            ZonedDateTime.now().isAfter(ZonedDateTime.parse(endDate, DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss").withZone(ZoneId.systemDefault())))
        } ?: false
    }

    /**
     * A one-to-one copy of the token fields.
     */
    private fun toMemberToken(response: TokenResponse): MemberTokenDomainModel {
        return MemberTokenDomainModel(
            id = response.id,
            accessId = response.accessId,
            startDate = response.startDate,
            typeCode = response.typeCode,
        )
    }

    /**
     * Keyed by member id, so a duplicate id keeps only the last member's tokens. A member whose
     * tokens are null maps to null rather than an empty list, and null members give an empty map.
     */
    private fun buildMemberTokens(response: SubscriptionResponse): Map<String, List<MemberTokenDomainModel>?> {
        val result = mutableMapOf<String, List<MemberTokenDomainModel>?>()
        response.members.orEmpty().forEach { memberResponse ->
            result[memberResponse.id] = memberResponse.tokens?.map(::toMemberToken)
        }
        return result
    }

    /**
     * Builds a new request through its setters, one field at a time, mirroring accountCardMapper.
     */
    val accountCardRequestMapper = object : Mapper<LazAccountCardModel, LazAccountCardRequest> {
        override fun map(from: LazAccountCardModel): LazAccountCardRequest {
            val request = LazAccountCardRequest()
            request.id = from.id
            request.idV3 = from.idV3
            request.ccToken = from.ccToken
            request.expDate = from.expDate
            request.cardType = from.cardType
            request.cardLast4 = from.cardLast4
            request.name = from.name
            request.nickName = from.nickName
            request.cardProcessor = from.cardProcessor
            request.active = from.active
            request.cardMode = from.cardMode
            request.iSOLangCode = from.iSOLangCode
            request.address = from.address
            request.zipcode = from.zipcode
            return request
        }
    }
    /**
     * Masks the number as a fixed prefix plus the last four digits, so a null cardLast4 appears as
     * the text "null". isDefault is always false and isActive is always true, whatever the model's
     * active field holds. The card type code is turned into a name through toCardTypeName.
     */
    private val creditCardMapper: Mapper<LazAccountCardModel, CreditCard> =
        object : Mapper<LazAccountCardModel, CreditCard> {
            override fun map(from: LazAccountCardModel): CreditCard {
                return CreditCard(
                    cardId = from.id,
                    cardIdV3 = from.idV3.orEmpty(),
                    cardLast4Long = "xxxx-xxxx-xxxx-${from.cardLast4}",
                    expDate = from.expDate.orEmpty(),
                    cardName = from.name.orEmpty(),
                    cardType = toCardTypeName(from.cardType.orEmpty()),
                    ccToken = from.ccToken.orEmpty(),
                    isDefault = false,
                    isActive = true,
                    address = from.address,
                    zipcode = from.zipcode,
                )
            }
        }
    /**
     * Matching is exact and case-sensitive: "V" gives "Visa", but "v", an empty string or any
     * unlisted code gives an empty string.
     */
    fun toCardTypeName(type: String): String {
        return when (type) {
            "V" -> "Visa"
            "NO" -> "Discover"
            "M" -> "MasterCard"
            "AX" -> "American Express"
            else -> ""
        }
    }
}
