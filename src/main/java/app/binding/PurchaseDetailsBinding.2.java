package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evdatec.R;
import com.evdatec.designsystem.view.mypurchase.PurchaseInfoView;
import com.evdatec.designsystem.view.mypurchase.PurchaseSlider;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.subscriptionpreview.view.ProductPreviewDescriptionView;
import com.evdatec.ui.subscriptionpreview.view.ProductPreviewErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of purchase_details. rootView and containerView are the same CoordinatorLayout.
 */
public final class PurchaseDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Container view for the purchase details content
   */
  @NonNull
  public final CoordinatorLayout containerView;

  @NonNull
  public final ProductPreviewDescriptionView productDescription;

  @NonNull
  public final ProductPreviewErrorView productError;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final IndigoToolbar toolbar;

  @NonNull
  public final PurchaseInfoView vehicleInfo;

  @NonNull
  public final PurchaseInfoView zoneInfo;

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
  public final PurchaseInfoView totalInfo;

  @NonNull
  public final PurchaseSlider slider;

  /**
   * Parameter order differs from field order, and many parameters share the PurchaseInfoView type.
   * A swapped argument still compiles and silently binds the wrong row, so keep the call in bind
   * in step with this list.
   */
  private PurchaseDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PurchaseInfoView vehicleInfo, @NonNull ConstraintLayout detailsLayout,
      @NonNull PurchaseInfoView zoneInfo, @NonNull FrameLayout contentFrame,
      @NonNull PurchaseInfoView durationInfo, @NonNull CoordinatorLayout containerView,
      @NonNull PurchaseInfoView tariffInfo, @NonNull PurchaseInfoView priceInfo,
      @NonNull PurchaseInfoView expiryInfo, @NonNull PurchaseInfoView vatInfo,
      @NonNull ProductPreviewDescriptionView productDescription,
      @NonNull ProductPreviewErrorView productError, @NonNull PurchaseSlider slider,
      @NonNull PurchaseInfoView totalInfo, @NonNull ScrollView scrollView,
      @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.contentFrame = contentFrame;
    this.containerView = containerView;
    this.productDescription = productDescription;
    this.productError = productError;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.vehicleInfo = vehicleInfo;
    this.zoneInfo = zoneInfo;
    this.durationInfo = durationInfo;
    this.tariffInfo = tariffInfo;
    this.priceInfo = priceInfo;
    this.expiryInfo = expiryInfo;
    this.vatInfo = vatInfo;
    this.totalInfo = totalInfo;
    this.slider = slider;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element of the layout are not applied
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for the root
    // without attaching it yet.
    View root = inflater.inflate(R.layout.purchase_details, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDetailsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so the failing id can be reported.
    int id;
    missingId: {
      id = R.id.vehicleInfo;
      PurchaseInfoView vehicleInfo = (PurchaseInfoView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.zoneInfo;
      PurchaseInfoView zoneInfo = (PurchaseInfoView) ViewBindings.findChildViewById(rootView, id);
      if (zoneInfo == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.durationInfo;
      PurchaseInfoView durationInfo = (PurchaseInfoView) ViewBindings.findChildViewById(rootView, id);
      if (durationInfo == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type fails with ClassCastException
      // rather than the missing-id error.
      CoordinatorLayout containerView = (CoordinatorLayout) rootView;

      id = R.id.tariffInfo;
      PurchaseInfoView tariffInfo = (PurchaseInfoView) ViewBindings.findChildViewById(rootView, id);
      if (tariffInfo == null) {
        break missingId;
      }

      id = R.id.priceInfo;
      PurchaseInfoView priceInfo = (PurchaseInfoView) ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.expiryInfo;
      PurchaseInfoView expiryInfo = (PurchaseInfoView) ViewBindings.findChildViewById(rootView, id);
      if (expiryInfo == null) {
        break missingId;
      }

      id = R.id.vatInfo;
      PurchaseInfoView vatInfo = (PurchaseInfoView) ViewBindings.findChildViewById(rootView, id);
      if (vatInfo == null) {
        break missingId;
      }

      id = R.id.productDescription;
      ProductPreviewDescriptionView productDescription =
          (ProductPreviewDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productError;
      ProductPreviewErrorView productError = (ProductPreviewErrorView) ViewBindings.findChildViewById(rootView, id);
      if (productError == null) {
        break missingId;
      }

      id = R.id.slider;
      PurchaseSlider slider = (PurchaseSlider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.totalInfo;
      PurchaseInfoView totalInfo = (PurchaseInfoView) ViewBindings.findChildViewById(rootView, id);
      if (totalInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The field is named toolbar but the layout id is previewToolbar. Renaming one does not
      // rename the other.
      id = R.id.previewToolbar;
      IndigoToolbar toolbar = (IndigoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // containerView is passed twice, as rootView and as containerView. Arguments follow the
      // constructor's order, not the lookup order.
      return new PurchaseDetailsBinding(containerView, vehicleInfo, detailsLayout, zoneInfo,
          contentFrame, durationInfo, containerView, tariffInfo, priceInfo, expiryInfo, vatInfo,
          productDescription, productError, slider, totalInfo, scrollView, toolbar);
    }
    // Only the first missing id is reported, because the block exits on the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
