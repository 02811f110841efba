/*
 * Holds typed references to the views of the activity_pick_language layout. The inflate overloads
 * build the tree from that layout and pass it to bind. bind finds a button, a RecyclerView and a
 * TextView by id and stores them, with the root, in one instance whose fields never change. A
 * missing view stops the binding with a NullPointerException naming the first absent id.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class ActivityPickLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  private ActivityPickLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only contributes layout params;
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pick_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Looked up by the recycler_view id but stored as recyclerView, so the two names differ
      // between layout and field.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Runs only once all three views are found; the root must be a ConstraintLayout, or the cast
      // throws a ClassCastException.
      return new ActivityPickLanguageBinding((ConstraintLayout) rootView, btnNext, recyclerView,
          textView2);
    }
    // Resolves the failing id to its package:type/entry name for the exception text; for example,
    // a missing textView2 is named in the message, not shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
