/*
 * Guides the user through three region levels, province, city and district, each fetched from the
 * server using the parent's code, and returns the final pick with its two ancestors. mLoad posts
 * the current addressId as "bh" and refills the shared list. The click listener stores each tapped
 * level and triggers the next load. The type counter links the two: it grows only in mLoad's
 * success handler, when a non-empty child list arrives for a non-empty addressId.
 */
package com.briterel.ncheche.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.AddressInfoListViewAdapter;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.vo.AddressInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressSelect3Activity extends BaseActivity {

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    /**
     * Level the next tap belongs to, from 0 to 2; a tap at 2 ends the screen.
     */
    private int type = 0;//0：省，1：市，2：区
    private String addressId = "";
    private String addressName = "";
    /**
     * Province saved at type 0 and city saved at type 1, both returned with the final district.
     */
    private String pid, pname, cid, cname;
    private List<AddressInfo> list;
    private AddressInfoListViewAdapter addressInfoListViewAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_address_select;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("选择城市");
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        // This path never calls setResult, so the caller gets RESULT_CANCELED without extras.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        // mInit has to come before mLoad, since the reply handler writes into the list and adapter
        // it creates.
        mLoad();
        mListener();
    }

    /**
     * 数据初始化
     */
    private void mInit() {
        llLocation.setVisibility(View.GONE);
        list = new ArrayList<>();
        addressInfoListViewAdapter = new AddressInfoListViewAdapter(this, list);
        lvList.setAdapter(addressInfoListViewAdapter);
    }

    /**
     * 数据加载
     */
    private void mLoad() {
        dialogShow();
        String url = URLAPI.findfjdqlist;
        Map<String, String> params = new HashMap<String, String>();
        // An empty addressId requests the top level. After a tap it holds that entry's bh, so the
        // reply is that entry's children.
        params.put("bh", addressId);
        HttpActionImpl.getInstance().post_Action(this, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray == null) {
                        // Without a data array only a message appears; the list and type are left
                        // as they were.
                        displayMessage(getString(R.string.display_no_data));
                    } else {
                        List<AddressInfo> vo = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<AddressInfo>>() {
                        }.getType());
                        // An empty reply leaves list and type unchanged. For example, a city with
                        // no districts stays on screen at type 1, and the next tap is again stored
                        // as the city and reloaded.
                        if ((vo == null) || (vo.size() == 0)) {
                            addressInfoListViewAdapter.notifyDataSetChanged();
                            return;
                        }
                        list.clear();
                        list.addAll(vo);
                        addressInfoListViewAdapter.notifyDataSetChanged();
                        // Raised only once the next level is shown, so the next tap is read one level deeper.
                        if (!"".equals(addressId)) {
                            type++;
                        }
                        lvList.smoothScrollToPosition(0);
                    }
                } catch (JSONException e) {
                    // A parse error is only logged, and the level already shown stays in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }
        });
    }

    /**
     * 监听
     */
    private void mListener() {
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the shared list, which keeps showing the current level
                // until mLoad's reply replaces it.
                addressId = list.get(position).getBh();
                addressName = list.get(position).getName();
                if (type == 0) {
                    pname = addressName;
                    pid = addressId;
                }
                if (type == 1) {
                    cname = addressName;
                    cid = addressId;
                }
                // Only a tap at type 2 finishes; the tapped district becomes id and name.
                if (type == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("id", addressId);
                    intent.putExtra("name", addressName);
                    intent.putExtra("pid", pid);
                    intent.putExtra("pname", pname);
                    intent.putExtra("cid", cid);
                    intent.putExtra("cname", cname);
                    // type is 2 inside this branch, so dqlevel is always the string "2".
                    intent.putExtra("dqlevel", type + "");
                    AddressSelect3Activity.this.setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Types 0 and 1 load the tapped entry's children. type itself is advanced
                    // later by the success handler, not here.
                    mLoad();
                }

            }
        });
    }
}
