/*
 * Hosts a form for editing a parker's name, email, self-service flag and vehicles, and renders
 * whatever the presenter decides. onCreate reads the pass info from the intent and hands it to
 * UpdateParkerPresenterImpl. It then sets up the toolbar and wires the listeners. From then on,
 * each field edit, checkbox toggle or button click is forwarded to the presenter, which calls back
 * into the screen-view methods here. showEditableForm and showParkerDetails switch between an
 * editable layout and a filled-in summary. The vehicle picker dialog is held in a field so a later
 * call can dismiss it.
 */
package com.evdatec.ui.updateparker

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding.CheckboxFormBinding
import app.storage2.ReservationVehicle
import app.ui.dialog.TitledDialog
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.account.UserInfo
import com.evdatec.domain.model.subscription.UpdateParkerPassInfoDomainModel
import com.evdatec.ui.accountpage.accountaddvehicle.AccountAddVehicleActivity
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.dialog.choosevehicle.ChooseVehicleDialogFactory
import com.evdatec.ui.login.LoginActivity

class UpdateParkerActivity :
    BrightnessBaseActivity<UpdateParkerPresenter>(),
    UpdateParkerScreenView {
    companion object {
        private val TAG: String = UpdateParkerActivity::class.java.simpleName

        /**
         * Puts the pass info under the same extra key that onCreate reads back; the two strings
         * must stay identical or onCreate gets null.
         */
        fun createIntent(context: Context, updateParkerPassInfo: UpdateParkerPassInfoDomainModel): Intent {
            return Intent(context, UpdateParkerActivity::class.java).apply {
                putExtra("args.update_parker_pass_info", updateParkerPassInfo)
            }
        }
    }

    /**
     * Inflated on first access without synchronization, so it must only be touched from the main
     * thread; onCreate's setContentView is where the layout is attached to the window.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CheckboxFormBinding.inflate(layoutInflater)
    }
    /**
     * Kept so that dismissVehicleDialog can dismiss the dialog that is currently open. It is null
     * before the first showParkerList.
     */
    private var chooseVehicleDialog: TitledDialog? = null

    override fun setupViews() {
        initPresenter(this, TAG, UpdateParkerPresenter.getLogTag())
    }

    /**
     * The same accountManager instance goes to both the model and the presenter, and both are
     * taken from the app-wide component.
     */
    override fun createPresenter(): UpdateParkerPresenter {
        val component = Indigo.getAppComponent()
        return UpdateParkerPresenterImpl(
            view = this,
            model = UpdateParkerPresenter3(
                accountManager = component.accountManager,
                portalService = component.portalApi
            ),
            accountManager = component.accountManager,
            configManager = component.appConfigManager
        )
    }

    override fun showProfileForm() {
        showMessageRes(2132017628)
    }

    override fun showSpinner() {
        showMessageRes(2132017630)
    }

    override fun showFirstNameError() {
        binding.etUpdateParkerFirstName.showError(R.string.update_parker_first_name_error)
    }

    override fun showEmailError() {
        binding.etUpdateParkerEmailAddress.showError(R.string.update_parker_email_error)
    }

    override fun hideEmailField() {
        binding.etUpdateParkerEmailAddress.makeGone()
    }

    /**
     * Any earlier dialog is dismissed before the field is overwritten, so the old picker is not
     * left showing once the reference to it is lost. limit is passed through as the dialog's
     * maximum selection count.
     */
    override fun showParkerList(availableVehicles: List<ReservationVehicle>, selectedVehicles: List<ReservationVehicle>, limit: Int) {
        dismissVehicleDialog()
        chooseVehicleDialog = ChooseVehicleDialogFactory.createVehicleDialog(
            context = this,
            vehicles = availableVehicles,
            selectedVehicles = selectedVehicles,
            maxSelections = limit,
            onAddVehicleCallback = { presenter.onVehicleDialogCancelled() },
            onSelectedVehicleCallback = { chosenVehicles ->
                binding.run {
                    // The selection is reported first, then the whole form is re-sent so the
                    // presenter can re-evaluate it, for example the confirm button state, with the
                    // new vehicles already in place.
                    presenter.onVehiclesChosen(chosenVehicles)
                    presenter.onFormChanged(
                        etUpdateParkerFirstName.getText(),
                        etUpdateParkerLastName.getText(),
                        etUpdateParkerEmailAddress.getText(),
                        cbUpdateParkerSelfService.isChecked
                    )
                }
            }
        )
        chooseVehicleDialog?.show()
    }

    override fun openAddVehicle() {
        startActivity(Intent(this, AccountAddVehicleActivity::class.java))
    }

    override fun setConfirmButton(state: ButtonState) {
        binding.btnUpdateParkerConfirm.setButtonState(state)
    }

    override fun showLastNameError() {
        binding.etUpdateParkerLastName.showError(R.string.update_parker_last_name_error)
    }

    override fun showMyDetailsCheckbox() {
        binding.cbUpdateParkerMyDetails.makeVisible()
    }

    override fun dismissVehicleDialog() {
        chooseVehicleDialog?.dismiss()
    }

    /**
     * Each text field is emptied and returned to its normal state, and the vehicles field's error
     * is cleared by passing null; the checkboxes are left as they are.
     */
    override fun resetForm() {
        with(binding) {
            etUpdateParkerFirstName.run {
                clearText()
                resetToNormal()
            }
            etUpdateParkerLastName.run {
                clearText()
                resetToNormal()
            }
            etUpdateParkerEmailAddress.run {
                clearText()
                resetToNormal()
            }
            tvUpdateParkerVehicles.setError(null)
        }
    }

    override fun showEmailField() {
        binding.etUpdateParkerEmailAddress.makeVisible()
    }

    override fun hideMyDetailsCheckbox() {
        binding.cbUpdateParkerMyDetails.makeGone()
    }

    override fun showVehiclesError() {
        binding.tvUpdateParkerVehicles.setError(getString(R.string.update_parker_plate_error))
    }

    override fun close() {
        finish()
    }

    override fun openLogin() {
        startActivity(LoginActivity.createIntent(this, false))
    }

    override fun showUserDetails(userInfo: UserInfo) {
        with(binding) {
            etUpdateParkerFirstName.setText(userInfo.firstName)
            etUpdateParkerLastName.setText(userInfo.lastName)
        }
    }

    override fun showVehiclePlates(vehiclesPlates: String) {
        binding.tvUpdateParkerVehicles.setText(vehiclesPlates)
    }

    /**
     * Fills the form with an existing parker's values under the success title. Both checkboxes are
     * hidden first, then isSelfService picks the layout: true locks the fields through
     * applyLockedState, while false hides the email field and enables the vehicle action.
     */
    override fun showParkerDetails(
        firstName: String,
        lastName: String,
        emailAddress: String,
        isSelfService: Boolean,
        vehiclesPlates: String
    ) {
        with(binding) {
            setToolbarTitleRes(R.string.parkerenrollment_success_title)
            hideMyDetailsCheckbox()
            hideSelfServiceCheckbox()
            etUpdateParkerFirstName.setText(firstName)
            etUpdateParkerLastName.setText(lastName)
            etUpdateParkerEmailAddress.setText(emailAddress)
            tvUpdateParkerVehicles.setText(vehiclesPlates)
            applyMyDetailsState(isSelfService)
        }
    }

    override fun showSelfServiceCheckbox() {
        binding.cbUpdateParkerSelfService.makeVisible()
    }

    /**
     * The vehicles field's click action is attached here, which is what lets the user reach
     * onAddVehicleClicked in editable mode.
     */
    override fun showEditableForm() {
        with(binding) {
            setToolbarTitleRes(R.string.update_parker_title)
            hideMyDetailsCheckbox()
            hideSelfServiceCheckbox()
            hideEmailField()
            setupActionListener()
        }
    }

    override fun hideSelfServiceCheckbox() {
        binding.cbUpdateParkerSelfService.makeGone()
    }

    private fun CheckboxFormBinding.applyMyDetailsState(arg: Boolean) {
        if (arg) {
            applyLockedState()
        } else {
            applyRegularState()
        }
    }

    /**
     * Every listener sends a full snapshot of all four form values rather than just the changed
     * one, so the presenter always sees the whole form at once.
     */
    private fun CheckboxFormBinding.bindListeners() {
        btnUpdateParkerConfirm.setOnButtonClickListener {
            presenter.onSubmitClicked(
                etUpdateParkerFirstName.getText(),
                etUpdateParkerLastName.getText(),
                etUpdateParkerEmailAddress.getText(),
                cbUpdateParkerSelfService.isChecked
            )
        }
        btnUpdateParkerCancel.setOnButtonClickListener {
            presenter.onCancelClicked()
        }
        // Function references are used here; their view parameter is ignored, and only the checked
        // flag reaches the presenter.
        cbUpdateParkerMyDetails.setOnCheckedChangeListener(::onMyDetailsToggled)
        cbUpdateParkerSelfService.setOnCheckedChangeListener(::onSelfServiceToggled)

        etUpdateParkerFirstName.setOnTextChangedListener {
            presenter.onFormChanged(
                etUpdateParkerFirstName.getText(),
                etUpdateParkerLastName.getText(),
                etUpdateParkerEmailAddress.getText(),
                cbUpdateParkerSelfService.isChecked
            )
        }
        etUpdateParkerLastName.setOnTextChangedListener {
            presenter.onFormChanged(
                etUpdateParkerFirstName.getText(),
                etUpdateParkerLastName.getText(),
                etUpdateParkerEmailAddress.getText(),
                cbUpdateParkerSelfService.isChecked
            )
        }
        etUpdateParkerEmailAddress.setOnTextChangedListener {
            presenter.onFormChanged(
                etUpdateParkerFirstName.getText(),
                etUpdateParkerLastName.getText(),
                etUpdateParkerEmailAddress.getText(),
                cbUpdateParkerSelfService.isChecked
            )
        }
    }

    private fun CheckboxFormBinding.applyRegularState() {
        hideEmailField()
        setupActionListener()
    }

    /**
     * Shows the email field and greys out the self-service checkbox, which is forced to checked
     * and disabled, as well as the email and vehicles fields. setupActionListener is not called on
     * this path, so the vehicles field gets no click action from it.
     */
    private fun CheckboxFormBinding.applyLockedState() {
        hideMyDetailsCheckbox()
        showEmailField()

        cbUpdateParkerSelfService.run {
            setTextColor(ContextCompat.getColor(context, R.color.text_grey))
            // If listeners are already bound and the box was unchecked, this change fires
            // onSelfServiceToggled, so the presenter receives onSelfServiceChecked(true).
            isChecked = true
            isEnabled = false
        }
        etUpdateParkerEmailAddress.run {
            setTextColor(ContextCompat.getColor(context, R.color.text_grey))
            setEditable(false)
        }
        tvUpdateParkerVehicles.run {
            setTextColor(ContextCompat.getColor(context, R.color.text_grey))
            setIconColor(ContextCompat.getColor(context, R.color.text_grey))
        }
    }

    /**
     * The View parameter only matches the toolbar's close listener signature; what closing does is
     * left to the presenter.
     */
    private fun onCloseClicked(view: View) {
        presenter.onCloseClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The typed getSerializableExtra overload exists only from API 33 on.
        val passInfo = if (Build.VERSION.SDK_INT < 33) {
            // On older APIs, a value of another type becomes null through the safe cast instead of
            // throwing, and initWithPassInfo accepts null.
            intent.getSerializableExtra("args.update_parker_pass_info") as? UpdateParkerPassInfoDomainModel
        } else {
            intent.getSerializableExtra("args.update_parker_pass_info", UpdateParkerPassInfoDomainModel::class.java)
        }
        // The presenter is initialised before bindListeners, so any field text set synchronously
        // during this call does not trigger onFormChanged.
        presenter.initWithPassInfo(passInfo)
        setupToolbar()
        binding.bindListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.run {
            setClearButtonVisibility(false)
            setCloseButtonVisibility(true)
            setOnCloseButtonClickListener(::onCloseClicked)
        }
    }

    private fun setToolbarTitleRes(@StringRes titleRes: Int) {
        binding.toolbar.setToolbarTitle(getString(titleRes))
    }

    private fun CheckboxFormBinding.setupActionListener() {
        tvUpdateParkerVehicles.setOnClickToActionListener { presenter.onAddVehicleClicked() }
    }

    private fun onMyDetailsToggled(view: CompoundButton, checked: Boolean) {
        presenter.onMyDetailsChecked(checked)
    }

    private fun onSelfServiceToggled(view: CompoundButton, checked: Boolean) {
        presenter.onSelfServiceChecked(checked)
    }
}
