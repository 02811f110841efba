/*
 * Wraps the view tree of the activity_result layout and exposes seven of its views, plus the root,
 * as typed final fields. Both inflate overloads build the tree and end in bind, and bind can also
 * take a root that was inflated elsewhere. bind looks up each required view by ID below the root
 * and creates an instance only when every lookup succeeds. Otherwise it throws, so a returned
 * binding never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.telriro.ads.PhShimmerBannerAdView;

public final class ActivityResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. The constructor receives it from bind's cast, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView txtStageTitle;

  @NonNull
  public final TextView txtTotalScore;

  private ActivityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull ImageView btnBack,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout4,
      @NonNull LinearLayout shareLayout, @NonNull TextView txtStageTitle,
      @NonNull TextView txtTotalScore) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
    this.relativeLayout4 = relativeLayout4;
    this.shareLayout = shareLayout;
    this.txtStageTitle = txtStageTitle;
    this.txtTotalScore = txtTotalScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true, inflate would return the parent instead
    // of the new root, and bind would then search and cast the wrong view. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves this block,
    // id still holds that view's ID. Lookups run in field order, and only the first absent view is
    // reported.
    missingId: {
      id = R.id.banner_container;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view carries this ID.
      PhShimmerBannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.txtStageTitle;
      TextView txtStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStageTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalScore;
      TextView txtTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalScore == null) {
        break missingId;
      }

      return new ActivityResultBinding((ConstraintLayout) rootView, bannerContainer, btnBack,
          recyclerView, relativeLayout4, shareLayout, txtStageTitle, txtTotalScore);
    }
    // Example: if banner_container is found but btnBack is not, id holds R.id.btnBack here and the
    // message ends with its name, such as package:id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
