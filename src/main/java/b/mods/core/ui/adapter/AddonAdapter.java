package b.mods.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.mods.core.data.Addon;
import b.mods.core.ui.screen.main.AddonClickListener;

import com.wither.storm.mods.horror.mods.mutant.R;

import java.util.List;

/** Shows the add-ons; index 0 holds a placeholder, drawn as an empty cell. */
public class AddonAdapter extends RecyclerView.Adapter<AddonAdapter.Holder> {
    /** True while a page is being loaded. */
    public boolean loading;

    private final List<Object> addons;
    private final AddonClickListener clickListener;

    public AddonAdapter(List<Object> addons, AddonClickListener clickListener) {
        this.addons = addons;
        this.clickListener = clickListener;
    }

    /** The number of add-ons, placeholder left out. */
    public int getAddonCount() {
        return addons.size() - 1;
    }

    @Override
    public int getItemCount() {
        return addons.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addon, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = addons.get(position);
        if (!(item instanceof Addon)) {
            holder.title.setText(null);
            holder.image.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        Addon addon = (Addon) item;
        holder.title.setText(addon.title);
        b.b.a.b_2.a(holder.itemView.getContext()).a(addon.image).a(holder.image);
        holder.itemView.setOnClickListener(view -> clickListener.onAddonClick(holder.getAdapterPosition(), addon));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_addon_title);
            image = itemView.findViewById(R.id.item_addon_image);
        }
    }
}
