/*
 * Inflates one row layout per item and binds from the shared list by position; rows pass taps
 * through their holder straight to the listener, with no lookup of the item. The shorter
 * constructor turns icons off.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrirel.tneseva.R;

import java.util.ArrayList;

/**
 * Binds each Category's title (and, with icons, a HomeCategory's icon) into the given row layout; a
 * tap reports the row's adapter position. A null list shows nothing.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    public final boolean withIcons;
    public final ArrayList<? extends Category> items;
    public final int layout;
    public final OnCategoryClickListener listener;

    public CategoryAdapter(ArrayList<? extends Category> items, int layout, OnCategoryClickListener listener) {
        this(false, items, layout, listener);
    }

    public CategoryAdapter(boolean withIcons, ArrayList<? extends Category> items, int layout, OnCategoryClickListener listener) {
        this.withIcons = withIcons;
        this.items = items;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Category category = items.get(position);
        holder.title.setText(category.title);
        if (withIcons) {
            // With icons on, every item must be a HomeCategory, or this cast throws
            // ClassCastException.
            holder.icon.setImageResource(((HomeCategory) category).icon);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return items == null ? 0 : items.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView title;
        public final ImageView icon;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            // Null when the row layout has no img_icon; it is only read when withIcons is set.
            icon = itemView.findViewById(R.id.img_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Gives RecyclerView.NO_POSITION (-1) when the row is no longer bound to an item, so
            // the listener must check the range.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
