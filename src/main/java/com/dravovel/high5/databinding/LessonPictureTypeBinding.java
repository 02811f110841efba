/*
 * Binds the lesson_picture_type layout to six typed fields: a FloatingActionButton, the
 * imageViewSoundType image, two LinearLayouts (linearLayoutButtons and linearTxtShuffled), the
 * RelativeLayout lineerLayoutSoundType and the AutofitTextView txtShuffled. Each inflate overload
 * inflates the layout and passes its root to bind. bind looks up the six children in a fixed order
 * and stops at the first one that cannot be found, throwing with that view's resource name. It
 * constructs the binding only when all six are present, so each public field is non-null for the
 * life of the object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.grantland.widget.AutofitTextView;

public final class LessonPictureTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView imageViewSoundType;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final LinearLayout linearTxtShuffled;

  @NonNull
  public final RelativeLayout lineerLayoutSoundType;

  @NonNull
  public final AutofitTextView txtShuffled;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private LessonPictureTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ImageView imageViewSoundType,
      @NonNull LinearLayout linearLayoutButtons, @NonNull LinearLayout linearTxtShuffled,
      @NonNull RelativeLayout lineerLayoutSoundType, @NonNull AutofitTextView txtShuffled) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.imageViewSoundType = imageViewSoundType;
    this.linearLayoutButtons = linearLayoutButtons;
    this.linearTxtShuffled = linearTxtShuffled;
    this.lineerLayoutSoundType = lineerLayoutSoundType;
    this.txtShuffled = txtShuffled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonPictureTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, any layout parameters declared on the layout's root are not resolved
    // against a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonPictureTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the view detached while still using parent for layout parameters;
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.lesson_picture_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonPictureTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when control breaks out it names exactly the child
    // that was not found; if imageViewSoundType and txtShuffled were both absent, only
    // imageViewSoundType would be reported.
    missingId: {
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.imageViewSoundType;
      ImageView imageViewSoundType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSoundType == null) {
        break missingId;
      }

      id = R.id.linearLayoutButtons;
      LinearLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      id = R.id.linearTxtShuffled;
      LinearLayout linearTxtShuffled = ViewBindings.findChildViewById(rootView, id);
      if (linearTxtShuffled == null) {
        break missingId;
      }

      id = R.id.lineerLayoutSoundType;
      RelativeLayout lineerLayoutSoundType = ViewBindings.findChildViewById(rootView, id);
      if (lineerLayoutSoundType == null) {
        break missingId;
      }

      id = R.id.txtShuffled;
      AutofitTextView txtShuffled = ViewBindings.findChildViewById(rootView, id);
      if (txtShuffled == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when bind is given a root
      // of another type.
      return new LessonPictureTypeBinding((ConstraintLayout) rootView, floatingActionButton,
          imageViewSoundType, linearLayoutButtons, linearTxtShuffled, lineerLayoutSoundType,
          txtShuffled);
    }
    // Builds the message from the full name, e.g. com.dravovel.high5:id/txtShuffled, and
    // getResourceName throws Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
