/*
 * Binds the views of the auth_activity layout to final fields: a ViewPager2, the banner, back and
 * next buttons, a progress bar with its frame, and a top layout. The container field is the root
 * itself rather than a child. inflate builds the layout and delegates to bind. bind searches for
 * each child by id in a fixed order. It returns an object only when all seven lookups succeed, and
 * otherwise throws with the first missing id.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravovel.high5.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telriro.ads.PhShimmerBannerAdView;

public final class AuthActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 authViewPager;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameProgressBar;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RelativeLayout topLayout;

  private AuthActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 authViewPager, @NonNull PhShimmerBannerAdView bannerContainer,
      @NonNull ImageView btnBack, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout container, @NonNull FrameLayout frameProgressBar,
      @NonNull LinearProgressIndicator progressBar, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.authViewPager = authViewPager;
    this.bannerContainer = bannerContainer;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.container = container;
    this.frameProgressBar = frameProgressBar;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attachment is always performed
    // separately below.
    View root = inflater.inflate(R.layout.auth_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the failing id in place. If
    // authViewPager is absent, the very first check breaks, none of the other six lookups run, and
    // the message names authViewPager.
    missingId: {
      id = R.id.authViewPager;
      ViewPager2 authViewPager = ViewBindings.findChildViewById(rootView, id);
      if (authViewPager == null) {
        break missingId;
      }

      id = R.id.banner_container;
      PhShimmerBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root view itself is the "container" view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.frameProgressBar;
      FrameLayout frameProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // container and the first argument are the same object, so container and getRoot() refer to
      // one view. A root that is not a ConstraintLayout fails the earlier cast before any later
      // lookup runs.
      return new AuthActivityBinding((ConstraintLayout) rootView, authViewPager, bannerContainer,
          btnBack, btnNext, container, frameProgressBar, progressBar, topLayout);
    }
    // getResourceName converts the failing id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
