/*
 * Maps the learned-word item layout to typed fields under a ConstraintLayout root: a floating
 * action button, four image views, a nested RelativeLayout, a type label and two auto-fitting word
 * text views. Views come from inflate, which builds R.layout.item_learned_words and calls bind, or
 * from bind on an existing view. bind looks up the nine children in declaration order and
 * constructs the binding only when none is null. The first absent one ends the search and is
 * reported by resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.grantland.widget.AutofitTextView;

public final class ItemLearnedWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView imageViewQuestion;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgStars;

  /**
   * Found by id among the root's children, so it is a different view from the ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final AutofitTextView txtWordLearn;

  @NonNull
  public final AutofitTextView txtWordMain;

  private ItemLearnedWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull ImageView imageViewQuestion, @NonNull ImageView imgHeart,
      @NonNull ImageView imgInfo, @NonNull ImageView imgStars,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView txtType,
      @NonNull AutofitTextView txtWordLearn, @NonNull AutofitTextView txtWordMain) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.imageViewQuestion = imageViewQuestion;
    this.imgHeart = imgHeart;
    this.imgInfo = imgInfo;
    this.imgStars = imgStars;
    this.relativeLayout = relativeLayout;
    this.txtType = txtType;
    this.txtWordLearn = txtWordLearn;
    this.txtWordMain = txtWordMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnedWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnedWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens in the next step so
    // bind always sees the item root.
    View root = inflater.inflate(R.layout.item_learned_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnedWordsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is written before each lookup, so after a break it identifies the view that failed. For
    // instance, a layout lacking imgStars stops after four successful lookups with id equal to
    // R.id.imgStars.
    missingId: {
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.imageViewQuestion;
      ImageView imageViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuestion == null) {
        break missingId;
      }

      id = R.id.imgHeart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgStars;
      ImageView imgStars = ViewBindings.findChildViewById(rootView, id);
      if (imgStars == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtWordLearn;
      AutofitTextView txtWordLearn = ViewBindings.findChildViewById(rootView, id);
      if (txtWordLearn == null) {
        break missingId;
      }

      id = R.id.txtWordMain;
      AutofitTextView txtWordMain = ViewBindings.findChildViewById(rootView, id);
      if (txtWordMain == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemLearnedWordsBinding((ConstraintLayout) rootView, floatingActionButton,
          imageViewQuestion, imgHeart, imgInfo, imgStars, relativeLayout, txtType, txtWordLearn,
          txtWordMain);
    }
    // Runs only after a break and turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
