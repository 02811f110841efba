/*
 * Holds typed references to the views of the activity_premium_plans layout: a ConstraintLayout
 * root plus twenty-three children. Either inflate() overload creates the tree and passes it to
 * bind(), the only path to the private constructor. bind() finds each child by id in a fixed
 * order. It either returns a fully populated binding or throws a NullPointerException naming the
 * first missing field, so a returned binding never holds a null view.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravovel.high5.R;

public final class ActivityPremiumPlansBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is set once by the constructor from a view that bind() has
   * already checked for null.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final FrameLayout frameProgressBar;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final CardView layout1Month;

  @NonNull
  public final CardView layout1Year;

  @NonNull
  public final LinearLayout layout1YearPriceTotalOnSale;

  @NonNull
  public final CardView layout3Months;

  @NonNull
  public final ScrollView layoutPlans;

  @NonNull
  public final LinearLayout lll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txt1Month;

  @NonNull
  public final TextView txt1MonthPrice;

  @NonNull
  public final TextView txt1Year;

  @NonNull
  public final TextView txt1YearPriceOnSale;

  @NonNull
  public final TextView txt1YearPriceTotal;

  @NonNull
  public final TextView txt3Months;

  @NonNull
  public final TextView txt3MonthsPrice;

  @NonNull
  public final TextView txtFeature1;

  @NonNull
  public final TextView txtPremium;

  /**
   * Private, so instances come only from bind() and callers cannot pass unchecked views. The
   * argument order matches the call at the end of bind().
   */
  private ActivityPremiumPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnRestore,
      @NonNull FrameLayout frameProgressBar, @NonNull ImageView imgPremium,
      @NonNull CardView layout1Month, @NonNull CardView layout1Year,
      @NonNull LinearLayout layout1YearPriceTotalOnSale, @NonNull CardView layout3Months,
      @NonNull ScrollView layoutPlans, @NonNull LinearLayout lll, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeLayout6, @NonNull TextView textView21,
      @NonNull TextView textView8, @NonNull TextView txt1Month, @NonNull TextView txt1MonthPrice,
      @NonNull TextView txt1Year, @NonNull TextView txt1YearPriceOnSale,
      @NonNull TextView txt1YearPriceTotal, @NonNull TextView txt3Months,
      @NonNull TextView txt3MonthsPrice, @NonNull TextView txtFeature1,
      @NonNull TextView txtPremium) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRestore = btnRestore;
    this.frameProgressBar = frameProgressBar;
    this.imgPremium = imgPremium;
    this.layout1Month = layout1Month;
    this.layout1Year = layout1Year;
    this.layout1YearPriceTotalOnSale = layout1YearPriceTotalOnSale;
    this.layout3Months = layout3Months;
    this.layoutPlans = layoutPlans;
    this.lll = lll;
    this.progressBar = progressBar;
    this.relativeLayout6 = relativeLayout6;
    this.textView21 = textView21;
    this.textView8 = textView8;
    this.txt1Month = txt1Month;
    this.txt1MonthPrice = txt1MonthPrice;
    this.txt1Year = txt1Year;
    this.txt1YearPriceOnSale = txt1YearPriceOnSale;
    this.txt1YearPriceTotal = txt1YearPriceTotal;
    this.txt3Months = txt3Months;
    this.txt3MonthsPrice = txt3MonthsPrice;
    this.txtFeature1 = txtFeature1;
    this.txtPremium = txtPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind(), which is the inflated layout's top element.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate layout params for the root, while
    // the attachment itself is done just below.
    View root = inflater.inflate(R.layout.activity_premium_plans, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPlansBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out of this labelled block past the return to the throw; missingId
    // at that moment holds the failing field's name.
    missingId: {
      missingId = "btnBack";
      // Lookups run in field order, so if several views are missing only the first one, here
      // btnBack, is reported.
      ImageButton btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnRestore";
      Button btnRestore = rootView.findViewById(R.id.btnRestore);
      if (btnRestore == null) {
        break missingId;
      }

      missingId = "frameProgressBar";
      FrameLayout frameProgressBar = rootView.findViewById(R.id.frameProgressBar);
      if (frameProgressBar == null) {
        break missingId;
      }

      missingId = "imgPremium";
      ImageView imgPremium = rootView.findViewById(R.id.imgPremium);
      if (imgPremium == null) {
        break missingId;
      }

      missingId = "layout1Month";
      // The reported name is the Java field name, so a missing R.id.layout_1Month shows up as
      // layout1Month.
      CardView layout1Month = rootView.findViewById(R.id.layout_1Month);
      if (layout1Month == null) {
        break missingId;
      }

      missingId = "layout1Year";
      CardView layout1Year = rootView.findViewById(R.id.layout_1Year);
      if (layout1Year == null) {
        break missingId;
      }

      missingId = "layout1YearPriceTotalOnSale";
      LinearLayout layout1YearPriceTotalOnSale = rootView.findViewById(R.id.layout1YearPriceTotalOnSale);
      if (layout1YearPriceTotalOnSale == null) {
        break missingId;
      }

      missingId = "layout3Months";
      CardView layout3Months = rootView.findViewById(R.id.layout_3Months);
      if (layout3Months == null) {
        break missingId;
      }

      missingId = "layoutPlans";
      // findViewById searches only within rootView's subtree, so an id reused by another layout
      // does not collide here.
      ScrollView layoutPlans = rootView.findViewById(R.id.layout_plans);
      if (layoutPlans == null) {
        break missingId;
      }

      missingId = "lll";
      // The view type is inferred from the local variable, so a view of another class under this
      // id throws ClassCastException rather than being reported missing.
      LinearLayout lll = rootView.findViewById(R.id.lll);
      if (lll == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "relativeLayout6";
      RelativeLayout relativeLayout6 = rootView.findViewById(R.id.relativeLayout6);
      if (relativeLayout6 == null) {
        break missingId;
      }

      missingId = "textView21";
      TextView textView21 = rootView.findViewById(R.id.textView21);
      if (textView21 == null) {
        break missingId;
      }

      missingId = "textView8";
      TextView textView8 = rootView.findViewById(R.id.textView8);
      if (textView8 == null) {
        break missingId;
      }

      missingId = "txt1Month";
      TextView txt1Month = rootView.findViewById(R.id.txt1Month);
      if (txt1Month == null) {
        break missingId;
      }

      missingId = "txt1MonthPrice";
      TextView txt1MonthPrice = rootView.findViewById(R.id.txt1MonthPrice);
      if (txt1MonthPrice == null) {
        break missingId;
      }

      missingId = "txt1Year";
      TextView txt1Year = rootView.findViewById(R.id.txt1Year);
      if (txt1Year == null) {
        break missingId;
      }

      missingId = "txt1YearPriceOnSale";
      TextView txt1YearPriceOnSale = rootView.findViewById(R.id.txt1YearPriceOnSale);
      if (txt1YearPriceOnSale == null) {
        break missingId;
      }

      missingId = "txt1YearPriceTotal";
      TextView txt1YearPriceTotal = rootView.findViewById(R.id.txt1YearPriceTotal);
      if (txt1YearPriceTotal == null) {
        break missingId;
      }

      missingId = "txt3Months";
      TextView txt3Months = rootView.findViewById(R.id.txt3Months);
      if (txt3Months == null) {
        break missingId;
      }

      missingId = "txt3MonthsPrice";
      TextView txt3MonthsPrice = rootView.findViewById(R.id.txt3MonthsPrice);
      if (txt3MonthsPrice == null) {
        break missingId;
      }

      missingId = "txtFeature1";
      TextView txtFeature1 = rootView.findViewById(R.id.txtFeature1);
      if (txtFeature1 == null) {
        break missingId;
      }

      missingId = "txtPremium";
      // This is the last check; reaching the return below means all twenty-three children were
      // found.
      TextView txtPremium = rootView.findViewById(R.id.txtPremium);
      if (txtPremium == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new ActivityPremiumPlansBinding((ConstraintLayout) rootView, btnBack, btnRestore,
          frameProgressBar, imgPremium, layout1Month, layout1Year, layout1YearPriceTotalOnSale,
          layout3Months, layoutPlans, lll, progressBar, relativeLayout6, textView21, textView8,
          txt1Month, txt1MonthPrice, txt1Year, txt1YearPriceOnSale, txt1YearPriceTotal, txt3Months,
          txt3MonthsPrice, txtFeature1, txtPremium);
    }
    // Reached only through a break, for example "Missing required view with ID: txtPremium" when
    // only the final lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
