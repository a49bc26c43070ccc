/*
 * Adapter over a LocalMedia list that adds one extra "add" cell at index list.size() whenever the
 * list is shorter than selectMax; getItemCount, getItemViewType and isShowAddItem all follow from
 * that one rule. Binding gives the add cell a click that calls mOnAddPicClickListener. Each item
 * gets a delete handler, a duration label for videos, a Glide thumbnail, a click callback and a
 * long-press drag hook. Every handler reads the holder's adapter position when it fires rather
 * than the position it was bound with.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bridazo.yanyuan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures or videos picked for a post. The last cell is the "add" cell while fewer
 * than selectMax items are picked. Each item has a delete button; a long press starts dragging it
 * (through startDragListener) so that the screen's ItemTouchHelper can reorder the list.
 * The adapter works on the list given to setList itself, so removing here removes from it too.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View types; both inflate the same item layout and differ only in how onBindViewHolder fills
     * it.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    /**
     * Replaced by setList with the caller's own list, so both sides see each removal.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * With the default of 9, the add cell shows for 0 to 8 items.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private startDragListener dragListener;
    private GridImageRemoveListener removeListener;

    /** Called when the "add" cell is tapped. */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /** Called with the holder whose item is to be dragged. */
    public interface startDragListener {
        void startDragItem(RecyclerView.ViewHolder viewHolder);
    }

    /** Called after the item at position was removed from the list. */
    public interface GridImageRemoveListener {
        void removeImageItem(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Only stores the reference; the caller must notify the adapter itself.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setDraglistener(startDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setGridImageRemove(GridImageRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            tv_duration = view.findViewById(R.id.tv_duration);
        }
    }

    @Override
    public int getItemCount() {
        // E.g. with selectMax 9, 3 items give 4 cells, the last being the add cell; 9 items give 9
        // cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isShowAddItem(int position) {
        // True only for the extra cell, since item positions run from 0 to list.size() - 1.
        return position == list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(android.R.drawable.ic_input_add);
            // INVISIBLE hides the delete button but keeps its space, so the add cell lines up with
            // the other cells.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            viewHolder.tv_duration.setVisibility(View.GONE);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // Clears a long-press handler left by an item bound earlier to this recycled holder,
            // so the add cell cannot start a drag.
            viewHolder.mImg.setOnLongClickListener(null);
            return;
        }
        viewHolder.ll_del.setVisibility(View.VISIBLE);
        viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time, because earlier removals shift the items after
                // them.
                int index = viewHolder.getAdapterPosition();
                // A holder that is being removed has no position any more.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the cells from index onward, whose positions moved down by one.
                    notifyItemRangeChanged(index, list.size());
                    if (removeListener != null) {
                        // The listener gets the old index after the list has already shrunk.
                        removeListener.removeImageItem(index);
                    }
                }
            }
        });
        LocalMedia media = list.get(position);
        // A compressed copy is shown when one exists.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        boolean isVideo = PictureMimeType.pictureToVideo(media.getPictureType()) == 2;
        if (isVideo) {
            viewHolder.tv_duration.setVisibility(View.VISIBLE);
            // Integer division truncates: a duration of 15800 shows as 15s.
            viewHolder.tv_duration.setText(media.getDuration() / 1000 + "s");
        } else {
            viewHolder.tv_duration.setVisibility(View.GONE);
        }
        // With an empty path no load is started for this cell.
        if (!TextUtils.isEmpty(path)) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(viewHolder.itemView.getContext()).load(new File(path)).apply(options).into(viewHolder.mImg);
        }
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Position at click time, for the same reason as in the delete handler.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            }
        });
        viewHolder.mImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (dragListener != null) {
                    dragListener.startDragItem(viewHolder);
                }
                // Consumes the long press even with no drag listener, so no click follows it.
                return true;
            }
        });
    }
}
