/*
 * Binds stage_default, a ConstraintLayout holding a skip button, a stage image, a relative layout
 * and a title text. bind resolves the button and image, then takes mainLayout from the root
 * itself, then resolves the relative layout and title. Each lookup records its ID first, so a
 * failure reports the exact view missing. The root and mainLayout fields refer to one object.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class StageDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkipStages;

  @NonNull
  public final ImageView imgStage;

  /**
   * The root ConstraintLayout under a second name; no child is searched for it.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtStageTitle;

  private StageDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSkipStages,
      @NonNull ImageView imgStage, @NonNull ConstraintLayout mainLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView txtStageTitle) {
    this.rootView = rootView;
    this.btnSkipStages = btnSkipStages;
    this.imgStage = imgStage;
    this.mainLayout = mainLayout;
    this.relativeLayout = relativeLayout;
    this.txtStageTitle = txtStageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StageDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so root is the layout's own top view; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.stage_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StageDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSkipStages;
      Button btnSkipStages = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipStages == null) {
        break missingId;
      }

      id = R.id.imgStage;
      ImageView imgStage = ViewBindings.findChildViewById(rootView, id);
      if (imgStage == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing button or image is reported first, but a root of
      // the wrong type throws ClassCastException before relativeLayout and txtStageTitle are
      // checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txtStageTitle;
      TextView txtStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStageTitle == null) {
        break missingId;
      }

      return new StageDefaultBinding((ConstraintLayout) rootView, btnSkipStages, imgStage,
          mainLayout, relativeLayout, txtStageTitle);
    }
    // id holds whichever lookup broke out. For example, with btnSkipStages and imgStage present
    // but relativeLayout absent, the message names relativeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
