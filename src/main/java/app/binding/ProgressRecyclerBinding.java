/*
 * Wraps R.layout.progress_recycler, whose LinearLayout root holds two design-system buttons, an
 * image, a progress bar, a RecyclerView, a RelativeLayout and several text views. inflate inflates
 * without attaching, adds the root to parent only when asked, and finishes by calling bind. bind
 * looks up each child under the root in a fixed order and stops at the first null. Otherwise it
 * feeds the views to the constructor, which stores them in final public fields that callers read
 * directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.ColoredBorderButton;
import com.evdatec.designsystem.view.button.SecondaryButton;

public final class ProgressRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColoredBorderButton colorBorderButton;

  /**
   * Filled from R.id.button_secondary through the constructor's secondaryButton parameter.
   */
  @NonNull
  public final SecondaryButton btnSubscriptionItemPay;

  @NonNull
  public final ImageView imageView;

  /**
   * Filled from R.id.linearLayout through the constructor's contentLayout parameter.
   */
  @NonNull
  public final LinearLayout llSubscriptionItemExpanded;

  @NonNull
  public final ProgressBar pbSubscriptionItemLoading;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubscriptionItemBalance;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Parameters are positional and several share a type: tvSubscriptionItemBalance, labelText and
   * valueText are all TextView, and subtitleText and actionText are both AppCompatTextView. A swap
   * among them therefore compiles and silently mislabels views. Because AppCompatTextView extends
   * TextView, an AppCompatTextView also fits any TextView slot.
   */
  private ProgressRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ColoredBorderButton colorBorderButton, @NonNull SecondaryButton secondaryButton,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar pbSubscriptionItemLoading, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSubscriptionItemBalance,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.colorBorderButton = colorBorderButton;
    this.btnSubscriptionItemPay = secondaryButton;
    this.imageView = imageView;
    this.llSubscriptionItemExpanded = contentLayout;
    this.pbSubscriptionItemLoading = pbSubscriptionItemLoading;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.tvSubscriptionItemBalance = tvSubscriptionItemBalance;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so parent only supplies layout parameters; the
    // explicit addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.progress_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRecyclerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each step records id before its lookup and breaks out of this block on null. Control then
    // skips the constructor and reaches the error below, with id naming the view that was absent.
    // Earlier lookups win when several views are absent.
    missingId: {
      id = R.id.button_color_border;
      // The generic findChildViewById result is cast by this typed assignment, so an id bound to a
      // different view class throws ClassCastException here rather than the missing-view error.
      ColoredBorderButton colorBorderButton = ViewBindings.findChildViewById(rootView, id);
      if (colorBorderButton == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      SecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Field names do not follow the ids: contentLayout comes from linearLayout, and tvSubscriptionItemBalance
      // through actionText come from textView through textView5.
      id = R.id.linearLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar pbSubscriptionItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbSubscriptionItemLoading == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is only located here; adapter and layout manager setup are left to the
      // caller.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView tvSubscriptionItemBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionItemBalance == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root is another
      // type. Arguments must stay in constructor order, which differs from the lookup order above.
      return new ProgressRecyclerBinding((LinearLayout) rootView, colorBorderButton,
          secondaryButton, imageView, contentLayout, pbSubscriptionItemLoading, relativeLayout, recyclerView,
          tvSubscriptionItemBalance, subtitleText, labelText, valueText, actionText);
    }
    // getResourceName turns the numeric id into its full name, e.g.
    // com.evdatec:id/recycler_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure surfaces as NullPointerException, so callers catching a narrower
    // type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
