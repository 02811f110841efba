/*
 * Holds typed references to the views of the word-limit layout so callers can reach them without
 * repeated id lookups. A caller gets an instance from inflate, which builds
 * R.layout.fragment_word_limit and then calls bind, or by calling bind on a view tree it already
 * has. bind looks up all ten required children by id in a fixed order and constructs the binding
 * only when every one is found; otherwise it throws naming the first missing id. The instance
 * keeps the views in final fields and adds no behaviour of its own.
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

public final class FragmentWordLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChecked1;

  @NonNull
  public final ImageView imgChecked2;

  @NonNull
  public final ImageView imgChecked3;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView txtAdvance;

  @NonNull
  public final TextView txtBasic;

  @NonNull
  public final TextView txtIntermediate;

  @NonNull
  public final MaterialCardView wordLimit10;

  @NonNull
  public final MaterialCardView wordLimit15;

  @NonNull
  public final MaterialCardView wordLimit5;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null.
   */
  private FragmentWordLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgChecked1, @NonNull ImageView imgChecked2,
      @NonNull ImageView imgChecked3, @NonNull TextView textView20, @NonNull TextView txtAdvance,
      @NonNull TextView txtBasic, @NonNull TextView txtIntermediate,
      @NonNull MaterialCardView wordLimit10, @NonNull MaterialCardView wordLimit15,
      @NonNull MaterialCardView wordLimit5) {
    this.rootView = rootView;
    this.imgChecked1 = imgChecked1;
    this.imgChecked2 = imgChecked2;
    this.imgChecked3 = imgChecked3;
    this.textView20 = textView20;
    this.txtAdvance = txtAdvance;
    this.txtBasic = txtBasic;
    this.txtIntermediate = txtIntermediate;
    this.wordLimit10 = wordLimit10;
    this.wordLimit15 = wordLimit15;
    this.wordLimit5 = wordLimit5;
  }

  /**
   * Returns the same root view that was passed to bind; for this layout it must be a
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, even when a parent is given. The parent only resolves
    // the root's layout params, and attaching is done below, so bind receives the layout root
    // instead of the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_word_limit, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordLimitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding the first id that was
    // not found. For example, if txtBasic is absent, id is R.id.txtBasic, the lookups for
    // txtIntermediate and the three cards never run, and control jumps to the error below.
    missingId: {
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

      id = R.id.txtAdvance;
      TextView txtAdvance = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvance == null) {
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
      MaterialCardView wordLimit10 = ViewBindings.findChildViewById(rootView, id);
      if (wordLimit10 == null) {
        break missingId;
      }

      id = R.id.wordLimit15;
      MaterialCardView wordLimit15 = ViewBindings.findChildViewById(rootView, id);
      if (wordLimit15 == null) {
        break missingId;
      }

      id = R.id.wordLimit5;
      MaterialCardView wordLimit5 = ViewBindings.findChildViewById(rootView, id);
      if (wordLimit5 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentWordLimitBinding((ConstraintLayout) rootView, imgChecked1, imgChecked2,
          imgChecked3, textView20, txtAdvance, txtBasic, txtIntermediate, wordLimit10, wordLimit15,
          wordLimit5);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
