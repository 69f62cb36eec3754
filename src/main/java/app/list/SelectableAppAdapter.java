/*
 * RecyclerView adapter for a multi-select app list. Each row shows the app icon, name and package
 * name with a checkbox image, and membership in selectedItems decides whether that box is drawn
 * checked. Tapping either the checkbox or the row toggles the model in that list, swaps the image
 * at once and asks the adapter to rebind the row. Callers read the result through
 * getSelectedItems.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.binding.ImageItemBinding;

import model.AppItem;

import app.res.Drawables;

import app.callback.SelectableAppCallback;

public final class SelectableAppAdapter extends RecyclerView.Adapter {
    private final SelectableAppCallback callback;
    private ArrayList items;
    /**
     * Holds the chosen AppItems; setItems does not touch it, so a selection persists across list
     * replacements wherever an equal item remains.
     */
    private ArrayList selectedItems;


    public SelectableAppAdapter(SelectableAppCallback callback) {
        this.callback =  callback;
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
    }


    /**
     * The given list is kept by reference, not copied.
     */
    public final void setItems( ArrayList newlist) {
        this.items = newlist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return this.items.size();
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((SelectableAppHolder) holder, position);
    }


    /**
     * Returns the live list, not a copy, so callers see later toggles, and any change they make
     * shows on the next bind.
     */
    public final ArrayList getSelectedItems() {
        return this.selectedItems;
    }


    public void bindItem(SelectableAppHolder holder, int position) {
        Object item = this.items.get(position);
        holder.bind((AppItem) item, position);
    }

    public SelectableAppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageItemBinding binding = ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SelectableAppHolder(binding);
    }

    public final class SelectableAppHolder extends RecyclerView.ViewHolder {
        private final ImageItemBinding binding;

        public SelectableAppHolder(ImageItemBinding item) {
            super(item.getRoot());
            this.binding = item;
        }

        public final void bind( final AppItem model, final int position) {
            Context context = SelectableAppHolder.this.binding.getRoot().getContext();
            Glide.with(context).load(model.getIcon()).into(this.binding.secondImage);
            this.binding.subtitleText.setText(model.getPackageName());
            this.binding.titleText.setText(model.getName());
            // The checkbox image is derived from list membership on every bind, so a recycled
            // holder never keeps another row's state.
            if (SelectableAppAdapter.this.getSelectedItems().contains(model)) {
                SelectableAppHolder.this.binding.firstImage.setImageDrawable(ContextCompat.getDrawable(context, Drawables.checkboxChecked));
            } else {
                SelectableAppHolder.this.binding.firstImage.setImageDrawable(ContextCompat.getDrawable(context, Drawables.checkboxUnchecked));
            }

            SelectableAppHolder.this.binding.firstImage.setOnClickListener(new View.OnClickListener() {

                public final void onClick(View v) {


                    // A click never adds a model that is already present, so these listeners keep
                    // at most one copy; remove drops the first element equal to the model.
                    if (SelectableAppAdapter.this.getSelectedItems().contains(model)) {
                        SelectableAppHolder.this.binding.firstImage.setImageDrawable(ContextCompat.getDrawable(context, Drawables.checkboxUnchecked));
                        SelectableAppAdapter.this.getSelectedItems().remove(model);
                    } else {
                        SelectableAppHolder.this.binding.firstImage.setImageDrawable(ContextCompat.getDrawable(context, Drawables.checkboxChecked));
                        SelectableAppAdapter.this.getSelectedItems().add(model);
                    }
                    // Rebinding the row re-derives the checkbox from the list, confirming the
                    // image set just above.
                    SelectableAppAdapter.this.notifyItemChanged(position);


                }
            });
            // Same toggle as the checkbox listener, so a tap anywhere on the row content selects
            // or deselects the app.
            SelectableAppHolder.this.binding.contentLayout.setOnClickListener(new View.OnClickListener() {

                public final void onClick(View v) {

                    if (SelectableAppAdapter.this.getSelectedItems().contains(model)) {
                        SelectableAppHolder.this.binding.firstImage.setImageDrawable(ContextCompat.getDrawable(context, Drawables.checkboxUnchecked));
                        SelectableAppAdapter.this.getSelectedItems().remove(model);
                    } else {
                        SelectableAppHolder.this.binding.firstImage.setImageDrawable(ContextCompat.getDrawable(context, Drawables.checkboxChecked));
                        SelectableAppAdapter.this.getSelectedItems().add(model);
                    }
                    SelectableAppAdapter.this.notifyItemChanged(position);

                }
            });
        }
    }
}
