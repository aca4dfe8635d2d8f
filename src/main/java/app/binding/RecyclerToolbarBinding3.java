/*
 * Binds the recycler_toolbar_3 layout under a ConstraintLayout root: a title, a subtitle, seven
 * labels, a FrameLayout, a RecyclerView and a toolbar. Either inflate overload creates the tree
 * and hands it to bind. bind performs twelve lookups in a fixed order and builds the binding only
 * if every one returns a view. Otherwise it throws a NullPointerException naming the first missing
 * id by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

/**
 * Binding for recycler_toolbar_3. Fields drop the "list" prefix of their ids, e.g. labelView4 is
 * found under listLabelView4, and layoutProgress under frameLayout, while recyclerView and toolbar keep
 * their id names.
 */
public final class RecyclerToolbarBinding3 implements ViewBinding {
  /**
   * Stored from the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView labelView1;

  @NonNull
  public final TextView labelView2;

  @NonNull
  public final TextView labelView3;

  /**
   * bind casts whatever carries the frameLayout id to FrameLayout, so a view of another class
   * there ends in ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final TextView labelView4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView labelView5;

  @NonNull
  public final TextView labelView6;

  @NonNull
  public final TextView labelView7;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * The parameter order mirrors the lookup order in bind. Keeping both in step matters because
   * swapping two TextView arguments would still compile.
   */
  private RecyclerToolbarBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView labelView1, @NonNull TextView labelView2,
      @NonNull TextView labelView3, @NonNull FrameLayout layoutProgress,
      @NonNull TextView labelView4, @NonNull RecyclerView recyclerView,
      @NonNull TextView labelView5, @NonNull TextView labelView6, @NonNull TextView labelView7,
      @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.layoutProgress = layoutProgress;
    this.labelView4 = labelView4;
    this.recyclerView = recyclerView;
    this.labelView5 = labelView5;
    this.labelView6 = labelView6;
    this.labelView7 = labelView7;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's XML layout params stay unapplied
   * until it is added somewhere.
   */
  @NonNull
  public static RecyclerToolbarBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation while attaching is left to this method;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static RecyclerToolbarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_toolbar_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerToolbarBinding3 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.listTitleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.listSubtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.listLabelView1;
      TextView labelView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView1 == null) {
        break missingId;
      }

      id = R.id.listLabelView2;
      TextView labelView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView2 == null) {
        break missingId;
      }

      id = R.id.listLabelView3;
      TextView labelView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView3 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout layoutProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.listLabelView4;
      TextView labelView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView4 == null) {
        break missingId;
      }

      // Worked case: if recyclerView were missing, the seven lookups before it succeed, the block
      // is left at this check, and the message names recyclerView even if later labels are missing
      // too.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.listLabelView5;
      TextView labelView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView5 == null) {
        break missingId;
      }

      id = R.id.listLabelView6;
      TextView labelView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView6 == null) {
        break missingId;
      }

      id = R.id.listLabelView7;
      TextView labelView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = (IndigoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast happens here, after them.
      return new RecyclerToolbarBinding3((ConstraintLayout) rootView, titleView, subtitleView,
          labelView1, labelView2, labelView3, layoutProgress, labelView4, recyclerView, labelView5,
          labelView6, labelView7, toolbar);
    }
    // getResourceName yields package:id/entry, for example a name ending in id/listLabelView4 when
    // that label was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
