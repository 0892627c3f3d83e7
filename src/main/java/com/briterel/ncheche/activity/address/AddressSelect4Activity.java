/*
 * Shows the cities of one fixed province, found by name in the top-level list, and returns the
 * tapped city to the caller. The first mLoad fetches the top level with an empty "bh", sets type
 * to 1, and calls mLoad again with the code of the entry named 江苏省. The second reply fills the
 * shared list, so the province level is never displayed. When the screen is started with the
 * isFrom extra equal to 1, a name-only 全部 row is put first. The click listener then returns the
 * tapped row.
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

public class AddressSelect4Activity extends BaseActivity {

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    /**
     * Unlike the neighbouring screens, type here is raised by mLoad's first reply itself, before
     * any level is shown.
     */
    private int type = 0;//0：省，1：市
    /**
     * Taken from the launching intent's "isFrom" extra, defaulting to 0; only the value 1 changes
     * behaviour, by adding the 全部 row.
     */
    private int isFrom = 0;
    private String addressId = "";
    private String addressName = "";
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
        mLoad();
        mListener();
    }

    /**
     * 数据初始化
     */
    private void mInit() {
        // Read before the first load, because mLoad's second reply checks it.
        isFrom = getIntent().getIntExtra("isFrom", 0);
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
        // Empty on the first call, which fetches the top level; on the second call it holds the
        // matched province's bh.
        params.put("bh", addressId);
        HttpActionImpl.getInstance().post_Action(this, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray == null) {
                        displayMessage(getString(R.string.display_no_data));
                    } else {
                        List<AddressInfo> vo = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<AddressInfo>>() {
                        }.getType());
                        if ((vo == null) || (vo.size() == 0)) {
                            addressInfoListViewAdapter.notifyDataSetChanged();
                            return;
                        }
                        // type is 0 only for the reply to the very first request, the top-level
                        // list, which is consumed here instead of being shown.
                        if (type == 0) {
                            //跳过省级，直接加载江苏省下的城市
                            type++;
                            // If no entry has exactly that name, no second load is made and the
                            // list stays empty, so there is nothing to tap.
                            for (AddressInfo info : vo) {
                                if ("江苏省".equals(info.getName())) {
                                    addressId = info.getBh();
                                    mLoad();
                                }
                            }
                        } else {
                            // type is at least 1 here, so the reply is a list of cities that
                            // replaces whatever was shown.
                            list.clear();
                            if (isFrom == 1 && type == 1) {
                                // The extra row gets only a name and no code set, so tapping it
                                // returns 全部 as name.
                                AddressInfo info = new AddressInfo();
                                info.setName("全部");
                                list.add(info);
                            }
                            list.addAll(vo);
                            addressInfoListViewAdapter.notifyDataSetChanged();
                            // Returns the refreshed list to its top, since the ListView keeps its
                            // previous scroll offset.
                            lvList.smoothScrollToPosition(0);
                        }

                    }
                } catch (JSONException e) {
                    // Bad JSON is only logged; on the first reply this means no cities are ever
                    // loaded.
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
                // Rows exist only after the second reply filled the list, and type is already 1 by
                // then, so taps take the finishing branch below.
                addressId = list.get(position).getBh();
                addressName = list.get(position).getName();
                if (type == 0) {
                    pname = addressName;
                    pid = addressId;
                }
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("id", addressId);
                    intent.putExtra("name", addressName);
                    intent.putExtra("pid", pid);
                    intent.putExtra("pname", pname);
                    // dqlevel is fixed at "2" here instead of being derived from type.
                    intent.putExtra("dqlevel", "2");
                    AddressSelect4Activity.this.setResult(RESULT_OK, intent);
                    finish();
                } else {
                    type++;
                    mLoad();
                }
            }
        });
    }
}
