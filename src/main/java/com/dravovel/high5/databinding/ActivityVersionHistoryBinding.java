/*
 * Binds the activity_version_history layout to typed fields. Both inflate overloads build the view
 * tree and pass its root to bind, as does any caller that already holds an inflated tree. bind
 * looks up four child IDs and hands them to the private constructor. If any of those IDs is absent
 * the call throws a NullPointerException naming it, and a root that is not a ConstraintLayout
 * fails on the cast.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravovel.high5.R;

public final class ActivityVersionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txtPremium;

  private ActivityVersionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView textView4, @NonNull LinearLayout topLayout,
      @NonNull TextView txtPremium) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.textView4 = textView4;
    this.topLayout = topLayout;
    this.txtPremium = txtPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which is the view bind casts; a given parent only supplies layout params. Passing
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_version_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        missingId = "textView4";
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        missingId = "topLayout";
        break missingId;
      }

      id = R.id.txtPremium;
      TextView txtPremium = rootView.findViewById(id);
      if (txtPremium == null) {
        missingId = "txtPremium";
        break missingId;
      }

      return new ActivityVersionHistoryBinding((ConstraintLayout) rootView, btnBack, textView4,
          topLayout, txtPremium);
    }
    // Reached only by a break: if btnBack and textView4 are found but topLayout is not, the
    // message ends in topLayout and txtPremium is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
