/*
 * Binds the result_words layout, a LinearLayout root containing six image views. bind looks the
 * six images up by ID in a fixed order, from learn-main through sound-picture, then takes
 * linearLayoutOptions from the root itself. The constructor stores that same object twice, as
 * rootView and as linearLayoutOptions. A binding either comes back with every field set, or bind
 * throws a NullPointerException naming the first ID that was not found.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class ResultWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewLearnMain;

  @NonNull
  public final ImageView imageViewMainLearn;

  @NonNull
  public final ImageView imageViewPictureOptions;

  @NonNull
  public final ImageView imageViewPictureType;

  @NonNull
  public final ImageView imageViewPictureVoice;

  @NonNull
  public final ImageView imageViewSoundPicture;

  /**
   * Same instance as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout linearLayoutOptions;

  private ResultWordsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewLearnMain,
      @NonNull ImageView imageViewMainLearn, @NonNull ImageView imageViewPictureOptions,
      @NonNull ImageView imageViewPictureType, @NonNull ImageView imageViewPictureVoice,
      @NonNull ImageView imageViewSoundPicture, @NonNull LinearLayout linearLayoutOptions) {
    this.rootView = rootView;
    this.imageViewLearnMain = imageViewLearnMain;
    this.imageViewMainLearn = imageViewMainLearn;
    this.imageViewPictureOptions = imageViewPictureOptions;
    this.imageViewPictureType = imageViewPictureType;
    this.imageViewPictureVoice = imageViewPictureVoice;
    this.imageViewSoundPicture = imageViewSoundPicture;
    this.linearLayoutOptions = linearLayoutOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters during inflation while the root stays
    // detached. attachToParent then adds it explicitly and requires parent to be non-null.
    View root = inflater.inflate(R.layout.result_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultWordsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out of this block leaves id equal to the
    // missing view's ID. With all six present, the block returns and the code after it never runs.
    missingId: {
      id = R.id.imageViewLearnMain;
      ImageView imageViewLearnMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLearnMain == null) {
        break missingId;
      }

      id = R.id.imageViewMainLearn;
      ImageView imageViewMainLearn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMainLearn == null) {
        break missingId;
      }

      id = R.id.imageViewPictureOptions;
      ImageView imageViewPictureOptions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPictureOptions == null) {
        break missingId;
      }

      id = R.id.imageViewPictureType;
      ImageView imageViewPictureType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPictureType == null) {
        break missingId;
      }

      id = R.id.imageViewPictureVoice;
      ImageView imageViewPictureVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPictureVoice == null) {
        break missingId;
      }

      id = R.id.imageViewSoundPicture;
      ImageView imageViewSoundPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSoundPicture == null) {
        break missingId;
      }

      // Cast instead of looked up because findChildViewById does not match the root view itself; a
      // root of another type throws ClassCastException here.
      LinearLayout linearLayoutOptions = (LinearLayout) rootView;

      return new ResultWordsBinding((LinearLayout) rootView, imageViewLearnMain, imageViewMainLearn,
          imageViewPictureOptions, imageViewPictureType, imageViewPictureVoice,
          imageViewSoundPicture, linearLayoutOptions);
    }
    // Turns the numeric ID into its resource name, so the message names the layout ID rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
