/*
 * Builds and shows a colour dialog with a grid of swatches, from settings gathered by its Builder.
 * Builder.show constructs the dialog. Its show method inflates the grid, attaches a ColorAdapter
 * that tracks the tapped position, and wires the alert buttons. On the positive button that
 * position indexes back into the same colour array. Each show makes a fresh adapter, so the dialog
 * opens with nothing marked.
 */
package com.meltalor.mysimplealarm.Colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.databinding.AdapterMaterialColorPickerBinding;

/**
 * A dialog with a grid of colour swatches. Tapping a swatch marks it; the positive button hands the
 * marked colour to the ColorListener, the negative button just closes.
 */
public class MaterialColorPickerDialog {

    private final Builder builder;

    private MaterialColorPickerDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        // Inflated without a parent because the alert dialog takes the view through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_material_color_picker, null);
        RecyclerView recyclerView = view.findViewById(R.id.materialColorRV);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        ColorAdapter adapter = new ColorAdapter(builder.colors, builder.colorShape);
        recyclerView.setAdapter(adapter);

        // A null title or button text falls back to the string resources, so the Builder setters
        // are optional.
        new MaterialAlertDialogBuilder(context)
                .setTitle(builder.title != null ? builder.title : context.getString(R.string.material_dialog_title))
                .setView(view)
                .setPositiveButton(builder.positiveButton != null ? builder.positiveButton : context.getString(R.string.material_dialog_positive_button),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // selected stays -1 until a swatch is tapped, so pressing OK with
                                // nothing marked, or with no listener set, only closes the dialog.
                                if (builder.colorListener != null && adapter.selected >= 0) {
                                    int color = builder.colors[adapter.selected];
                                    // The mask drops the alpha byte before formatting, so
                                    // 0xFF3366CC becomes "#3366CC", always six upper-case hex
                                    // digits.
                                    builder.colorListener.onColorSelected(color, String.format("#%06X", 0xFFFFFF & color));
                                }
                            }
                        })
                .setNegativeButton(builder.negativeButton != null ? builder.negativeButton : context.getString(R.string.material_dialog_negative_button), null)
                .show();
    }

    private static class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
        private final int[] colors;
        private final ColorShape colorShape;
        /**
         * Adapter position of the marked swatch, or -1 for none; at most one swatch is marked at a
         * time.
         */
        private int selected = -1;

        ColorAdapter(int[] colors, ColorShape colorShape) {
            this.colors = colors;
            this.colorShape = colorShape;
        }

        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ColorViewHolder(AdapterMaterialColorPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
            AdapterMaterialColorPickerBinding binding = holder.binding;
            binding.colorView.setCardBackgroundColor(colors[position]);
            // SQAURE takes the square radius dimension; CIRCLE, the default, takes the other one.
            binding.colorView.setRadius(binding.getRoot().getResources().getDimension(
                    colorShape == ColorShape.SQAURE ? R.dimen.color_card_square_radius : R.dimen.color_card_radius));
            // Every rebind recomputes the check mark from selected, so redrawing a row is enough
            // to move the mark.
            binding.checkIcon.setVisibility(position == selected ? View.VISIBLE : View.GONE);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int old = selected;
                    // Read from the holder at click time rather than from the bound position,
                    // which can be out of date by the time the listener fires.
                    selected = holder.getAdapterPosition();
                    // Both the old and the new row are redrawn, so the check leaves one and
                    // appears on the other; tapping the marked swatch again keeps it marked.
                    if (old >= 0) notifyItemChanged(old);
                    notifyItemChanged(selected);
                }
            });
        }

        @Override
        public int getItemCount() {
            return colors.length;
        }

        static class ColorViewHolder extends RecyclerView.ViewHolder {
            final AdapterMaterialColorPickerBinding binding;

            ColorViewHolder(AdapterMaterialColorPickerBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * With no colours set the grid is empty and the positive button has nothing to return.
         */
        private int[] colors = new int[0];
        private ColorShape colorShape = ColorShape.CIRCLE;
        private ColorListener colorListener;
        private String title;
        private String positiveButton;
        private String negativeButton;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The values are used directly as colour ints for the card background and the listener,
         * not resolved as resources.
         */
        public Builder setColorRes(int[] colors) {
            this.colors = colors;
            return this;
        }

        public Builder setColorShape(ColorShape colorShape) {
            this.colorShape = colorShape;
            return this;
        }

        public Builder setColorListener(ColorListener colorListener) {
            this.colorListener = colorListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        public Builder setNegativeButton(String negativeButton) {
            this.negativeButton = negativeButton;
            return this;
        }

        /**
         * Each call builds a new dialog from the Builder's current settings, so one Builder can
         * show several times.
         */
        public void show() {
            new MaterialColorPickerDialog(this).show();
        }
    }
}
