/*
 * Binds R.layout.purchase, a LinearLayout screen built from a toolbar, a scroll view of purchase
 * rows, a slider, a footer and a pay button area. inflate creates the layout detached, optionally
 * adds it to the parent, and passes it to bind. bind looks up nineteen children one by one and
 * throws on the first that is missing. The root itself is not looked up but cast and stored twice,
 * once as rootView and once as grid. The caller then reads and changes the views through the
 * public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evdatec.R;
import com.evdatec.designsystem.view.mypurchase.PurchaseDurationView;
import com.evdatec.designsystem.view.mypurchase.PurchaseInfoView;
import com.evdatec.designsystem.view.mypurchase.PurchaseSlider;
import com.evdatec.designsystem.view.mypurchase.StatefulGPayButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.views.PurchaseParkingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.purchase. Its root is a LinearLayout, and that same root object also fills
 * grid, so grid and getRoot() are one instance.
 */
public final class PurchaseBinding implements ViewBinding {

    private final LinearLayout rootView;
    /**
     * Bound from dateInfo; like the other PurchaseInfoView fields, its name does not match the ID
     * it comes from, so bind is the place to check the mapping.
     */
    public final PurchaseInfoView promocodePurchaseItem;
    public final PurchaseDurationView pdvDurationPurchaseView;
    /**
     * Bound from additionalInfo.
     */
    public final PurchaseInfoView pivDeliveryAddressPurchaseItem;
    /**
     * Bound from firstContainer.
     */
    public final FrameLayout flMyPurchaseProgress;
    /**
     * Bound from endInfo, while pivInboundFlightNumberField comes from startInfo.
     */
    public final PurchaseInfoView pivOutboundFlightNumberField;
    /**
     * Bound from feeInfo, the last PurchaseInfoView looked up.
     */
    public final PurchaseInfoView pivPaymentMethodPurchaseItem;
    /**
     * Bound from footer_layout; unlike grid, this is a real child of the root.
     */
    public final LinearLayout llTotalPriceContainer;
    public final FrameLayout flGPayButton;
    public final StatefulGPayButton payButton;
    public final PurchaseParkingView ppvParkingPurchaseItem;
    public final View overlay;
    /**
     * This holds the root view itself, not a child looked up by ID, so changes made through it
     * change the root (grid).
     */
    public final LinearLayout grid;
    public final ScrollView scrollView;
    /**
     * Bound from the slider ID.
     */
    public final PurchaseSlider psMyPurchase;
    public final PurchaseInfoView pivInboundFlightNumberField;
    /**
     * Bound from purchase_toolbar.
     */
    public final IndigoToolbar toolbar;
    public final TextView tvPriceBreakdownView;
    public final TextView subtitleText;
    public final PurchaseInfoView pivVehiclePurchaseItem;
    /**
     * Bound from zoneInfo, while pivVehiclePurchaseItem comes from vehicleInfo.
     */
    public final PurchaseInfoView pivCarParkPurchaseItem;

    /**
     * Argument order matters here. The seventh parameter becomes grid and the eighth
     * llTotalPriceContainer. bind passes the root as the seventh and the footer_layout view as the eighth.
     */
    private PurchaseBinding(LinearLayout linearLayout, StatefulGPayButton statefulGPayButton, View view, FrameLayout frameLayout, FrameLayout frameLayout2, IndigoToolbar indigoToolbar, LinearLayout linearLayout2, LinearLayout linearLayout3, PurchaseDurationView purchaseDurationView, PurchaseInfoView purchaseInfoView, PurchaseInfoView purchaseInfoView2, PurchaseInfoView purchaseInfoView3, PurchaseInfoView purchaseInfoView4, PurchaseInfoView purchaseInfoView5, PurchaseInfoView purchaseInfoView6, PurchaseParkingView purchaseParkingView, PurchaseInfoView purchaseInfoView7, PurchaseSlider purchaseSlider, ScrollView scrollView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.payButton = statefulGPayButton;
        this.overlay = view;
        this.flMyPurchaseProgress = frameLayout;
        this.flGPayButton = frameLayout2;
        this.toolbar = indigoToolbar;
        this.grid = linearLayout2;
        this.llTotalPriceContainer = linearLayout3;
        this.pdvDurationPurchaseView = purchaseDurationView;
        // The seven PurchaseInfoView arguments are assigned by position: startInfo, endInfo,
        // zoneInfo, vehicleInfo, dateInfo and additionalInfo, then feeInfo after the parking view;
        // reordering them at the call site compiles but binds fields to the wrong rows.
        this.pivInboundFlightNumberField = purchaseInfoView;
        this.pivOutboundFlightNumberField = purchaseInfoView2;
        this.pivCarParkPurchaseItem = purchaseInfoView3;
        this.pivVehiclePurchaseItem = purchaseInfoView4;
        this.promocodePurchaseItem = purchaseInfoView5;
        this.pivDeliveryAddressPurchaseItem = purchaseInfoView6;
        this.ppvParkingPurchaseItem = purchaseParkingView;
        this.pivPaymentMethodPurchaseItem = purchaseInfoView7;
        this.psMyPurchase = purchaseSlider;
        this.scrollView = scrollView;
        this.tvPriceBreakdownView = textView;
        this.subtitleText = textView2;
    }

    /**
     * Every child is found with ViewBindings.findChildViewById on the given root, in a fixed
     * order, and only the first missing ID is reported; if zoneInfo and slider are both absent,
     * for example, the exception names zoneInfo and slider is never searched.
     */
    public static PurchaseBinding bind(View view) {
        // id is updated before each lookup so that the throw at the end can name the lookup that
        // failed.
        int id = R.id.gpayButton;
        // payButton is bound from gpayButton and flGPayButton from container_gpay_button, so they
        // are separate views.
        StatefulGPayButton statefulGPayButton = (StatefulGPayButton) ViewBindings.findChildViewById(view, R.id.gpayButton);
        if (statefulGPayButton != null) {
            // overlay is stored as a plain View, with no cast.
            id = R.id.overlay;
            View overlayView = ViewBindings.findChildViewById(view, R.id.overlay);
            if (overlayView != null) {
                id = R.id.firstContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.firstContainer);
                if (frameLayout != null) {
                    id = R.id.container_gpay_button;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container_gpay_button);
                    if (frameLayout2 != null) {
                        id = R.id.purchase_toolbar;
                        IndigoToolbar indigoToolbar = (IndigoToolbar) ViewBindings.findChildViewById(view, R.id.purchase_toolbar);
                        if (indigoToolbar != null) {
                            // The root layout is also exposed as its own field
                            LinearLayout linearLayout = (LinearLayout) view;
                            // The root cast just above has no null check of its own and is not
                            // covered by the missing-view message: a root of another type fails
                            // with ClassCastException before this lookup runs.
                            id = R.id.footer_layout;
                            // This local is the footer, although the constructor parameter named
                            // linearLayout2 becomes grid.
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.footer_layout);
                            if (linearLayout2 != null) {
                                id = R.id.durationInfo;
                                PurchaseDurationView purchaseDurationView = (PurchaseDurationView) ViewBindings.findChildViewById(view, R.id.durationInfo);
                                if (purchaseDurationView != null) {
                                    id = R.id.startInfo;
                                    PurchaseInfoView purchaseInfoView = (PurchaseInfoView) ViewBindings.findChildViewById(view, R.id.startInfo);
                                    if (purchaseInfoView != null) {
                                        id = R.id.endInfo;
                                        PurchaseInfoView purchaseInfoView2 = (PurchaseInfoView) ViewBindings.findChildViewById(view, R.id.endInfo);
                                        if (purchaseInfoView2 != null) {
                                            id = R.id.zoneInfo;
                                            PurchaseInfoView purchaseInfoView3 = (PurchaseInfoView) ViewBindings.findChildViewById(view, R.id.zoneInfo);
                                            if (purchaseInfoView3 != null) {
                                                id = R.id.vehicleInfo;
                                                PurchaseInfoView purchaseInfoView4 = (PurchaseInfoView) ViewBindings.findChildViewById(view, R.id.vehicleInfo);
                                                if (purchaseInfoView4 != null) {
                                                    id = R.id.dateInfo;
                                                    PurchaseInfoView purchaseInfoView5 = (PurchaseInfoView) ViewBindings.findChildViewById(view, R.id.dateInfo);
                                                    if (purchaseInfoView5 != null) {
                                                        id = R.id.additionalInfo;
                                                        PurchaseInfoView purchaseInfoView6 = (PurchaseInfoView) ViewBindings.findChildViewById(view, R.id.additionalInfo);
                                                        if (purchaseInfoView6 != null) {
                                                            id = R.id.parkingInfo;
                                                            // ppvParkingPurchaseItem is bound from the parkingInfo ID and
                                                            // typed as PurchaseParkingView rather than
                                                            // PurchaseInfoView.
                                                            PurchaseParkingView purchaseParkingView = (PurchaseParkingView) ViewBindings.findChildViewById(view, R.id.parkingInfo);
                                                            if (purchaseParkingView != null) {
                                                                id = R.id.feeInfo;
                                                                PurchaseInfoView purchaseInfoView7 = (PurchaseInfoView) ViewBindings.findChildViewById(view, R.id.feeInfo);
                                                                if (purchaseInfoView7 != null) {
                                                                    id = R.id.slider;
                                                                    PurchaseSlider purchaseSlider = (PurchaseSlider) ViewBindings.findChildViewById(view, R.id.slider);
                                                                    if (purchaseSlider != null) {
                                                                        id = R.id.scrollView;
                                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                                                        if (scrollView != null) {
                                                                            // tvPriceBreakdownView and subtitleText use the title and
                                                                            // subtitle IDs.
                                                                            id = R.id.title;
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                                            if (textView != null) {
                                                                                id = R.id.subtitle;
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                                                                                if (textView2 != null) {
                                                                                    // The root is passed twice here, first as rootView
                                                                                    // and again as grid.
                                                                                    return new PurchaseBinding(linearLayout, statefulGPayButton, overlayView, frameLayout, frameLayout2, indigoToolbar, linearLayout, linearLayout2, purchaseDurationView, purchaseInfoView, purchaseInfoView2, purchaseInfoView3, purchaseInfoView4, purchaseInfoView5, purchaseInfoView6, purchaseParkingView, purchaseInfoView7, purchaseSlider, scrollView, textView, textView2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so the message identifies the
        // resource even though the IDs are ints.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PurchaseBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attachment; the caller adds getRoot() to a container itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PurchaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false and then calling addView means viewGroup must be non-null whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.purchase, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
