/*
 * Binds one cell of the adapter_material_color_picker layout, a CardView root with a check icon
 * inside it. inflate builds the cell and passes it to bind, which needs only the icon lookup to
 * succeed before constructing the binding. colorView and the root are the same CardView object, so
 * either reference reaches the card.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;

public final class AdapterMaterialColorPickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final CardView colorView;

  private AdapterMaterialColorPickerBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView checkIcon, @NonNull CardView colorView) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaterialColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaterialColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_material_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaterialColorPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // checkIcon is the only required lookup, so its id is the only one that can appear in the
      // exception message.
      id = R.id.checkIcon;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // colorView is not looked up by id; it is the root itself, so colorView and getRoot() return
      // the same CardView and the layout needs no separate id for it.
      CardView colorView = (CardView) rootView;

      return new AdapterMaterialColorPickerBinding((CardView) rootView, checkIcon, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
