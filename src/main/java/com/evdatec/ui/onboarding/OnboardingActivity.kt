/*
 * Hosts the onboarding pager and forwards user actions to an OnboardingBasePresenter. The
 * presenter calls back through OnboardingScreenView to set pages, move the pager, toggle buttons,
 * color the background and navigate. onCreate inflates the layout, passes any onboarding type from
 * the intent to the presenter, wires the buttons, then asks for page 0's controls. Swipes reach
 * the presenter only after setPages has set an adapter and registered the page listener.
 */
package com.evdatec.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.evdatec.Indigo
import com.evdatec.adapter.OnboardingPagerAdapter
import com.evdatec.adapter.ScreenCallback
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.login.LoginActivity
import com.evdatec.ui.mainpage.MainActivity
import com.evdatec.ui.signup.userinfo.SignUpInfoActivity
import databinding.OnboardingBinding

class OnboardingActivity : BrightnessBaseActivity<OnboardingBasePresenter>(),
    ScreenCallback,
    OnboardingScreenView {

    companion object {
        private val TAG = OnboardingActivity::class.java.simpleName
        private const val EXTRA_ONBOARDING_TYPE = "ONBOARDING_TYPE"

        /**
         * The type travels as a string extra that readOnboardingType later hands to the presenter.
         */
        fun start(activity: Activity, onboardingType: String) {
            val intent = Intent(activity, OnboardingActivity::class.java)
                .putExtra(EXTRA_ONBOARDING_TYPE, onboardingType)
            activity.startActivity(intent)
        }
    }

    /**
     * The model gets analytics, app config, account and preference storage from the app component.
     */
    override fun createPresenter(): OnboardingBasePresenter {
        val model = OnboardingModelImpl(
            Indigo.getAppComponent().analytics(),
            Indigo.getAppComponent().appConfigManager,
            Indigo.getAppComponent().accountView(),
            Indigo.getAppComponent().preferenceStorage()
        )
        return OnboardingPresenterImpl(this, model)
    }

    /**
     * Not synchronized; it is first read on the main thread in onCreate.
     */
    private val binding: OnboardingBinding by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        readOnboardingType()
        bindClickListeners()

        // Initializing first page's controls
        presenter.onPageSelected(0)
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener {
            // The presenter gets the pager's current index and decides which page to show.
            presenter.onPreviousClicked(binding.viewPager.currentItem)
        }

        binding.nextButton.setOnClickListener {
            presenter.onNextClicked(binding.viewPager.currentItem)
        }

        binding.skipButton.setOnClickListener {
            presenter.onSkipClicked()
        }
    }

    override fun setupViews() {
        initPresenter(this, TAG, OnboardingBasePresenter.tag)
    }

    private fun readOnboardingType() {
        // Without the extra, presenter.onStart is never called; with it, a null string value is
        // still passed on.
        if (intent.hasExtra(EXTRA_ONBOARDING_TYPE)) {
            val onboardingType: String? = intent.getStringExtra(EXTRA_ONBOARDING_TYPE)
            presenter.onStart(onboardingType)
        }
    }

    private fun registerPageChangeListener() {
        // Only page selection is forwarded; scroll events are ignored.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                presenter.onPageSelected(position)
            }

        })
    }

    override fun setPages(onboardingPages: Array<OnboardingPage>) {
        val pagerAdapter = OnboardingPagerAdapter(this, onboardingPages, this)
        binding.viewPager.adapter = pagerAdapter

        registerPageChangeListener()

        // Showing page indicator
        binding.pageIndicator.setPageCount(pagerAdapter.count)
    }

    override fun setIndicatorPage(count: Int) {
        binding.pageIndicator.setCurrentPage(count)
    }

    override fun showControls(pageControls: OnboardingPageControls) {
        with(pageControls) {
            binding.backButton.visibility = backButtonVisibility
            binding.nextButton.visibility = forwardButtonVisibility
            binding.skipButton.visibility = skipButtonVisibility
        }
    }

    override fun setCurrentPage(position: Int) {
        // Smooth-scrolls the pager; a change of page then fires onPageSelected back to the
        // presenter.
        binding.viewPager.setCurrentItem(position, true)
    }

    override fun setScreenBackgroundColor(@ColorRes color: Int) {
        // Takes a color resource id and resolves it to a color value before applying it.
        binding.background.setBackgroundColor(ContextCompat.getColor(this@OnboardingActivity, color))
    }

    override fun openMain() {
        // Route to MainActivity
        startActivity(MainActivity.IntentFactory.newIntent(this))
        // Finishing removes onboarding from the back stack, unlike the login and sign-up routes,
        // which leave it open behind them.
        finish()
    }

    override fun openLogin() {
        // Route to LoginActivity
        startActivity(LoginActivity.createIntent(this))
    }

    override fun openSignUp() {
        startActivity(SignUpInfoActivity.createIntent(this))
    }

    override fun onRetry() {
        // Retry from a pager page is treated as a login request.
        presenter.onLoginRequested()
    }

    override fun onDismiss() {
        // Dismiss from a pager page is treated as finishing onboarding.
        presenter.onFinishClicked()
    }

}
