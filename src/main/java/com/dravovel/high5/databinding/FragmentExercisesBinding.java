/*
 * Wraps the view tree of the fragment_exercises layout in one object whose final fields hold the
 * root ConstraintLayout and twenty-five of its child views, so callers reach them without their
 * own findViewById calls. Both inflate overloads build the tree and hand its root to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only when all of
 * them are found. If any child is missing, bind throws instead of returning a partial object, so a
 * caller that gets an instance can use every field without null checks.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and assigned once in the constructor, and instances come only from bind,
 * either directly or through inflate.
 */
public final class FragmentExercisesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the view it is
   * given to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is set from the bind lookup whose id has the same name, and is
   * never reassigned.
   */
  @NonNull
  public final MaterialCardView buttonSeePlans;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewBP;

  @NonNull
  public final ImageView imageViewListening;

  @NonNull
  public final ImageView imageViewMemorizing;

  @NonNull
  public final ImageView imageViewPractice;

  @NonNull
  public final ImageView imageViewReverseTranslationTest;

  @NonNull
  public final ImageView imageViewTranslationTest;

  @NonNull
  public final ImageView imageViewVisualTest;

  @NonNull
  public final ImageView imageViewWriting;

  @NonNull
  public final RelativeLayout layoutListening;

  @NonNull
  public final NestedScrollView layoutMainNested;

  @NonNull
  public final RelativeLayout layoutMemorizing;

  @NonNull
  public final LinearLayout layoutNoWords;

  @NonNull
  public final RelativeLayout layoutPractice;

  @NonNull
  public final RelativeLayout layoutPremium;

  @NonNull
  public final RelativeLayout layoutPronunciation;

  @NonNull
  public final RelativeLayout layoutReverseTranslationTest;

  @NonNull
  public final RelativeLayout layoutTranslationTest;

  @NonNull
  public final RelativeLayout layoutVisualTest;

  @NonNull
  public final RelativeLayout layoutWriting;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView txtTop;

  /**
   * Private, so bind is the only path to an instance; it stores its arguments as given and relies
   * on bind having already checked that none is null.
   */
  private FragmentExercisesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView buttonSeePlans, @NonNull ImageView imageView,
      @NonNull ImageView imageViewBP, @NonNull ImageView imageViewListening,
      @NonNull ImageView imageViewMemorizing, @NonNull ImageView imageViewPractice,
      @NonNull ImageView imageViewReverseTranslationTest,
      @NonNull ImageView imageViewTranslationTest, @NonNull ImageView imageViewVisualTest,
      @NonNull ImageView imageViewWriting, @NonNull RelativeLayout layoutListening,
      @NonNull NestedScrollView layoutMainNested, @NonNull RelativeLayout layoutMemorizing,
      @NonNull LinearLayout layoutNoWords, @NonNull RelativeLayout layoutPractice,
      @NonNull RelativeLayout layoutPremium, @NonNull RelativeLayout layoutPronunciation,
      @NonNull RelativeLayout layoutReverseTranslationTest,
      @NonNull RelativeLayout layoutTranslationTest, @NonNull RelativeLayout layoutVisualTest,
      @NonNull RelativeLayout layoutWriting, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView textView14, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.buttonSeePlans = buttonSeePlans;
    this.imageView = imageView;
    this.imageViewBP = imageViewBP;
    this.imageViewListening = imageViewListening;
    this.imageViewMemorizing = imageViewMemorizing;
    this.imageViewPractice = imageViewPractice;
    this.imageViewReverseTranslationTest = imageViewReverseTranslationTest;
    this.imageViewTranslationTest = imageViewTranslationTest;
    this.imageViewVisualTest = imageViewVisualTest;
    this.imageViewWriting = imageViewWriting;
    this.layoutListening = layoutListening;
    this.layoutMainNested = layoutMainNested;
    this.layoutMemorizing = layoutMemorizing;
    this.layoutNoWords = layoutNoWords;
    this.layoutPractice = layoutPractice;
    this.layoutPremium = layoutPremium;
    this.layoutPronunciation = layoutPronunciation;
    this.layoutReverseTranslationTest = layoutReverseTranslationTest;
    this.layoutTranslationTest = layoutTranslationTest;
    this.layoutVisualTest = layoutVisualTest;
    this.layoutWriting = layoutWriting;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.textView14 = textView14;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; use the three-argument form when the view will be placed in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true: the parent, if given, only
    // supplies layout params for the root, and attaching is done by addView below, so bind sees
    // the same root either way.
    View root = inflater.inflate(R.layout.fragment_exercises, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Child lookup runs only after any attaching, so a missing child throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree, such as a view inflated elsewhere; any missing
   * required child ends in an exception, never a null field.
   */
  @NonNull
  public static FragmentExercisesBinding bind(@NonNull View rootView) {
    // On the first view that is not found, leaves the block with its id.
    int id;
    missingId: {
      // id is written before each lookup so that, after a break, it still names the missing view;
      // for example, if only layoutPremium is absent, the first fifteen lookups succeed and the
      // error reports layoutPremium's id.
      id = R.id.buttonSeePlans;
      // findChildViewById returns null when no view under rootView has this id; a view that exists
      // but has another type is not caught by the null check and fails with ClassCastException
      // instead.
      MaterialCardView buttonSeePlans = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeePlans == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewBP;
      ImageView imageViewBP = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBP == null) {
        break missingId;
      }

      id = R.id.imageViewListening;
      ImageView imageViewListening = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListening == null) {
        break missingId;
      }

      id = R.id.imageViewMemorizing;
      ImageView imageViewMemorizing = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMemorizing == null) {
        break missingId;
      }

      id = R.id.imageViewPractice;
      ImageView imageViewPractice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPractice == null) {
        break missingId;
      }

      id = R.id.imageViewReverseTranslationTest;
      ImageView imageViewReverseTranslationTest = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReverseTranslationTest == null) {
        break missingId;
      }

      id = R.id.imageViewTranslationTest;
      ImageView imageViewTranslationTest = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTranslationTest == null) {
        break missingId;
      }

      id = R.id.imageViewVisualTest;
      ImageView imageViewVisualTest = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVisualTest == null) {
        break missingId;
      }

      id = R.id.imageViewWriting;
      ImageView imageViewWriting = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWriting == null) {
        break missingId;
      }

      id = R.id.layoutListening;
      RelativeLayout layoutListening = ViewBindings.findChildViewById(rootView, id);
      if (layoutListening == null) {
        break missingId;
      }

      id = R.id.layoutMainNested;
      NestedScrollView layoutMainNested = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainNested == null) {
        break missingId;
      }

      id = R.id.layoutMemorizing;
      RelativeLayout layoutMemorizing = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemorizing == null) {
        break missingId;
      }

      id = R.id.layoutNoWords;
      LinearLayout layoutNoWords = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoWords == null) {
        break missingId;
      }

      id = R.id.layoutPractice;
      RelativeLayout layoutPractice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPractice == null) {
        break missingId;
      }

      id = R.id.layoutPremium;
      RelativeLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layoutPronunciation;
      RelativeLayout layoutPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPronunciation == null) {
        break missingId;
      }

      id = R.id.layoutReverseTranslationTest;
      RelativeLayout layoutReverseTranslationTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutReverseTranslationTest == null) {
        break missingId;
      }

      id = R.id.layoutTranslationTest;
      RelativeLayout layoutTranslationTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslationTest == null) {
        break missingId;
      }

      id = R.id.layoutVisualTest;
      RelativeLayout layoutVisualTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisualTest == null) {
        break missingId;
      }

      id = R.id.layoutWriting;
      RelativeLayout layoutWriting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWriting == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // txtTop is checked last; control reaches the constructor call only when this lookup also
      // succeeds.
      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-five children are found, so a
      // root of the wrong type with every child present throws ClassCastException here rather than
      // the missing-view error.
      return new FragmentExercisesBinding((ConstraintLayout) rootView, buttonSeePlans, imageView,
          imageViewBP, imageViewListening, imageViewMemorizing, imageViewPractice,
          imageViewReverseTranslationTest, imageViewTranslationTest, imageViewVisualTest,
          imageViewWriting, layoutListening, layoutMainNested, layoutMemorizing, layoutNoWords,
          layoutPractice, layoutPremium, layoutPronunciation, layoutReverseTranslationTest,
          layoutTranslationTest, layoutVisualTest, layoutWriting, loadingLayout, progressBar,
          textView14, txtTop);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, for example com.dravovel.high5:id/txtTop, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and that name, for example "Missing required view with
    // ID: com.dravovel.high5:id/txtTop"; this path returns nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
