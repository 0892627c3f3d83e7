/*
 * Shows a fixed grid of named photo slots, where a slot without an image shows an add-image icon
 * and a slot with an image shows it with a delete button. The caller supplies the slot list and,
 * through setOnItemClickListener, receives taps: a tap on the cell reports its position and
 * whether it is empty, and a tap on the delete button reports its position. Each cell is sized in
 * the holder constructor to a quarter of the screen width minus a margin. Changing the slots means
 * editing the list and notifying the adapter, since bind reads the slot fields directly.
 */
package com.briterel.ncheche.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.InherentPhotosBean;

import java.util.List;

public class InherentPhotosAdapter extends RecyclerView.Adapter<InherentPhotosAdapter.SelectedPicViewHolder> {

    private OnRecyclerViewItemClickListener listener = null;
    private int limitCount = 9;
    private boolean isAdded;

    private List<InherentPhotosBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    private RelativeLayout.LayoutParams params;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public InherentPhotosAdapter(Context mContext, List<InherentPhotosBean> data, RelativeLayout.LayoutParams params) {
        this.mContext = mContext;
        // The inflater is created once from the constructor's context and reused for every holder.
        this.mInflater = LayoutInflater.from(mContext);
        this.params = params;
        this.mData = data;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.adapter_inherent_photos, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero slots.
        return mData != null && mData.size() != 0 ? mData.size() : 0;
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private int clickPosition;
        private boolean isEmpty = true;
        private RelativeLayout rl_pic;
        private ImageView iv_img;
        private ImageView iv_delete;
        private TextView tvName;


        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            rl_pic = (RelativeLayout) itemView.findViewById(R.id.rl_pic);
            // Four square cells per row, minus a 30dp margin
            int widthphone = AppInfoHelper.getPhoneWidth((Activity) mContext);
            int widthmar = SomeUtil.convertToPx(mContext, 30);
            // For example, a 1080 px screen with the margin converted to 90 px gives (1080 - 90) /
            // 4 = 247 px per cell after integer division.
            int widthheight = (widthphone - widthmar) / 4;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthheight, widthheight);
            rl_pic.setLayoutParams(layoutParams);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            // Every image view gets the same caller-owned params object.
            iv_img.setLayoutParams(params);

        }

        /**
         * Sets the slot's name, then decides empty versus filled from the image path, storing the
         * position and emptiness in holder fields that the click listeners read when tapped.
         */
        public void bind(int position) {
            tvName.setText(mData.get(position).getName());
            // An empty or missing path means the slot still needs a photo, so the delete button is
            // hidden and the add icon is shown.
            if (SomeUtil.isStrNull(mData.get(position).getImg())) {
                iv_delete.setVisibility(View.GONE);
                iv_img.setImageResource(R.mipmap.icon_add_image);
                clickPosition = position;
                isEmpty = true;
            } else {
                iv_delete.setVisibility(View.VISIBLE);
                GlideImageLoader.getInstance().displayImage(mContext, mData.get(position).getImg(), iv_img, false, 0, 0);
                clickPosition = position;
                isEmpty = false;
            }
            // Listeners are attached again on every bind; because they read clickPosition and
            // isEmpty at tap time, they report the latest binding of a recycled holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, clickPosition, isEmpty);
                    }
                }
            });

            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick(v, clickPosition);
                    }
                }
            });
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, boolean isEmpty);

        void onDeleteClick(View view, int position);
    }
}
