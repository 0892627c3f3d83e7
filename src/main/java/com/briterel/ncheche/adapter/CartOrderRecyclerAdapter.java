/*
 * Lists one row per shop in the order being built. Each row holds a nested list of that shop's
 * goods and up to three pickup or delivery options. An option row is shown only if the shop's flag
 * for it is set, and its icon is marked when the shop's getChoseKdlx() matches "01", "02" or "03".
 * Tapping an option writes its code into the shop bean and asks the host to redraw through
 * doRefreshAction(). A shop with no options at all is reported through doTakeAction().
 * setDoActionInterface must be called before the first bind, because binding itself can call the
 * interface.
 */
package com.briterel.ncheche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.MListView;
import com.briterel.ncheche.vo.CartMakeBean;

import java.util.List;

public class CartOrderRecyclerAdapter extends RecyclerView.Adapter<CartOrderRecyclerAdapter.ViewHolder> {
    private List<CartMakeBean.DataBean.ShopsBean> list;
    /**
     * This is replaced on every bind, so it only ever points to the goods adapter of the row bound
     * last.
     */
    private CartOrderGoodsListViewAdapter cartOrderGoodsListViewAdapter;
    private Context context;
    /**
     * The host callback, called both while binding and from the option taps.
     */
    private DoActionInterface doActionInterface;

    public CartOrderRecyclerAdapter(Context context, List<CartMakeBean.DataBean.ShopsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CartOrderRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the view itself.
        View view = View.inflate(context, R.layout.recyclerview_cart_order_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final CartMakeBean.DataBean.ShopsBean bean = list.get(position);
        List<CartMakeBean.DataBean.ShopsBean.BuyGoogsBean> mlist = bean.getBuyGoogs();
        // A new goods adapter is made on every bind, so the nested list always shows the current
        // bean's getBuyGoogs().
        cartOrderGoodsListViewAdapter = new CartOrderGoodsListViewAdapter(context, mlist);
        holder.mlvGood.setAdapter(cartOrderGoodsListViewAdapter);

        // An empty URL is passed when the shop has no getTxObj().
        GlideImageLoader.getInstance().displayImage(context, bean.getTxObj() == null ? "" : bean.getTxObj().getPicydz(), holder.ivHead, true, 1, 1);
        holder.tvStoreName.setText(list.get(position).getDpmc());

        //判断有几个配送方式可选
        int n = 0;

        if (SomeUtil.isStrNull(bean.getSfzcsmqj()) || "0".equals(bean.getSfzcsmqj())) {//不支持上门取件
            holder.rlTake0.setVisibility(View.GONE);
            n++;
        } else {
            holder.rlTake0.setVisibility(View.VISIBLE);
            // The shown price is the shop's field with a yuan sign in front.
            holder.tvTakePrice0.setText("¥" + bean.getSmqjjg());
        }

        if (SomeUtil.isStrNull(bean.getSfzcyyqj()) || "0".equals(bean.getSfzcyyqj())) {//不支持营业网点取件
            holder.rlTake1.setVisibility(View.GONE);
            n++;
        } else {
            holder.rlTake1.setVisibility(View.VISIBLE);
            holder.tvTakePrice1.setText("¥" + bean.getYyqjjg());
        }

        if (SomeUtil.isStrNull(bean.getSfzckdfsqj()) || "0".equals(bean.getSfzckdfsqj())) {//不支持快递方式取件
            holder.rlTake2.setVisibility(View.GONE);
            n++;
        } else {
            holder.rlTake2.setVisibility(View.VISIBLE);
            // A getKdyfcdfs() of "01" shows the seller-pays text; any other value shows the
            // buyer-pays text.
            if ("01".equals(bean.getKdyfcdfs())) { //卖家承担费用
                holder.tvTakePrice2.setText("卖家承担费用");
            } else { //买家承担费用
                holder.tvTakePrice2.setText("买家承担费用");
            }
        }

        // With all three options hidden, the whole section is hidden and the shop id is reported.
        // This happens during binding, so it repeats each time the row is bound.
        if (n == 3) {//没有取件方式
            holder.llTake.setVisibility(View.GONE);
            doActionInterface.doTakeAction(bean.getDpid());
        } else {
            holder.llTake.setVisibility(View.VISIBLE);
        }


        //选择图标
        switch (list.get(position).getChoseKdlx()) {
            case "01":
                holder.ivChose0.setImageResource(R.mipmap.icon_cart_chosed);
                holder.ivChose1.setImageResource(R.mipmap.icon_cart_choseno);
                holder.ivChose2.setImageResource(R.mipmap.icon_cart_choseno);
                break;
            case "02":
                holder.ivChose0.setImageResource(R.mipmap.icon_cart_choseno);
                holder.ivChose1.setImageResource(R.mipmap.icon_cart_chosed);
                holder.ivChose2.setImageResource(R.mipmap.icon_cart_choseno);
                break;
            case "03":
                holder.ivChose0.setImageResource(R.mipmap.icon_cart_choseno);
                holder.ivChose1.setImageResource(R.mipmap.icon_cart_choseno);
                holder.ivChose2.setImageResource(R.mipmap.icon_cart_chosed);
                break;
        }

        holder.rlTake0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The code is written and a refresh is asked for only when it changes, so tapping
                // the option already chosen does nothing. position is the one captured at bind
                // time.
                if (!"01".equals(list.get(position).getChoseKdlx())) {
                    list.get(position).setChoseKdlx("01");

                    doActionInterface.doRefreshAction();
                }

            }
        });

        holder.rlTake1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same as the first option, using code "02".
                if (!"02".equals(list.get(position).getChoseKdlx())) {
                    list.get(position).setChoseKdlx("02");

                    doActionInterface.doRefreshAction();
                }

            }
        });

        holder.rlTake2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same as the first option, using code "03".
                if (!"03".equals(list.get(position).getChoseKdlx())) {
                    list.get(position).setChoseKdlx("03");

                    doActionInterface.doRefreshAction();
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    /**
     * Finds every view of a shop row once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View viewTop;
        private ImageView ivHead;
        private TextView tvStoreName;
        private MListView mlvGood;
        private RelativeLayout rlTake0;
        private TextView tvTakePrice0;
        private TextView tvTakeName0;
        private ImageView ivChose0;
        private RelativeLayout rlTake1;
        private TextView tvTakePrice1;
        private TextView tvTakeName1;
        private ImageView ivChose1;
        private RelativeLayout rlTake2;
        private TextView tvTakePrice2;
        private TextView tvTakeName2;
        private ImageView ivChose2;
        private LinearLayout llTake;

        public ViewHolder(View itemView) {
            super(itemView);

            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            viewTop = itemView.findViewById(R.id.view_top);
            tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
            mlvGood = (MListView) itemView.findViewById(R.id.mlv_good);
            rlTake0 = (RelativeLayout) itemView.findViewById(R.id.rl_take_0);
            ivChose0 = (ImageView) itemView.findViewById(R.id.iv_chose_0);
            tvTakeName0 = (TextView) itemView.findViewById(R.id.tv_take_name_0);
            tvTakePrice0 = (TextView) itemView.findViewById(R.id.tv_take_price_0);
            rlTake1 = (RelativeLayout) itemView.findViewById(R.id.rl_take_1);
            ivChose1 = (ImageView) itemView.findViewById(R.id.iv_chose_1);
            tvTakeName1 = (TextView) itemView.findViewById(R.id.tv_take_name_1);
            tvTakePrice1 = (TextView) itemView.findViewById(R.id.tv_take_price_1);
            rlTake2 = (RelativeLayout) itemView.findViewById(R.id.rl_take_2);
            ivChose2 = (ImageView) itemView.findViewById(R.id.iv_chose_2);
            tvTakeName2 = (TextView) itemView.findViewById(R.id.tv_take_name_2);
            tvTakePrice2 = (TextView) itemView.findViewById(R.id.tv_take_price_2);
            llTake = (LinearLayout) itemView.findViewById(R.id.ll_take);

        }
    }

    /**
     * doRefreshAction is called after a shop's chosen option changes, and doTakeAction receives
     * the shop id of a shop with no option.
     */
    public interface DoActionInterface {
        void doRefreshAction();

        void doTakeAction(String i);
    }

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }
}
