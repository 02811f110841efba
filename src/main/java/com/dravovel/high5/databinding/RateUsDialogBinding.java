/*
 * Binds the rate_us_dialog layout to typed fields: a Button, a LinearLayout, five ImageButtons and
 * a TextView. Both inflate overloads inflate that layout and forward its root to bind, which looks
 * up the eight child IDs in declaration order and passes them to the private constructor. Code
 * that already holds an inflated tree can call bind directly and gets the same checks. A missing
 * ID ends in a NullPointerException naming it, and a root that is not a ConstraintLayout fails on
 * the cast.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravovel.high5.R;

public final class RateUsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final LinearLayout linearLayoutStars;

  @NonNull
  public final ImageButton star1;

  @NonNull
  public final ImageButton star2;

  @NonNull
  public final ImageButton star3;

  @NonNull
  public final ImageButton star4;

  @NonNull
  public final ImageButton star5;

  @NonNull
  public final TextView txtRateUs;

  private RateUsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRate,
      @NonNull LinearLayout linearLayoutStars, @NonNull ImageButton star1,
      @NonNull ImageButton star2, @NonNull ImageButton star3, @NonNull ImageButton star4,
      @NonNull ImageButton star5, @NonNull TextView txtRateUs) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.linearLayoutStars = linearLayoutStars;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.txtRateUs = txtRateUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than the parent, so bind
    // receives the right view; the parent only shapes layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.rate_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.btnRate;
      Button btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        missingId = "btnRate";
        break missingId;
      }

      id = R.id.linearLayoutStars;
      LinearLayout linearLayoutStars = rootView.findViewById(id);
      if (linearLayoutStars == null) {
        missingId = "linearLayoutStars";
        break missingId;
      }

      // star1 to star5 are checked in number order, so with star3 absent the message names star3
      // even if star4 or star5 are also missing.
      id = R.id.star1;
      ImageButton star1 = rootView.findViewById(id);
      if (star1 == null) {
        missingId = "star1";
        break missingId;
      }

      id = R.id.star2;
      ImageButton star2 = rootView.findViewById(id);
      if (star2 == null) {
        missingId = "star2";
        break missingId;
      }

      id = R.id.star3;
      ImageButton star3 = rootView.findViewById(id);
      if (star3 == null) {
        missingId = "star3";
        break missingId;
      }

      id = R.id.star4;
      ImageButton star4 = rootView.findViewById(id);
      if (star4 == null) {
        missingId = "star4";
        break missingId;
      }

      id = R.id.star5;
      ImageButton star5 = rootView.findViewById(id);
      if (star5 == null) {
        missingId = "star5";
        break missingId;
      }

      id = R.id.txtRateUs;
      TextView txtRateUs = rootView.findViewById(id);
      if (txtRateUs == null) {
        missingId = "txtRateUs";
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new RateUsDialogBinding((ConstraintLayout) rootView, btnRate, linearLayoutStars,
          star1, star2, star3, star4, star5, txtRateUs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
