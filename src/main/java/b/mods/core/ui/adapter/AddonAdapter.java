/*
 * Binds the caller's addons list to item_addon cells, showing each title and a Glide-loaded image,
 * and reports taps on real entries to the AddonClickListener with their position and Addon.
 */
package b.mods.core.ui.adapter;

import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import b.mods.core.data.*;
import b.mods.core.ui.screen.main.*;

import com.bumptech.glide.Glide;
import com.wither.storm.mods.horror.mods.mutant.*;

import java.util.*;

/** Index 0 holds a placeholder, drawn as an empty cell. */
public class AddonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by CenterScrollListener, so that a page is not requested again while one is pending.
     */
    public boolean loading;
    private final List<Object> addons;
    private final AddonClickListener clickListener;

    public AddonAdapter(List<Object> addons, AddonClickListener clickListener) {
        this.addons = addons;
        this.clickListener = clickListener;
    }

    /**
     * Leaves out the placeholder, so 21 items hold 20 addons.
     */
    public int getAddonCount() { return addons.size() - 1; }

    @Override
    public int getItemCount() { return addons.size(); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addon, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // The placeholder binds a null title, listener and image, which also clears what a
        // recycled holder showed.
        Addon addon = position == 0 ? null : (Addon) addons.get(position);
        ((TextView) view.findViewById(R.id.item_addon_title)).setText(addon == null ? null : addon.title);
        // The position is read at tap time, so it stays right after inserts shift the cell.
        view.setOnClickListener(addon == null ? null : v -> clickListener.onAddonClick(holder.getAdapterPosition(), addon));
        Glide.with(view).load(addon == null ? null : addon.image).into((ImageView) view.findViewById(R.id.item_addon_image));
    }
}
