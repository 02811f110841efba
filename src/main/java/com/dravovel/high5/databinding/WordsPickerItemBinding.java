/*
 * Binds words_picker_item, a RelativeLayout row with a buttons container, heart and stars images
 * and two auto-fitting word texts. bind checks buttonsLayout, imgHeart and imgStars, casts the
 * root to serve as mainLayout, then checks txtWordLearn and txtWordMain. The first missing one
 * ends the search and is named in the NullPointerException. Since mainLayout is the root, getRoot
 * and mainLayout return the same RelativeLayout.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

import me.grantland.widget.AutofitTextView;

public final class WordsPickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgStars;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Both word fields are AutofitTextView, so the layout must use that class under these IDs or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AutofitTextView txtWordLearn;

  @NonNull
  public final AutofitTextView txtWordMain;

  private WordsPickerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull ImageView imgHeart, @NonNull ImageView imgStars,
      @NonNull RelativeLayout mainLayout, @NonNull AutofitTextView txtWordLearn,
      @NonNull AutofitTextView txtWordMain) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.imgHeart = imgHeart;
    this.imgStars = imgStars;
    this.mainLayout = mainLayout;
    this.txtWordLearn = txtWordLearn;
    this.txtWordMain = txtWordMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only supplies layout parameters here; attachment follows only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.words_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsPickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.imgHeart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.imgStars;
      ImageView imgStars = ViewBindings.findChildViewById(rootView, id);
      if (imgStars == null) {
        break missingId;
      }

      // No lookup for the root: findChildViewById only searches descendants, so the root is cast
      // directly and any non-RelativeLayout root throws ClassCastException at this point.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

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

      return new WordsPickerItemBinding((RelativeLayout) rootView, buttonsLayout, imgHeart, imgStars,
          mainLayout, txtWordLearn, txtWordMain);
    }
    // Reached only by a break; the full resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
