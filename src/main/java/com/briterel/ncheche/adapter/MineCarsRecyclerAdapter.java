/*
 * Lists the user's saved cars in a RecyclerView whose rows swipe open to reveal a delete button.
 * Each bind loads the car logo through GlideImageLoader, shows a name and the plate, and wires two
 * clicks. Tapping the row starts MineCarsCheckedActivity with the car's fields as extras. The
 * delete button closes the swipe menu and passes the position to the DoActionInterface that the
 * host registered through setDoActionInterface. The adapter never removes entries from its list
 * itself; that is left to the host.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.minecars.MineCarsCheckedActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.MineCarsBean;

import java.util.List;

public class MineCarsRecyclerAdapter extends RecyclerView.Adapter<MineCarsRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<MineCarsBean.DataBean> list;

    /**
     * This must be set through setDoActionInterface before any delete button is tapped, because
     * the click handler calls it directly.
     */
    public DoActionInterface doActionInterface;

    public MineCarsRecyclerAdapter(Context context, List<MineCarsBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root returns the row's own root view. The ViewHolder
        // constructor then looks up the child views inside it once, so binds do not search again.
        View view = View.inflate(context, R.layout.recyclerview_mine_cars_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Held in a final local so the click listener built below can read this record's fields
        // when the row is tapped.
        final MineCarsBean.DataBean bean = list.get(position);
        GlideImageLoader.getInstance().displayImage(context, bean.getLogo(), holder.iv_car_pic, true, 0, 0);
        // The name falls back to getCxmc when SomeUtil.isStrNull reports getBz as empty. For
        // example, an empty bz shows the cxmc value, while a non-empty bz is shown in its place.
        holder.tv_car_name.setText(SomeUtil.isStrNull(list.get(position).getBz()) ? list.get(position).getCxmc() : list.get(position).getBz());
        holder.tv_car_plate.setText(list.get(position).getCph());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(context, MineCarsCheckedActivity.class);
                // The extras travel under plain string keys, so the receiving activity has to read
                // them with exactly these names.
                it.putExtra("city", bean.getCitycode());
                it.putExtra("cph", bean.getCph());
                it.putExtra("hplx", bean.getHplx());
                it.putExtra("cjh", bean.getCjh());
                it.putExtra("fdjh", bean.getFdjh());

                it.putExtra("cxid", bean.getCxid());
                it.putExtra("cxlogo", bean.getLogo());
                it.putExtra("isAdd", 1);
                context.startActivity(it);

            }
        });
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed at once, before delegating, so the row does not stay
                // open whatever the host does with the delete.
                holder.swipe_ll.quickClose();
                doActionInterface.doDeleteAction(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so the RecyclerView binds nothing.
        return (list != null && list.size() != 0) ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView iv_car_pic;
        private TextView tv_car_name;
        private TextView tv_car_plate;
        private TextView btn_delete;
        private SwipeMenuLayout swipe_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            iv_car_pic = (ImageView) itemView.findViewById(R.id.iv_car_pic);
            tv_car_name = (TextView) itemView.findViewById(R.id.tv_car_name);
            tv_car_plate = (TextView) itemView.findViewById(R.id.tv_car_plate);
            btn_delete = (TextView) itemView.findViewById(R.id.btn_delete);
            swipe_ll = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_ll);
        }
    }


    /**
     * Implementers must supply both methods. The row tap in this adapter starts its activity
     * directly and does not go through this interface.
     */
    public interface DoActionInterface {
        void doDeleteAction(int position);

        void doItemAction(int position);
    }

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }
}
