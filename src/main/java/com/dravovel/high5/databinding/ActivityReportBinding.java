/*
 * Holds typed references to the activity_report layout: a ConstraintLayout root, two buttons, two
 * EditText inputs, a scroll view, a linear layout and a text view. inflate() creates the tree, and
 * bind() checks each of the seven children in turn. It returns a complete binding or throws a
 * NullPointerException naming the first field it could not find.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravovel.high5.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final ScrollView layoutPlans;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtMessage;

  @NonNull
  public final TextView txtPremium;

  /**
   * Private so that every instance passes through bind()'s null checks first.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnReport, @NonNull ScrollView layoutPlans, @NonNull LinearLayout topLayout,
      @NonNull EditText txtEmail, @NonNull EditText txtMessage, @NonNull TextView txtPremium) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReport = btnReport;
    this.layoutPlans = layoutPlans;
    this.topLayout = topLayout;
    this.txtEmail = txtEmail;
    this.txtMessage = txtMessage;
    this.txtPremium = txtPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true then adds the root to parent, which must be
    // non-null for that.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    String missingId;
    // A break from this labelled block skips the return, and missingId then names the view whose
    // lookup failed.
    missingId: {
      missingId = "btnBack";
      // btnBack and txtPremium use the same id constants as the premium plans binding; lookups are
      // scoped to this root, so the two layouts do not interfere.
      ImageButton btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnReport";
      Button btnReport = rootView.findViewById(R.id.btnReport);
      if (btnReport == null) {
        break missingId;
      }

      missingId = "layoutPlans";
      // The field name and id differ here: a missing R.id.layout_plans is reported as layoutPlans.
      ScrollView layoutPlans = rootView.findViewById(R.id.layout_plans);
      if (layoutPlans == null) {
        break missingId;
      }

      missingId = "topLayout";
      LinearLayout topLayout = rootView.findViewById(R.id.topLayout);
      if (topLayout == null) {
        break missingId;
      }

      missingId = "txtEmail";
      // Both input fields are EditText. findViewById infers the type from this variable, so a
      // different view class under the id throws ClassCastException.
      EditText txtEmail = rootView.findViewById(R.id.txtEmail);
      if (txtEmail == null) {
        break missingId;
      }

      missingId = "txtMessage";
      EditText txtMessage = rootView.findViewById(R.id.txtMessage);
      if (txtMessage == null) {
        break missingId;
      }

      missingId = "txtPremium";
      TextView txtPremium = rootView.findViewById(R.id.txtPremium);
      if (txtPremium == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityReportBinding((ConstraintLayout) rootView, btnBack, btnReport, layoutPlans,
          topLayout, txtEmail, txtMessage, txtPremium);
    }
    // Reached only via break, so missingId always holds one of the seven field names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
