/*
 * Renders each order record as a card in a RecyclerView list. onBindViewHolder reads three codes
 * from the record: the status code (ddzt) sets the status label and which action buttons show, the
 * source type (lylx) picks the goods image, and the delivery type (kdlx) decides the delivery row
 * and the displayed total. Action button taps are not handled here. They are forwarded with the
 * row position to the DoOrderInterface that the host registers through setDoOrderInterface, which
 * must happen before any visible button is tapped. Taps on the store name or the card itself start
 * a shop page or an order detail activity chosen by the source type, and ViewHolder caches the
 * item layout's child views so binding does no lookups.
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
import com.briterel.ncheche.activity.detection.DetectionBrowserDetailActivity;
import com.briterel.ncheche.activity.homeagency.HomeCarAgencyShopActivity;
import com.briterel.ncheche.activity.homemaintenance.HomeCarMaintenanceShopDetailActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderDetailAgencyActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderDetailDetectionActivity;
import com.briterel.ncheche.activity.mineorder.MineOrderDetailMaintenanceActivity;
import com.briterel.ncheche.constant.TakePartType;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.MineOrderBean;

import java.util.List;

/**
 * 我的订单
 */
public class MyOrderRecyclerAdapter extends RecyclerView.Adapter<MyOrderRecyclerAdapter.ViewHolder> {

    /**
     * Records shown by the adapter, kept by reference, so changes the caller makes to the same
     * list are seen on the next bind; a null list is reported as zero rows by getItemCount.
     */
    private List<MineOrderBean.DataBean.RecordsBean> list;
    private Context context;
    /**
     * Receiver for action button taps; it stays null until setDoOrderInterface is called, and the
     * click listeners call it without a check, so it must be set before a button is tapped.
     */
    private DoOrderInterface doOrderInterface;
    private int type;

    public void setDoOrderInterface(DoOrderInterface doOrderInterface) {
        this.doOrderInterface = doOrderInterface;
    }

    public MyOrderRecyclerAdapter(Context context, List<MineOrderBean.DataBean.RecordsBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's XML layout parameters are not applied and
        // RecyclerView supplies its own.
        View view = View.inflate(context, R.layout.recyclerview_my_order_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bean and position are captured as finals by the listeners below; the listeners are
        // replaced on every bind so that a recycled holder acts on its current record.
        final MineOrderBean.DataBean.RecordsBean bean = list.get(position);
        holder.tvStoreName.setText(bean.getDpmc());//门店名称

        //隐藏按钮组
        holder.llActionBtn.setVisibility(View.GONE);
        // The group and all three buttons are hidden first because holders are recycled: without
        // this reset, a row that showed a pay button could keep it when rebound to a completed
        // order. No status below reveals tvBtn2.
        holder.tvBtn0.setVisibility(View.GONE);
        holder.tvBtn1.setVisibility(View.GONE);
        holder.tvBtn2.setVisibility(View.GONE);
        //按订单状态设置状态文字和按钮
        switch (bean.getDdzt()) {
            // Statuses 01 and 02 reveal buttons, as do 04 (only for source type 01) and 08, and
            // only 01 shows a second button. Statuses 03, 05, 06, 07 and 10 leave the group
            // hidden. The switch compares strings, so a null ddzt throws NullPointerException.
            case "01":
                holder.tvStatus.setText("待付款");
                holder.llActionBtn.setVisibility(View.VISIBLE);
                holder.tvBtn0.setVisibility(View.VISIBLE);
                holder.tvBtn1.setVisibility(View.VISIBLE);
                holder.tvBtn0.setText("立即付款");
                holder.tvBtn1.setText("取消订单");
                break;
            case "02":
                holder.tvStatus.setText("待处理");
                holder.llActionBtn.setVisibility(View.VISIBLE);
                holder.tvBtn0.setVisibility(View.VISIBLE);
                holder.tvBtn0.setText("提醒商家");
                break;
            case "03":
                holder.tvStatus.setText("处理中");
                break;
            case "04":
                holder.tvStatus.setText("待确认");
                // The confirm button is offered only for source type 01; other sources in status
                // 04 show just the label.
                if ("01".equals(bean.getLylx())) {
                    holder.llActionBtn.setVisibility(View.VISIBLE);
                    holder.tvBtn0.setVisibility(View.VISIBLE);
                    holder.tvBtn0.setText("确认");
                }
                break;
            case "05":
                holder.tvStatus.setText("已完成");
                break;
            case "06":
                holder.tvStatus.setText("已拒单");
                break;
            case "07":
                holder.tvStatus.setText("已取消");
                break;
            case "08":
                holder.tvStatus.setText("待评论");
                holder.llActionBtn.setVisibility(View.VISIBLE);
                holder.tvBtn0.setVisibility(View.VISIBLE);
                holder.tvBtn0.setText("评价");
                break;
            case "10":
                holder.tvStatus.setText("");
                break;
        }

        //按订单来源类型显示商品图片
        switch (bean.getLylx()) {
            // Only source type 01 loads a picture, taken from spfmObj's picydz, with an empty
            // address when spfmObj is null; types 02 to 04 pass an empty address.
            case "01":
                GlideImageLoader.getInstance().displayImage(context,
                        list.get(position).getSpfmObj() == null ? "" : list.get(position).getSpfmObj().getPicydz(),
                        holder.ivGood, true, 1, 0);//商品大图
                break;
            case "02":
                GlideImageLoader.getInstance().displayImage(context, "", holder.ivGood, true, 1, 0);
                break;
            case "03":
                GlideImageLoader.getInstance().displayImage(context, "", holder.ivGood, true, 1, 0);
                break;
            case "04":
                GlideImageLoader.getInstance().displayImage(context, "", holder.ivGood, true, 1, 0);
                break;
        }
        holder.tvGoodName.setText(list.get(position).getSpflmc());//商品名称
        // xghspjg is shown through the price_format resource as text, and the same string is
        // parsed as a number further down for the total.
        holder.tvPriceGood.setText(String.format(context.getResources().getString(R.string.price_format), list.get(position).getXghspjg()));//商品+安装费 总价格

        //配送方式
        double payMoney = 0;
        // An empty delivery type hides both the delivery row and its companion view and leaves
        // payMoney at 0, so the total equals the goods price alone.
        if (SomeUtil.isStrNull(bean.getKdlx())) {
            holder.llTake.setVisibility(View.GONE);
            holder.viewTake.setVisibility(View.GONE);
        } else {
            holder.llTake.setVisibility(View.VISIBLE);
            holder.viewTake.setVisibility(View.VISIBLE);
            // Types 01 and 02 show kdjg as the delivery fee and start payMoney from it; type 03
            // hides the fee and adds nothing. The labels come from TakePartType.
            switch (bean.getKdlx()) {
                case "01":
                    holder.tvTake.setText(TakePartType.KDLX_1.getDesc());
                    holder.tvPriceTake.setVisibility(View.VISIBLE);
                    holder.tvPriceTake.setText(String.format(context.getString(R.string.price_format), bean.getKdjg()));
                    // Double.valueOf throws NumberFormatException on a non-numeric kdjg, so this
                    // field must hold a plain number whenever the type is 01 or 02.
                    payMoney = Double.valueOf(bean.getKdjg());
                    break;
                case "02":
                    holder.tvTake.setText(TakePartType.KDLX_2.getDesc());
                    holder.tvPriceTake.setVisibility(View.VISIBLE);
                    holder.tvPriceTake.setText(String.format(context.getString(R.string.price_format), bean.getKdjg()));
                    payMoney = Double.valueOf(bean.getKdjg());
                    break;
                case "03":
                    holder.tvTake.setText(TakePartType.KDLX_3.getDesc());
                    holder.tvPriceTake.setVisibility(View.GONE);
                    break;
            }
        }

        // Total = delivery fee + goods price. For example, kdlx 01 with kdjg "10" and xghspjg
        // "99.5" gives 10 + 99.5 = 109.5, which get2PointDoubleString turns into the text placed
        // in price_format; with kdlx 03 the total is just 99.5.
        payMoney += Double.valueOf(bean.getXghspjg());
        holder.tvPriceTotal.setText(String.format(context.getString(R.string.price_format), SomeUtil.get2PointDoubleString(payMoney)));//运费+商品+安装费 总价格
        // The paid amount sfk is displayed as received and is not compared with the computed
        // total.
        holder.tvPricePay.setText(String.format(context.getString(R.string.price_format), bean.getSfk()));//实付款

        //按钮点击
        holder.tvBtn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is read again at tap time from the captured bean, so the callback
                // matches the text set on tvBtn0 above. Statuses that never show this button fall
                // through to no action.
                switch (bean.getDdzt()) {
                    case "01":
                        doOrderInterface.doPayOrder(position);
                        break;
                    case "02":
                        doOrderInterface.doRemindOrder(position);
                        break;
                    case "03":
                        break;
                    case "04":
                        doOrderInterface.doSureOrder(position);
                        break;
                    case "05":
                        break;
                    case "08":
                        doOrderInterface.doCommentOrder(position);
                        break;
                    case "10":
                        break;
                }
            }
        });
        holder.tvBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 01 is the only one that shows the second button, so doCancelOrder is its
                // only action; every other case does nothing.
                switch (bean.getDdzt()) {
                    case "01":
                        doOrderInterface.doCancelOrder(position);
                        break;
                    case "02":
                        break;
                    case "03":
                        break;
                    case "04":
                        break;
                    case "05":
                        break;
                    case "08":
                        break;
                    case "10":

                        break;
                }
            }
        });

        // Opens the store page for source types 01 to 03, while type 04 and unlisted types ignore
        // the tap. Type 02 passes only the extra key dpId, whereas 01 and 03 pass dpid plus
        // dpname, so a new source type needs the keys its target expects.
        holder.tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (bean.getLylx()) {
                    case "01":
                        Intent it01 = new Intent(context, HomeCarAgencyShopActivity.class);
                        it01.putExtra("dpid", bean.getDpid());
                        it01.putExtra("dpname", bean.getDpmc());
                        context.startActivity(it01);
                        break;
                    case "02":
                        Intent it02 = new Intent(context, HomeCarMaintenanceShopDetailActivity.class);
                        // list.get(position) is the same record as bean here.
                        it02.putExtra("dpId", list.get(position).getDpid());
                        context.startActivity(it02);
                        break;
                    case "03":
                        Intent it03 = new Intent(context, DetectionBrowserDetailActivity.class);
                        it03.putExtra("dpid", bean.getDpid());
                        it03.putExtra("dpname", bean.getDpmc());
                        context.startActivity(it03);
                        break;
                }
            }
        });

        //按订单来源类型打开订单详情
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes ddid as order_id to the detail screen for the source type; type 04 has no
                // detail screen, so the tap is ignored.
                switch (bean.getLylx()) {
                    case "01":
                        Intent it01 = new Intent(context, MineOrderDetailAgencyActivity.class);
                        it01.putExtra("order_id", bean.getDdid());
                        context.startActivity(it01);
                        break;
                    case "02":
                        Intent it02 = new Intent(context, MineOrderDetailMaintenanceActivity.class);
                        it02.putExtra("order_id", bean.getDdid());
                        context.startActivity(it02);
                        break;
                    case "03":
                        Intent it03 = new Intent(context, MineOrderDetailDetectionActivity.class);
                        it03.putExtra("order_id", bean.getDdid());
                        context.startActivity(it03);
                        break;
                    case "04":
                        break;
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, which lets the adapter be created before any data arrives.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    /**
     * Looks up every child view once per holder. The casts assume the item layout uses these
     * widget types, and a mismatch throws ClassCastException when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStoreName;//门店名称
        private TextView tvStatus;//01待付款,02待处理,03处理中,04待确认,05已完成,06已拒单,07已取消,08待评论
        private ImageView ivGood;//商品图片
        private TextView tvGoodName;//商品名称
        private TextView tvPriceGood;//商品价格
        private TextView tvTake;//物流描述
        /**
         * Plain view that is shown and hidden together with llTake in onBindViewHolder.
         */
        private View viewTake;
        private TextView tvPriceTake;//物流价格
        private LinearLayout llTake;//物流布局
        private TextView tvPriceTotal;//总价
        private TextView tvPricePay;//实付款
        private TextView tvBtn2;//右侧第三个按钮
        private TextView tvBtn1;//右侧第二个按钮
        private TextView tvBtn0;//右侧第一个按钮
        /**
         * Container for the three buttons, hidden unless the status grants an action.
         */
        private LinearLayout llActionBtn;
        /**
         * Whole-card area whose tap opens the order detail screen.
         */
        private LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tvGoodName = (TextView) itemView.findViewById(R.id.tv_good_name);
            tvPriceGood = (TextView) itemView.findViewById(R.id.tv_price_good);
            tvTake = (TextView) itemView.findViewById(R.id.tv_take);
            viewTake = itemView.findViewById(R.id.view_take);
            tvPriceTake = (TextView) itemView.findViewById(R.id.tv_price_take);
            llTake = (LinearLayout) itemView.findViewById(R.id.ll_take);
            tvPriceTotal = (TextView) itemView.findViewById(R.id.tv_price_total);
            tvPricePay = (TextView) itemView.findViewById(R.id.tv_price_pay);
            tvBtn2 = (TextView) itemView.findViewById(R.id.tv_btn_2);
            tvBtn1 = (TextView) itemView.findViewById(R.id.tv_btn_1);
            tvBtn0 = (TextView) itemView.findViewById(R.id.tv_btn_0);
            llActionBtn = (LinearLayout) itemView.findViewById(R.id.ll_action_btn);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Implemented by the host screen. Each method receives the adapter position of the row that
     * was tapped, so the implementation can index the same list it passed to the constructor.
     */
    public interface DoOrderInterface {


        void doDeleteOrder(int position);

        void doCancelOrder(int position);

        void doSureOrder(int position);

        void doCommentOrder(int position);

        void doRemindOrder(int position);

        void doPayOrder(int position);
    }
}
