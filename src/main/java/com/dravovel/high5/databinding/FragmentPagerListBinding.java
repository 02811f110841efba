/*
 * Binds the fragment_pager_list layout: two AppCompatButtons, a LinearLayout, two AutofitTextViews
 * and a plain TextView under a ConstraintLayout root. inflate builds the tree and passes its root
 * to bind. bind looks up the six IDs in sequence and builds the object only when all are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

import me.grantland.widget.AutofitTextView;

public final class FragmentPagerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnHideWord;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * AutofitTextView comes from an external widget library, so the layout must use that class for
   * this ID or the lookup fails with ClassCastException.
   */
  @NonNull
  public final AutofitTextView txtLearn;

  @NonNull
  public final AutofitTextView txtMain;

  /**
   * Declared as a plain TextView, unlike txtLearn and txtMain.
   */
  @NonNull
  public final TextView txtType;

  private FragmentPagerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatButton btnHideWord,
      @NonNull LinearLayout linearLayout2, @NonNull AutofitTextView txtLearn,
      @NonNull AutofitTextView txtMain, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnHideWord = btnHideWord;
    this.linearLayout2 = linearLayout2;
    this.txtLearn = txtLearn;
    this.txtMain = txtMain;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching happens below, so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.fragment_pager_list, parent, false);
    if (attachToParent) {
      // If bind later throws, the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error names the exact ID that failed.
    int id;
    missingId: {
      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnHideWord;
      AppCompatButton btnHideWord = ViewBindings.findChildViewById(rootView, id);
      if (btnHideWord == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.txtLearn;
      AutofitTextView txtLearn = ViewBindings.findChildViewById(rootView, id);
      if (txtLearn == null) {
        break missingId;
      }

      id = R.id.txtMain;
      AutofitTextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentPagerListBinding((ConstraintLayout) rootView, btnAdd, btnHideWord,
          linearLayout2, txtLearn, txtMain, txtType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking btnHideWord stops the search at the second check, and the
    // message ends with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
