/*
 * Collects the ten child views of the additional-services layout into typed final fields,
 * alongside its ConstraintLayout root. inflate creates the layout, optionally attaches it, and
 * passes the root to bind. bind looks up each child by an additional_services_ id in a fixed
 * order, from the content container through the two RecyclerViews, and returns a binding only when
 * all ten were found. On the first absent id it throws a NullPointerException carrying that id's
 * resource name, and no later view is searched.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

/**
 * Binding for view_additional_services (AdditionalServicesView): the collapsed row with its title,
 * arrows and coloured column, and the two lists (all services, selected services). backgroundRoot
 * is the root itself and may be absent, so it is nullable.
 */
public final class ViewAdditionalServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor assigns rootView to this field, so in a binding built by bind it refers to the
   * same object getRoot returns.
   */
  @Nullable
  public final ConstraintLayout backgroundRoot;

  @NonNull
  public final LinearLayout content;

  /**
   * viewCollapsedBackground, viewBackground and coloredColumn are typed as plain View, so a widget
   * of any class with those ids is accepted without a cast failure.
   */
  @NonNull
  public final View viewCollapsedBackground;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View coloredColumn;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final TextView expandedTitle;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final ImageView collapseArrow;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final RecyclerView selectedItemsList;

  /**
   * There is no separate parameter for backgroundRoot; the constructor fills it from rootView.
   */
  private ViewAdditionalServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull View viewCollapsedBackground,
      @NonNull View viewBackground, @NonNull View coloredColumn, @NonNull TextView collapsedTitle,
      @NonNull TextView expandedTitle, @NonNull ImageView expandArrow,
      @NonNull ImageView collapseArrow, @NonNull RecyclerView itemsList,
      @NonNull RecyclerView selectedItemsList) {
    this.rootView = rootView;
    this.backgroundRoot = rootView;
    this.content = content;
    this.viewCollapsedBackground = viewCollapsedBackground;
    this.viewBackground = viewBackground;
    this.coloredColumn = coloredColumn;
    this.collapsedTitle = collapsedTitle;
    this.expandedTitle = expandedTitle;
    this.expandArrow = expandArrow;
    this.collapseArrow = collapseArrow;
    this.itemsList = itemsList;
    this.selectedItemsList = selectedItemsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdditionalServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. The explicit addView below attaches the
    // view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_additional_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdditionalServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each id carries the additional_services_ prefix that the field drops; for example,
      // R.id.additional_services_items_list fills itemsList.
      id = R.id.additional_services_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.additional_services_collapsed_background;
      View viewCollapsedBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewCollapsedBackground == null) {
        break missingId;
      }
      id = R.id.additional_services_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }
      id = R.id.additional_services_colored_column;
      View coloredColumn = ViewBindings.findChildViewById(rootView, id);
      if (coloredColumn == null) {
        break missingId;
      }
      id = R.id.additional_services_collapsed_title;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }
      id = R.id.additional_services_expanded_title;
      TextView expandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitle == null) {
        break missingId;
      }
      id = R.id.additional_services_expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }
      id = R.id.additional_services_collapse_arrow;
      ImageView collapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (collapseArrow == null) {
        break missingId;
      }
      id = R.id.additional_services_items_list;
      // The two lists are resolved last, so a layout missing only selectedItemsList still runs all
      // nine earlier lookups before failing.
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }
      id = R.id.additional_services_selected_items_list;
      RecyclerView selectedItemsList = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemsList == null) {
        break missingId;
      }
      // The cast requires the root view itself to be a ConstraintLayout. A root of any other type
      // throws ClassCastException even after all ten children were found.
      return new ViewAdditionalServicesBinding((ConstraintLayout) rootView, content,
          viewCollapsedBackground, viewBackground, coloredColumn, collapsedTitle, expandedTitle,
          expandArrow, collapseArrow, itemsList, selectedItemsList);
    }
    // For example, if additional_services_expand_arrow is absent, id was set to it just before the
    // break. The exception names that resource, and collapseArrow and both lists are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
