/*
 * Lists insurance shops in a RecyclerView, showing each shop's first photo, name, rebate-claim
 * count, rebate percentage and distance. The first row also shows a spacer view at its top.
 * Tapping a row opens InsuranceBrowserDetailActivity for that shop; tapping the rebate button
 * opens LoginActivity when LoginHelper has no token and InsuranceReturnActivity otherwise. Data
 * comes only from the list passed to the constructor, read by position in onBindViewHolder.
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
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.insurance.InsuranceBrowserDetailActivity;
import com.briterel.ncheche.activity.insurance.InsuranceReturnActivity;
import com.briterel.ncheche.imageloader.GlideImageLoader;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.InsuranceShopBean;

import java.util.List;

public class InsuranceAgentsListRecyclerAdapter extends RecyclerView.Adapter<InsuranceAgentsListRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<InsuranceShopBean.DataBean.RecordsBean> list;

    private DoActionInterface doActionInterface;


    public InsuranceAgentsListRecyclerAdapter(Context context, List<InsuranceShopBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public InsuranceAgentsListRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView supplies no layout params at this point.
        View view = View.inflate(context, R.layout.recyclerview_insurance_good_agent_item, null);
        return new InsuranceAgentsListRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InsuranceAgentsListRecyclerAdapter.ViewHolder holder, final int position) {

        // Reset before the position check because a recycled holder may still show the spacer from
        // position 0.
        holder.viewTop.setVisibility(View.GONE);
        if (position == 0) {
            holder.viewTop.setVisibility(View.VISIBLE);
        }
        final InsuranceShopBean.DataBean.RecordsBean bean = list.get(position);
        // A shop with no photo list, or an empty one, passes an empty string so the image view is
        // refreshed rather than keeping a recycled picture.
        if (bean.getPicsdpzpList() == null || bean.getPicsdpzpList().size() == 0) {
            GlideImageLoader.getInstance().displayImage(context, "", holder.iv_good, true, 0, 0);
        } else {
            GlideImageLoader.getInstance().displayImage(context, bean.getPicsdpzpList().get(0).getPicydz(), holder.iv_good, true, 0, 0);
        }
        holder.tvName.setText(bean.getDpmc());
        // Appends the claim count after the label, e.g. 8 gives "领取返利人数:  8".
        holder.tvReturnNum.setText("领取返利人数:  "+bean.getLqflrs());
        holder.tvFdNum.setText(bean.getFd() + "%");
        // An empty or missing distance shows as blank instead of being passed through.
        holder.tvDistance.setText(SomeUtil.isStrNull(bean.getJlkm()) ? "" : bean.getJlkm());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InsuranceBrowserDetailActivity.class);
                // The bean is captured when bound, so the tap sends that shop's id and name even
                // if the list changes later.
                intent.putExtra("id", bean.getId());
                intent.putExtra("dpname", bean.getDpmc());
                context.startActivity(intent);
            }
        });
        holder.tvReturnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login check runs at tap time, so a user who logs in after the list is shown
                // goes straight to the rebate page.
                if (SomeUtil.isStrNull(LoginHelper.getToken())) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent intent = new Intent(context, InsuranceReturnActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private View viewTop;
        private TextView tvReturnBtn;
        private ImageView iv_good;
        private TextView tvName;
        private TextView tvReturnNum;
        private TextView tvFdNum;
        private TextView tvDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewTop = (View) itemView.findViewById(R.id.view_top);
            tvReturnBtn = (TextView) itemView.findViewById(R.id.tv_return_btn);
            iv_good = (ImageView) itemView.findViewById(R.id.iv_good);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvReturnNum = (TextView) itemView.findViewById(R.id.tv_return_num);
            tvFdNum = (TextView) itemView.findViewById(R.id.tv_fd_num);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
        }
    }

    /**
     * 设置DoActionInterface
     */
    public void setDoActionInterface(InsuranceAgentsListRecyclerAdapter.DoActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    /**
     * 操作接口
     */
    public interface DoActionInterface {
        void doChoseAction(int position);

        void doRefreshAction();
    }
}
