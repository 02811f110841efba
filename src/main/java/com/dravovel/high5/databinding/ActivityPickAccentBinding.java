/*
 * Holds typed references to the views of the activity_pick_accent layout, so callers can reach
 * them without their own id lookups. Either inflate overload builds the view tree from that layout
 * and passes it to bind. bind can also be called directly on a tree inflated elsewhere. It looks
 * up eight child views by id and packs them, with the root, into one instance whose fields never
 * change. If any lookup fails, no instance is made and a NullPointerException naming the first
 * missing id is thrown.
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

public final class ActivityPickAccentBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as the
   * ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnAmericanAccent;

  @NonNull
  public final RelativeLayout btnBritishAccent;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView imgChecked1;

  @NonNull
  public final ImageView imgChecked2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtBasic;

  @NonNull
  public final TextView txtIntermediate;

  /**
   * Private, so instances come only from bind after every view has been found; each field is final
   * and set once here.
   */
  private ActivityPickAccentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnAmericanAccent, @NonNull RelativeLayout btnBritishAccent,
      @NonNull AppCompatButton btnNext, @NonNull ImageView imgChecked1,
      @NonNull ImageView imgChecked2, @NonNull TextView textView2, @NonNull TextView txtBasic,
      @NonNull TextView txtIntermediate) {
    this.rootView = rootView;
    this.btnAmericanAccent = btnAmericanAccent;
    this.btnBritishAccent = btnBritishAccent;
    this.btnNext = btnNext;
    this.imgChecked1 = imgChecked1;
    this.imgChecked2 = imgChecked2;
    this.textView2 = textView2;
    this.txtBasic = txtBasic;
    this.txtIntermediate = txtIntermediate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickAccentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the explicit addView below does the attaching; when attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pick_accent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickAccentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      // Lookups run in field order. For example, if btnAmericanAccent is found but
      // btnBritishAccent is not, id still holds R.id.btnBritishAccent at the break, and the
      // message names that entry.
      id = R.id.btnAmericanAccent;
      RelativeLayout btnAmericanAccent = ViewBindings.findChildViewById(rootView, id);
      if (btnAmericanAccent == null) {
        break missingId;
      }

      id = R.id.btnBritishAccent;
      RelativeLayout btnBritishAccent = ViewBindings.findChildViewById(rootView, id);
      if (btnBritishAccent == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      // Reached only when all eight lookups succeed; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout, so bind expects the layout's root, not one of its
      // children.
      return new ActivityPickAccentBinding((ConstraintLayout) rootView, btnAmericanAccent,
          btnBritishAccent, btnNext, imgChecked1, imgChecked2, textView2, txtBasic,
          txtIntermediate);
    }
    // Turns the int id into its resource name, in the form package:type/entry, so the exception
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
