/*
 * RecyclerView adapter that shows apps as rows with an icon, a shortened name and two buttons.
 * Each bind loads the icon with Glide and truncates the name. It then wires the two buttons so
 * they report a launch or remove action, with that row's AppItem, to the callback given at
 * construction.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.binding.RatingItemBinding;

import model.AppItem;

import app.callback.AppListCallback;

public final class AppListAdapter extends RecyclerView.Adapter {
    private final AppListCallback callback;
    private ArrayList items;

    public AppListAdapter(AppListCallback callback) {
        this.callback = callback;
        this.items = new ArrayList();
    }

    // Helper method to update data
    public final void setItems( ArrayList newItems) {
        // Keeps the passed list by reference rather than copying it, then redraws every row, so
        // later changes to that list show only after another notify.
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AppListHolder instances.
        this.bindItem((AppListHolder)holder, position);
    }

    public final AppListCallback getCallback() {
        return this.callback;
    }


    public void bindItem(AppListHolder holder, int position) {
        Object item = this.items.get(position);
        holder.bind((AppItem)item, position);
    }

    public AppListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RatingItemBinding binding = RatingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppListHolder(binding);
    }

    public final class AppListHolder extends RecyclerView.ViewHolder {
        private final RatingItemBinding binding;

        public AppListHolder(RatingItemBinding item) {
            super(item.getRoot());
            this.binding = item;
        }

        public final void bind(final AppItem model, final int position) {
            Glide.with(AppListHolder.this.itemView.getRootView().getContext()).load(model.getIcon()).into(AppListHolder.this.binding.fourthStar);
            // Names of up to 8 characters show in full; longer ones keep their first 8 plus an
            // ellipsis, so "Calculator" (10 characters) becomes "Calculat...".
            if (model.getName().length() <= 8) {
                AppListHolder.this.binding.ratingText.setText(model.getName());
            } else {
                String title = model.getName().substring(0, 8);
                AppListHolder.this.binding.ratingText.setText(title + "...");
            }

            // The listeners capture this bind's model, and rebinding a recycled holder replaces
            // them, so clicks report the row currently shown.
            AppListHolder.this.binding.firstStar.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    AppListAdapter.this.getCallback().onAction(AppAction.LAUNHC_APP, model);
                }
            });
            AppListHolder.this.binding.secondStar.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    AppListAdapter.this.getCallback().onAction(AppAction.REMOVE_APP, model);
                }
            });
        }
    }
}
