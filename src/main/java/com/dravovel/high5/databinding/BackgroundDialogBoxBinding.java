/*
 * Holds typed references to the views of the background_dialog_box layout: a close image, seven
 * radio buttons, their radio group and a seek bar, all under a LinearLayout root. Callers either
 * use one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up each child by id in a fixed order and builds the object only
 * when every lookup succeeds. The first missing id stops it with an exception naming that id.
 * Every field is final and set once, so a binding keeps pointing at the view tree it was bound to.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class BackgroundDialogBoxBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnExitFeedback;

  @NonNull
  public final RadioButton radioBtnBirds;

  @NonNull
  public final RadioButton radioBtnFireplace;

  @NonNull
  public final RadioButton radioBtnPiano;

  @NonNull
  public final RadioButton radioBtnRain;

  @NonNull
  public final RadioButton radioBtnRelaxing;

  @NonNull
  public final RadioButton radioBtnSilent;

  @NonNull
  public final RadioButton radioBtnWaves;

  @NonNull
  public final RadioGroup radioGroupFeedback;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private BackgroundDialogBoxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnExitFeedback, @NonNull RadioButton radioBtnBirds,
      @NonNull RadioButton radioBtnFireplace, @NonNull RadioButton radioBtnPiano,
      @NonNull RadioButton radioBtnRain, @NonNull RadioButton radioBtnRelaxing,
      @NonNull RadioButton radioBtnSilent, @NonNull RadioButton radioBtnWaves,
      @NonNull RadioGroup radioGroupFeedback, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.btnExitFeedback = btnExitFeedback;
    this.radioBtnBirds = radioBtnBirds;
    this.radioBtnFireplace = radioBtnFireplace;
    this.radioBtnPiano = radioBtnPiano;
    this.radioBtnRain = radioBtnRain;
    this.radioBtnRelaxing = radioBtnRelaxing;
    this.radioBtnSilent = radioBtnSilent;
    this.radioBtnWaves = radioBtnWaves;
    this.radioGroupFeedback = radioGroupFeedback;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately below, so attachToParent true needs a non-null parent, or addView is called
    // on null.
    View root = inflater.inflate(R.layout.background_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the same lookups run whether or not the root was added
    // to a parent.
    return bind(root);
  }

  @NonNull
  public static BackgroundDialogBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: id is set before each search, so a break leaves id naming the first view not
    // found. For example, if radioBtnPiano is absent, the birds and fireplace buttons were already
    // found and id equals R.id.radioBtnPiano.
    missingId: {
      id = R.id.btnExitFeedback;
      AppCompatImageView btnExitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnExitFeedback == null) {
        break missingId;
      }

      id = R.id.radioBtnBirds;
      RadioButton radioBtnBirds = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnBirds == null) {
        break missingId;
      }

      id = R.id.radioBtnFireplace;
      RadioButton radioBtnFireplace = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnFireplace == null) {
        break missingId;
      }

      id = R.id.radioBtnPiano;
      RadioButton radioBtnPiano = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnPiano == null) {
        break missingId;
      }

      id = R.id.radioBtnRain;
      RadioButton radioBtnRain = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRain == null) {
        break missingId;
      }

      id = R.id.radioBtnRelaxing;
      RadioButton radioBtnRelaxing = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRelaxing == null) {
        break missingId;
      }

      id = R.id.radioBtnSilent;
      RadioButton radioBtnSilent = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSilent == null) {
        break missingId;
      }

      id = R.id.radioBtnWaves;
      RadioButton radioBtnWaves = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnWaves == null) {
        break missingId;
      }

      id = R.id.radioGroupFeedback;
      RadioGroup radioGroupFeedback = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFeedback == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all ten children were found.
      return new BackgroundDialogBoxBinding((LinearLayout) rootView, btnExitFeedback, radioBtnBirds,
          radioBtnFireplace, radioBtnPiano, radioBtnRain, radioBtnRelaxing, radioBtnSilent,
          radioBtnWaves, radioGroupFeedback, seekBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
