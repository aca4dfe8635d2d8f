/*
 * Wraps the purchase_details layout, a ConstraintLayout root with a long list of required
 * children: a StatefulGPayButton and its frame, a DurationView, several text and row views, a
 * RecyclerView, a NestedScrollView, two PurchaseSlider views, a toolbar, a set of PurchaseInfoView
 * rows and product description and error views. Both inflate overloads end in bind, which resolves
 * each child by id in a fixed order, takes contentRoot as the root itself, and builds the binding
 * or throws naming the first id not found. Many public fields differ in name from both their id
 * and the constructor parameter that fills them, so the constructor assignments are the map
 * between layout ids and fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.mypurchase.DurationView;
import com.evdatec.designsystem.view.mypurchase.PurchaseInfoView;
import com.evdatec.designsystem.view.mypurchase.PurchaseSlider;
import com.evdatec.designsystem.view.mypurchase.StatefulGPayButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.subscriptionpreview.view.ProductPreviewDescriptionView;
import com.evdatec.ui.subscriptionpreview.view.ProductPreviewErrorView;

public final class PurchaseDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatefulGPayButton gPayButton;

  /**
   * Filled from the frameContainer lookup.
   */
  @NonNull
  public final FrameLayout btnGpayLayout;

  @NonNull
  public final DurationView durationView;

  /**
   * Filled from the titleText lookup; the next two fields come from subtitleText and priceText, in
   * that order.
   */
  @NonNull
  public final TextView priceBreakdownAddVehicleMessage;

  @NonNull
  public final TextView priceBreakdownAddCreditCardMessage;

  @NonNull
  public final TextView priceBreakdownAddDeliveryAddressMessage;

  @NonNull
  public final TextView totalText;

  /**
   * Filled from the firstRow lookup.
   */
  @NonNull
  public final LinearLayout priceBreakdownVehicleInfoView;

  @NonNull
  public final TextView labelText;

  /**
   * Filled from the secondaryButton lookup.
   */
  @NonNull
  public final SecondaryButton priceBreakdownLoginButton;

  @NonNull
  public final TextView amountText;

  /**
   * Filled from the secondRow lookup.
   */
  @NonNull
  public final LinearLayout priceBreakdownPaymentMethodInfoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  /**
   * Filled from the footerRow lookup.
   */
  @NonNull
  public final LinearLayout priceBreakdownDeliveryInfoView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than finding a child, so
   * getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * purchaseSlider and slider are two distinct PurchaseSlider children, found under the
   * purchaseSlider and slider ids respectively.
   */
  @NonNull
  public final PurchaseSlider purchaseSlider;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * Filled from the statusText lookup.
   */
  @NonNull
  public final TextView tvEndTimeTitle;

  /**
   * vehicleInfo and the other PurchaseInfoView fields each keep the name of the id they are found
   * under.
   */
  @NonNull
  public final PurchaseInfoView vehicleInfo;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final PurchaseInfoView zoneInfo;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final PurchaseInfoView durationInfo;

  @NonNull
  public final PurchaseInfoView tariffInfo;

  @NonNull
  public final PurchaseInfoView priceInfo;

  @NonNull
  public final PurchaseInfoView expiryInfo;

  @NonNull
  public final PurchaseInfoView vatInfo;

  @NonNull
  public final ProductPreviewDescriptionView productDescription;

  @NonNull
  public final ProductPreviewErrorView productError;

  @NonNull
  public final PurchaseSlider slider;

  @NonNull
  public final PurchaseInfoView totalInfo;

  /**
   * Parameter names follow the layout ids while many fields do not, and the mapping is fixed only
   * by the assignments below. Arguments are positional, so reordering either the parameters or the
   * call in bind silently swaps views of the same type, such as the many TextView and
   * PurchaseInfoView arguments, with no compile error.
   */
  private PurchaseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatefulGPayButton gPayButton, @NonNull FrameLayout frameContainer,
      @NonNull DurationView durationView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView totalText,
      @NonNull LinearLayout firstRow, @NonNull TextView labelText,
      @NonNull SecondaryButton secondaryButton, @NonNull TextView amountText,
      @NonNull LinearLayout secondRow, @NonNull RecyclerView recyclerView,
      @NonNull TextView noteText, @NonNull TextView footerText, @NonNull LinearLayout footerRow,
      @NonNull ConstraintLayout contentRoot, @NonNull FrameLayout overlayFrame,
      @NonNull NestedScrollView scrollView, @NonNull PurchaseSlider purchaseSlider,
      @NonNull IndigoToolbar toolbar, @NonNull TextView statusText,
      @NonNull PurchaseInfoView vehicleInfo, @NonNull ConstraintLayout detailsLayout,
      @NonNull PurchaseInfoView zoneInfo, @NonNull FrameLayout contentFrame,
      @NonNull PurchaseInfoView durationInfo, @NonNull PurchaseInfoView tariffInfo,
      @NonNull PurchaseInfoView priceInfo, @NonNull PurchaseInfoView expiryInfo,
      @NonNull PurchaseInfoView vatInfo, @NonNull ProductPreviewDescriptionView productDescription,
      @NonNull ProductPreviewErrorView productError, @NonNull PurchaseSlider slider,
      @NonNull PurchaseInfoView totalInfo) {
    this.rootView = rootView;
    this.gPayButton = gPayButton;
    this.btnGpayLayout = frameContainer;
    this.durationView = durationView;
    this.priceBreakdownAddVehicleMessage = titleText;
    this.priceBreakdownAddCreditCardMessage = subtitleText;
    this.priceBreakdownAddDeliveryAddressMessage = priceText;
    this.totalText = totalText;
    this.priceBreakdownVehicleInfoView = firstRow;
    this.labelText = labelText;
    this.priceBreakdownLoginButton = secondaryButton;
    this.amountText = amountText;
    this.priceBreakdownPaymentMethodInfoView = secondRow;
    this.recyclerView = recyclerView;
    this.noteText = noteText;
    this.footerText = footerText;
    this.priceBreakdownDeliveryInfoView = footerRow;
    this.contentRoot = contentRoot;
    this.overlayFrame = overlayFrame;
    this.scrollView = scrollView;
    this.purchaseSlider = purchaseSlider;
    this.toolbar = toolbar;
    this.tvEndTimeTitle = statusText;
    this.vehicleInfo = vehicleInfo;
    this.detailsLayout = detailsLayout;
    this.zoneInfo = zoneInfo;
    this.contentFrame = contentFrame;
    this.durationInfo = durationInfo;
    this.tariffInfo = tariffInfo;
    this.priceInfo = priceInfo;
    this.expiryInfo = expiryInfo;
    this.vatInfo = vatInfo;
    this.productDescription = productDescription;
    this.productError = productError;
    this.slider = slider;
    this.totalInfo = totalInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return this layout's root, the view bind casts to
    // ConstraintLayout. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.purchase_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The check order here, not the order of views in the layout, decides which id is reported
      // when several children are missing: gPayButton is checked first and totalInfo last, so with
      // both absent the message names gPayButton.
      id = R.id.gPayButton;
      StatefulGPayButton gPayButton = ViewBindings.findChildViewById(rootView, id);
      if (gPayButton == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.duration_view;
      DurationView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerRow;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id check applies to it. If rootView is not a
      // ConstraintLayout, this throws ClassCastException after the first fourteen lookups passed
      // and before the remaining ones run.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.purchaseSlider;
      PurchaseSlider purchaseSlider = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSlider == null) {
        break missingId;
      }

      // The toolbar id is shared by name with the toolbar lookups in other layouts; here it is
      // resolved only beneath this root.
      id = R.id.toolbar;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.vehicleInfo;
      PurchaseInfoView vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.zoneInfo;
      PurchaseInfoView zoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfo == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.durationInfo;
      PurchaseInfoView durationInfo = ViewBindings.findChildViewById(rootView, id);
      if (durationInfo == null) {
        break missingId;
      }

      id = R.id.tariffInfo;
      PurchaseInfoView tariffInfo = ViewBindings.findChildViewById(rootView, id);
      if (tariffInfo == null) {
        break missingId;
      }

      id = R.id.priceInfo;
      PurchaseInfoView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.expiryInfo;
      PurchaseInfoView expiryInfo = ViewBindings.findChildViewById(rootView, id);
      if (expiryInfo == null) {
        break missingId;
      }

      id = R.id.vatInfo;
      PurchaseInfoView vatInfo = ViewBindings.findChildViewById(rootView, id);
      if (vatInfo == null) {
        break missingId;
      }

      id = R.id.productDescription;
      ProductPreviewDescriptionView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productError;
      ProductPreviewErrorView productError = ViewBindings.findChildViewById(rootView, id);
      if (productError == null) {
        break missingId;
      }

      id = R.id.slider;
      PurchaseSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.totalInfo;
      PurchaseInfoView totalInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalInfo == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView field, so rootView and contentRoot end up
      // referencing the same view.
      return new PurchaseDetailsBinding((ConstraintLayout) rootView, gPayButton, frameContainer,
          durationView, titleText, subtitleText, priceText, totalText, firstRow, labelText,
          secondaryButton, amountText, secondRow, recyclerView, noteText, footerText, footerRow,
          contentRoot, overlayFrame, scrollView, purchaseSlider, toolbar, statusText, vehicleInfo,
          detailsLayout, zoneInfo, contentFrame, durationInfo, tariffInfo, priceInfo, expiryInfo,
          vatInfo, productDescription, productError, slider, totalInfo);
    }
    // The message uses the resource name of the failed id. For example, if every view through
    // vatInfo is present but productDescription is absent, id is R.id.productDescription and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
