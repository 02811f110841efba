/*
 * Binds the exercises_select_word_dialog layout: a ConstraintLayout root with a banner ad view,
 * two RelativeLayouts named as buttons, four images, three text views and a top RelativeLayout.
 * Both inflate overloads inflate the layout and end in bind. bind finds eleven children by id in a
 * fixed order and throws an exception naming the first one missing. mainLayout is the root itself
 * rather than a looked-up child, so it equals getRoot. The class only holds references; it sets no
 * listeners or content.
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

public final class ExercisesSelectWordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ad library's shimmer banner view. The lookup in bind is cast to this type on
   * assignment, so a view of another class with this id throws ClassCastException.
   */
  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  /**
   * btnAllWords and btnChooseWords are RelativeLayouts, not Button widgets.
   */
  @NonNull
  public final RelativeLayout btnAllWords;

  @NonNull
  public final RelativeLayout btnChooseWords;

  @NonNull
  public final ImageView imgAllWords;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgChooseWords;

  @NonNull
  public final ImageView imgDialog;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Private; only bind builds instances, once all eleven lookups have succeeded.
   */
  private ExercisesSelectWordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull RelativeLayout btnAllWords,
      @NonNull RelativeLayout btnChooseWords, @NonNull ImageView imgAllWords,
      @NonNull ImageView imgCancel, @NonNull ImageView imgChooseWords, @NonNull ImageView imgDialog,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull RelativeLayout topLayout,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnAllWords = btnAllWords;
    this.btnChooseWords = btnChooseWords;
    this.imgAllWords = imgAllWords;
    this.imgCancel = imgCancel;
    this.imgChooseWords = imgChooseWords;
    this.imgDialog = imgDialog;
    this.mainLayout = mainLayout;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.topLayout = topLayout;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExercisesSelectWordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExercisesSelectWordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.exercises_select_word_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExercisesSelectWordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout without banner_container fails here before any other view is
      // looked up.
      id = R.id.banner_container;
      PhShimmerBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnAllWords;
      RelativeLayout btnAllWords = ViewBindings.findChildViewById(rootView, id);
      if (btnAllWords == null) {
        break missingId;
      }

      id = R.id.btnChooseWords;
      RelativeLayout btnChooseWords = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseWords == null) {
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

      // mainLayout needs no lookup because it is the root. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, after the seven views above were found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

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

      // rootView and mainLayout are passed as the same object.
      return new ExercisesSelectWordDialogBinding((ConstraintLayout) rootView, bannerContainer,
          btnAllWords, btnChooseWords, imgAllWords, imgCancel, imgChooseWords, imgDialog,
          mainLayout, textView11, textView12, topLayout, txtDialogTitle);
    }
    // id names the first view not found. For example, if only txtDialogTitle is absent, the ten
    // earlier lookups succeeded and the message names txtDialogTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
