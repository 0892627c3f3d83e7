/*
 * Shows the order entries of one order detail as RecyclerView rows: the seller's head image and
 * name, the goods cover, name and price, an optional line chosen by getKdlx from the TakePartType
 * descriptions, the amount to pay, the order number and the creation time. The amount to pay is
 * getXghspjg plus getKdjg for the two charged types. A contact button opens ChatActivity for the
 * row's seller only after checking that the user has an IM id and the seller has a contact id. The
 * chat Intent also carries the order fields and the amount set through setPayables.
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
import com.briterel.ncheche.activity.im.ChatActivity;
import com.briterel.ncheche.constant.TakePartType;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.util.ToastUtil;
import com.briterel.ncheche.vo.OrderDetailBean;

import java.util.List;

public class HomeCarAgencyOrderRecyclerAdapter extends RecyclerView.Adapter<HomeCarAgencyOrderRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<OrderDetailBean.DataBean.DdxxsBean> list;
    /**
     * This is the order-wide amount sent as the "ddje" extra to the chat screen. It starts as an
     * empty string and is read when the contact button is tapped, so a tap before setPayables
     * sends that empty string.
     */
    private String payables = "";

    public HomeCarAgencyOrderRecyclerAdapter(Context context, List<OrderDetailBean.DataBean.DdxxsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Setting the amount does not rebind any row; only later contact taps see the new value.
     */
    public void setPayables(String payables) {
        this.payables = payables;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.recyclerview_order_detail_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The top view is reset and then shown only for position 0, because a recycled holder
        // keeps the visibility from an earlier row.
        holder.viewTop.setVisibility(View.GONE);
        if (position == 0)
            holder.viewTop.setVisibility(View.VISIBLE);

        final OrderDetailBean.DataBean.DdxxsBean bean = list.get(position);

        GlideImageLoader.getInstance().displayImage(context, bean.getSjtxObj() == null ? "" : bean.getSjtxObj().getPicydz(),
                holder.ivHead, true, 1, 1);

        holder.tvName.setText(bean.getDpmc());

        GlideImageLoader.getInstance().displayImage(context, bean.getSpfmObj() == null ? "" : bean.getSpfmObj().getPicydz(),
                holder.ivGood, true, 1, 0);
        holder.tvGoodName.setText(bean.getSpflmc());
        // The raw getXghspjg text fills the price_format resource here, while the total below
        // parses that same text as a number.
        holder.tvGoodPrice.setText(String.format(context.getString(R.string.price_format), bean.getXghspjg()));
        // The total starts at zero, so type "03", unknown types and an empty getKdlx add nothing
        // to it.
        double payMoney = 0;
        // An empty getKdlx hides both llTake and viewTake.
        if (SomeUtil.isStrNull(bean.getKdlx())) {
            holder.llTake.setVisibility(View.GONE);
            holder.viewTake.setVisibility(View.GONE);
        } else
            switch (bean.getKdlx()) {
                // Types "01" and "02" show the getKdjg amount and add it to the total. getKdjg
                // must then parse as a double, or Double.valueOf throws NumberFormatException.
                case "01":
                    holder.tvTake.setText(TakePartType.KDLX_1.getDesc());
                    holder.tvPriceTake.setVisibility(View.VISIBLE);
                    holder.tvPriceTake.setText(String.format(context.getString(R.string.price_format), bean.getKdjg()));
                    payMoney = Double.valueOf(bean.getKdjg());
                    break;
                case "02":
                    holder.tvTake.setText(TakePartType.KDLX_2.getDesc());
                    holder.tvPriceTake.setVisibility(View.VISIBLE);
                    holder.tvPriceTake.setText(String.format(context.getString(R.string.price_format), bean.getKdjg()));
                    payMoney = Double.valueOf(bean.getKdjg());
                    break;
                // Type "03" shows its description but hides the amount and adds nothing, so the
                // total is the goods price alone.
                case "03":
                    holder.tvTake.setText(TakePartType.KDLX_3.getDesc());
                    holder.tvPriceTake.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        // The goods price is added for every type, even when the take line is hidden, so
        // getXghspjg must always parse as a double here. For example, type "01" with getKdjg "5"
        // and getXghspjg "20.5" gives 25.5 before formatting, and type "03" with the same price
        // gives 20.5.
        payMoney += Double.valueOf(bean.getXghspjg());
        // The total passes through SomeUtil.get2PointDoubleString and then fills the same
        // price_format resource used for the goods and take prices.
        holder.tvPricePay.setText(String.format(context.getString(R.string.price_format), SomeUtil.get2PointDoubleString(payMoney)));
        holder.tvOrderSn.setText(bean.getDdywbh());
        holder.tvOrderTimeCreat.setText(bean.getCreatetime());

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order. A user without an IM id gets the first toast. A seller
                // without getJstxid gets the second toast. The chat screen opens only when both
                // ids are present.
                if (SomeUtil.isStrNull(LoginHelper.getIm_id())) {
                    ToastUtil.showShortToast(context, "请先登录后，联系卖家");
                } else if (SomeUtil.isStrNull(bean.getJstxid())) {
                    ToastUtil.showShortToast(context, "当前商家不支持联系");
                } else {
                    Intent it = new Intent(context, ChatActivity.class);
                    it.putExtra("userId", bean.getJstxid());
                    it.putExtra("im_user_name", bean.getDpmc());
                    // A seller without a head object sends an empty string as the head extra
                    // rather than null.
                    it.putExtra("im_user_head", bean.getSjtxObj() == null ? "" : bean.getSjtxObj().getPicydz());
                    it.putExtra("lylx", bean.getLylx());
                    it.putExtra("ddid", bean.getDdid());
                    it.putExtra("ddbh", bean.getDdywbh());
                    // payables is read from the field at tap time, so the extra reflects the
                    // latest setPayables call rather than the value when the row was bound.
                    it.putExtra("ddje", payables);
                    it.putExtra("xdsj", bean.getCreatetime());
                    context.startActivity(it);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // Null and empty lists both give zero rows, so binding never reads a null list.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    private DoActionInterface doActionInterface;

    public void setDoActionInterface(DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    //delegates to define
    public interface DoActionInterface {

        /**
         * 联系卖家
         */

        void doCustomerAction(String shop_id, String shop_name, String head);
    }

    /**
     * Child views are looked up once per inflated row, and onBindViewHolder writes into them on
     * every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private LinearLayout llTimeFinish;
        private LinearLayout llTimePay;
        private LinearLayout llTimeCreat;
        private View viewTop;
        private ImageView ivHead;
        private TextView tvName;
        private ImageView ivGood;
        private TextView tvGoodName;
        private TextView tvGoodPrice;
        private TextView tvTake;
        private TextView tvPriceTake;
        private LinearLayout llTake;
        private View viewTake;
        private TextView tvOrderTimeFinish;
        private TextView tvOrderTimePay;
        private TextView tvOrderTimeCreat;
        private TextView tvPricePay;
        private TextView tvCustomer;
        private TextView tvPhone;
        private TextView tvOrderSn;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = (View) itemView.findViewById(R.id.view_top);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tvGoodName = (TextView) itemView.findViewById(R.id.tv_good_name);
            tvGoodPrice = (TextView) itemView.findViewById(R.id.tv_good_price);
            tvTake = (TextView) itemView.findViewById(R.id.tv_take);
            tvPriceTake = (TextView) itemView.findViewById(R.id.tv_price_take);
            llTake = (LinearLayout) itemView.findViewById(R.id.ll_take);
            viewTake = (View) itemView.findViewById(R.id.view_take);
            tvPricePay = (TextView) itemView.findViewById(R.id.tv_price_pay);
            tvCustomer = (TextView) itemView.findViewById(R.id.tv_customer);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            tvOrderSn = (TextView) itemView.findViewById(R.id.tv_order_sn);
            tvOrderTimeCreat = (TextView) itemView.findViewById(R.id.tv_order_time_creat);

        }
    }
}
