/*
 * Holds typed references to the views of the activity_pick_word_limit layout: a button, a
 * FrameLayout, three ImageViews, three TextViews and three RelativeLayouts. Both inflate overloads
 * build the tree from that layout and pass it to bind. bind looks up the eleven children by id in
 * a fixed order and wraps them, with the root, in one instance whose fields never change. A
 * missing view aborts the binding with a NullPointerException naming the first id that was not
 * found.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityPickWordLimitBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final FrameLayout frameProgressBar;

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

  /**
   * Private so that bind, after finding all eleven views, is the only place an instance is built.
   */
  private ActivityPickWordLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull FrameLayout frameProgressBar,
      @NonNull ImageView imgChecked1, @NonNull ImageView imgChecked2,
      @NonNull ImageView imgChecked3, @NonNull TextView textView20, @NonNull TextView txtBasic,
      @NonNull TextView txtIntermediate, @NonNull RelativeLayout wordLimit10,
      @NonNull RelativeLayout wordLimit15, @NonNull RelativeLayout wordLimit5) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.frameProgressBar = frameProgressBar;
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

  @NonNull
  public static ActivityPickWordLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickWordLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; the parent only supplies layout params, and a null parent
    // with attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pick_word_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickWordLimitBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the failing view. For example, if
      // btnNext is found but frameProgressBar is missing, the message names frameProgressBar.
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.frameProgressBar;
      FrameLayout frameProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressBar == null) {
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

      // The three RelativeLayouts are looked up as wordLimit10, wordLimit15, then wordLimit5, not
      // in numeric order. If both wordLimit10 and wordLimit5 are missing, the message names
      // wordLimit10.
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

      // Reached only when every lookup succeeds; the cast throws a ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityPickWordLimitBinding((ConstraintLayout) rootView, btnNext, frameProgressBar,
          imgChecked1, imgChecked2, imgChecked3, textView20, txtBasic, txtIntermediate, wordLimit10,
          wordLimit15, wordLimit5);
    }
    // Resolves the failing id to its package:type/entry name for the exception message, so a
    // missing wordLimit5 is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
