/*
 * Binds dialog_add_more_time: a LinearLayout root with top and bottom LinearLayout sections, a
 * RecyclerView and an add-time Button. bind resolves the four children in a fixed order. It either
 * returns a fully filled binding or throws naming the first absent id. Both inflate overloads end
 * in bind, so the same checks apply whichever way a binding is obtained.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

@SuppressWarnings("all")
public final class DialogAddMoreTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  /**
   * The resource id is btn_add_time and the field is btnAddTime, so a search by one name will not
   * find the other.
   */
  @NonNull
  public final Button btnAddTime;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout top;

  private DialogAddMoreTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull Button btnAddTime, @NonNull RecyclerView recycler, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnAddTime = btnAddTime;
    this.recycler = recycler;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMoreTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMoreTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_more_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMoreTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several are missing: if both recycler and
    // top are absent, only recycler is named.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_add_time;
      Button btnAddTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTime == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new DialogAddMoreTimeBinding((LinearLayout) rootView, bottom, btnAddTime, recycler,
          top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
