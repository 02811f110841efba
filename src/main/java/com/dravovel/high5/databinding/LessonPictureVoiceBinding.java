/*
 * Binds the lesson_picture_voice layout, which holds ten required children: a skip button, a
 * RippleBackground named content, a FloatingActionButton, the imageViewSoundType image,
 * LinearLayout linear1, two RelativeLayouts, the plain textView1, a ToggleButton and the
 * AutofitTextView txtVoice. Both inflate overloads delegate to bind, and bind can also wrap a root
 * the caller inflated some other way. bind resolves the ten children in field order, abandoning
 * the lookup at the first null and throwing with that view's resource name. A binding is
 * constructed only after all ten lookups succeed, so its public fields are never null.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skyfishjy.library.RippleBackground;

import me.grantland.widget.AutofitTextView;

public final class LessonPictureVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSkipVoice;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView imageViewSoundType;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayoutSoundType;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final AutofitTextView txtVoice;

  /**
   * Private, so the only way to obtain a binding is through bind, after every child has been
   * found.
   */
  private LessonPictureVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSkipVoice, @NonNull RippleBackground content,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ImageView imageViewSoundType,
      @NonNull LinearLayout linear1, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayoutSoundType, @NonNull TextView textView1,
      @NonNull ToggleButton toggleButton, @NonNull AutofitTextView txtVoice) {
    this.rootView = rootView;
    this.btnSkipVoice = btnSkipVoice;
    this.content = content;
    this.floatingActionButton = floatingActionButton;
    this.imageViewSoundType = imageViewSoundType;
    this.linear1 = linear1;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayoutSoundType = relativeLayoutSoundType;
    this.textView1 = textView1;
    this.toggleButton = toggleButton;
    this.txtVoice = txtVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonPictureVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned unattached and
    // without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonPictureVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater use parent only for layout parameters; the view is
    // attached by the addView below, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lesson_picture_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonPictureVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break carries the failing id out to the message;
    // with ten sequential checks, a missing txtVoice is reported only after the first nine have
    // been found.
    missingId: {
      id = R.id.btnSkipVoice;
      AppCompatButton btnSkipVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipVoice == null) {
        break missingId;
      }

      // content is looked up as a RippleBackground from the com.skyfishjy library; a view with
      // this id but another type would fail on the assignment rather than at the null check.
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

      id = R.id.imageViewSoundType;
      ImageView imageViewSoundType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSoundType == null) {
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.txtVoice;
      AutofitTextView txtVoice = ViewBindings.findChildViewById(rootView, id);
      if (txtVoice == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new LessonPictureVoiceBinding((ConstraintLayout) rootView, btnSkipVoice, content,
          floatingActionButton, imageViewSoundType, linear1, relativeLayout3,
          relativeLayoutSoundType, textView1, toggleButton, txtVoice);
    }
    // Yields names like com.dravovel.high5:id/toggleButton; an id the resources do not know makes
    // getResourceName throw Resources.NotFoundException instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
