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
 * Holds the root FrameLayout and every child view this screen uses, each looked up once by id in
 * bind. Instances exist only through bind, so a built instance never holds a null view.
 */
public final class ChartScreenBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView firstTextView;

  public final BarChart barChart;

  public final Spinner spinner;

  public final RelativeLayout relativeLayout;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final ImageView firstImageView;

  public final SecondaryButton firstButton;

  public final SecondaryButton secondButton;

  public final SecondaryButton thirdButton;

  public final LinearLayout firstLinearLayout;

  public final FrameLayout firstFrameLayout;

  public final LinearLayout secondLinearLayout;

  public final TextView fourthTextView;

  public final LinearLayout thirdLinearLayout;

  public final TextView fifthTextView;

  public final LinearLayout fourthLinearLayout;

  public final ExpandButton expandButton;

  public final FrameLayout secondFrameLayout;

  public final ImageView secondImageView;

  public final LinearLayout fifthLinearLayout;

  public final LinearLayout sixthLinearLayout;

  public final TextView sixthTextView;

  public final TextView seventhTextView;

  public final View view;

  public final TextView eighthTextView;

  public final TextView ninthTextView;

  public final TextView tenthTextView;

  public final IncludedContentBinding includedContent;

  public final TextView eleventhTextView;

  public final LinearLayout seventhLinearLayout;

  public final LinearLayout eighthLinearLayout;

  public final TextView twelfthTextView;

  public final LinearLayout ninthLinearLayout;

  public final LinearLayout tenthLinearLayout;

  public final LinearLayout eleventhLinearLayout;

  public final TextView thirteenthTextView;

  public final TextView fourteenthTextView;

  public final LinearLayout twelfthLinearLayout;

  public final FrameLayout thirdFrameLayout;

  public final LinearLayout thirteenthLinearLayout;

  public final LinearLayout fourteenthLinearLayout;

  public final LinearLayout fifteenthLinearLayout;

  public final TextView fifteenthTextView;

  public final TextView sixteenthTextView;

  public final TextView seventeenthTextView;

  public final TextView eighteenthTextView;

  public final IndigoToolbar toolbar;

  /**
   * Only bind calls this, with every view already checked for null. Adding a view means changing
   * the field, this parameter list and the call in bind together.
   */
  private ChartScreenBinding(FrameLayout rootView, TextView firstTextView, BarChart barChart,
      Spinner spinner, RelativeLayout relativeLayout, TextView secondTextView,
      TextView thirdTextView, ImageView firstImageView, SecondaryButton firstButton,
      SecondaryButton secondButton, SecondaryButton thirdButton, LinearLayout firstLinearLayout,
      FrameLayout firstFrameLayout, LinearLayout secondLinearLayout, TextView fourthTextView,
      LinearLayout thirdLinearLayout, TextView fifthTextView, LinearLayout fourthLinearLayout,
      ExpandButton expandButton, FrameLayout secondFrameLayout, ImageView secondImageView,
      LinearLayout fifthLinearLayout, LinearLayout sixthLinearLayout, TextView sixthTextView,
      TextView seventhTextView, View view, TextView eighthTextView, TextView ninthTextView,
      TextView tenthTextView, IncludedContentBinding includedContent, TextView eleventhTextView,
      LinearLayout seventhLinearLayout, LinearLayout eighthLinearLayout, TextView twelfthTextView,
      LinearLayout ninthLinearLayout, LinearLayout tenthLinearLayout,
      LinearLayout eleventhLinearLayout, TextView thirteenthTextView, TextView fourteenthTextView,
      LinearLayout twelfthLinearLayout, FrameLayout thirdFrameLayout,
      LinearLayout thirteenthLinearLayout, LinearLayout fourteenthLinearLayout,
      LinearLayout fifteenthLinearLayout, TextView fifteenthTextView, TextView sixteenthTextView,
      TextView seventeenthTextView, TextView eighteenthTextView, IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.barChart = barChart;
    this.spinner = spinner;
    this.relativeLayout = relativeLayout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.firstImageView = firstImageView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstLinearLayout = firstLinearLayout;
    this.firstFrameLayout = firstFrameLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.fourthTextView = fourthTextView;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fifthTextView = fifthTextView;
    this.fourthLinearLayout = fourthLinearLayout;
    this.expandButton = expandButton;
    this.secondFrameLayout = secondFrameLayout;
    this.secondImageView = secondImageView;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.view = view;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.includedContent = includedContent;
    this.eleventhTextView = eleventhTextView;
    this.seventhLinearLayout = seventhLinearLayout;
    this.eighthLinearLayout = eighthLinearLayout;
    this.twelfthTextView = twelfthTextView;
    this.ninthLinearLayout = ninthLinearLayout;
    this.tenthLinearLayout = tenthLinearLayout;
    this.eleventhLinearLayout = eleventhLinearLayout;
    this.thirteenthTextView = thirteenthTextView;
    this.fourteenthTextView = fourteenthTextView;
    this.twelfthLinearLayout = twelfthLinearLayout;
    this.thirdFrameLayout = thirdFrameLayout;
    this.thirteenthLinearLayout = thirteenthLinearLayout;
    this.fourteenthLinearLayout = fourteenthLinearLayout;
    this.fifteenthLinearLayout = fifteenthLinearLayout;
    this.fifteenthTextView = fifteenthTextView;
    this.sixteenthTextView = sixteenthTextView;
    this.seventeenthTextView = seventeenthTextView;
    this.eighteenthTextView = eighteenthTextView;
    this.toolbar = toolbar;
  }

  /**
   * Looks up each required child of rootView by id in a fixed order and stops at the first one
   * missing. The error therefore names only that first id; later ids are never checked. rootView
   * must be a FrameLayout. The cast runs only after every lookup succeeds, so a wrong root type
   * with all children present fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ChartScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the last id tried is still in scope after a break and
    // can be named in the message.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = 2131361942;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131361984;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = 2131361986;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = 2131361988;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131361990;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131361995;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131362048;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131362083;
      SecondaryButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362084;
      SecondaryButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362085;
      SecondaryButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362143;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = 2131362144;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = 2131362281;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = 2131362283;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131362290;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = 2131362325;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131362326;
      LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      id = 2131362410;
      ExpandButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = 2131362411;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = 2131362540;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131362574;
      LinearLayout fifthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLinearLayout == null) {
        break missingId;
      }

      id = 2131362575;
      LinearLayout sixthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLinearLayout == null) {
        break missingId;
      }

      id = 2131362738;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131362743;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = 2131362754;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = 2131362788;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = 2131362854;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = 2131362902;
      TextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (tenthTextView == null) {
        break missingId;
      }

      id = 2131362931;
      // The included view is looked up as a plain View because it gets its own binding rather than
      // a typed field.
      View includedContent = ViewBindings.findChildViewById(rootView, id);
      if (includedContent == null) {
        break missingId;
      }
      // An exception thrown while binding the included view propagates from here, before any of
      // the lookups below run. The field stores this nested binding, not the view found by id.
      IncludedContentBinding binding_includedContent = IncludedContentBinding.bind(includedContent);

      id = 2131362932;
      TextView eleventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (eleventhTextView == null) {
        break missingId;
      }

      id = 2131362933;
      LinearLayout seventhLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhLinearLayout == null) {
        break missingId;
      }

      id = 2131362964;
      LinearLayout eighthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (eighthLinearLayout == null) {
        break missingId;
      }

      id = 2131362965;
      TextView twelfthTextView = ViewBindings.findChildViewById(rootView, id);
      if (twelfthTextView == null) {
        break missingId;
      }

      id = 2131362979;
      LinearLayout ninthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ninthLinearLayout == null) {
        break missingId;
      }

      id = 2131362980;
      LinearLayout tenthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenthLinearLayout == null) {
        break missingId;
      }

      id = 2131362981;
      LinearLayout eleventhLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLinearLayout == null) {
        break missingId;
      }

      id = 2131362982;
      TextView thirteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthTextView == null) {
        break missingId;
      }

      id = 2131362997;
      TextView fourteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthTextView == null) {
        break missingId;
      }

      id = 2131363193;
      LinearLayout twelfthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (twelfthLinearLayout == null) {
        break missingId;
      }

      id = 2131363219;
      FrameLayout thirdFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrameLayout == null) {
        break missingId;
      }

      id = 2131363226;
      LinearLayout thirteenthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthLinearLayout == null) {
        break missingId;
      }

      id = 2131363227;
      LinearLayout fourteenthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthLinearLayout == null) {
        break missingId;
      }

      id = 2131363228;
      LinearLayout fifteenthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthLinearLayout == null) {
        break missingId;
      }

      id = 2131363229;
      TextView fifteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthTextView == null) {
        break missingId;
      }

      id = 2131363235;
      TextView sixteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthTextView == null) {
        break missingId;
      }

      id = 2131363303;
      TextView seventeenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthTextView == null) {
        break missingId;
      }

      id = 2131363304;
      TextView eighteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighteenthTextView == null) {
        break missingId;
      }

      id = 2131363487;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type, such as
      // TextView or LinearLayout, so swapping two of them still compiles but wires a view to the
      // wrong field.
      return new ChartScreenBinding((FrameLayout) rootView, firstTextView, barChart, spinner,
          relativeLayout, secondTextView, thirdTextView, firstImageView, firstButton, secondButton,
          thirdButton, firstLinearLayout, firstFrameLayout, secondLinearLayout, fourthTextView,
          thirdLinearLayout, fifthTextView, fourthLinearLayout, expandButton, secondFrameLayout,
          secondImageView, fifthLinearLayout, sixthLinearLayout, sixthTextView, seventhTextView,
          view, eighthTextView, ninthTextView, tenthTextView, binding_includedContent,
          eleventhTextView, seventhLinearLayout, eighthLinearLayout, twelfthTextView,
          ninthLinearLayout, tenthLinearLayout, eleventhLinearLayout, thirteenthTextView,
          fourteenthTextView, twelfthLinearLayout, thirdFrameLayout, thirteenthLinearLayout,
          fourteenthLinearLayout, fifteenthLinearLayout, fifteenthTextView, sixteenthTextView,
          seventeenthTextView, eighteenthTextView, toolbar);
    }
    // Turns the numeric id into its resource name so the message says which layout entry is
    // absent. NullPointerException is unchecked, so a layout that lacks a required view fails at
    // runtime rather than at compile time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent, the inflater has nothing to resolve the root's layout_ attributes against.
   * Use this overload when the root is attached elsewhere, for example as the content of a window.
   */
  @NonNull
  public static ChartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ChartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent type. Passing
    // false leaves attaching to the step below, so the root keeps those params when it is added.
    // The root is added before bind runs, so if bind throws, the root is already inside parent.
    View root = inflater.inflate(2131558469, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root as a FrameLayout, not as a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
