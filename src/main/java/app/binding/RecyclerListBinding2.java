/*
 * Binds the recycler_list layout: a ConstraintLayout root with two buttons, a linear layout, a
 * divider, a RecyclerView and an empty-state text. inflate creates the tree detached, adds it to
 * the parent when asked, and calls bind. bind looks up six children in order and throws
 * NullPointerException naming the first missing id. The binding only exposes the views; it sets no
 * adapter and does not show or hide emptyText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * closeButton is the Button with id first_list_button, and submitButton the one with id
   * second_list_button.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Comes from id divider and is typed as a plain View, so any view class found under that id is
   * accepted.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView emptyText;

  private RecyclerListBinding2(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull Button submitButton, @NonNull LinearLayout listLayout,
      @NonNull View separatorView, @NonNull RecyclerView itemRecyclerView,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.submitButton = submitButton;
    this.listLayout = listLayout;
    this.separatorView = separatorView;
    this.itemRecyclerView = itemRecyclerView;
    this.emptyText = emptyText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.first_list_button;
      Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.second_list_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView itemRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. This cast then throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new RecyclerListBinding2((ConstraintLayout) rootView, closeButton, submitButton,
          listLayout, separatorView, itemRecyclerView, emptyText);
    }
    // For example, if list_layout is present but divider is missing, the message names divider,
    // and recycler_view and empty_text are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
