/*
 * Binds the lesson_show_words layout, exposing next and previous ImageButtons, an AppCompatButton,
 * a CircleIndicator, a ViewPager, two LinearLayouts, a RelativeLayout and two text views. inflate
 * builds the tree from the layout resource and hands the root to bind. bind finds each of the ten
 * children in field order and throws on the first one absent, using that view's full resource
 * name. A binding is built only when every lookup succeeds, so all of its fields are non-null.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravovel.high5.R;

import me.grantland.widget.AutofitTextView;
import me.relex.circleindicator.CircleIndicator;

public final class LessonShowWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  /**
   * Filled from the view whose resource id is btn_tick, not btnTick, so renaming the id in the
   * layout must be matched in bind.
   */
  @NonNull
  public final AppCompatButton btnTick;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final AutofitTextView txtLearnShowWords;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Kept private so callers cannot build a binding from unchecked views; bind passes the ten
   * children it found plus the cast root.
   */
  private LessonShowWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPrevious,
      @NonNull AppCompatButton btnTick, @NonNull CircleIndicator indicator,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayoutBottom,
      @NonNull RelativeLayout relativeLayout2, @NonNull AutofitTextView txtLearnShowWords,
      @NonNull TextView txtType, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnTick = btnTick;
    this.indicator = indicator;
    this.linearLayout6 = linearLayout6;
    this.linearLayoutBottom = linearLayoutBottom;
    this.relativeLayout2 = relativeLayout2;
    this.txtLearnShowWords = txtLearnShowWords;
    this.txtType = txtType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonShowWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonShowWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent's layout parameters apply; attaching is a separate
    // step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lesson_show_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonShowWordsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the exception while id still
    // names that view.
    missingId: {
      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // This lookup uses the resource id btn_tick; if no view with that id exists, the message
      // names btn_tick rather than the field name.
      id = R.id.btn_tick;
      AppCompatButton btnTick = ViewBindings.findChildViewById(rootView, id);
      if (btnTick == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayoutBottom;
      LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.txtLearnShowWords;
      AutofitTextView txtLearnShowWords = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnShowWords == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new LessonShowWordsBinding((ConstraintLayout) rootView, btnNext, btnPrevious, btnTick,
          indicator, linearLayout6, linearLayoutBottom, relativeLayout2, txtLearnShowWords, txtType,
          viewPager);
    }
    // For a missing viewPager the message ends with com.dravovel.high5:id/viewPager;
    // getResourceName throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
