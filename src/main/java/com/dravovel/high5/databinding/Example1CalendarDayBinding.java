/*
 * Binds the example_1_calendar_day layout, whose root is a single TextView. bind does no id
 * lookup: it casts the root and stores it twice, once as the root and once as exOneDayText.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravovel.high5.R;

public final class Example1CalendarDayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView exOneDayText;

  private Example1CalendarDayBinding(@NonNull TextView rootView, @NonNull TextView exOneDayText) {
    this.rootView = rootView;
    this.exOneDayText = exOneDayText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Example1CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Example1CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.example_1_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Example1CalendarDayBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts, which accept null, and produce a
    // binding with null fields. The check throws at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // exOneDayText is the root itself, so a root of another type throws ClassCastException here.
    TextView exOneDayText = (TextView) rootView;

    // Both constructor arguments are the same TextView.
    return new Example1CalendarDayBinding((TextView) rootView, exOneDayText);
  }
}
