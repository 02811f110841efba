/*
 * Wraps the lock_dialog layout, whose root is a LinearLayout, and exposes its button, image, top
 * container and two text views as final fields. Either inflate overload creates the view tree and
 * passes its root to bind, and bind can also be called on an existing root. bind resolves the five
 * IDs in order and throws a NullPointerException naming the first one it cannot find. A returned
 * binding therefore always has every field set.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class LockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTitle;

  private LockDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk,
      @NonNull ImageView imgTop, @NonNull RelativeLayout topLayout, @NonNull TextView txtBody,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.imgTop = imgTop;
    this.topLayout = topLayout;
    this.txtBody = txtBody;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, happens through addView and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.lock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the missing view. For
    // example, a layout lacking txtBody passes three lookups and reports txtBody.
    int id;
    missingId: {
      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LockDialogBinding((LinearLayout) rootView, buttonOk, imgTop, topLayout, txtBody,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
