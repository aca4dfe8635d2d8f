/*
 * Drives the onboarding screen from user events. onStart asks the model to load pages, which come
 * back through showPages and go to the screen with a background colour. Selecting a page rebuilds
 * the visible controls and moves the indicator. Navigation clicks either change the page or leave
 * onboarding after logging an event through the model. The view is nullable, so every screen call
 * is skipped when no view is attached.
 */
package com.evdatec.ui.onboarding

import android.view.View
import com.evdatec.ui.onboarding.OnboardingPageControls.OnboardingPageControlsBuilder

class OnboardingPresenterImpl(
    view: OnboardingScreenView,
    model: OnboardingModel
) : OnboardingBasePresenter(view, model), OnboardingView {

    private fun isFirstPage(page: Int) = page == 0

    /**
     * With 4 pages the last index is 3. With no pages loaded the size minus one is -1, so no page
     * counts as last.
     */
    private fun isLastPage(page: Int) = page == model.pages.size - 1

    /**
     * currentPage must be a valid index into model.pages, which is filled by loadPages.
     */
    private fun applyPageVisibility(currentPage: Int, controls: OnboardingPageControlsBuilder) = with(controls) {
        val pageData = model.pages[currentPage]

        if (pageData.isActionable()) {
            setSkipButtonVisibility(View.VISIBLE)
        } else {
            setSkipButtonVisibility(View.INVISIBLE)
        }
    }

    /**
     * A fresh builder is made on each selection. Back and forward are only ever set INVISIBLE at
     * the edges and otherwise keep the builder's defaults.
     */
    private fun applyIndicatorState(currentPage: Int) = with(OnboardingPageControlsBuilder()) {
        if (isFirstPage(currentPage)) {
            setBackButtonVisibility(View.INVISIBLE)
        }

        if (isLastPage(currentPage)) {
            setForwardButtonVisibility(View.INVISIBLE)
        }

        applyPageVisibility(currentPage, this)

        view?.showControls(build())
    }

    override fun showPages(pages: Array<OnboardingPage>, background: Int) {
        view?.run {
            setPages(pages)
            setScreenBackgroundColor(background)
        }
    }

    /**
     * A null source becomes "", which the model treats as a non-main onboarding type.
     */
    override fun onStart(source: String?) = model.loadPages(source ?: "")

    /**
     * There is no lower-bound check here, so the presenter relies on the back button being hidden
     * on page 0.
     */
    override fun onPreviousClicked(currentPage: Int) {
        view?.run {
            setCurrentPage(currentPage - 1)
        }
    }

    override fun onNextClicked(currentPage: Int) {
        // Pressing next on the last page behaves exactly like skip, including logging the skip
        // event and opening main.
        if (isLastPage(currentPage)) {
            onSkipClicked()
        } else {
            view?.setCurrentPage(currentPage + 1)
        }
    }

    override fun onFinishClicked(): Unit = with(model) {
        trackLoginPressed()

        // The qualifier is needed because inside with(model) a plain view would refer to the
        // model's view rather than this presenter's screen.
        this@OnboardingPresenterImpl.view?.run {
            openLogin()
        }
    }

    override fun onLoginRequested(): Unit = with(model) {
        trackSignupPressed()

        this@OnboardingPresenterImpl.view?.run {
            openSignUp()
        }
    }

    override fun onSkipClicked(): Unit = with(model) {
        trackSkipPressed()

        this@OnboardingPresenterImpl.view?.run {
            openMain()
        }
    }

    override fun onPageSelected(page: Int) {
        applyIndicatorState(page)

        view?.setIndicatorPage(page)
    }
}
