/*
 * Binds the seven required views of the activity_lesson_main layout: a banner ad view, exit and
 * info buttons, a linear layout, a progress bar, a stage text view and a ViewPager2. inflate
 * produces the view tree and forwards it to bind. bind resolves each id in sequence and constructs
 * the binding only if none is missing. Otherwise it throws NullPointerException with the missing
 * view's resource name.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravovel.high5.R;
import com.telriro.ads.PhShimmerBannerAdView;

public final class ActivityLessonMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ImageButton btnExit;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtStage;

  /**
   * A ViewPager2 from androidx.viewpager2, unlike the older ViewPager. The layout's view_pager
   * must be that class or the assignment in bind fails.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityLessonMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull ImageButton btnExit,
      @NonNull ImageButton btnInfo, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView txtStage, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnExit = btnExit;
    this.btnInfo = btnInfo;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.txtStage = txtStage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout parameters; attaching is done by the
    // addView below, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_lesson_main, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups in field order. The first view findChildViewById cannot find ends the block, and
   * its id is the one reported.
   */
  @NonNull
  public static ActivityLessonMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_container;
      PhShimmerBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // btn_exit and view_pager are snake-case ids mapped to camelCase fields; a renamed id in the
      // layout must be matched here.
      id = R.id.btn_exit;
      ImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtStage;
      TextView txtStage = ViewBindings.findChildViewById(rootView, id);
      if (txtStage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityLessonMainBinding((ConstraintLayout) rootView, bannerContainer, btnExit,
          btnInfo, linearLayout, progressBar, txtStage, viewPager);
    }
    // Looks up the name of the id that failed so the exception message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
