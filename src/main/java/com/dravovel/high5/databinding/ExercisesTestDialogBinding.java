/*
 * Binds the views of the exercises test dialog layout to typed fields, so callers reach the
 * banner, the timed and untimed buttons, the images and the text views without repeated lookups. A
 * caller either inflates the layout through inflate, which hands the new root to bind, or passes
 * an already inflated root straight to bind. bind looks up each required view by id in a fixed
 * order and builds the instance only when every one is found; otherwise it throws, naming the
 * first missing id. The instance holds final references, and getRoot returns the dialog's top
 * ConstraintLayout.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.telriro.ads.PhShimmerBannerAdView;

public final class ExercisesTestDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final RelativeLayout btnTimed;

  @NonNull
  public final RelativeLayout btnUntimed;

  @NonNull
  public final ImageView imgAllWords;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgChooseWords;

  @NonNull
  public final ImageView imgDialog;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot always
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout numberOfQuestionsLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtNumberOfQuestion;

  private ExercisesTestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull RelativeLayout btnTimed,
      @NonNull RelativeLayout btnUntimed, @NonNull ImageView imgAllWords,
      @NonNull ImageView imgCancel, @NonNull ImageView imgChooseWords, @NonNull ImageView imgDialog,
      @NonNull ConstraintLayout mainLayout, @NonNull RelativeLayout numberOfQuestionsLayout,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull RelativeLayout topLayout,
      @NonNull TextView txtDialogTitle, @NonNull TextView txtNumberOfQuestion) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnTimed = btnTimed;
    this.btnUntimed = btnUntimed;
    this.imgAllWords = imgAllWords;
    this.imgCancel = imgCancel;
    this.imgChooseWords = imgChooseWords;
    this.imgDialog = imgDialog;
    this.mainLayout = mainLayout;
    this.numberOfQuestionsLayout = numberOfQuestionsLayout;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.topLayout = topLayout;
    this.txtDialogTitle = txtDialogTitle;
    this.txtNumberOfQuestion = txtNumberOfQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout params are dropped and the caller must add
   * getRoot to a container or dialog itself.
   */
  @NonNull
  public static ExercisesTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExercisesTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while still
    // returning the layout's own root. A true flag would return parent instead, so attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.exercises_test_dialog, parent, false);
    // Setting attachToParent to true with a null parent throws NullPointerException here, so a
    // parent is required whenever the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExercisesTestDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and the block
    // returns only when every required view is present. Because lookups run in this order, the
    // first missing one is the one reported.
    missingId: {
      id = R.id.banner_container;
      PhShimmerBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnTimed;
      RelativeLayout btnTimed = ViewBindings.findChildViewById(rootView, id);
      if (btnTimed == null) {
        break missingId;
      }

      id = R.id.btnUntimed;
      RelativeLayout btnUntimed = ViewBindings.findChildViewById(rootView, id);
      if (btnUntimed == null) {
        break missingId;
      }

      id = R.id.imgAllWords;
      ImageView imgAllWords = ViewBindings.findChildViewById(rootView, id);
      if (imgAllWords == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgChooseWords;
      ImageView imgChooseWords = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseWords == null) {
        break missingId;
      }

      id = R.id.imgDialog;
      ImageView imgDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgDialog == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, with no lookup or null check. This cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.numberOfQuestionsLayout;
      RelativeLayout numberOfQuestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberOfQuestionsLayout == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtNumberOfQuestion;
      TextView txtNumberOfQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberOfQuestion == null) {
        break missingId;
      }

      return new ExercisesTestDialogBinding((ConstraintLayout) rootView, bannerContainer, btnTimed,
          btnUntimed, imgAllWords, imgCancel, imgChooseWords, imgDialog, mainLayout,
          numberOfQuestionsLayout, textView11, textView12, topLayout, txtDialogTitle,
          txtNumberOfQuestion);
    }
    // getResourceName gives the full package:type/entry name. If btnTimed were missing, the
    // message would end in id/btnTimed after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
