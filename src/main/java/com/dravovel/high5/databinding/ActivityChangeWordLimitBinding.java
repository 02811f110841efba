/*
 * Holds typed references to the twelve required views of the activity_change_word_limit layout.
 * inflate reads the layout, attaches it to a parent if asked, and passes the root to bind. bind
 * looks up each required id in turn and builds the object only when all are found. Otherwise it
 * throws NullPointerException naming the first id it could not find. All fields are final and set
 * once by the private constructor, so every instance comes from bind.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.telriro.ads.PhShimmerBannerAdView;

/**
 * Because the constructor is private, each public field here is final and already checked as
 * non-null, so callers can use them without null checks.
 */
public final class ActivityChangeWordLimitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's root
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final ImageView imgChecked1;

  @NonNull
  public final ImageView imgChecked2;

  @NonNull
  public final ImageView imgChecked3;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView txtBasic;

  @NonNull
  public final TextView txtIntermediate;

  @NonNull
  public final RelativeLayout wordLimit10;

  @NonNull
  public final RelativeLayout wordLimit15;

  @NonNull
  public final RelativeLayout wordLimit5;

  private ActivityChangeWordLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerContainer, @NonNull ImageView btnBack,
      @NonNull AppCompatButton btnOkay, @NonNull ImageView imgChecked1,
      @NonNull ImageView imgChecked2, @NonNull ImageView imgChecked3, @NonNull TextView textView20,
      @NonNull TextView txtBasic, @NonNull TextView txtIntermediate,
      @NonNull RelativeLayout wordLimit10, @NonNull RelativeLayout wordLimit15,
      @NonNull RelativeLayout wordLimit5) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnBack = btnBack;
    this.btnOkay = btnOkay;
    this.imgChecked1 = imgChecked1;
    this.imgChecked2 = imgChecked2;
    this.imgChecked3 = imgChecked3;
    this.textView20 = textView20;
    this.txtBasic = txtBasic;
    this.txtIntermediate = txtIntermediate;
    this.wordLimit10 = wordLimit10;
    this.wordLimit15 = wordLimit15;
    this.wordLimit5 = wordLimit5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, which leaves the caller to place getRoot where it
   * belongs.
   */
  @NonNull
  public static ActivityChangeWordLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeWordLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done by addView below, at most once.
    View root = inflater.inflate(R.layout.activity_change_word_limit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order and stops at the first view that findChildViewById cannot find
   * below rootView. A layout missing both btnBack and btnOkay is therefore reported as missing
   * btnBack only.
   */
  @NonNull
  public static ActivityChangeWordLimitBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Falling out of this labelled block is the only way to reach the throw below; a run in which
    // every lookup succeeds returns from inside it.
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

      id = R.id.btnOkay;
      AppCompatButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.imgChecked1;
      ImageView imgChecked1 = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked1 == null) {
        break missingId;
      }

      id = R.id.imgChecked2;
      ImageView imgChecked2 = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked2 == null) {
        break missingId;
      }

      id = R.id.imgChecked3;
      ImageView imgChecked3 = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked3 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.txtBasic;
      TextView txtBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtBasic == null) {
        break missingId;
      }

      id = R.id.txtIntermediate;
      TextView txtIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (txtIntermediate == null) {
        break missingId;
      }

      id = R.id.wordLimit10;
      RelativeLayout wordLimit10 = ViewBindings.findChildViewById(rootView, id);
      if (wordLimit10 == null) {
        break missingId;
      }

      id = R.id.wordLimit15;
      RelativeLayout wordLimit15 = ViewBindings.findChildViewById(rootView, id);
      if (wordLimit15 == null) {
        break missingId;
      }

      id = R.id.wordLimit5;
      RelativeLayout wordLimit5 = ViewBindings.findChildViewById(rootView, id);
      if (wordLimit5 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all twelve lookups have passed.
      return new ActivityChangeWordLimitBinding((ConstraintLayout) rootView, bannerContainer,
          btnBack, btnOkay, imgChecked1, imgChecked2, imgChecked3, textView20, txtBasic,
          txtIntermediate, wordLimit10, wordLimit15, wordLimit5);
    }
    // Turns the numeric id into its full resource name in package:type/entry form for the message.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that lacks a required view as this exception at bind time, not as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
