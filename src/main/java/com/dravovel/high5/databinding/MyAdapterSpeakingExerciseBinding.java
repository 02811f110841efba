/*
 * Binds the my_adapter_speaking_exercise layout: ten child views plus the ConstraintLayout root.
 * Among the children are a ripple background, a floating action button, a toggle button and an
 * auto-fitting text view. The inflate overloads create the tree and pass it to bind, and bind can
 * also wrap a root created elsewhere. Lookups run in the order the fields are declared. The first
 * absent ID stops the rest and is reported in a NullPointerException.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skyfishjy.library.RippleBackground;

import me.grantland.widget.AutofitTextView;

public final class MyAdapterSpeakingExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkipVoice;

  /**
   * Typed as RippleBackground, so the view with ID content must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RippleBackground content;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayoutSoundType;

  @NonNull
  public final TextView returnedText;

  @NonNull
  public final ToggleButton toggleButton;

  /**
   * The lookup in bind is assigned to an AutofitTextView, so the view with ID txtLearn must be of
   * that class.
   */
  @NonNull
  public final AutofitTextView txtLearn;

  private MyAdapterSpeakingExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSkipVoice, @NonNull RippleBackground content,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ImageView imgPicture,
      @NonNull LinearLayout linear1, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayoutSoundType, @NonNull TextView returnedText,
      @NonNull ToggleButton toggleButton, @NonNull AutofitTextView txtLearn) {
    this.rootView = rootView;
    this.btnSkipVoice = btnSkipVoice;
    this.content = content;
    this.floatingActionButton = floatingActionButton;
    this.imgPicture = imgPicture;
    this.linear1 = linear1;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayoutSoundType = relativeLayoutSoundType;
    this.returnedText = returnedText;
    this.toggleButton = toggleButton;
    this.txtLearn = txtLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterSpeakingExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterSpeakingExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true and is then added with
    // addView. A null parent combined with true therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.my_adapter_speaking_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterSpeakingExerciseBinding bind(@NonNull View rootView) {
    // id is overwritten just before each of the ten lookups. If btnSkipVoice through imgPicture
    // are present but linear1 is absent, the break leaves id equal to R.id.linear1, the message
    // reports that ID, and the remaining five lookups never run.
    int id;
    missingId: {
      id = R.id.btnSkipVoice;
      Button btnSkipVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipVoice == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutSoundType;
      RelativeLayout relativeLayoutSoundType = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSoundType == null) {
        break missingId;
      }

      id = R.id.returnedText;
      TextView returnedText = ViewBindings.findChildViewById(rootView, id);
      if (returnedText == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.txtLearn;
      AutofitTextView txtLearn = ViewBindings.findChildViewById(rootView, id);
      if (txtLearn == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new MyAdapterSpeakingExerciseBinding((ConstraintLayout) rootView, btnSkipVoice, content,
          floatingActionButton, imgPicture, linear1, relativeLayout3, relativeLayoutSoundType,
          returnedText, toggleButton, txtLearn);
    }
    // Converts the numeric ID back to its full resource name in package:type/entry form, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
