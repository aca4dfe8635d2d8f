/*
 * Wraps the view_nps_rating layout, whose ConstraintLayout root holds eleven RatingNumberView
 * children, ratingZero through ratingTen, and exposes each child as a public final field. inflate
 * builds the view tree and hands its root to bind. bind looks up every child by id and throws a
 * NullPointerException naming the first id it cannot find. When every id is found, bind calls the
 * private constructor, which stores the root and all eleven views.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * The `NpsRatingBinding` class is a utility class for working with rating views in Android development
 * that handles inflating and binding the views.
 */
public final class NpsRatingBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind; it is kept private and reached only through getRoot.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Each rating field is final and assigned once in the constructor. bind only calls that
     * constructor after all eleven lookups have returned non-null views, which is what lets these
     * fields carry the NonNull mark.
     */
    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.nps.RatingNumberView ratingEight;

    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.nps.RatingNumberView ratingFive;

    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.nps.RatingNumberView ratingFour;

    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.nps.RatingNumberView ratingNine;

    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.nps.RatingNumberView ratingOne;

    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.nps.RatingNumberView ratingSeven;

    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.nps.RatingNumberView ratingSix;

    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.nps.RatingNumberView ratingTen;

    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.nps.RatingNumberView ratingThree;

    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.nps.RatingNumberView ratingTwo;

    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.nps.RatingNumberView ratingZero;

    /**
     * All eleven child parameters share one type, so a call that swaps two arguments still
     * compiles and ties a field to the wrong view. Only the argument order in bind keeps each
     * field matched to its id.
     */
    private NpsRatingBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.evdatec.designsystem.view.nps.RatingNumberView ratingEight, @androidx.annotation.NonNull com.evdatec.designsystem.view.nps.RatingNumberView ratingFive, @androidx.annotation.NonNull com.evdatec.designsystem.view.nps.RatingNumberView ratingFour, @androidx.annotation.NonNull com.evdatec.designsystem.view.nps.RatingNumberView ratingNine, @androidx.annotation.NonNull com.evdatec.designsystem.view.nps.RatingNumberView ratingOne, @androidx.annotation.NonNull com.evdatec.designsystem.view.nps.RatingNumberView ratingSeven, @androidx.annotation.NonNull com.evdatec.designsystem.view.nps.RatingNumberView ratingSix, @androidx.annotation.NonNull com.evdatec.designsystem.view.nps.RatingNumberView ratingTen, @androidx.annotation.NonNull com.evdatec.designsystem.view.nps.RatingNumberView ratingThree, @androidx.annotation.NonNull com.evdatec.designsystem.view.nps.RatingNumberView ratingTwo, @androidx.annotation.NonNull com.evdatec.designsystem.view.nps.RatingNumberView ratingZero) {
        this.rootView = rootView;
        this.ratingEight = ratingEight;
        this.ratingFive = ratingFive;
        this.ratingFour = ratingFour;
        this.ratingNine = ratingNine;
        this.ratingOne = ratingOne;
        this.ratingSeven = ratingSeven;
        this.ratingSix = ratingSix;
        this.ratingTen = ratingTen;
        this.ratingThree = ratingThree;
        this.ratingTwo = ratingTwo;
        this.ratingZero = ratingZero;
    }

    /**
     * Returns the root narrowed to ConstraintLayout, a covariant override of the View-returning
     * getRoot in ViewBinding.
     */
    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is called with attachToRoot false, so a non-null parent only supplies layout
     * parameters for the new root. When attachToParent is true, the root is then added with
     * addView, so in that case parent must be non-null even though it is marked Nullable.
     */
    @androidx.annotation.NonNull
    public static NpsRatingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.view_nps_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to the parent before bind checks its children, so when bind throws,
        // the parent already holds the new view.
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which returns null when no view under
     * rootView carries the id. The checks run in the alphabetical order of the id names (eight,
     * five, four, nine, one, seven, six, ten, three, two, zero), not in numeric order.
     */
    @androidx.annotation.NonNull
    public static NpsRatingBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: if rating_eight is found but rating_five is not, id is left at R.id.rating_five
        // when the break skips the return. The exception then names rating_five, even if later ids
        // such as rating_zero are missing too.
        missingId: {
            id = R.id.rating_eight;
            com.evdatec.designsystem.view.nps.RatingNumberView ratingEight = ViewBindings.findChildViewById(rootView, id);
            if (ratingEight == null) {
                break missingId;
            }

            id = R.id.rating_five;
            com.evdatec.designsystem.view.nps.RatingNumberView ratingFive = ViewBindings.findChildViewById(rootView, id);
            if (ratingFive == null) {
                break missingId;
            }

            id = R.id.rating_four;
            com.evdatec.designsystem.view.nps.RatingNumberView ratingFour = ViewBindings.findChildViewById(rootView, id);
            if (ratingFour == null) {
                break missingId;
            }

            id = R.id.rating_nine;
            com.evdatec.designsystem.view.nps.RatingNumberView ratingNine = ViewBindings.findChildViewById(rootView, id);
            if (ratingNine == null) {
                break missingId;
            }

            id = R.id.rating_one;
            com.evdatec.designsystem.view.nps.RatingNumberView ratingOne = ViewBindings.findChildViewById(rootView, id);
            if (ratingOne == null) {
                break missingId;
            }

            id = R.id.rating_seven;
            com.evdatec.designsystem.view.nps.RatingNumberView ratingSeven = ViewBindings.findChildViewById(rootView, id);
            if (ratingSeven == null) {
                break missingId;
            }

            id = R.id.rating_six;
            com.evdatec.designsystem.view.nps.RatingNumberView ratingSix = ViewBindings.findChildViewById(rootView, id);
            if (ratingSix == null) {
                break missingId;
            }

            id = R.id.rating_ten;
            com.evdatec.designsystem.view.nps.RatingNumberView ratingTen = ViewBindings.findChildViewById(rootView, id);
            if (ratingTen == null) {
                break missingId;
            }

            id = R.id.rating_three;
            com.evdatec.designsystem.view.nps.RatingNumberView ratingThree = ViewBindings.findChildViewById(rootView, id);
            if (ratingThree == null) {
                break missingId;
            }

            id = R.id.rating_two;
            com.evdatec.designsystem.view.nps.RatingNumberView ratingTwo = ViewBindings.findChildViewById(rootView, id);
            if (ratingTwo == null) {
                break missingId;
            }

            id = R.id.rating_zero;
            com.evdatec.designsystem.view.nps.RatingNumberView ratingZero = ViewBindings.findChildViewById(rootView, id);
            if (ratingZero == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all eleven lookups succeed. So a
            // root of another type that still contains every id fails with a ClassCastException,
            // not with the missing-id NullPointerException.
            return new NpsRatingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ratingEight, ratingFive,
                    ratingFour, ratingNine, ratingOne, ratingSeven, ratingSix, ratingTen, ratingThree, ratingTwo,
                    ratingZero);
        }
        // Reached only through a break, so id holds the lookup that failed. getResourceName turns
        // that numeric id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
