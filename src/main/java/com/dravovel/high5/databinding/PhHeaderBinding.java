/*
 * Binds the ph_header layout: a ConstraintLayout root holding a crown image, a title and a
 * subtitle, each exposed as a final field. Both inflate overloads funnel into bind, which looks up
 * the three children in the order crown, subtitle, title. It either returns a fully populated
 * binding or throws, naming the first ID it could not find.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class PhHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private PhHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView crownImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.crownImage = crownImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind always receives the root of this layout
    // rather than the parent. Passing attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ph_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crown_image;
      ImageView crownImage = ViewBindings.findChildViewById(rootView, id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only once all three children exist, so a missing child is reported before
      // a wrong root type would raise ClassCastException.
      return new PhHeaderBinding((ConstraintLayout) rootView, crownImage, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
