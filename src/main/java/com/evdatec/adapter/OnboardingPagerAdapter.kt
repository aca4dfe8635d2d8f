/*
 * Builds the onboarding pages shown in a ViewPager, one per entry of the page array, in array
 * order. instantiateItem creates each page through createPage and adds it to the container, and
 * destroyItem removes it again. createPage picks a custom view or an inflated layout depending on
 * the page kind. The login and product services pages send their next and skip buttons to the
 * listener's onRetry and onDismiss. Inflated pages get their title, image and description filled
 * only for the resources the page supplies.
 */
package com.evdatec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.evdatec.R
import com.evdatec.ui.onboarding.OnboardingButtonsView
import com.evdatec.ui.onboarding.OnboardingCallbacks
import com.evdatec.ui.onboarding.OnboardingInfoPageView
import com.evdatec.ui.onboarding.OnboardingPage
import com.evdatec.ui.onboarding.OnboardingPageView

class OnboardingPagerAdapter(
    private val context: Context,
    private val onboardingPages: Array<OnboardingPage>,
    val listener: ScreenCallback
) : PagerAdapter() {

    /**
     * LOGIN, the three chooser kinds and PRODUCT_SERVICES get dedicated views. Every other page
     * falls back to inflating its own layout resource, so such a page must provide getLayoutRes.
     */
    private fun createPage(page: OnboardingPage, group: ViewGroup): ViewGroup {
        return when (page) {
            OnboardingPage.LOGIN -> createLoginPage(context)
            OnboardingPage.PARKING_CHOOSER,
            OnboardingPage.INSTANT_PAYMENT,
            OnboardingPage.BOOK_IN_ADVANCE -> createChooserPage(context, page)
            OnboardingPage.PRODUCT_SERVICES -> createProductServicesPage(context, page)
            else -> createInflatedPage(page, group)
        }
    }

    /**
     * Does nothing when the page has no title resource. When it has one, the layout must contain
     * R.id.title, or the !! throws; bindIcon and bindDescription follow the same rule for their
     * views.
     */
    private fun bindTitle(page: OnboardingPage, group: ViewGroup) {
        page.getTitleRes()?.let { titleRes ->
            group.findViewById<TextView>(R.id.title)!!.text = context.getString(titleRes)
        }
    }

    private fun bindIcon(page: OnboardingPage, group: ViewGroup) {
        page.getImageRes()?.let { imageRes ->
            group.findViewById<ImageView>(R.id.image)!!.setImageResource(imageRes)
        }
    }

    private fun bindDescription(page: OnboardingPage, group: ViewGroup) {
        page.getDescriptionRes()?.let { descriptionRes ->
            group.findViewById<TextView>(R.id.description)!!.text = context.getString(descriptionRes)
        }
    }

    /**
     * Next maps to listener.onRetry and skip to listener.onDismiss. The returned view holds these
     * callbacks.
     */
    private fun createLoginPage(context: Context): ViewGroup {
        val callbacks: OnboardingCallbacks = object : OnboardingCallbacks {
            override fun onNextClicked() {
                listener.onRetry()
            }

            override fun onSkipClicked() {
                listener.onDismiss()
            }
        }

        return OnboardingButtonsView(context, callbacks)
    }

    private fun createProductServicesPage(context: Context, page: OnboardingPage): ViewGroup {
        val callbacks: OnboardingCallbacks = object : OnboardingCallbacks {
            override fun onNextClicked() {
                listener.onRetry()
            }

            override fun onSkipClicked() {
                listener.onDismiss()
            }
        }

        return OnboardingPageView(context).also { it.bind(page, callbacks) }
    }

    /**
     * Chooser pages are bound without callbacks, so this adapter gives them no route to the
     * listener.
     */
    private fun createChooserPage(context: Context, page: OnboardingPage): ViewGroup {
        return OnboardingInfoPageView(context).also { it.bind(page) }
    }

    private fun createInflatedPage(page: OnboardingPage, group: ViewGroup): ViewGroup {
        // attachToRoot is false because instantiateItem adds the view to the container itself.
        // Inflating attached would return the container, and that container would then be bound
        // and added as the page.
        return (LayoutInflater.from(context)
            .inflate(page.getLayoutRes(), group, false) as ViewGroup)
            .also { bindTitle(page, it) }
            .also { bindIcon(page, it) }
            .also { bindDescription(page, it) }
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return onboardingPages.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return createPage(onboardingPages[position], container).also { container.addView(it) }
    }

    /**
     * instantiateItem returns the page view itself as the key, so matching is a plain equality
     * check.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
