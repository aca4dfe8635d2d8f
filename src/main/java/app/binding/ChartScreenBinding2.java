/*
 * Gives typed access to the views of one chart screen layout whose root is a FrameLayout, so
 * callers use fields instead of repeated id lookups. Either inflate overload inflates that layout,
 * attaches it to a parent when asked, and hands the new root to bind; bind can also be called
 * directly on a root that already exists. bind looks up each required descendant in a fixed order
 * and either builds the binding through the private constructor or throws, naming the first id it
 * could not find. Once built, every field is final and points into the single view tree that
 * getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.evdatec.designsystem.view.ExpandButton;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class ChartScreenBinding2 implements ViewBinding {

    /**
     * Final and set only by the constructor, so, like every public view field here, it is fixed
     * once per bind call and cannot be re-pointed. bind casts the found view to SecondaryButton,
     * so the layout must hold that class or a subclass at this id.
     */
    @NonNull
    public final SecondaryButton actionButton;

    /**
     * Also a SecondaryButton. bind checks it late, after the row and rows layouts, so when several
     * buttons are absent an earlier one is the one reported.
     */
    @NonNull
    public final SecondaryButton cancelButton;

    @NonNull
    public final TextView captionText;

    /**
     * Chart view from the MPAndroidChart library. bind casts the found view to BarChart, so any
     * other class under this id fails with ClassCastException before the null check is reached.
     */
    @NonNull
    public final BarChart barChart;

    /**
     * Typed as RelativeLayout. Changing the layout to another container class at this id turns
     * into a ClassCastException inside bind, not the missing-view message.
     */
    @NonNull
    public final RelativeLayout chartContainer;

    @NonNull
    public final SecondaryButton confirmButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * ExpandButton comes from the design system package. Like the other typed fields, it needs
     * that exact class or a subclass in the layout, or the cast in bind fails.
     */
    @NonNull
    public final ExpandButton expandButton;

    @NonNull
    public final TextView emptyText;

    /**
     * Declared as plain View, so bind accepts any view class under this id and never casts it.
     * Only the view's absence makes bind fail.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * Uses the same resource id that ToolbarLayoutBinding looks up for its toolbar. It is the last
     * view bind checks, so it is reported only when every earlier view exists.
     */
    @NonNull
    public final IndigoToolbar toolbar;

    /**
     * Holds a nested binding built from the included view, not the view itself. Callers reach that
     * section's children through this object.
     */
    @NonNull
    public final IncludedContentBinding includedSection;

    @NonNull
    public final TextView lastUpdatedText;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * One of three FrameLayout fields, with contentFrame and bottomFrame. Each is looked up and
     * cast on its own id, so each one must be a FrameLayout.
     */
    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final LinearLayout rowsLayout;

    @NonNull
    public final SecondaryButton secondaryButton;

    @NonNull
    public final TextView statusText;

    /**
     * A Spinner. bind casts the found view to that class, so the layout entry for this id must
     * stay a Spinner or a subclass.
     */
    @NonNull
    public final Spinner periodSpinner;

    @NonNull
    public final TextView statsText;

    @NonNull
    public final LinearLayout statsLayout;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final LinearLayout row1Layout;

    @NonNull
    public final LinearLayout row2Layout;

    @NonNull
    public final TextView row1Text;

    @NonNull
    public final TextView row2Text;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final LinearLayout noteLayout;

    @NonNull
    public final TextView noteText;

    /**
     * Looked up first in bind. A root that has none of the expected children therefore reports
     * this view's id in the exception.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView sortText;

    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout rateLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final LinearLayout totalLayout;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Private, and exposed only through getRoot. It is the same object bind received, cast to
     * FrameLayout only after every child was found.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check. Parameters follow bind's lookup order, not the order of the field
     * declarations. Many share a type (TextView, LinearLayout, SecondaryButton), so swapping two
     * of them in bind's call would still compile but wire fields to the wrong views.
     */
    private ChartScreenBinding2(@NonNull FrameLayout rootView, @NonNull TextView titleText, @NonNull BarChart barChart, @NonNull Spinner periodSpinner, @NonNull RelativeLayout chartContainer, @NonNull TextView valueText, @NonNull TextView subtitleText, @NonNull SecondaryButton actionButton, @NonNull TextView captionText, @NonNull ImageView iconImage, @NonNull LinearLayout summaryLayout, @NonNull FrameLayout contentFrame, @NonNull TextView footerText, @NonNull LinearLayout footerLayout, @NonNull TextView hintText, @NonNull LinearLayout detailsLayout, @NonNull TextView priceText, @NonNull LinearLayout priceLayout, @NonNull ExpandButton expandButton, @NonNull FrameLayout bottomFrame, @NonNull SecondaryButton secondaryButton, @NonNull TextView infoText, @NonNull ImageView infoIcon, @NonNull LinearLayout infoLayout, @NonNull LinearLayout statsLayout, @NonNull TextView statsText, @NonNull TextView statusText, @NonNull View dividerView, @NonNull TextView lastUpdatedText, @NonNull TextView timeText, @NonNull TextView dateText, @NonNull IncludedContentBinding includedSection, @NonNull TextView noteText, @NonNull LinearLayout noteLayout, @NonNull SecondaryButton confirmButton, @NonNull TextView rateText, @NonNull LinearLayout rateLayout, @NonNull TextView totalText, @NonNull LinearLayout totalLayout, @NonNull LinearLayout row1Layout, @NonNull LinearLayout row2Layout, @NonNull TextView row1Text, @NonNull TextView row2Text, @NonNull LinearLayout rowsLayout, @NonNull SecondaryButton cancelButton, @NonNull FrameLayout overlayFrame, @NonNull LinearLayout listLayout, @NonNull LinearLayout filterLayout, @NonNull LinearLayout sortLayout, @NonNull TextView sortText, @NonNull TextView filterText, @NonNull TextView emptyText, @NonNull TextView footnoteText, @NonNull IndigoToolbar toolbar) {
        // Each assignment copies one argument into the field of the same name. The mapping is by
        // name, so only the positional order in bind's call has to match the parameter list.
        this.rootView = rootView;
        this.titleText = titleText;
        this.barChart = barChart;
        this.periodSpinner = periodSpinner;
        this.chartContainer = chartContainer;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.summaryLayout = summaryLayout;
        this.contentFrame = contentFrame;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
        this.detailsLayout = detailsLayout;
        this.priceText = priceText;
        this.priceLayout = priceLayout;
        this.expandButton = expandButton;
        this.bottomFrame = bottomFrame;
        this.secondaryButton = secondaryButton;
        this.infoText = infoText;
        this.infoIcon = infoIcon;
        this.infoLayout = infoLayout;
        this.statsLayout = statsLayout;
        this.statsText = statsText;
        this.statusText = statusText;
        this.dividerView = dividerView;
        this.lastUpdatedText = lastUpdatedText;
        this.timeText = timeText;
        this.dateText = dateText;
        // Stores the IncludedContentBinding wrapper that bind built from the included view, not
        // the raw view.
        this.includedSection = includedSection;
        this.noteText = noteText;
        this.noteLayout = noteLayout;
        this.confirmButton = confirmButton;
        this.rateText = rateText;
        this.rateLayout = rateLayout;
        this.totalText = totalText;
        this.totalLayout = totalLayout;
        this.row1Layout = row1Layout;
        this.row2Layout = row2Layout;
        this.row1Text = row1Text;
        this.row2Text = row2Text;
        this.rowsLayout = rowsLayout;
        this.cancelButton = cancelButton;
        this.overlayFrame = overlayFrame;
        this.listLayout = listLayout;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.sortText = sortText;
        this.filterText = filterText;
        this.emptyText = emptyText;
        this.footnoteText = footnoteText;
        this.toolbar = toolbar;
    }

    /**
     * Walks the required views one at a time, each lookup nested inside the previous null check,
     * and builds the binding only when all of them are present. The first absent view ends the
     * walk, and the code after the labeled block turns the current id into an exception. The root
     * must be a FrameLayout, but that cast happens only when the binding is built.
     */
    @NonNull
    public static ChartScreenBinding2 bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name
        int id;
        // Labeled block. Falling out of any failed if, or the explicit break near the end, lands
        // just after the block on the error path; only the innermost successful branch returns.
        missingId: {
            // First lookup. If titleText is absent, none of the other lookups run and the
            // exception names the resource for 2131361942.
            id = 2131361942;
            // No cast is written because findChildViewById is generic and the TextView variable
            // fixes its return type; a view of another class at this id still throws
            // ClassCastException at this assignment.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // Each step overwrites id before its lookup. That order makes id name the view
                // that failed rather than the one before it.
                id = 2131361984;
                // A null result passes the explicit BarChart cast and reaches the check below.
                // With titleText present and the chart absent, the error path gets id 2131361984.
                BarChart barChart = (BarChart)ViewBindings.findChildViewById(rootView, id);
                if (barChart != null) {
                    id = 2131361986;
                    // A view of another class at this id makes the Spinner cast throw here, before
                    // the null check can run.
                    Spinner periodSpinner = (Spinner)ViewBindings.findChildViewById(rootView, id);
                    if (periodSpinner != null) {
                        id = 2131361988;
                        // The RelativeLayout cast is checked before the null test. A wrong class
                        // under this id raises ClassCastException instead of the missing-view
                        // message.
                        RelativeLayout chartContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                        if (chartContainer != null) {
                            id = 2131361990;
                            // Worked case: if titleText, barChart, periodSpinner and
                            // chartContainer are present but valueText is absent, id is 2131361990
                            // when control falls out of the nest.
                            TextView valueText = ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                id = 2131361995;
                                // Worked case: a failure here leaves id at 2131361995, and the
                                // message names that resource rather than valueText's.
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = 2131361996;
                                    // SecondaryButton lookups recur for the action, secondary,
                                    // confirm and cancel fields, each under its own id. The order
                                    // here decides which of them is reported first when several
                                    // are absent.
                                    SecondaryButton actionButton = (SecondaryButton)ViewBindings.findChildViewById(rootView, id);
                                    if (actionButton != null) {
                                        id = 2131362031;
                                        TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                        if (captionText != null) {
                                            id = 2131362048;
                                            // iconImage and infoIcon are both ImageViews under
                                            // different ids. This one is checked many steps before
                                            // infoIcon.
                                            ImageView iconImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                            if (iconImage != null) {
                                                id = 2131362143;
                                                // summaryLayout and contentFrame are independent
                                                // lookups on neighbouring ids. Each must exist on
                                                // its own.
                                                LinearLayout summaryLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                if (summaryLayout != null) {
                                                    id = 2131362144;
                                                    FrameLayout contentFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                    if (contentFrame != null) {
                                                        id = 2131362224;
                                                        // Worked case: a failure here leaves id at
                                                        // 2131362224. footerText is checked two steps before
                                                        // footerLayout.
                                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                        if (footerText != null) {
                                                            id = 2131362281;
                                                            LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                            if (footerLayout != null) {
                                                                id = 2131362283;
                                                                TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                if (hintText != null) {
                                                                    id = 2131362290;
                                                                    // Worked case: a null here leaves id at 2131362290,
                                                                    // so the message names detailsLayout's resource.
                                                                    LinearLayout detailsLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                    if (detailsLayout != null) {
                                                                        id = 2131362325;
                                                                        // priceText is checked just before priceLayout. If
                                                                        // both are absent, only priceText's id 2131362325 is
                                                                        // reported, because the walk stops at the first
                                                                        // failure.
                                                                        TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (priceText != null) {
                                                                            id = 2131362326;
                                                                            LinearLayout priceLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                            if (priceLayout != null) {
                                                                                id = 2131362410;
                                                                                // The ExpandButton cast requires that design system
                                                                                // class or a subclass at this id.
                                                                                ExpandButton expandButton = (ExpandButton)ViewBindings.findChildViewById(rootView, id);
                                                                                if (expandButton != null) {
                                                                                    id = 2131362411;
                                                                                    // bottomFrame is the second of the three FrameLayout
                                                                                    // lookups, after contentFrame and before
                                                                                    // overlayFrame.
                                                                                    FrameLayout bottomFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (bottomFrame != null) {
                                                                                        id = 2131362423;
                                                                                        SecondaryButton secondaryButton = (SecondaryButton)ViewBindings.findChildViewById(rootView, id);
                                                                                        if (secondaryButton != null) {
                                                                                            id = 2131362424;
                                                                                            TextView infoText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (infoText != null) {
                                                                                                id = 2131362540;
                                                                                                // Worked case: if the walk fails here, id is
                                                                                                // 2131362540, so the message names infoIcon's
                                                                                                // resource rather than infoText's.
                                                                                                ImageView infoIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (infoIcon != null) {
                                                                                                    id = 2131362574;
                                                                                                    LinearLayout infoLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (infoLayout != null) {
                                                                                                        id = 2131362575;
                                                                                                        // statsLayout is checked right after infoLayout. Its
                                                                                                        // failure leaves id at 2131362575.
                                                                                                        LinearLayout statsLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (statsLayout != null) {
                                                                                                            id = 2131362738;
                                                                                                            TextView statsText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (statsText != null) {
                                                                                                                id = 2131362743;
                                                                                                                // statsText and statusText are separate TextViews on
                                                                                                                // nearby ids, so each has its own null check and its
                                                                                                                // own error id.
                                                                                                                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (statusText != null) {
                                                                                                                    id = 2131362754;
                                                                                                                    // The divider is taken as plain View with no cast,
                                                                                                                    // so any view type under this id satisfies bind.
                                                                                                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (dividerView != null) {
                                                                                                                        id = 2131362788;
                                                                                                                        // Worked case: a failure here leaves id at
                                                                                                                        // 2131362788. lastUpdatedText, timeText and dateText
                                                                                                                        // are then checked in that order.
                                                                                                                        TextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (lastUpdatedText != null) {
                                                                                                                            id = 2131362854;
                                                                                                                            TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (timeText != null) {
                                                                                                                                id = 2131362902;
                                                                                                                                TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (dateText != null) {
                                                                                                                                    id = 2131362931;
                                                                                                                                    // Fetched as plain View because the included section
                                                                                                                                    // is handed to its own binding class rather than
                                                                                                                                    // stored directly.
                                                                                                                                    View includedSection = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (includedSection != null) {
                                                                                                                                        // Wraps the included view in its own binding right
                                                                                                                                        // away, before the remaining lookups. The wrapper,
                                                                                                                                        // not the view, is what the constructor receives.
                                                                                                                                        IncludedContentBinding includedSectionBinding = IncludedContentBinding.bind(includedSection);
                                                                                                                                        // id moves on only after the nested bind returns, so
                                                                                                                                        // a later miss reports its own id rather than the
                                                                                                                                        // included section's.
                                                                                                                                        id = 2131362932;
                                                                                                                                        TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (noteText != null) {
                                                                                                                                            id = 2131362933;
                                                                                                                                            LinearLayout noteLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (noteLayout != null) {
                                                                                                                                                id = 2131362934;
                                                                                                                                                // confirmButton must be a SecondaryButton. Its
                                                                                                                                                // failure leaves id at 2131362934.
                                                                                                                                                SecondaryButton confirmButton = (SecondaryButton)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (confirmButton != null) {
                                                                                                                                                    id = 2131362935;
                                                                                                                                                    TextView rateText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (rateText != null) {
                                                                                                                                                        id = 2131362964;
                                                                                                                                                        // rateLayout is checked after rateText. With
                                                                                                                                                        // rateText present and rateLayout absent, id is
                                                                                                                                                        // 2131362964 at the throw.
                                                                                                                                                        LinearLayout rateLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (rateLayout != null) {
                                                                                                                                                            id = 2131362965;
                                                                                                                                                            TextView totalText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (totalText != null) {
                                                                                                                                                                id = 2131362979;
                                                                                                                                                                // totalText is checked just before totalLayout.
                                                                                                                                                                // Their failures report 2131362965 and 2131362979
                                                                                                                                                                // respectively.
                                                                                                                                                                LinearLayout totalLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (totalLayout != null) {
                                                                                                                                                                    id = 2131362980;
                                                                                                                                                                    // row1Layout and row2Layout are both checked before
                                                                                                                                                                    // row1Text and row2Text. With both layouts present
                                                                                                                                                                    // and row1Text absent, id is 2131362982 at the
                                                                                                                                                                    // throw.
                                                                                                                                                                    LinearLayout row1Layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (row1Layout != null) {
                                                                                                                                                                        id = 2131362981;
                                                                                                                                                                        LinearLayout row2Layout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (row2Layout != null) {
                                                                                                                                                                            id = 2131362982;
                                                                                                                                                                            TextView row1Text = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (row1Text != null) {
                                                                                                                                                                                id = 2131362997;
                                                                                                                                                                                TextView row2Text = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (row2Text != null) {
                                                                                                                                                                                    id = 2131363193;
                                                                                                                                                                                    // rowsLayout is a separate LinearLayout from the two
                                                                                                                                                                                    // row layouts, with its own null check on id
                                                                                                                                                                                    // 2131363193.
                                                                                                                                                                                    LinearLayout rowsLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (rowsLayout != null) {
                                                                                                                                                                                        id = 2131363218;
                                                                                                                                                                                        SecondaryButton cancelButton = (SecondaryButton)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (cancelButton != null) {
                                                                                                                                                                                            id = 2131363219;
                                                                                                                                                                                            // Third FrameLayout lookup. Its cast fails for any
                                                                                                                                                                                            // other class under this id.
                                                                                                                                                                                            FrameLayout overlayFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (overlayFrame != null) {
                                                                                                                                                                                                id = 2131363226;
                                                                                                                                                                                                LinearLayout listLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (listLayout != null) {
                                                                                                                                                                                                    id = 2131363227;
                                                                                                                                                                                                    // filterLayout and sortLayout are looked up before
                                                                                                                                                                                                    // their texts, so a missing layout is reported ahead
                                                                                                                                                                                                    // of a missing text.
                                                                                                                                                                                                    LinearLayout filterLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (filterLayout != null) {
                                                                                                                                                                                                        id = 2131363228;
                                                                                                                                                                                                        LinearLayout sortLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (sortLayout != null) {
                                                                                                                                                                                                            id = 2131363229;
                                                                                                                                                                                                            TextView sortText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (sortText != null) {
                                                                                                                                                                                                                id = 2131363235;
                                                                                                                                                                                                                // Worked case: with sortText present but filterText
                                                                                                                                                                                                                // absent, the walk stops here and the message names
                                                                                                                                                                                                                // the resource for 2131363235.
                                                                                                                                                                                                                TextView filterText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (filterText != null) {
                                                                                                                                                                                                                    id = 2131363303;
                                                                                                                                                                                                                    TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (emptyText != null) {
                                                                                                                                                                                                                        id = 2131363304;
                                                                                                                                                                                                                        // Second-to-last lookup. Its failure reports
                                                                                                                                                                                                                        // 2131363304, so the toolbar is not checked.
                                                                                                                                                                                                                        TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (footnoteText != null) {
                                                                                                                                                                                                                            id = 2131363487;
                                                                                                                                                                                                                            // Last required view. The IndigoToolbar comes from
                                                                                                                                                                                                                            // the design system package and uses the same id
                                                                                                                                                                                                                            // that ToolbarLayoutBinding looks up.
                                                                                                                                                                                                                            IndigoToolbar toolbar = (IndigoToolbar)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (toolbar != null) {
                                                                                                                                                                                                                                // Reached only when every lookup above returned
                                                                                                                                                                                                                                // non-null. The root is cast to FrameLayout here, so
                                                                                                                                                                                                                                // a root of another class throws ClassCastException
                                                                                                                                                                                                                                // only after all children are found. Arguments are
                                                                                                                                                                                                                                // positional and many share a type, so their order
                                                                                                                                                                                                                                // must match the constructor's parameter list
                                                                                                                                                                                                                                // exactly.
                                                                                                                                                                                                                                return new ChartScreenBinding2((FrameLayout) rootView, titleText, barChart, periodSpinner, chartContainer, valueText, subtitleText, actionButton, captionText, iconImage, summaryLayout, contentFrame, footerText, footerLayout, hintText, detailsLayout, priceText, priceLayout, expandButton, bottomFrame, secondaryButton, infoText, infoIcon, infoLayout, statsLayout, statsText, statusText, dividerView, lastUpdatedText, timeText, dateText, includedSectionBinding, noteText, noteLayout, confirmButton, rateText, rateLayout, totalText, totalLayout, row1Layout, row2Layout, row1Text, row2Text, rowsLayout, cancelButton, overlayFrame, listLayout, filterLayout, sortLayout, sortText, filterText, emptyText, footnoteText, toolbar);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            // Reached only when the toolbar is null. The break
                                                                                                                                                                                                                            // leaves the labeled block just as falling out of
                                                                                                                                                                                                                            // the outer ifs does, with id holding 2131363487.
                                                                                                                                                                                                                            break missingId;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into the resource's package:type/entry name, so the
        // message is readable. The root's Resources must contain that id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so bind and both inflate overloads either return a
        // complete binding or throw; no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience overload for a screen that is inflated without a container.
     */
    @NonNull
    public static ChartScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attachment means layout_ attributes on the layout's root get no
        // parent to produce params, and the view is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls addView on it.
     */
    @NonNull
    public static ChartScreenBinding2 inflate(@NonNull LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns this layout's own root
        // rather than the parent. A given parent only supplies layout params, and any attachment
        // is done below by hand.
        View root = inflater.inflate(2131558440, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child with the layout params produced during
            // inflation.
            parent.addView(root);
        }
        // bind runs after any attachment, so a bind failure throws after the inflated root has
        // already been added to the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind received, narrowed from ViewBinding's View return type
        // by the covariant override.
        return rootView;
    }
}
