/*
 * Gives typed access to the eleven required views of the activity_invite layout: a back control, a
 * Button, four ImageButtons, a frame, an image, a bottom bar and two text views. Either inflate
 * overload builds the tree and hands it to bind. bind verifies each id in a fixed order and builds
 * the binding through the private constructor. It reports the first missing one as a
 * NullPointerException with its resource name. The class only binds the views and attaches no
 * click handlers or text.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

/**
 * Every field is final and non-null after construction, and no code here changes a field or any
 * view's state.
 */
public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as android.widget.Button. The layout's btnMore must be a Button or a subclass of it,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnMore;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView4;

  /**
   * Four ImageButtons, each with its own id. Only the view type is fixed here; what they do is
   * decided by whoever holds the binding.
   */
  @NonNull
  public final ImageButton imageViewFacebook;

  @NonNull
  public final ImageButton imageViewInstagram;

  @NonNull
  public final ImageButton imageViewTwitter;

  @NonNull
  public final ImageButton imageViewWhatsapp;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView txtInviteDescription;

  @NonNull
  public final TextView txtInvitedCount;

  private ActivityInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnMore, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView4,
      @NonNull ImageButton imageViewFacebook, @NonNull ImageButton imageViewInstagram,
      @NonNull ImageButton imageViewTwitter, @NonNull ImageButton imageViewWhatsapp,
      @NonNull LinearLayout layoutBottom, @NonNull TextView txtInviteDescription,
      @NonNull TextView txtInvitedCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.frameLayout = frameLayout;
    this.imageView4 = imageView4;
    this.imageViewFacebook = imageViewFacebook;
    this.imageViewInstagram = imageViewInstagram;
    this.imageViewTwitter = imageViewTwitter;
    this.imageViewWhatsapp = imageViewWhatsapp;
    this.layoutBottom = layoutBottom;
    this.txtInviteDescription = txtInviteDescription;
    this.txtInvitedCount = txtInvitedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so a given parent only supplies layout
    // parameters and the view is added at most once, by addView below.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups run in field order. The first one that returns null breaks out with id still
   * naming it, so later views are never checked.
   */
  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMore;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // frame_layout is the only snake-case id in this layout and maps to the camelCase field
      // frameLayout.
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageViewFacebook;
      ImageButton imageViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFacebook == null) {
        break missingId;
      }

      id = R.id.imageViewInstagram;
      ImageButton imageViewInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInstagram == null) {
        break missingId;
      }

      id = R.id.imageViewTwitter;
      ImageButton imageViewTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwitter == null) {
        break missingId;
      }

      id = R.id.imageViewWhatsapp;
      ImageButton imageViewWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWhatsapp == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.txtInviteDescription;
      TextView txtInviteDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteDescription == null) {
        break missingId;
      }

      id = R.id.txtInvitedCount;
      TextView txtInvitedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtInvitedCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast then requires the root to be a
      // ConstraintLayout.
      return new ActivityInviteBinding((ConstraintLayout) rootView, btnBack, btnMore, frameLayout,
          imageView4, imageViewFacebook, imageViewInstagram, imageViewTwitter, imageViewWhatsapp,
          layoutBottom, txtInviteDescription, txtInvitedCount);
    }
    // The message carries the resource name rather than the raw integer, so the missing entry can
    // be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
