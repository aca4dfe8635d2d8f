/*
 * Wraps R.layout.sign_up_form: a CoordinatorLayout root with a toolbar, a scroll view, several
 * LinearLayout groups, many SignUpInputTextField inputs, two FrameLayouts, buttons, a switch and
 * two images. Both inflate overloads create the tree and finish in bind. bind resolves each child
 * by id in a fixed order, stops at the first one that is absent, and otherwise passes every view
 * to a positional constructor that stores them in final public fields. Many field names differ
 * from the ids and constructor parameters they come from, so the id-to-field mapping can only be
 * read through the constructor body.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.button.TransparentButton;
import com.evdatec.designsystem.view.edittext.SignUpInputTextField;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

/**
 * Holds the views of R.layout.sign_up_form. Every view listed is required: bind throws if any is
 * absent, and the root must be a CoordinatorLayout; containerView is the same CoordinatorLayout.
 */
public final class SignUpFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The eight billing inputs starting here come, in order, from R.id.address_input,
   * birth_date_input, city_input, company_input, confirm_input, country_input, email_input and
   * extra_input.
   */
  @NonNull
  public final SignUpInputTextField billingAddressLine1Input;

  @NonNull
  public final SignUpInputTextField billingAddressLine2Input;

  @NonNull
  public final SignUpInputTextField billingCityInput;

  @NonNull
  public final SignUpInputTextField billingPostalCodeInput;

  @NonNull
  public final SignUpInputTextField billingStateInput;

  @NonNull
  public final SignUpInputTextField billingCountryInput;

  @NonNull
  public final SignUpInputTextField billingDistrictInput;

  @NonNull
  public final SignUpInputTextField billingStreetNumberInput;

  /**
   * Filled from R.id.footer_container, read as a LinearLayout in this layout.
   */
  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Filled from R.id.job_title_input.
   */
  @NonNull
  public final SignUpInputTextField addVehicleMakeField;

  /**
   * Filled from R.id.middle_layout, passed in as middleLayout.
   */
  @NonNull
  public final LinearLayout deliveryContainer;

  /**
   * Filled from R.id.name_input, passed in as nameInput.
   */
  @NonNull
  public final SignUpInputTextField billingStateSelector;

  /**
   * Filled from R.id.notes_input.
   */
  @NonNull
  public final SignUpInputTextField addVehicleModelField;

  /**
   * Filled from R.id.phone_input, passed in as phoneInput.
   */
  @NonNull
  public final SignUpInputTextField deliveryAddressLine1Input;

  /**
   * Filled from R.id.referral_input.
   */
  @NonNull
  public final SignUpInputTextField addVehicleColourField;

  /**
   * Holds the SecondaryButton from R.id.secondary_button; it is distinct from the secondaryButton
   * field, which holds a TransparentButton.
   */
  @NonNull
  public final SecondaryButton continueButton;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Filled from R.id.secondary_email_input.
   */
  @NonNull
  public final SignUpInputTextField addVehicleStateField;

  /**
   * Filled from R.id.secondary_phone_input.
   */
  @NonNull
  public final SignUpInputTextField addVehicleCountryField;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the TransparentButton from R.id.transparent_button, passed in as skipButton.
   */
  @NonNull
  public final TransparentButton secondaryButton;

  /**
   * Filled from R.id.state_input, passed in as stateInput.
   */
  @NonNull
  public final SignUpInputTextField deliveryAddressLine2Input;

  /**
   * A SwitchCompat filled from R.id.switch_terms, passed in as switchTerms.
   */
  @NonNull
  public final SwitchCompat sameAddressCheckbox;

  /**
   * Filled from R.id.main_layout, passed in as topLayout.
   */
  @NonNull
  public final LinearLayout billingContainer;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * Filled from R.id.website_input.
   */
  @NonNull
  public final SignUpInputTextField addVehicleLicensePlateField;

  /**
   * Filled from R.id.zip_input, passed in as zipInput.
   */
  @NonNull
  public final SignUpInputTextField deliveryCityInput;

  @NonNull
  public final SecondaryButton submitButton;

  /**
   * Filled from R.id.emailField; the delivery inputs that follow come from passwordField,
   * confirmField, nameField and phoneField in field order.
   */
  @NonNull
  public final SignUpInputTextField deliveryPostalCodeInput;

  @NonNull
  public final FrameLayout emailFrame;

  @NonNull
  public final SignUpInputTextField deliveryStateInput;

  @NonNull
  public final SignUpInputTextField deliveryCountryInput;

  @NonNull
  public final SignUpInputTextField deliveryDistrictInput;

  @NonNull
  public final SignUpInputTextField deliveryStreetNumberInput;

  @NonNull
  public final FrameLayout phoneFrame;

  /**
   * Filled from R.id.addressField, passed in as addressField.
   */
  @NonNull
  public final SignUpInputTextField deliveryStateSelector;

  @NonNull
  public final ImageView helpIcon;

  /**
   * Not looked up: this is the root itself cast to CoordinatorLayout, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout containerView;

  @NonNull
  public final ImageView logoImage;

  /**
   * Every argument is positional, and most parameters are SignUpInputTextField, so any two of
   * those can be swapped without a compile error. Parameter names follow the looked-up ids while
   * field names do not, and the assignments below are the only place the two are tied together.
   * bind passes the same root object as both rootView and containerView.
   */
  private SignUpFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SignUpInputTextField addressInput, @NonNull SignUpInputTextField birthDateInput,
      @NonNull SignUpInputTextField cityInput, @NonNull SignUpInputTextField companyInput,
      @NonNull SignUpInputTextField confirmInput, @NonNull SignUpInputTextField countryInput,
      @NonNull SignUpInputTextField emailInput, @NonNull SignUpInputTextField extraInput,
      @NonNull LinearLayout footerLayout, @NonNull SignUpInputTextField addVehicleMakeField,
      @NonNull LinearLayout middleLayout, @NonNull SignUpInputTextField nameInput,
      @NonNull SignUpInputTextField addVehicleModelField, @NonNull SignUpInputTextField phoneInput,
      @NonNull SignUpInputTextField addVehicleColourField, @NonNull SecondaryButton buttonSecondary,
      @NonNull LinearLayout optionsLayout, @NonNull SignUpInputTextField addVehicleStateField,
      @NonNull SignUpInputTextField addVehicleCountryField, @NonNull ScrollView scrollView,
      @NonNull TransparentButton skipButton,
      @NonNull SignUpInputTextField stateInput, @NonNull SwitchCompat switchTerms,
      @NonNull LinearLayout topLayout,
      @NonNull IndigoToolbar toolbar, @NonNull SignUpInputTextField addVehicleLicensePlateField,
      @NonNull SignUpInputTextField zipInput, @NonNull SecondaryButton submitButton,
      @NonNull SignUpInputTextField emailField, @NonNull FrameLayout emailFrame,
      @NonNull SignUpInputTextField passwordField, @NonNull SignUpInputTextField confirmField,
      @NonNull SignUpInputTextField nameField, @NonNull SignUpInputTextField phoneField,
      @NonNull FrameLayout phoneFrame, @NonNull SignUpInputTextField addressField,
      @NonNull ImageView helpIcon, @NonNull CoordinatorLayout containerView,
      @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.billingAddressLine1Input = addressInput;
    this.billingAddressLine2Input = birthDateInput;
    this.billingCityInput = cityInput;
    this.billingPostalCodeInput = companyInput;
    this.billingStateInput = confirmInput;
    this.billingCountryInput = countryInput;
    this.billingDistrictInput = emailInput;
    this.billingStreetNumberInput = extraInput;
    this.footerLayout = footerLayout;
    this.addVehicleMakeField = addVehicleMakeField;
    this.deliveryContainer = middleLayout;
    this.billingStateSelector = nameInput;
    this.addVehicleModelField = addVehicleModelField;
    this.deliveryAddressLine1Input = phoneInput;
    this.addVehicleColourField = addVehicleColourField;
    this.continueButton = buttonSecondary;
    this.optionsLayout = optionsLayout;
    this.addVehicleStateField = addVehicleStateField;
    this.addVehicleCountryField = addVehicleCountryField;
    this.scrollView = scrollView;
    this.secondaryButton = skipButton;
    this.deliveryAddressLine2Input = stateInput;
    this.sameAddressCheckbox = switchTerms;
    this.billingContainer = topLayout;
    this.toolbar = toolbar;
    this.addVehicleLicensePlateField = addVehicleLicensePlateField;
    this.deliveryCityInput = zipInput;
    this.submitButton = submitButton;
    this.deliveryPostalCodeInput = emailField;
    this.emailFrame = emailFrame;
    this.deliveryStateInput = passwordField;
    this.deliveryCountryInput = confirmField;
    this.deliveryDistrictInput = nameField;
    this.deliveryStreetNumberInput = phoneField;
    this.phoneFrame = phoneFrame;
    this.deliveryStateSelector = addressField;
    this.helpIcon = helpIcon;
    this.containerView = containerView;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root receives no layout parameters from a
   * parent and its own layout_ attributes have nothing to apply to.
   */
  @NonNull
  public static SignUpFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout parameters here; attaching happens through the
    // explicit addView and only when attachToParent is true.
    View root = inflater.inflate(R.layout.sign_up_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup below stores its id before searching and breaks out of this block on null,
    // skipping construction entirely. Lookups run in the written order, so the earliest absent
    // view in this list is the one reported.
    missingId: {
      id = R.id.main_layout;
      // The typed assignment casts the generic result of findChildViewById, so an id that now
      // names a different view class throws ClassCastException rather than reaching the
      // missing-view error.
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.transparent_button;
      TransparentButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.address_input;
      SignUpInputTextField addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.birth_date_input;
      SignUpInputTextField birthDateInput = ViewBindings.findChildViewById(rootView, id);
      if (birthDateInput == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.switch_terms;
      SwitchCompat switchTerms = ViewBindings.findChildViewById(rootView, id);
      if (switchTerms == null) {
        break missingId;
      }

      id = R.id.city_input;
      SignUpInputTextField cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      SecondaryButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.company_input;
      SignUpInputTextField companyInput = ViewBindings.findChildViewById(rootView, id);
      if (companyInput == null) {
        break missingId;
      }

      id = R.id.confirm_input;
      SignUpInputTextField confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      id = R.id.country_input;
      SignUpInputTextField countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      SignUpInputTextField emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.extra_input;
      SignUpInputTextField extraInput = ViewBindings.findChildViewById(rootView, id);
      if (extraInput == null) {
        break missingId;
      }

      // job_title_input and five later ids, notes_input, referral_input, secondary_email_input,
      // secondary_phone_input and website_input, feed the six addVehicle fields. Their local
      // variables already carry the field names.
      id = R.id.job_title_input;
      SignUpInputTextField addVehicleMakeField = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleMakeField == null) {
        break missingId;
      }

      id = R.id.name_input;
      SignUpInputTextField nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.notes_input;
      SignUpInputTextField addVehicleModelField = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleModelField == null) {
        break missingId;
      }

      id = R.id.phone_input;
      SignUpInputTextField phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.referral_input;
      SignUpInputTextField addVehicleColourField = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleColourField == null) {
        break missingId;
      }

      id = R.id.secondary_email_input;
      SignUpInputTextField addVehicleStateField = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleStateField == null) {
        break missingId;
      }

      id = R.id.secondary_phone_input;
      SignUpInputTextField addVehicleCountryField = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleCountryField == null) {
        break missingId;
      }

      id = R.id.state_input;
      SignUpInputTextField stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.website_input;
      SignUpInputTextField addVehicleLicensePlateField = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleLicensePlateField == null) {
        break missingId;
      }

      id = R.id.zip_input;
      SignUpInputTextField zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // footer_container is read as a LinearLayout here, while SignUpStateBinding2 reads the same
      // id name as a FrameLayout, so the expected type is decided per layout.
      id = R.id.footer_container;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      SecondaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // From here the camel-case ids mostly feed delivery fields: emailField becomes
      // deliveryPostalCodeInput and passwordField becomes deliveryStateInput.
      id = R.id.emailField;
      SignUpInputTextField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailFrame;
      FrameLayout emailFrame = ViewBindings.findChildViewById(rootView, id);
      if (emailFrame == null) {
        break missingId;
      }

      id = R.id.passwordField;
      SignUpInputTextField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.confirmField;
      SignUpInputTextField confirmField = ViewBindings.findChildViewById(rootView, id);
      if (confirmField == null) {
        break missingId;
      }

      id = R.id.nameField;
      SignUpInputTextField nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.phoneField;
      SignUpInputTextField phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.phoneFrame;
      FrameLayout phoneFrame = ViewBindings.findChildViewById(rootView, id);
      if (phoneFrame == null) {
        break missingId;
      }

      id = R.id.addressField;
      SignUpInputTextField addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      // This cast runs before the logoImage lookup, so a root that is not a CoordinatorLayout
      // throws ClassCastException here even if logoImage is absent. Any earlier absent view is
      // still reported first as the missing-view error.
      CoordinatorLayout containerView = (CoordinatorLayout) rootView;

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order above. The CoordinatorLayout cast
      // runs after all lookups, so a wrong root type throws ClassCastException, not the
      // missing-view error.
      return new SignUpFormBinding((CoordinatorLayout) rootView, addressInput, birthDateInput, cityInput,
          companyInput, confirmInput, countryInput, emailInput, extraInput, footerLayout,
          addVehicleMakeField, middleLayout, nameInput, addVehicleModelField, phoneInput, addVehicleColourField,
          buttonSecondary, optionsLayout, addVehicleStateField, addVehicleCountryField, scrollView,
          skipButton, stateInput, switchTerms, topLayout, toolbar,
          addVehicleLicensePlateField, zipInput, submitButton, emailField, emailFrame, passwordField,
          confirmField, nameField, phoneField, phoneFrame, addressField, helpIcon, containerView,
          logoImage);
    }
    // Reached only through a break. getResourceName gives the full name, e.g.
    // com.evdatec:id/zip_input.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the resource name, so the message,
    // not the exception type, says which view failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
