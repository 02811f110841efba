/*
 * Binds the fragment_profile layout to typed fields: a CalendarView, an AppBarLayout, a TabLayout,
 * a NestedScrollView, several image and text views, and a nested binding for an included legend.
 * Both inflate overloads inflate the layout and route into bind, which looks up each required
 * child in a fixed order. It wraps the legend's root view in a CalendarDayLegendBinding and only
 * then builds the instance through the private constructor. If any child is missing, bind stops at
 * that child and throws, so a caller never receives a partly filled binding, and the final fields
 * tie the object to one view tree.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kizitonwose.calendarview.CalendarView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final AppBarLayout exOneAppBarLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageViewMyWords;

  @NonNull
  public final ImageView imageViewNextMonth;

  @NonNull
  public final ImageView imageViewPreviousMonth;

  @NonNull
  public final NestedScrollView layoutMainNested;

  @NonNull
  public final RelativeLayout layoutMyWords;

  /**
   * Not a View but a nested binding built from the legend's root, so views inside the included
   * layout are reached through this object.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView txtAttendanceRate;

  @NonNull
  public final TextView txtLearnedWordsRate;

  @NonNull
  public final TextView txtMonthYear;

  @NonNull
  public final TextView txtTotalSuccess;

  @NonNull
  public final TextView txtTotalWords;

  /**
   * Private; bind is the only caller and invokes it only after every lookup returned a non-null
   * view.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendar, @NonNull AppBarLayout exOneAppBarLayout,
      @NonNull ImageView imageView3, @NonNull ImageView imageView35,
      @NonNull ImageView imageViewMyWords, @NonNull ImageView imageViewNextMonth,
      @NonNull ImageView imageViewPreviousMonth, @NonNull NestedScrollView layoutMainNested,
      @NonNull RelativeLayout layoutMyWords, @NonNull CalendarDayLegendBinding legendLayout,
      @NonNull LinearLayout statusLayout, @NonNull TabLayout tabLayout, @NonNull TextView textView18,
      @NonNull TextView txtAttendanceRate, @NonNull TextView txtLearnedWordsRate,
      @NonNull TextView txtMonthYear, @NonNull TextView txtTotalSuccess,
      @NonNull TextView txtTotalWords) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.exOneAppBarLayout = exOneAppBarLayout;
    this.imageView3 = imageView3;
    this.imageView35 = imageView35;
    this.imageViewMyWords = imageViewMyWords;
    this.imageViewNextMonth = imageViewNextMonth;
    this.imageViewPreviousMonth = imageViewPreviousMonth;
    this.layoutMainNested = layoutMainNested;
    this.layoutMyWords = layoutMyWords;
    this.legendLayout = legendLayout;
    this.statusLayout = statusLayout;
    this.tabLayout = tabLayout;
    this.textView18 = textView18;
    this.txtAttendanceRate = txtAttendanceRate;
    this.txtLearnedWordsRate = txtLearnedWordsRate;
    this.txtMonthYear = txtMonthYear;
    this.txtTotalSuccess = txtTotalSuccess;
    this.txtTotalWords = txtTotalWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast, the outermost view of the inflated
    // fragment_profile tree.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than the parent, while parent
    // still provides layout params, so attaching is done by hand below; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks out with id holding that view's id, letting the
    // single throw below report whichever view was absent; lookups run in field order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.exOneAppBarLayout;
      AppBarLayout exOneAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (exOneAppBarLayout == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageViewMyWords;
      ImageView imageViewMyWords = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMyWords == null) {
        break missingId;
      }

      id = R.id.imageViewNextMonth;
      ImageView imageViewNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNextMonth == null) {
        break missingId;
      }

      id = R.id.imageViewPreviousMonth;
      ImageView imageViewPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreviousMonth == null) {
        break missingId;
      }

      id = R.id.layoutMainNested;
      // A view with this id but of another type is not treated as missing: it throws
      // ClassCastException at this assignment instead of reaching the throw below.
      NestedScrollView layoutMainNested = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainNested == null) {
        break missingId;
      }

      id = R.id.layoutMyWords;
      RelativeLayout layoutMyWords = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyWords == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Looked up as a plain View because the included layout decides its root type; the null
      // check here covers only that root.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // Hands the legend's root to CalendarDayLegendBinding, whose result becomes the legendLayout
      // field instead of the raw View.
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.txtAttendanceRate;
      TextView txtAttendanceRate = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendanceRate == null) {
        break missingId;
      }

      id = R.id.txtLearnedWordsRate;
      TextView txtLearnedWordsRate = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnedWordsRate == null) {
        break missingId;
      }

      id = R.id.txtMonthYear;
      TextView txtMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthYear == null) {
        break missingId;
      }

      id = R.id.txtTotalSuccess;
      TextView txtTotalSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSuccess == null) {
        break missingId;
      }

      id = R.id.txtTotalWords;
      TextView txtTotalWords = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalWords == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new FragmentProfileBinding((ConstraintLayout) rootView, calendar, exOneAppBarLayout,
          imageView3, imageView35, imageViewMyWords, imageViewNextMonth, imageViewPreviousMonth,
          layoutMainNested, layoutMyWords, binding_legendLayout, statusLayout, tabLayout, textView18,
          txtAttendanceRate, txtLearnedWordsRate, txtMonthYear, txtTotalSuccess, txtTotalWords);
    }
    // Example: if txtMonthYear is absent, every earlier lookup succeeds, id is left at
    // R.id.txtMonthYear, getResourceName yields package:id/txtMonthYear, and the message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
