/*
 * Lets the user pick a district from a region tree served by the findfjdqlist endpoint, or return
 * the located district instead. mLoad posts the current addressId as "bh" and fills the shared
 * list. type records how deep the list is, and each item tap raises it and calls mLoad again for
 * the tapped entry's children. The first response is never shown: its entry named 江苏省 is chosen
 * automatically, so the user starts at that province's cities. Results go back through setResult
 * from a district tap, the 确定 button or the location label, each with its own set of extras.
 */
package com.briterel.ncheche.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.adapter.AddressInfoListViewAdapter;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseSimpleListener;
import com.briterel.ncheche.util.LocationUtils;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.vo.AddressInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择地区
 */

public class AddressSelectActivity extends BaseActivity {
    /**
     * Depth of the list on screen, going by the code: 0 only before the first response, 1 while
     * cities are listed, 2 while districts are listed. onTvRClick and the item listener both
     * branch on it.
     */
    private int type = 0;// 0 默认 1 省 2 市 3 区
    /**
     * Code of the node whose children mLoad requests. The first request sends it empty, and that
     * response is searched for the province. After that it is overwritten by the automatic
     * province pick and by each tap.
     */
    private String addressId = "";
    private String addressName = "";
    /**
     * Name of the city tapped at depth 1, kept so that district picks and the 确定 button can return
     * it as the "city" extra.
     */
    private String cityName;

    /**
     * Entries currently shown. The adapter holds this same instance, so mLoad replaces its
     * contents in place rather than assigning a new list.
     */
    private List<AddressInfo> list;
    private AddressInfoListViewAdapter addressInfoListViewAdapter;
    /**
     * Located district copied from Constants.district. When empty, tapping the label starts a
     * location lookup; when set, tapping it returns this name.
     */
    private String city;
    private LocationUtils mLocationUtils;


    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.lv_list)
    ListView lvList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_select;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("选择城市");
        mTvRight.setText("确定");
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    protected void onTvRClick() {
        super.onTvRClick();
        // Confirming needs at least the city level. At type 2, addressId and addressName hold the
        // tapped city, so the result carries dqlevel "2" and, unlike a district tap, no "pname"
        // extra.
        if (type < 2) {
            displayMessage("请选择地区");
        } else {
            Intent data = new Intent();
            data.putExtra("id", addressId);
            data.putExtra("name", addressName);
            data.putExtra("city", cityName);
            data.putExtra("dqlevel", String.valueOf(type));
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInit();
        mLoad();
        mListener();
    }


    /**
     * Must run before mLoad, because the response handler writes into list and notifies the
     * adapter created here.
     */
    private void mInit() {
        city = Constants.district;
        tvLocation.setText(SomeUtil.isStrNull(city) ? "请定位" : city);

        list = new ArrayList<>();
        addressInfoListViewAdapter = new AddressInfoListViewAdapter(AddressSelectActivity.this, list);
        lvList.setAdapter(addressInfoListViewAdapter);
    }

    /**
     * Requests the children of addressId and handles the reply in the success callback. With type
     * 0, the reply only serves to find 江苏省 and trigger a second request. From then on, each reply
     * replaces the list.
     */
    private void mLoad() {
        dialogShow();
        String url = URLAPI.findfjdqlist;// url
        Map<String, String> params = new HashMap<>();// 参数
        params.put("bh", addressId);
        HttpActionImpl.getInstance().post_Action(AddressSelectActivity.this, url, params, true, new ResponseSimpleListener() {
            @Override
            public void onSuccess(String strObj) {
                dialogDismiss();
                try {
                    JSONObject jsob = new JSONObject(strObj);
                    JSONArray jsonArray = jsob.optJSONArray("data");
                    // A missing "data" array leaves type and the list unchanged, so whatever is
                    // listed stays on screen.
                    if (jsonArray == null) {
                        displayMessage(getString(R.string.display_no_data));
                    } else {
                        Gson gson = new Gson();
                        List<AddressInfo> adds = gson.fromJson(
                                jsonArray.toString(),
                                new TypeToken<List<AddressInfo>>() {
                                }.getType()
                        );
                        // An empty array keeps the current entries; type keeps the value the tap
                        // gave it.
                        if (adds == null || adds.size() == 0) {
                            addressInfoListViewAdapter.notifyDataSetChanged();
                        } else {
                            // Example: a top level holding 北京市 and 江苏省 sets addressId to 江苏省's bh
                            // and calls mLoad. Because type was raised first, that reply arrives
                            // with type 1 and is listed. If no entry matches, nothing is ever
                            // shown.
                            if (type == 0) {
                                type++;
                                for (AddressInfo a : adds) {
                                    if ("江苏省".equals(a.getName())) {
                                        addressId = a.getBh();
                                        mLoad();
                                    }
                                }
                            } else {
                                // Clearing and then adding keeps the adapter's reference valid.
                                // Scrolling to 0 brings the new level's first entry into view.
                                list.clear();
                                list.addAll(adds);
                                addressInfoListViewAdapter.notifyDataSetChanged();
                                lvList.smoothScrollToPosition(0);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String e) {
                dialogDismiss();
                // Only a city tap moves the level to 2, so a failed district request returns to
                // the city level that is still listed.
                if (type == 2) {
                    type = 1;
                }
                displayMessage(e);
            }
        });
    }

    private void mListener() {
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty district starts a request through the LocationUtils singleton. Each fix
                // stores the coordinates, a "longitude,latitude" gps string and the address parts
                // in Constants, then shows the district, or 定位异常 when none comes back.
                if (SomeUtil.isStrNull(city)) {
                    mLocationUtils = LocationUtils.getInstance(AddressSelectActivity.this);
                    mLocationUtils.setBDLocationListener(new BDLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            Constants.longitude = bdLocation.getLongitude() + "";// 百度地图经度
                            Constants.latitude = bdLocation.getLatitude() + "";// 百度地图纬度
                            Constants.gps = Constants.longitude + "," + Constants.latitude;// 定位信息GPS
                            Constants.province = bdLocation.getProvince();// 百度地图定位返回地址
                            Constants.city = bdLocation.getCity();// 百度地图定位返回地址
                            Constants.district = bdLocation.getDistrict();// 百度地图定位返回地址

                            city = Constants.district;// 百度地图定位返回地址
                            tvLocation.setText(SomeUtil.isStrNull(city) ? "定位异常" : city);// 百度地图定位返回地址
                        }
                    });
                } else {
                    // With a known district the picker is skipped: the result has an empty id, the
                    // district as its name and Constants.dqlevel as its level.
                    Intent data = new Intent();
                    data.putExtra("pname", Constants.province);
                    data.putExtra("id", "");
                    data.putExtra("name", city);
                    data.putExtra("dqlevel", Constants.dqlevel);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a district (type 2) finishes with dqlevel "3" and the fixed province
                // name 江苏省. A tap on a city records the city name, raises type to 2 and loads that
                // city's districts.
                addressId = list.get(position).getBh();
                addressName = list.get(position).getName();
                if (type == 2) {
                    Intent data = new Intent();
                    data.putExtra("id", addressId);
                    data.putExtra("name", addressName);
                    data.putExtra("dqlevel", "3");
                    data.putExtra("city", cityName);
                    data.putExtra("pname", "江苏省");
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    type++;
                    cityName = list.get(position).getName();
                    mLoad();
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 expects two permissions in this order, and both must be granted. Only
        // then is the same location listener as the label's installed on mLocationUtils, which is
        // assigned in the label's click handler.
        switch (requestCode) {
            case 100:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //定位
                    mLocationUtils.setBDLocationListener(new BDLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            Constants.longitude = bdLocation.getLongitude() + "";// 百度地图经度
                            Constants.latitude = bdLocation.getLatitude() + "";// 百度地图纬度
                            Constants.gps = Constants.longitude + "," + Constants.latitude;// 定位信息GPS
                            Constants.province = bdLocation.getProvince();// 百度地图定位返回地址
                            Constants.city = bdLocation.getCity();// 百度地图定位返回地址
                            Constants.district = bdLocation.getDistrict();// 百度地图定位返回地址

                            city = Constants.district;// 百度地图定位返回地址
                            tvLocation.setText(SomeUtil.isStrNull(city) ? "定位异常" : city);// 百度地图定位返回地址
                        }
                    });
                } else {
                    displayMessage("部分功能无法实现！");
                }
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the LocationUtils singleton to drop its listener. The singleton outlives this
        // activity, and that listener refers to the activity's views.
        LocationUtils.getInstance(this).removeLocationUpdatesListener();
    }
}
