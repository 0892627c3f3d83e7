/*
 * Inflates one of seven collect-row layouts, chosen by a type fixed at construction, and binds
 * only a top spacer and an empty click handler without reading any record fields. When the list is
 * null or empty it still reports two rows, so the chosen layout appears twice as placeholder
 * entries. The host supplies the context, the list and the type.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.briterel.ncheche.R;
import com.briterel.ncheche.vo.MineCollectBean;

import java.util.List;

public class MineCollectsRecyclerAdapter extends RecyclerView.Adapter<MineCollectsRecyclerAdapter.ViewHolder> {

    private DoActionInterface doActionInterface;

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        void doRefreshAction();

        void doChoseAction(int position);
    }

    /**
     * Layout selector read in onCreateViewHolder for every new holder; values 0 to 6 map to
     * recyclerview_mine_collect_0_item through recyclerview_mine_collect_6_item.
     */
    private int type = 0;
    private Context context;
    private List<MineCollectBean.DataBean.RecordsBean> list;


    public MineCollectsRecyclerAdapter(Context context, List<MineCollectBean.DataBean.RecordsBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public MineCollectsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type outside 0 to 6 leaves view null, and the RecyclerView.ViewHolder constructor
        // rejects a null item view with an IllegalArgumentException.
        View view = null;
        switch (type) {
            case 0:
                view = View.inflate(context, R.layout.recyclerview_mine_collect_0_item, null);
                break;
            case 1:
                view = View.inflate(context, R.layout.recyclerview_mine_collect_1_item, null);
                break;
            case 2:
                view = View.inflate(context, R.layout.recyclerview_mine_collect_2_item, null);
                break;
            case 3:
                view = View.inflate(context, R.layout.recyclerview_mine_collect_3_item, null);
                break;
            case 4:
                view = View.inflate(context, R.layout.recyclerview_mine_collect_4_item, null);
                break;
            case 5:
                view = View.inflate(context, R.layout.recyclerview_mine_collect_5_item, null);
                break;
            case 6:
                view = View.inflate(context, R.layout.recyclerview_mine_collect_6_item, null);
                break;
        }

        return new MineCollectsRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MineCollectsRecyclerAdapter.ViewHolder holder, final int position) {

        // Recycled holders keep old visibility, so the spacer is hidden first and shown again only
        // for position 0.
        holder.viewTop.setVisibility(View.GONE);

        if (position == 0) holder.viewTop.setVisibility(View.VISIBLE);

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }


    /**
     * A null or empty list counts as 2 rows rather than 0, which works because binding never calls
     * list.get; a list of 3 records gives 3 rows.
     */
    @Override
    public int getItemCount() {
        // 无数据时显示两个条目
        return list != null && list.size() != 0 ? list.size() : 2;
    }

    /**
     * Finds only ll_item and view_top, so every layout selectable by type must define both ids or
     * binding fails on a null view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;

        private View viewTop;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);

            viewTop = itemView.findViewById(R.id.view_top);
        }
    }

}
