/*
 * Calls the My Activities screen makes on its presenter.
 */
package app.parking.flow

interface ActivitiesPresenter {
    fun start(initialState: MyActivitiesView.State)

    fun goBack()

    fun selectPage(page: ParkingPage)

    fun selectFlow(flow: ActivitiesFlow)

    fun close()
}
