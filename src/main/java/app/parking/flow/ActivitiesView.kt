package app.parking.flow

/**
 * What ParkingFlowPresenter asks of the My Activities screen.
 */
interface ActivitiesView {
    fun navigateBack()

    fun render(state: MyActivitiesView.State)

    fun showSwitch()

    fun hideSwitch()

    fun showFlow(flow: ActivitiesFlow)

    fun showBackButton()

    fun showPage(flow: ActivitiesFlow, page: ParkingPage)
}
