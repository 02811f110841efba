/*
 * Binds the eleven required child views of the activity_writing_exercise layout to final fields:
 * the banner, exit and sound buttons, picture, several containers and three text views. Either
 * inflate overload builds the layout and passes the new root to bind. bind may also be given a
 * tree built elsewhere. bind looks the children up in a fixed order and builds the object only
 * when all are present. The first absent id aborts with an exception naming it.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.telriro.ads.PhShimmerBannerAdView;

import me.grantland.widget.AutofitTextView;

public final class ActivityWritingExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final AppCompatImageButton btnPlaySound;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final LinearLayout linearTxtShuffled;

  @NonNull
  public final RelativeLayout lineerLayoutSoundType;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final AutofitTextView txtShuffled;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, after every view has been
   * found.
   */
  private ActivityWritingExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull ImageView btnExit,
      @NonNull AppCompatImageButton btnPlaySound, @NonNull ImageView imgPicture,
      @NonNull LinearLayout linearLayoutButtons, @NonNull LinearLayout linearTxtShuffled,
      @NonNull RelativeLayout lineerLayoutSoundType, @NonNull RelativeLayout topLayout,
      @NonNull TextView txtCount, @NonNull AutofitTextView txtShuffled, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnExit = btnExit;
    this.btnPlaySound = btnPlaySound;
    this.imgPicture = imgPicture;
    this.linearLayoutButtons = linearLayoutButtons;
    this.linearTxtShuffled = linearTxtShuffled;
    this.lineerLayoutSoundType = lineerLayoutSoundType;
    this.topLayout = topLayout;
    this.txtCount = txtCount;
    this.txtShuffled = txtShuffled;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWritingExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and without attaching it, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritingExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; the parent only shapes the root's layout
    // parameters, and the explicit add below does the attaching.
    View root = inflater.inflate(R.layout.activity_writing_exercise, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWritingExerciseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump to the error code with id still set to the
    // failing lookup. If txtCount is missing, the lookups before it have succeeded, the
    // txtShuffled and txtTitle lookups never run, and the message names txtCount.
    missingId: {
      id = R.id.banner_container;
      PhShimmerBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnPlaySound;
      AppCompatImageButton btnPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySound == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.linearLayoutButtons;
      LinearLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      id = R.id.linearTxtShuffled;
      LinearLayout linearTxtShuffled = ViewBindings.findChildViewById(rootView, id);
      if (linearTxtShuffled == null) {
        break missingId;
      }

      id = R.id.lineerLayoutSoundType;
      RelativeLayout lineerLayoutSoundType = ViewBindings.findChildViewById(rootView, id);
      if (lineerLayoutSoundType == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtShuffled;
      // The view with this id must be an AutofitTextView; one of another type fails the assignment
      // with a ClassCastException rather than returning null.
      AutofitTextView txtShuffled = ViewBindings.findChildViewById(rootView, id);
      if (txtShuffled == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; any other root type fails this cast
      // with a ClassCastException.
      return new ActivityWritingExerciseBinding((ConstraintLayout) rootView, bannerContainer,
          btnExit, btnPlaySound, imgPicture, linearLayoutButtons, linearTxtShuffled,
          lineerLayoutSoundType, topLayout, txtCount, txtShuffled, txtTitle);
    }
    // Reached only through a break, so id always holds a lookup that returned null;
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
