/*
 * Shows a list of category entries in a RecyclerView, each row inflating a box layout with the
 * entry's icon loaded through ImgApi and its name as text. setData replaces the whole list and
 * redraws every row. Row clicks go to an optional callback, which receives the entry at the row's
 * position at the moment of the click.
 */
package com.melnevan.dialeiapp.team2.modules.category.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnotra.easyuse.image.ImgApi;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder>{
    private OnItemClickCallback mItemCallback;

    public void setOnItemClickCallback(OnItemClickCallback itemCallback){
        mItemCallback = itemCallback;
    }

    /**
     * The adapter keeps its own list: setData clears it and copies the given elements in, so later
     * changes to the caller's list do not show until setData is called again. A null argument
     * makes addAll throw after the old rows have already been cleared.
     */
    private List<CategoryEntity> mData = new ArrayList<>();

    @UiThread
    public void setData(List<CategoryEntity> data){
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.block_view_category_box, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int position) {
        CategoryEntity item = mData.get(position);
        if(null != item){
            ImgApi.load(item.classIcon,holder.categoryIcon);
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // passing null to setText.
            holder.categoryName.setText(item.className+"");
            // The click listener is attached only if a callback exists when the row is bound, so a
            // callback set later reaches only rows bound after that.
            if(null != mItemCallback){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not captured at bind time, so a row
                        // that has moved since it was bound still reports the item it currently
                        // shows.
                        int pos = holder.getLayoutPosition();
                        CategoryEntity item = mData.get(pos);
                        if(null != mItemCallback){
                            mItemCallback.onItemClick(item);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return EmptyUtils.isEmpty(mData) ? 0: mData.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder{
        public ImageView categoryIcon;
        public TextView categoryName;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryIcon = ViewsUtils.findView(itemView,R.id.item_category_icon);
            categoryName = ViewsUtils.findView(itemView,R.id.item_category_name);
        }
    }

    public interface OnItemClickCallback{
        void onItemClick(CategoryEntity item);
    }
}
