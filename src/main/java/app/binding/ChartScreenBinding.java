/*
 * Wraps an inflated view tree in an object whose public final fields give typed access to its
 * descendants. bind walks a fixed list of integer ids and fetches each child with
 * ViewBindings.findChildViewById. On the first null it leaves the labeled block and throws with
 * that id's resource name; only when every lookup succeeds does it call the private constructor.
 * The inflate overloads inflate a layout resource, optionally add it to a parent, and hand the
 * root to bind. One field holds a nested IncludedContentBinding built from a found child view, and
 * getRoot returns the root cast to FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.evdatec.designsystem.view.ExpandButton;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

/**
 * Instances come only from bind, so each View field refers to a view that was found under the root
 * at bind time. The fields are final and never refreshed, so views added or replaced in the tree
 * later are not reflected here.
 */
public final class ChartScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the very object handed to bind, not a lookup result.
   */
  private final FrameLayout rootView;

  public final TextView addressTextView;

  /**
   * Declared as BarChart, so the view at its id must be a BarChart or a subclass. A different
   * class makes the assignment in bind throw ClassCastException rather than take the missing-id
   * path.
   */
  public final BarChart availabilityChart;

  public final Spinner availabilitySpinner;

  public final RelativeLayout availabilityLayout;

  public final TextView secondTextView;

  public final TextView availabilityTitle;

  public final ImageView brandLogoImageView;

  /**
   * The three SecondaryButton fields follow the same rule, as do the fields of the other
   * design-system types ExpandButton and IndigoToolbar: the typed assignment in bind requires the
   * layout to hold that class at the id.
   */
  public final SecondaryButton btnSubCarParkAddToWaitingList;

  public final SecondaryButton btnSubCarParkBack;

  public final SecondaryButton btnSubCarParkSubscribe;

  public final LinearLayout carParkDetailsContainer;

  public final FrameLayout carParkProgress;

  public final LinearLayout parkingInformationRightColumn;

  public final TextView currencyTextView;

  public final LinearLayout descriptionLayout;

  public final TextView descriptionTitle;

  public final LinearLayout directionsView;

  public final ExpandButton expandDescriptionButton;

  public final FrameLayout driveInRateTitle;

  public final ImageView secondImageView;

  public final LinearLayout driveInRatesContainer;

  public final LinearLayout sixthLinearLayout;

  public final TextView emailTextView;

  public final TextView expandDescriptionArea;

  /**
   * Kept as plain View, so a view of any class at that id passes the lookup; code needing a
   * subtype must cast it itself.
   */
  public final View view;

  public final TextView longDescriptionTextView;

  public final TextView minPriceTextView;

  public final TextView open247TextView;

  /**
   * Not a View but a nested binding, built in bind by running IncludedContentBinding.bind on the
   * child found at its id. Views inside that child are reached through this object rather than
   * through fields of this class.
   */
  public final IncludedContentBinding includedPanel;

  public final TextView openingHoursTitleContainer;

  public final LinearLayout parkingInformationLayout;

  public final LinearLayout parkingInformationLeftColumn;

  public final TextView parkingInformationTitle;

  public final LinearLayout paymentMethodsLayout;

  public final LinearLayout paymentMethodsLeftColumn;

  public final LinearLayout paymentMethodsRightColumn;

  public final TextView paymentMethodsTitle;

  public final TextView phoneTextView;

  public final LinearLayout selectButtonLayout;

  public final FrameLayout servicesLayout;

  public final LinearLayout servicesLeftColumn;

  public final LinearLayout servicesRightColumn;

  public final LinearLayout servicesTitle;

  public final TextView shortDescriptionTextView;

  public final TextView siteAvailableSpaces;

  public final TextView siteStatusTitle;

  public final TextView eighteenthTextView;

  public final IndigoToolbar toolbar;

  /**
   * Only bind calls this, passing each looked-up view in field order. Many parameters share a
   * type, so a swapped argument would still compile and bind the wrong view. Adding a view means
   * extending the parameter list, the assignments and the call in bind together.
   */
  private ChartScreenBinding(FrameLayout rootView, TextView addressTextView, BarChart availabilityChart,
      Spinner availabilitySpinner, RelativeLayout availabilityLayout, TextView secondTextView,
      TextView availabilityTitle, ImageView brandLogoImageView, SecondaryButton btnSubCarParkAddToWaitingList,
      SecondaryButton btnSubCarParkBack, SecondaryButton btnSubCarParkSubscribe, LinearLayout carParkDetailsContainer,
      FrameLayout carParkProgress, LinearLayout parkingInformationRightColumn, TextView currencyTextView,
      LinearLayout descriptionLayout, TextView descriptionTitle, LinearLayout directionsView,
      ExpandButton expandDescriptionButton, FrameLayout driveInRateTitle, ImageView secondImageView,
      LinearLayout driveInRatesContainer, LinearLayout sixthLinearLayout, TextView emailTextView,
      TextView expandDescriptionArea, View view, TextView longDescriptionTextView, TextView minPriceTextView,
      TextView open247TextView, IncludedContentBinding includedPanel, TextView openingHoursTitleContainer,
      LinearLayout parkingInformationLayout, LinearLayout parkingInformationLeftColumn, TextView parkingInformationTitle,
      LinearLayout paymentMethodsLayout, LinearLayout paymentMethodsLeftColumn,
      LinearLayout paymentMethodsRightColumn, TextView paymentMethodsTitle, TextView phoneTextView,
      LinearLayout selectButtonLayout, FrameLayout servicesLayout,
      LinearLayout servicesLeftColumn, LinearLayout servicesRightColumn,
      LinearLayout servicesTitle, TextView shortDescriptionTextView, TextView siteAvailableSpaces,
      TextView siteStatusTitle, TextView eighteenthTextView, IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.availabilityChart = availabilityChart;
    this.availabilitySpinner = availabilitySpinner;
    this.availabilityLayout = availabilityLayout;
    this.secondTextView = secondTextView;
    this.availabilityTitle = availabilityTitle;
    this.brandLogoImageView = brandLogoImageView;
    this.btnSubCarParkAddToWaitingList = btnSubCarParkAddToWaitingList;
    this.btnSubCarParkBack = btnSubCarParkBack;
    this.btnSubCarParkSubscribe = btnSubCarParkSubscribe;
    this.carParkDetailsContainer = carParkDetailsContainer;
    this.carParkProgress = carParkProgress;
    this.parkingInformationRightColumn = parkingInformationRightColumn;
    this.currencyTextView = currencyTextView;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTitle = descriptionTitle;
    this.directionsView = directionsView;
    this.expandDescriptionButton = expandDescriptionButton;
    this.driveInRateTitle = driveInRateTitle;
    this.secondImageView = secondImageView;
    this.driveInRatesContainer = driveInRatesContainer;
    this.sixthLinearLayout = sixthLinearLayout;
    this.emailTextView = emailTextView;
    this.expandDescriptionArea = expandDescriptionArea;
    this.view = view;
    this.longDescriptionTextView = longDescriptionTextView;
    this.minPriceTextView = minPriceTextView;
    this.open247TextView = open247TextView;
    this.includedPanel = includedPanel;
    this.openingHoursTitleContainer = openingHoursTitleContainer;
    this.parkingInformationLayout = parkingInformationLayout;
    this.parkingInformationLeftColumn = parkingInformationLeftColumn;
    this.parkingInformationTitle = parkingInformationTitle;
    this.paymentMethodsLayout = paymentMethodsLayout;
    this.paymentMethodsLeftColumn = paymentMethodsLeftColumn;
    this.paymentMethodsRightColumn = paymentMethodsRightColumn;
    this.paymentMethodsTitle = paymentMethodsTitle;
    this.phoneTextView = phoneTextView;
    this.selectButtonLayout = selectButtonLayout;
    this.servicesLayout = servicesLayout;
    this.servicesLeftColumn = servicesLeftColumn;
    this.servicesRightColumn = servicesRightColumn;
    this.servicesTitle = servicesTitle;
    this.shortDescriptionTextView = shortDescriptionTextView;
    this.siteAvailableSpaces = siteAvailableSpaces;
    this.siteStatusTitle = siteStatusTitle;
    this.eighteenthTextView = eighteenthTextView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ChartScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the failing id, which
    // the code after the block turns into a resource name.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      // Each step sets id before its lookup so that a failure reports this view and not the
      // previous one. For example, if this lookup succeeds and the next returns null, id is
      // 2131361984 when the block is left.
      id = 2131361942;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast at this assignment, so a view of the wrong class throws
      // ClassCastException here instead of yielding null.
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id under the root. break skips all later lookups, so only the
      // first missing id in this order is ever reported, even when several views are absent.
      if (addressTextView == null) {
        break missingId;
      }

      id = 2131361984;
      BarChart availabilityChart = ViewBindings.findChildViewById(rootView, id);
      if (availabilityChart == null) {
        break missingId;
      }

      id = 2131361986;
      Spinner availabilitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySpinner == null) {
        break missingId;
      }

      id = 2131361988;
      RelativeLayout availabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLayout == null) {
        break missingId;
      }

      id = 2131361990;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131361995;
      TextView availabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (availabilityTitle == null) {
        break missingId;
      }

      id = 2131362048;
      ImageView brandLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoImageView == null) {
        break missingId;
      }

      id = 2131362083;
      SecondaryButton btnSubCarParkAddToWaitingList = ViewBindings.findChildViewById(rootView, id);
      if (btnSubCarParkAddToWaitingList == null) {
        break missingId;
      }

      id = 2131362084;
      SecondaryButton btnSubCarParkBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSubCarParkBack == null) {
        break missingId;
      }

      id = 2131362085;
      SecondaryButton btnSubCarParkSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubCarParkSubscribe == null) {
        break missingId;
      }

      id = 2131362143;
      LinearLayout carParkDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (carParkDetailsContainer == null) {
        break missingId;
      }

      id = 2131362144;
      FrameLayout carParkProgress = ViewBindings.findChildViewById(rootView, id);
      if (carParkProgress == null) {
        break missingId;
      }

      id = 2131362281;
      LinearLayout parkingInformationRightColumn = ViewBindings.findChildViewById(rootView, id);
      if (parkingInformationRightColumn == null) {
        break missingId;
      }

      id = 2131362283;
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = 2131362290;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = 2131362325;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = 2131362326;
      LinearLayout directionsView = ViewBindings.findChildViewById(rootView, id);
      if (directionsView == null) {
        break missingId;
      }

      id = 2131362410;
      ExpandButton expandDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (expandDescriptionButton == null) {
        break missingId;
      }

      id = 2131362411;
      FrameLayout driveInRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (driveInRateTitle == null) {
        break missingId;
      }

      id = 2131362540;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131362574;
      LinearLayout driveInRatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (driveInRatesContainer == null) {
        break missingId;
      }

      id = 2131362575;
      LinearLayout sixthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLinearLayout == null) {
        break missingId;
      }

      id = 2131362738;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = 2131362743;
      TextView expandDescriptionArea = ViewBindings.findChildViewById(rootView, id);
      if (expandDescriptionArea == null) {
        break missingId;
      }

      id = 2131362754;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = 2131362788;
      TextView longDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (longDescriptionTextView == null) {
        break missingId;
      }

      id = 2131362854;
      TextView minPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (minPriceTextView == null) {
        break missingId;
      }

      id = 2131362902;
      TextView open247TextView = ViewBindings.findChildViewById(rootView, id);
      if (open247TextView == null) {
        break missingId;
      }

      id = 2131362931;
      // Looked up as plain View because only its presence is checked here; its contents are
      // checked by the nested bind on the next line.
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // Runs the nested binding at once, in the middle of the lookups. Any exception it throws
      // leaves this method directly, bypassing the missing-id handling below, and the later
      // lookups never run.
      IncludedContentBinding binding_includedContent = IncludedContentBinding.bind(includedPanel);

      id = 2131362932;
      TextView openingHoursTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursTitleContainer == null) {
        break missingId;
      }

      id = 2131362933;
      LinearLayout parkingInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkingInformationLayout == null) {
        break missingId;
      }

      id = 2131362964;
      LinearLayout parkingInformationLeftColumn = ViewBindings.findChildViewById(rootView, id);
      if (parkingInformationLeftColumn == null) {
        break missingId;
      }

      id = 2131362965;
      TextView parkingInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (parkingInformationTitle == null) {
        break missingId;
      }

      id = 2131362979;
      LinearLayout paymentMethodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsLayout == null) {
        break missingId;
      }

      id = 2131362980;
      LinearLayout paymentMethodsLeftColumn = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsLeftColumn == null) {
        break missingId;
      }

      id = 2131362981;
      LinearLayout paymentMethodsRightColumn = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRightColumn == null) {
        break missingId;
      }

      id = 2131362982;
      TextView paymentMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsTitle == null) {
        break missingId;
      }

      id = 2131362997;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = 2131363193;
      LinearLayout selectButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectButtonLayout == null) {
        break missingId;
      }

      id = 2131363219;
      FrameLayout servicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesLayout == null) {
        break missingId;
      }

      id = 2131363226;
      LinearLayout servicesLeftColumn = ViewBindings.findChildViewById(rootView, id);
      if (servicesLeftColumn == null) {
        break missingId;
      }

      id = 2131363227;
      LinearLayout servicesRightColumn = ViewBindings.findChildViewById(rootView, id);
      if (servicesRightColumn == null) {
        break missingId;
      }

      id = 2131363228;
      LinearLayout servicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitle == null) {
        break missingId;
      }

      id = 2131363229;
      TextView shortDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionTextView == null) {
        break missingId;
      }

      id = 2131363235;
      TextView siteAvailableSpaces = ViewBindings.findChildViewById(rootView, id);
      if (siteAvailableSpaces == null) {
        break missingId;
      }

      id = 2131363303;
      TextView siteStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteStatusTitle == null) {
        break missingId;
      }

      id = 2131363304;
      TextView eighteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighteenthTextView == null) {
        break missingId;
      }

      id = 2131363487;
      // Last lookup; reaching the return means every lookup above found its view.
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after every lookup. A root of another class
      // therefore passes all the searches and fails at this point with ClassCastException.
      return new ChartScreenBinding((FrameLayout) rootView, addressTextView, availabilityChart, availabilitySpinner,
          availabilityLayout, secondTextView, availabilityTitle, brandLogoImageView, btnSubCarParkAddToWaitingList, btnSubCarParkBack,
          btnSubCarParkSubscribe, carParkDetailsContainer, carParkProgress, parkingInformationRightColumn, currencyTextView,
          descriptionLayout, descriptionTitle, directionsView, expandDescriptionButton, driveInRateTitle,
          secondImageView, driveInRatesContainer, sixthLinearLayout, emailTextView, expandDescriptionArea,
          view, longDescriptionTextView, minPriceTextView, open247TextView, binding_includedContent,
          openingHoursTitleContainer, parkingInformationLayout, parkingInformationLeftColumn, parkingInformationTitle,
          paymentMethodsLayout, paymentMethodsLeftColumn, paymentMethodsRightColumn, paymentMethodsTitle,
          phoneTextView, selectButtonLayout, servicesLayout, servicesLeftColumn,
          servicesRightColumn, servicesTitle, shortDescriptionTextView, siteAvailableSpaces,
          siteStatusTitle, eighteenthTextView, toolbar);
    }
    // Reached only by a break. getResourceName turns the integer id into its package:type/entry
    // name; for an id with no resource it throws Resources.NotFoundException instead of the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name appended, so
    // callers handling bind failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the layout root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which is what bind must search. parent is still passed so the root's layout params
    // are built for it.
    View root = inflater.inflate(2131558469, parent, false);
    if (attachToParent) {
      // Called on parent directly, so a caller passing attachToParent true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    // bind runs after the optional addView. If a lookup fails, the root has already been added to
    // parent when the exception propagates.
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, narrowing the View return type of ViewBinding.getRoot.
    return rootView;
  }
}
