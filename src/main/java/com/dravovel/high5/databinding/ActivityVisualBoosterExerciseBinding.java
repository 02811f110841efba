/*
 * Binds the activity_visual_booster_exercise layout to ten public view fields plus the root,
 * including an AutofitTextView from the me.grantland widget library. The inflate overloads create
 * the tree and hand its root to bind. bind takes mainLayout by casting the root and finds the
 * other nine views by ID in field order. It builds the instance only if all nine are present, and
 * otherwise reports the first missing ID in a NullPointerException.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import me.grantland.widget.AutofitTextView;

public final class ActivityVisualBoosterExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageView imgPicture;

  /**
   * Same object as rootView and getRoot. bind takes it by casting the root rather than by lookup,
   * since findChildViewById does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final AutofitTextView txtLearn;

  @NonNull
  public final TextView txtTitle;

  private ActivityVisualBoosterExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull ImageView btnExit,
      @NonNull ImageButton btnPlayPause, @NonNull ImageView imgPicture,
      @NonNull ConstraintLayout mainLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout topLayout, @NonNull TextView txtCount,
      @NonNull AutofitTextView txtLearn, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnExit = btnExit;
    this.btnPlayPause = btnPlayPause;
    this.imgPicture = imgPicture;
    this.mainLayout = mainLayout;
    this.relativeLayout = relativeLayout;
    this.topLayout = topLayout;
    this.txtCount = txtCount;
    this.txtLearn = txtLearn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisualBoosterExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualBoosterExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root instead of the
    // parent, which bind needs for its lookups and casts. The parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_visual_booster_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisualBoosterExerciseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a null result triggers the break, id still holds
    // that view's ID. The resource name after the block is built from it.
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

      id = R.id.btnPlayPause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      // No ID is assigned for this step, so it is outside the missing-ID path. A root that is not
      // a ConstraintLayout fails here with ClassCastException, after the four lookups above have
      // already run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.txtLearn;
      // The result is assigned to an AutofitTextView, so the view with this ID must be that class
      // or a subclass. A plain TextView would make the assignment throw ClassCastException.
      AutofitTextView txtLearn = ViewBindings.findChildViewById(rootView, id);
      if (txtLearn == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityVisualBoosterExerciseBinding((ConstraintLayout) rootView, bannerContainer,
          btnExit, btnPlayPause, imgPicture, mainLayout, relativeLayout, topLayout, txtCount,
          txtLearn, txtTitle);
    }
    // Example: if the first seven views exist but txtLearn does not, id holds R.id.txtLearn, and
    // txtTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
