/*
 * Holds typed references to one linear layout and seven day texts found under a root view the
 * caller supplies. No inflate method is offered, so bind is the only way to get an instance, and
 * the caller must inflate or include the layout first. bind looks each view up by id in a fixed
 * order, then either builds the binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

/**
 * Binding for the layout that the chart screens include: the opening-hours table of the
 * subscription car-park screen, one text per weekday.
 */
public final class IncludedContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout clLayoutCarParkOpeningHours;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView sunday;

  private IncludedContentBinding(@NonNull View rootView, @NonNull LinearLayout clLayoutCarParkOpeningHours,
      @NonNull TextView monday, @NonNull TextView tuesday, @NonNull TextView wednesday,
      @NonNull TextView thursday, @NonNull TextView friday, @NonNull TextView saturday,
      @NonNull TextView sunday) {
    this.rootView = rootView;
    this.clLayoutCarParkOpeningHours = clLayoutCarParkOpeningHours;
    this.monday = monday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.thursday = thursday;
    this.friday = friday;
    this.saturday = saturday;
    this.sunday = sunday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedContentBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name, before any lookup is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // id always holds the id of the lookup in progress. When a break leaves the labelled block,
    // the code after it can name exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.cl_layout_car_park_opening_hours;
      LinearLayout clLayoutCarParkOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutCarParkOpeningHours == null) {
        break missingId;
      }
      // days and dayIds share an index, from Monday at 0 to Sunday at 6. If the Wednesday view is
      // absent, the loop stops at i = 2 with id set to R.id.wednesday, and no later day is
      // searched.
      TextView[] days = new TextView[7];
      int[] dayIds = {R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday,
          R.id.saturday, R.id.sunday};
      for (int i = 0; i < 7; i++) {
        id = dayIds[i];
        days[i] = ViewBindings.findChildViewById(rootView, id);
        if (days[i] == null) {
          break missingId;
        }
      }
      // Array positions map back to constructor arguments in the same weekday order, so reordering
      // dayIds would swap which text each field holds.
      return new IncludedContentBinding(rootView, clLayoutCarParkOpeningHours, days[0], days[1],
          days[2], days[3], days[4], days[5], days[6]);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
