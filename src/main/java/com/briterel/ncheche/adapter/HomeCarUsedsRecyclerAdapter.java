/*
 * Lists used cars offered for sale in a RecyclerView, one row per
 * CarUsedBean.DataBean.RecordsBean, showing a picture, name, summary line, asking price and
 * new-car tax-inclusive price. Each bind reads the record at its position and fills the row. A row
 * tap opens HomeCarUsedGoodDetailActivity and passes the record id.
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

import com.briterel.ncheche.R;
import com.briterel.ncheche.activity.homecarused.HomeCarUsedGoodDetailActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.vo.CarUsedBean;

import java.util.List;

public class HomeCarUsedsRecyclerAdapter extends RecyclerView.Adapter<HomeCarUsedsRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<CarUsedBean.DataBean.RecordsBean> list;
    private DoActionInterface doActionInterface;

    public HomeCarUsedsRecyclerAdapter(Context context, List<CarUsedBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HomeCarUsedsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                     int viewType) {
        // Inflated with no parent; the RecyclerView attaches the returned view itself.
        View view = View.inflate(context, R.layout.listview_home_car_used_item,
                null);
        return new HomeCarUsedsRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeCarUsedsRecyclerAdapter.ViewHolder holder, final int position) {
        // Final so the row click listener can capture the record bound here.
        final CarUsedBean.DataBean.RecordsBean bean = list.get(position);
        // An empty address stands in for a missing clzpzq object, so the loader never receives a
        // null from this call.
        GlideImageLoader.getInstance().displayImage(context, bean.getClzpzq() == null ? "" : bean.getClzpzq().getPicydz(), holder.ivGood, true, 0, 0);
        holder.tv_name.setText(bean.getClmc());
        // Uses spshidd as the third part, unlike the sales list, e.g. 2016, 2 and B give
        // "2016年/2万公里/B".
        holder.tv_desc.setText(bean.getScspsj() + "年/" +
                bean.getXslc() + "万公里/" + bean.getSpshidd()  );
        holder.tv_price.setText(bean.getQwsj() + "万");
        // Wraps xchsj in fixed text, e.g. 12.5 gives "新车含税价12.5万".
        holder.tv_price_new.setText("新车含税价" + bean.getXchsj() + "万");
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeCarUsedGoodDetailActivity.class);
                // Only the id goes to the detail screen, under the key "id".
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_item;
        private ImageView ivGood;
        private TextView tv_name;//车型名称
        private TextView tv_desc;//车型描述
        private TextView tv_price;
        private TextView tv_price_new;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_price_new = (TextView) itemView.findViewById(R.id.tv_price_new);
        }
    }

    /**
     * 设置操作回调
     *
     * @param doActionInterface
     */

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    public interface DoActionInterface {
        void doChoseAction(int position);
    }
}
