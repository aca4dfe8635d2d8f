/*
 * Keeps one MyActivitiesView.State and mirrors each change to the view. start() applies the given
 * flow, then the page, then sets back-button and switch visibility. The select methods replace one
 * field of the state and then show it. goBack() re-renders the stored state and close() asks the
 * view to navigate.
 */
package app.parking.flow

import featureflag.FeatureFlagController
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.manager.AppConfigManager

class ParkingFlowPresenter(
    private val view: ActivitiesView,
    private val appConfigManager: AppConfigManager,
    private val featureFlagController: FeatureFlagController,
) : ActivitiesPresenter
{
    // Defaults used until start() runs. expandedItems stays empty because nothing here ever
    // changes it.
    private var state = MyActivitiesView.State(
        activitiesFlow = ActivitiesFlow.ONE_TIME_PARKING,
        activitiesPage = ParkingPage.ACTIVE,
        expandedItems = emptyList()
    )

    override fun start(initialState: MyActivitiesView.State)
    {
        // The flow is set before the page because showPage receives the current flow. Reversing
        // the two calls would show the page under the previous flow.
        selectFlow(initialState.activitiesFlow)
        selectPage(initialState.activitiesPage)
        checkAppConfig()
        showFlowScreen()
    }

    private fun checkAppConfig()
    {
        // The back button is shown only when the config is invalid. Nothing here hides it again.
        if (appConfigManager.config.isValid.not()) {
            view.showBackButton()
        }
    }

    private fun showFlowScreen()
    {
        // The feature flag alone decides whether the switch is visible.
        if (featureFlagController.isEnabled(FeatureFlag.SUBSCRIPTION_FLOW)) {
            view.showSwitch()
        } else {
            view.hideSwitch()
        }
    }

    override fun goBack()
    {
        // Renders the held state again instead of navigating. Only close() leaves the screen.
        view.render(state)
    }

    override fun selectPage(page: ParkingPage)
    {
        state = state.copy(activitiesPage = page)
        view.showPage(state.activitiesFlow, state.activitiesPage)
    }

    override fun selectFlow(flow: ActivitiesFlow)
    {
        state = state.copy(activitiesFlow = flow)
        view.showFlow(state.activitiesFlow)
    }

    override fun close()
    {
        view.navigateBack()
    }
}
