/*
 * Binds the accent selection layout's views, two card buttons with their images and texts, to
 * typed fields. inflate creates the layout and hands its root to bind, or a caller can bind an
 * existing root directly. bind looks up all seven child views by id and builds the instance only
 * when each is found; otherwise it throws with the name of the first missing id. getRoot returns
 * the ConstraintLayout at the top.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAccentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnAmericanAccent;

  @NonNull
  public final MaterialCardView btnBritishAccent;

  @NonNull
  public final ImageView imgAmerican;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtAmericanAccent;

  @NonNull
  public final TextView txtBritishAccent;

  private FragmentAccentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnAmericanAccent, @NonNull MaterialCardView btnBritishAccent,
      @NonNull ImageView imgAmerican, @NonNull ImageView imgChecked, @NonNull TextView textView2,
      @NonNull TextView txtAmericanAccent, @NonNull TextView txtBritishAccent) {
    this.rootView = rootView;
    this.btnAmericanAccent = btnAmericanAccent;
    this.btnBritishAccent = btnBritishAccent;
    this.imgAmerican = imgAmerican;
    this.imgChecked = imgChecked;
    this.textView2 = textView2;
    this.txtAmericanAccent = txtAmericanAccent;
    this.txtBritishAccent = txtBritishAccent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; false keeps the layout's root as the returned view,
    // and attaching is done by hand so that bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_accent, parent, false);
    // A non-null parent is required whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block with id still set to the view being
    // looked up. For example, if only the checked image is absent, the message names
    // R.id.imgChecked.
    missingId: {
      id = R.id.btnAmericanAccent;
      MaterialCardView btnAmericanAccent = ViewBindings.findChildViewById(rootView, id);
      if (btnAmericanAccent == null) {
        break missingId;
      }

      id = R.id.btnBritishAccent;
      MaterialCardView btnBritishAccent = ViewBindings.findChildViewById(rootView, id);
      if (btnBritishAccent == null) {
        break missingId;
      }

      id = R.id.imgAmerican;
      ImageView imgAmerican = ViewBindings.findChildViewById(rootView, id);
      if (imgAmerican == null) {
        break missingId;
      }

      id = R.id.imgChecked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtAmericanAccent;
      TextView txtAmericanAccent = ViewBindings.findChildViewById(rootView, id);
      if (txtAmericanAccent == null) {
        break missingId;
      }

      id = R.id.txtBritishAccent;
      TextView txtBritishAccent = ViewBindings.findChildViewById(rootView, id);
      if (txtBritishAccent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentAccentBinding((ConstraintLayout) rootView, btnAmericanAccent,
          btnBritishAccent, imgAmerican, imgChecked, textView2, txtAmericanAccent, txtBritishAccent);
    }
    // Turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
