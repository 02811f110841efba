/*
 * Gives an activity typed, non-null handles to the views of the pronunciation exercise layout.
 * Both inflate overloads end in bind, as does a caller that already holds an inflated root. bind
 * looks up the banner ad view, the exit image, the top bar and two text views by id, and throws a
 * NullPointerException naming the first id it cannot find. The object keeps the ConstraintLayout
 * root, returned by getRoot, and the found views in final fields, so nothing changes after
 * construction.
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

public final class ActivityPronunciationExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtTitle;

  private ActivityPronunciationExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull ImageView btnExit,
      @NonNull RelativeLayout topLayout, @NonNull TextView txtCount, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnExit = btnExit;
    this.topLayout = topLayout;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPronunciationExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPronunciationExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, so bind
    // and its ConstraintLayout cast see the right view. The parent still supplies layout params,
    // and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_pronunciation_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPronunciationExerciseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reaching here means all five lookups returned views. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityPronunciationExerciseBinding((ConstraintLayout) rootView, bannerContainer,
          btnExit, topLayout, txtCount, txtTitle);
    }
    // getResourceName turns the id left by the failed lookup into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
