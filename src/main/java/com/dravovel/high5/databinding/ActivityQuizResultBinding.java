/*
 * Collects the thirteen views of the quiz result layout into one object whose fields never change
 * after construction. They run from the banner ad view and exit button through the two action
 * buttons and the list to the score and timing text views. Callers reach it through inflate, which
 * inflates the layout detached and optionally adds it to a parent, or through bind on an existing
 * root. bind is the single place that resolves ids: it checks each id in turn and, on the first
 * lookup that finds nothing, skips the constructor and throws a NullPointerException carrying that
 * id's resource name.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.telriro.ads.PhShimmerBannerAdView;

public final class ActivityQuizResultBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ImageButton btnExit;

  @NonNull
  public final AppCompatButton btnNewTest;

  @NonNull
  public final AppCompatButton btnRepeat;

  @NonNull
  public final LinearLayout insideLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txtCorrectRate;

  @NonNull
  public final TextView txtStageTitle;

  @NonNull
  public final TextView txtTimeTaken;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalScore;

  @NonNull
  public final TextView txtWrongCount;

  private ActivityQuizResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull ImageButton btnExit,
      @NonNull AppCompatButton btnNewTest, @NonNull AppCompatButton btnRepeat,
      @NonNull LinearLayout insideLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout topLayout, @NonNull TextView txtCorrectRate,
      @NonNull TextView txtStageTitle, @NonNull TextView txtTimeTaken, @NonNull TextView txtTitle,
      @NonNull TextView txtTotalScore, @NonNull TextView txtWrongCount) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnExit = btnExit;
    this.btnNewTest = btnNewTest;
    this.btnRepeat = btnRepeat;
    this.insideLayout = insideLayout;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.txtCorrectRate = txtCorrectRate;
    this.txtStageTitle = txtStageTitle;
    this.txtTimeTaken = txtTimeTaken;
    this.txtTitle = txtTitle;
    this.txtTotalScore = txtTotalScore;
    this.txtWrongCount = txtWrongCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the layout is inflated without parent layout params and
    // left unattached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater, which would return
    // the parent rather than the layout root. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first, here
      // banner_container, is reported.
      id = R.id.banner_container;
      PhShimmerBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnExit;
      // The declared type of the assignment acts as a check: a view with this id that is not an
      // ImageButton throws ClassCastException instead of breaking out.
      ImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnNewTest;
      AppCompatButton btnNewTest = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTest == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      AppCompatButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.insideLayout;
      LinearLayout insideLayout = ViewBindings.findChildViewById(rootView, id);
      if (insideLayout == null) {
        break missingId;
      }

      // Only presence is checked; no adapter or layout manager is set on the list here.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtCorrectRate;
      TextView txtCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrectRate == null) {
        break missingId;
      }

      id = R.id.txtStageTitle;
      TextView txtStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStageTitle == null) {
        break missingId;
      }

      id = R.id.txtTimeTaken;
      TextView txtTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTaken == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalScore;
      TextView txtTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalScore == null) {
        break missingId;
      }

      id = R.id.txtWrongCount;
      TextView txtWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongCount == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root cast throws ClassCastException if the layout's
      // top view is not a ConstraintLayout.
      return new ActivityQuizResultBinding((ConstraintLayout) rootView, bannerContainer, btnExit,
          btnNewTest, btnRepeat, insideLayout, recyclerView, topLayout, txtCorrectRate,
          txtStageTitle, txtTimeTaken, txtTitle, txtTotalScore, txtWrongCount);
    }
    // Reached only by a break, so id still holds the lookup that failed; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
