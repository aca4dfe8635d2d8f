/*
 * Presenter for a screen that edits who parks under a pass: it checks the name, email and vehicle
 * form, sets the confirm button's active and loading state, and sends vehicle choice through
 * sign-in, a parker list or an add-vehicle flow. initWithPassInfo stores the pass in the model and
 * picks either an editable form or read-only details. Chosen vehicles live in model.parkers, which
 * validation reads, so submitting fails until at least one vehicle is chosen. Several callbacks
 * run their view updates in a new coroutine on Dispatchers.Main.
 */
package com.evdatec.ui.updateparker

import app.account2.AccountView
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.account.UserInfo
import com.evdatec.domain.model.location.Country
import com.evdatec.domain.model.subscription.UpdateParkerPassInfoDomainModel
import com.evdatec.manager.AppConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.storage2.ReservationVehicle

/**
 * The Update Parker Presenter is responsible for the business logic for user input.
 *
 * @property view the view interface
 * @property model an [UpdateParkerModel] responsible for making model calls to modules
 * @property configManager App Config Manager
 * @property accountManager Accounts Manager
 */
class UpdateParkerPresenterImpl(
        view: UpdateParkerScreenView,
        model: UpdateParkerModel,
        private val accountManager: AccountView,
        private val configManager: AppConfigManager
) : UpdateParkerPresenter(view, model), UpdateParkerView {

    override fun initWithPassInfo(passInfo: UpdateParkerPassInfoDomainModel?) {
        model.updatePassInfo(passInfo)

        // The button starts inactive and only becomes active once onFormChanged finds the whole
        // form valid.
        view?.setConfirmButton(ButtonState.ButtonStateBuilder().setActive(false).build())
        showPassDetails(passInfo)
    }

    override fun showEmptyState() {
        CoroutineScope(Dispatchers.Main).launch {
            hideButtonLoading()
            view?.showSpinner()
        }
    }

    override fun showLoading() {
        CoroutineScope(Dispatchers.Main).launch {
            hideButtonLoading()
            view?.showProfileForm()
        }
    }

    override fun onFormChanged(firstName: String?, lastName: String?, email: String?, eula: Boolean) {
        // Errors are suppressed while typing, so fields are only flagged when submit is pressed.
        val shouldEnableButton = validateInput(firstName, lastName, email, eula, false)
        view?.setConfirmButton(ButtonState.ButtonStateBuilder().setActive(shouldEnableButton).build())
    }

    override fun onSubmitClicked(firstName: String?, lastName: String?, email: String?, eula: Boolean) {
        val canSubmit = validateInput(firstName, lastName, email, eula)
        if (canSubmit) {
            showButtonLoading()
            // With an active subscription the screen just closes and submitUpdate is never called;
            // otherwise the button stays in its loading state until closeScreen, showEmptyState or
            // showLoading clears it.
            if (model.isSubscriptionActive) {
                closeView()
            } else {
                model.submitUpdate(firstName, lastName, email, eula)
            }
        }
    }

    override fun closeScreen() {
        closeView()
    }

    override fun onCloseClicked() {
        view?.close()
    }

    override fun onCancelClicked() {
        view?.close()
    }

    override fun onAddVehicleClicked() {
        if (accountManager.isSignedIn()) {
            // The plate cap handed to the parker list is 5 for Canada and 1 for any other
            // configured country.
            val max = if (isCanada()) MAX_PLATES_CAN else MAX_PLATES_US
            val filteredParkers = model.filterParkers(accountManager.getVehicles() as List<ReservationVehicle>)
            // If filtering leaves no vehicles, the user goes straight to adding one instead of
            // seeing an empty list.
            if (filteredParkers.isNotEmpty()) {
                view?.showParkerList(filteredParkers, model.parkers, max)
            } else {
                view?.openAddVehicle()
            }
        } else {
            view?.openLogin()
        }
    }

    override fun onVehiclesChosen(items: List<ReservationVehicle>) {
        // A new choice replaces the previous selection, and the plates are shown joined, e.g.
        // "ABC1, XYZ2".
        model.parkers = items
        view?.run {
            dismissVehicleDialog()
            showVehiclePlates(items.joinToString(", ") { it.licensePlate })
        }
    }

    override fun onVehicleDialogCancelled() {
        view?.run {
            dismissVehicleDialog()
            // Cancelling the vehicle dialog still leads to the add-vehicle flow rather than back
            // to the form.
            openAddVehicle()
        }
    }

    override fun onSelfServiceChecked(isSelfService: Boolean) {
        view?.run {
            // The self-service and my-details checkboxes hide each other, so only one path is
            // offered at a time.
            if (isSelfService) {
                hideMyDetailsCheckbox()
                showEmailField()
            } else {
                showSelfServiceCheckbox()
                resetForm()
            }
        }
    }

    override fun onMyDetailsChecked(isChecked: Boolean) {
        if (isChecked) {
            model.loadParkers()
            view?.hideSelfServiceCheckbox()
        } else {
            view?.run {
                hideEmailField()
                showMyDetailsCheckbox()
            }
        }
    }

    override fun showUserInfo(userInfo: UserInfo) {
        view?.showUserDetails(userInfo)
    }

    private fun showPassDetails(passInfo: UpdateParkerPassInfoDomainModel?) {
        passInfo?.run {
            memberProduct?.run {
                // A null pass or member product shows nothing; an unoccupied pass gets a blank
                // form, otherwise missing names or email appear as empty strings.
                if (isUnoccupied) {
                    view?.showEditableForm()
                } else {
                    view?.showParkerDetails(
                        firstName.orEmpty(),
                        lastName.orEmpty(),
                        emailAddress.orEmpty(),
                        isSelfService,
                        vehicles.joinToString(", ") { it.licensePlate }
                    )
                }
            }
        }
    }

    private fun validateInput(
        firstName: String?,
        lastName: String?,
        email: String?,
        eula: Boolean,
        displayError: Boolean = true
    ): Boolean {
        val validFirstName = firstName.isNullOrBlank().not()
        val validLastName = lastName.isNullOrBlank().not()
        // An email is only required when eula is set
        var validEmail = !email.isNullOrBlank()
        // Example: eula false with email "" counts as a valid email, while eula true with "  "
        // does not.
        if (!eula) {
            validEmail = true
        }

        // Each check runs separately, so every failing field is flagged in a single submit.
        if (displayError && !validFirstName) {
            view?.showFirstNameError()
        }

        if (displayError && !validLastName) {
            view?.showLastNameError()
        }

        if (displayError && !validEmail) {
            view?.showEmailError()
        }

        if (displayError && model.parkers.isEmpty()) {
            view?.showVehiclesError()
        }

        // All four checks must pass, e.g. both names filled and eula true but a blank email gives
        // false.
        return validFirstName && validLastName && validEmail && model.parkers.isNotEmpty()
    }

    private fun closeView() {
        CoroutineScope(Dispatchers.Main).launch {
            // Loading is cleared before the view closes, so the button is not left spinning.
            hideButtonLoading()
            view?.close()
        }
    }

    private fun isCanada(): Boolean {
        // The country is read from config on every call, so a config change applies on the next
        // add-vehicle tap.
        return configManager.getConfig().getCountry() == Country.CANADA
    }

    private fun hideButtonLoading() {
        view?.setConfirmButton(ButtonState.ButtonStateBuilder().setLoading(false).build())
    }

    private fun showButtonLoading() {
        view?.setConfirmButton(ButtonState.ButtonStateBuilder().setLoading(true).build())
    }

    companion object {
        private const val MAX_PLATES_US = 1
        private const val MAX_PLATES_CAN = 5
    }
}
