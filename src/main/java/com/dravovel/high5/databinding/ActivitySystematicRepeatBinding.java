/*
 * Binds the activity_systematic_repeat layout, exposing six required views and the root
 * ConstraintLayout as typed final fields. The inflate overloads create the tree and delegate to
 * bind. bind looks up each view by ID below the root and throws a NullPointerException that names
 * the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dravovel.high5.R;
import com.telriro.ads.PhShimmerBannerAdView;

public final class ActivitySystematicRepeatBinding implements ViewBinding {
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

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySystematicRepeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull ImageView btnExit,
      @NonNull RelativeLayout topLayout, @NonNull TextView txtCount, @NonNull TextView txtTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnExit = btnExit;
    this.topLayout = topLayout;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystematicRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystematicRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; with true it would
    // return the parent, and bind's lookups and cast would target the wrong view. Attaching, if
    // asked for, is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_systematic_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystematicRepeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup, so after a break, id names the first view that was
    // not found. Views after it are never looked up.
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

      id = R.id.view_pager;
      // Only the presence and type of the ViewPager2 are checked here; bind attaches no adapter or
      // page setup to it.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivitySystematicRepeatBinding((ConstraintLayout) rootView, bannerContainer,
          btnExit, topLayout, txtCount, txtTitle, viewPager);
    }
    // Example: with btnExit present but topLayout missing, id equals R.id.topLayout here, and the
    // exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
