/*
 * Binds the nine required views of the activity_choose_new_words layout to typed final fields,
 * including a classic ViewPager and an autofit text view. Both inflate overloads end in bind,
 * which resolves the ids one after another. bind constructs the binding only when every lookup
 * succeeds and throws NullPointerException with the resource name of the first absent view.
 * getRoot hands back the root ConstraintLayout for use as the content view or as a child.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravovel.high5.R;
import com.telriro.ads.PhShimmerBannerAdView;

import me.grantland.widget.AutofitTextView;

/**
 * Every instance passes through bind, so each public field holds a non-null view of the declared
 * type.
 */
public final class ActivityChooseNewWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final FrameLayout frameProgressBar;

  /**
   * Typed as the older androidx ViewPager, not ViewPager2. If the layout's pager is some other
   * class, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout settingsMainLayout;

  /**
   * An AutofitTextView from a third-party autofit widget library. The layout's textView must be
   * that class or a subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final AutofitTextView textView;

  private ActivityChooseNewWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull ImageView btnBack,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPrevious, @NonNull ImageView btnSettings,
      @NonNull FrameLayout frameProgressBar, @NonNull ViewPager pager,
      @NonNull RelativeLayout settingsMainLayout, @NonNull AutofitTextView textView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSettings = btnSettings;
    this.frameProgressBar = frameProgressBar;
    this.pager = pager;
    this.settingsMainLayout = settingsMainLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseNewWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseNewWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout
    // parameters, and the addView below adds the view exactly once when requested.
    View root = inflater.inflate(R.layout.activity_choose_new_words, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine lookups in field order. The first null ends the block, so only that view is reported
   * even if more are absent.
   */
  @NonNull
  public static ActivityChooseNewWordsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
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

      // These layout ids are snake case, btn_next and btn_previous, while the fields are camel
      // case; renaming an id in the layout must be matched here.
      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.frameProgressBar;
      FrameLayout frameProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.settingsMainLayout;
      RelativeLayout settingsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsMainLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      AutofitTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityChooseNewWordsBinding((ConstraintLayout) rootView, bannerContainer,
          btnBack, btnNext, btnPrevious, btnSettings, frameProgressBar, pager, settingsMainLayout,
          textView);
    }
    // Converts the id left by the failed lookup into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
