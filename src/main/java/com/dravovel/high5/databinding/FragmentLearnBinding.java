/*
 * Holds typed references to the views of the fragment_learn layout so callers can reach its 26
 * child views without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind directly on a view tree that already
 * exists. bind looks up every required ID in a fixed sequence and constructs the object only when
 * all are found; otherwise it throws, naming the first missing ID. The ConstraintLayout root stays
 * private and is handed out through getRoot.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances are immutable: every field is final and assigned once in the private constructor, so
 * the set of views cannot change after binding.
 */
public final class FragmentLearnBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonChooseWords;

  @NonNull
  public final AppCompatButton buttonContinueTrial;

  @NonNull
  public final AppCompatButton buttonDayFinished;

  @NonNull
  public final AppCompatButton buttonLearnWords;

  @NonNull
  public final AppCompatButton buttonNewDay;

  /**
   * Declared as a MaterialCardView despite its button-style name, so code that uses it gets card
   * APIs rather than button APIs.
   */
  @NonNull
  public final MaterialCardView buttonSeePlans;

  @NonNull
  public final AppCompatButton buttonSystematicRepeat;

  @NonNull
  public final ImageView imageViewBP;

  @NonNull
  public final ImageView imageViewCW;

  @NonNull
  public final ImageView imageViewDY;

  @NonNull
  public final ImageView imageViewLW;

  @NonNull
  public final ImageView imageViewPI;

  @NonNull
  public final ImageView imageViewSR;

  @NonNull
  public final LinearLayout layoutChooseWords;

  @NonNull
  public final LinearLayout layoutDayFinished;

  @NonNull
  public final LinearLayout layoutLearnWords;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final LinearLayout layoutPremiumInfo;

  @NonNull
  public final LinearLayout layoutSystematicRepeat;

  /**
   * A separate MaterialCardView from the LinearLayout in layoutPremium; the two fields refer to
   * different IDs and must not be confused.
   */
  @NonNull
  public final MaterialCardView premiumLayout;

  @NonNull
  public final TextView txtChooseWords;

  @NonNull
  public final TextView txtDayFinished;

  @NonNull
  public final TextView txtDescriptionPI;

  @NonNull
  public final TextView txtLearnWords;

  @NonNull
  public final TextView txtSystematicRepeat;

  @NonNull
  public final TextView txtTop;

  private FragmentLearnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonChooseWords, @NonNull AppCompatButton buttonContinueTrial,
      @NonNull AppCompatButton buttonDayFinished, @NonNull AppCompatButton buttonLearnWords,
      @NonNull AppCompatButton buttonNewDay, @NonNull MaterialCardView buttonSeePlans,
      @NonNull AppCompatButton buttonSystematicRepeat, @NonNull ImageView imageViewBP,
      @NonNull ImageView imageViewCW, @NonNull ImageView imageViewDY, @NonNull ImageView imageViewLW,
      @NonNull ImageView imageViewPI, @NonNull ImageView imageViewSR,
      @NonNull LinearLayout layoutChooseWords, @NonNull LinearLayout layoutDayFinished,
      @NonNull LinearLayout layoutLearnWords, @NonNull LinearLayout layoutPremium,
      @NonNull LinearLayout layoutPremiumInfo, @NonNull LinearLayout layoutSystematicRepeat,
      @NonNull MaterialCardView premiumLayout, @NonNull TextView txtChooseWords,
      @NonNull TextView txtDayFinished, @NonNull TextView txtDescriptionPI,
      @NonNull TextView txtLearnWords, @NonNull TextView txtSystematicRepeat,
      @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.buttonChooseWords = buttonChooseWords;
    this.buttonContinueTrial = buttonContinueTrial;
    this.buttonDayFinished = buttonDayFinished;
    this.buttonLearnWords = buttonLearnWords;
    this.buttonNewDay = buttonNewDay;
    this.buttonSeePlans = buttonSeePlans;
    this.buttonSystematicRepeat = buttonSystematicRepeat;
    this.imageViewBP = imageViewBP;
    this.imageViewCW = imageViewCW;
    this.imageViewDY = imageViewDY;
    this.imageViewLW = imageViewLW;
    this.imageViewPI = imageViewPI;
    this.imageViewSR = imageViewSR;
    this.layoutChooseWords = layoutChooseWords;
    this.layoutDayFinished = layoutDayFinished;
    this.layoutLearnWords = layoutLearnWords;
    this.layoutPremium = layoutPremium;
    this.layoutPremiumInfo = layoutPremiumInfo;
    this.layoutSystematicRepeat = layoutSystematicRepeat;
    this.premiumLayout = premiumLayout;
    this.txtChooseWords = txtChooseWords;
    this.txtDayFinished = txtDayFinished;
    this.txtDescriptionPI = txtDescriptionPI;
    this.txtLearnWords = txtLearnWords;
    this.txtSystematicRepeat = txtSystematicRepeat;
    this.txtTop = txtTop;
  }

  /**
   * Returns the exact ConstraintLayout passed to bind; the return type narrows ViewBinding's View
   * to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root's own layout attributes from XML
   * are not resolved against any parent; use the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // that match the parent's type without adding the view. Attaching is done below so that bind
    // always receives the inflated layout root rather than the parent, which inflate would return
    // if it attached.
    View root = inflater.inflate(R.layout.fragment_learn, parent, false);
    // Attaching after inflation keeps the layout params computed above; the child is added at the
    // end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown only after the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all 26 IDs. The order of the
   * checks decides which ID the error reports: if both buttonNewDay and txtTop are absent, the
   * search stops at buttonNewDay and that name is reported.
   */
  @NonNull
  public static FragmentLearnBinding bind(@NonNull View rootView) {
    // Always holds the ID checked last, so after a break it is exactly the ID that was not found.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out to the error code below,
    // and the block cannot fall through because its last statement returns.
    missingId: {
      id = R.id.buttonChooseWords;
      // findChildViewById returns null when no descendant has this ID. The result is cast to the
      // variable's declared type, so a view with the right ID but a different class fails with
      // ClassCastException here.
      AppCompatButton buttonChooseWords = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseWords == null) {
        break missingId;
      }

      id = R.id.buttonContinueTrial;
      AppCompatButton buttonContinueTrial = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueTrial == null) {
        break missingId;
      }

      id = R.id.buttonDayFinished;
      AppCompatButton buttonDayFinished = ViewBindings.findChildViewById(rootView, id);
      if (buttonDayFinished == null) {
        break missingId;
      }

      id = R.id.buttonLearnWords;
      AppCompatButton buttonLearnWords = ViewBindings.findChildViewById(rootView, id);
      if (buttonLearnWords == null) {
        break missingId;
      }

      id = R.id.buttonNewDay;
      AppCompatButton buttonNewDay = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewDay == null) {
        break missingId;
      }

      id = R.id.buttonSeePlans;
      MaterialCardView buttonSeePlans = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeePlans == null) {
        break missingId;
      }

      id = R.id.buttonSystematicRepeat;
      AppCompatButton buttonSystematicRepeat = ViewBindings.findChildViewById(rootView, id);
      if (buttonSystematicRepeat == null) {
        break missingId;
      }

      id = R.id.imageViewBP;
      ImageView imageViewBP = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBP == null) {
        break missingId;
      }

      id = R.id.imageViewCW;
      ImageView imageViewCW = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCW == null) {
        break missingId;
      }

      id = R.id.imageViewDY;
      ImageView imageViewDY = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDY == null) {
        break missingId;
      }

      id = R.id.imageViewLW;
      ImageView imageViewLW = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLW == null) {
        break missingId;
      }

      id = R.id.imageViewPI;
      ImageView imageViewPI = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPI == null) {
        break missingId;
      }

      id = R.id.imageViewSR;
      ImageView imageViewSR = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSR == null) {
        break missingId;
      }

      id = R.id.layoutChooseWords;
      LinearLayout layoutChooseWords = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseWords == null) {
        break missingId;
      }

      id = R.id.layoutDayFinished;
      LinearLayout layoutDayFinished = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayFinished == null) {
        break missingId;
      }

      id = R.id.layoutLearnWords;
      LinearLayout layoutLearnWords = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearnWords == null) {
        break missingId;
      }

      id = R.id.layoutPremium;
      LinearLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layoutPremiumInfo;
      LinearLayout layoutPremiumInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremiumInfo == null) {
        break missingId;
      }

      id = R.id.layoutSystematicRepeat;
      LinearLayout layoutSystematicRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystematicRepeat == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      MaterialCardView premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.txtChooseWords;
      TextView txtChooseWords = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseWords == null) {
        break missingId;
      }

      id = R.id.txtDayFinished;
      TextView txtDayFinished = ViewBindings.findChildViewById(rootView, id);
      if (txtDayFinished == null) {
        break missingId;
      }

      id = R.id.txtDescriptionPI;
      TextView txtDescriptionPI = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionPI == null) {
        break missingId;
      }

      id = R.id.txtLearnWords;
      TextView txtLearnWords = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnWords == null) {
        break missingId;
      }

      id = R.id.txtSystematicRepeat;
      TextView txtSystematicRepeat = ViewBindings.findChildViewById(rootView, id);
      if (txtSystematicRepeat == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; a root of another type throws
      // ClassCastException even though every child lookup succeeded.
      return new FragmentLearnBinding((ConstraintLayout) rootView, buttonChooseWords,
          buttonContinueTrial, buttonDayFinished, buttonLearnWords, buttonNewDay, buttonSeePlans,
          buttonSystematicRepeat, imageViewBP, imageViewCW, imageViewDY, imageViewLW, imageViewPI,
          imageViewSR, layoutChooseWords, layoutDayFinished, layoutLearnWords, layoutPremium,
          layoutPremiumInfo, layoutSystematicRepeat, premiumLayout, txtChooseWords, txtDayFinished,
          txtDescriptionPI, txtLearnWords, txtSystematicRepeat, txtTop);
    }
    // The resource name is something like "com.dravovel.high5:id/txtTop", which names the exact view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so callers are not forced to handle it; the
    // message ends with the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
