/*
 * RecyclerView adapter for a single-choice language list. Rows show a name and a flag, and tapping
 * a row calls selectLanguage. That method clears the previous item's selected flag, sets the new
 * one and rebinds both rows. Before any tap, the row at position 0 is shown checked and recorded
 * as selected. After the first tap, the checked look comes from a background drawable chosen by
 * each item's selected flag.
 */
package app.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.game.launcher.app.app.launcher.ui.LanguageActivity;

import app.model.LanguageItem;

import java.util.ArrayList;

import app.binding.LanguageItemBinding;

import app.res.Drawables;

public final class LanguageAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList items;
    /**
     * -1 means no row is recorded yet; the first bind of position 0 sets it to 0 before any tap.
     */
    private int selectedPosition = -1;
    /**
     * Stays false until the first selectLanguage call and then never returns to false. This
     * switches bindItem from the default first-row check to drawable-based marks.
     */
    private boolean hasSelection;

    public LanguageAdapter(LanguageActivity context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {

        return this.items.size();
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((LanguageHolder)holder, position);
    }

    public final void selectLanguage(int pos) {
        // Example: before any tap selectedPosition is 0, so tapping row 2 deselects item 0 and
        // rebinds it, then selects item 2 and rebinds it.
        if (this.selectedPosition != -1) {
            ((LanguageItem)this.items.get(this.selectedPosition)).setSelected(false);
            this.notifyItemChanged(this.selectedPosition);
        }

        ((LanguageItem)this.items.get(pos)).setSelected(true);
        this.selectedPosition = pos;
        this.hasSelection = true;
        this.notifyItemChanged(pos);
    }


    public void bindItem(LanguageHolder holder, int position) {
        Object entry = this.items.get(position);
        LanguageItem item = (LanguageItem)entry;
        // Cleared first because holders are recycled and may still carry the checked state set for
        // row 0.
        holder.getBinding().radioButton.setChecked(false);
        holder.getBinding().nameText.setText(item.getName());
        holder.getBinding().flagView.setBackground(ContextCompat.getDrawable(holder.getBinding().getRoot().getContext(), item.getIconRes()));
        if (this.hasSelection) {
            View radioButton;
            Context itemContext;
            int backgroundRes;
            if (item.isSelected()) {
                radioButton = holder.getBinding().radioButton;
                itemContext = holder.getBinding().getRoot().getContext();
                backgroundRes = Drawables.radioChecked;
            } else {
                radioButton = holder.getBinding().radioButton;
                itemContext = holder.getBinding().getRoot().getContext();
                backgroundRes = Drawables.radioUnchecked;
            }

            Drawable background = ContextCompat.getDrawable(itemContext, backgroundRes);
            radioButton.setBackground(background);
        } else if (holder.getAdapterPosition() == 0) {
            holder.getBinding().radioButton.setChecked(true);
            this.selectedPosition = 0;
        }

    }


    public  LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LanguageItemBinding binding = LanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LanguageHolder(binding);
    }

    public final class LanguageHolder extends RecyclerView.ViewHolder {
        private final LanguageItemBinding binding;

        public LanguageHolder(LanguageItemBinding languageItemBinding) {
            super(languageItemBinding.getRoot());
            this.binding = languageItemBinding;
            languageItemBinding.itemLayout.setOnClickListener(new View.OnClickListener() {

                public final void onClick(View v) {
                    LanguageAdapter.this.selectLanguage(LanguageHolder.this.getAdapterPosition());
                }
            });
        }

        public final LanguageItemBinding getBinding() {
            return this.binding;
        }
    }
}
