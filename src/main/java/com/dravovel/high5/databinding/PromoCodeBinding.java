/*
 * Binds the promo_code layout, a ConstraintLayout with an exit image, a use-code button and a
 * Material text input field. The inflate overloads create the view tree and hand its root to bind,
 * which resolves the three widgets in that order. The first one absent stops the lookup and
 * becomes the ID named in the thrown NullPointerException.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.textfield.TextInputEditText;

public final class PromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final Button btnUseCode;

  @NonNull
  public final TextInputEditText txtInputPromoCode;

  private PromoCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnExit,
      @NonNull Button btnUseCode, @NonNull TextInputEditText txtInputPromoCode) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnUseCode = btnUseCode;
    this.txtInputPromoCode = txtInputPromoCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; adding it to parent
    // afterwards keeps that root for bind.
    View root = inflater.inflate(R.layout.promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnUseCode;
      Button btnUseCode = ViewBindings.findChildViewById(rootView, id);
      if (btnUseCode == null) {
        break missingId;
      }

      id = R.id.txtInputPromoCode;
      // findChildViewById is generic, so the check against TextInputEditText happens at this
      // assignment: a view of another type under this ID throws ClassCastException here.
      TextInputEditText txtInputPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtInputPromoCode == null) {
        break missingId;
      }

      return new PromoCodeBinding((ConstraintLayout) rootView, btnExit, btnUseCode,
          txtInputPromoCode);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
