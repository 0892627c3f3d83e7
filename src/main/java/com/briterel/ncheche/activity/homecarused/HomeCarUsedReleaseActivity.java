/*
 * Edits an existing used-car listing: it loads the listing by the id passed in the intent, fills
 * the form, keeps a string field in step with each input, uploads photos one at a time, and on
 * submit validates the fields and posts them back. Text watchers, pickers and the results of child
 * activities are the only writers of the string fields, and doCommit reads those fields rather
 * than the views. Photo state lives in two slot lists: two document slots and twelve car slots,
 * each holding a display image and the value that gets submitted. imgType and the two position
 * fields remember which slot a picked image should fill when its upload returns. onCreate must run
 * mInit before mLoad and mListener, because the adapters, slots and time picker are created there.
 */
package com.briterel.ncheche.activity.homecarused;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.address.AddressSelect2Activity;
import com.briterel.ncheche.activity.address.AddressSelect3Activity;
import com.briterel.ncheche.activity.minecars.HomeCarBrandComChoseActivity;
import com.briterel.ncheche.adapter.InherentPhotosAdapter;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseProgressListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.ImagePopupWindow;
import com.briterel.ncheche.view.SelectStringListPopupWindow;
import com.briterel.ncheche.vo.CarUsedDetailBean;
import com.briterel.ncheche.vo.FileInfoBean;
import com.briterel.ncheche.vo.InherentPhotosBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二手车编辑发布详情
 */
public class HomeCarUsedReleaseActivity extends BaseActivity {

    private static final int IMGSELECTLIMIT = 9;//图片最大选择数量
    private static final int RESULT_CODE = 102;

    /**
     * Grid of the two document photo slots, backed by cardImageData.
     */
    @BindView(R.id.rv_card_image)
    RecyclerView rvCardImage;//证件图片
    /**
     * Grid of the twelve car photo slots, backed by carImageData.
     */
    @BindView(R.id.rv_car_image)
    RecyclerView rvCarImage;//车辆图片
    @BindView(R.id.et_car_name)
    EditText etCarName;//车辆名称
    @BindView(R.id.tv_brand)
    TextView tvBrand;//车系
    @BindView(R.id.tv_board_place)
    TextView tvBoardPlace;//上牌地点
    @BindView(R.id.tv_board_time)
    TextView tvBoardTime;//上牌时间
    @BindView(R.id.et_drive_km)
    EditText etDriveKm;//行驶公里
    @BindView(R.id.et_price)
    EditText etPrice;//全款价格
    @BindView(R.id.et_price_tax)
    EditText etPriceTax;//车船使用税
    @BindView(R.id.tv_area_look)
    TextView tvAreaLook;//看车地址
    @BindView(R.id.et_sale_num)
    EditText etSaleNum;//过户次数
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;//颜色
    @BindView(R.id.et_car_l)
    EditText etCarL;//汽车排量
    @BindView(R.id.tv_car_box)
    TextView tvCarBox;//变速箱
    @BindView(R.id.tv_car_seat)
    TextView tvCarSeat;//座位数
    @BindView(R.id.tv_car_type)
    TextView tvCarType;//车系类型
    /**
     * Acts as an on/off switch; its image always mirrors sffsgsg, and tapping it flips both.
     */
    @BindView(R.id.iv_accident)
    ImageView ivAccident;//是否发生事故
    @BindView(R.id.et_desc_sgms)
    EditText etDescSgms;//事故描述
    @BindView(R.id.btn_do)
    Button btnDo;//提交审核
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Counter label that the accident-description watcher rewrites on each edit.
     */
    @BindView(R.id.tv_sgms_num)
    TextView tvSgmsNum;//事故描述字数
    @BindView(R.id.tv_acms_num)
    TextView tvAcmsNum;//爱车描述字数
    @BindView(R.id.ll_km)
    LinearLayout llKm;
    @BindView(R.id.et_desc_acms)
    EditText etDescAcms;
    /**
     * Listing id from the launching intent; the same value is sent to the detail load and again
     * with the update, which is what ties the edit to one record.
     */
    private String id = "";//待编辑二手车id
    private String cxid; //车型id
    private String cxmc; //车型名称
    private String clmc; //车辆名称
    private String qwsj; //全款售价
    /**
     * Filled either from the server's formatted string in mLoad or by the time picker as
     * yyyy-MM-dd.
     */
    private String scspsj; //上市牌时间
    private String spsdd; //牌照所在地-省地址-名称
    private String spshidd; //牌照所在地-市地址-名称
    private String xslc; //行驶里程
    private String xchsj; //车船同缴使用税
    private String sjh; //联系人手机号码（出售人）
    private String kcsdd; //看车省地址-名称
    private String kcshidd; //看车市地址-名称
    private String kcqdd; //看车区地址-名称
    private String ghcs; //过户次数
    /**
     * Holds a two-digit code, not the colour text; the colour popup maps each label to its code.
     */
    private String csys; //车身颜色 数据字典
    private String pl; //排量
    private String bsx; //变速箱
    private String zws; //座位数
    private String cx; //车型
    /**
     * Starts at "0" and is overwritten by the loaded listing; the UI treats every value other than
     * "1" as no accident.
     */
    private String sffsgsg = "0"; //是否发生重大事故，0.没有,1.有
    private String sgms; //事故描述
    private String acms; //'爱车描述
    private String picdjz; //登记证
    private String picxsz; //行驶证
    private String picclzq; //车辆正前方拍
    private String picclzpcq; //车辆侧前方45度拍
    private String picclzpzh; //车辆正后方拍
    private String picclzpch; //车辆侧后方45°拍
    private String picclzpcm; //车辆侧面拍
    private String picclzpfdjc; //发动机舱（拍照
    private String picclzpzcns; // 整车内饰（拍照
    private String picclzpybp; //仪表盘正面（拍照
    private String picclzpqpzy; // 前排座椅（拍照
    private String picclzphpzy; //后排座椅（拍照
    private String picclzphbx; //后备箱（拍照
    private String picclzplt; //轮胎（拍照

    /**
     * Region ids filled by the address pickers; doCommit sends only the matching names, not these
     * codes.
     */
    private String spscode;
    private String spshicode;
    private String kcscode;
    private String kcshicode;
    private String kcqcode;
    /**
     * Slot order is fixed: index 0 is the registration certificate and 1 is the driving licence,
     * and mLoad, uploadFile and doCommit all address the slots by these indexes.
     */
    private List<InherentPhotosBean> cardImageData = new ArrayList<>();//证件的图片
    /**
     * Twelve slots at indexes 0 to 11 in the order mInit adds them; mLoad and doCommit map each
     * index to one server field, so reordering slots changes which photo goes under which key.
     */
    private List<InherentPhotosBean> carImageData = new ArrayList<>();//车辆的图片
    private InherentPhotosAdapter cardImageAdapter;
    private InherentPhotosAdapter carImageAdapter;
    /**
     * 1 means the pending upload fills a document slot, 2 a car slot; set when the picker is
     * launched and read in uploadFile's success callback.
     */
    private int imgType = 1;//图片的类型 证件的或车辆的
    /**
     * Last parsed detail response; mLoad also reads the display text of the dictionary fields from
     * it.
     */
    private CarUsedDetailBean carUsedDetailBean;
    private SelectStringListPopupWindow selectStringListPopupWindow;
    /**
     * Replaced by a new popup on every preview tap.
     */
    private ImagePopupWindow imagePopupWindow;
    /**
     * Built once in initCustomTimePicker during mInit; the board-time click only shows it.
     */
    private TimePickerView pvCustomTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_used_release;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("车源信息");
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mLoad();
        mListener();
    }

    /**
     * Index of the document slot whose picker was last opened; it is kept until the next tap, so
     * the upload result lands in the slot last tapped.
     */
    private int cardImagePosition = 0;

    /**
     * Document-slot handler: when isFlag is true it opens the image grid to pick a replacement,
     * otherwise it previews the slot's current image in a popup.
     */
    InherentPhotosAdapter.OnRecyclerViewItemClickListener cardImageAdapterListener = new InherentPhotosAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(View view, int position, boolean isFlag) {
            if (isFlag) {
                imgType = 1;
                //证件照
                cardImagePosition = position;
                // The picker intent is created lazily and shared by both slot handlers, so both
                // launch the same intent.
                if (intentselect == null) {
                    intentselect = new Intent(HomeCarUsedReleaseActivity.this,
                            ImageGridActivity.class);
                }
                // The picked image comes back through onActivityResult under REQUEST_CODE_SELECT.
                startActivityForResult(intentselect, REQUEST_CODE_SELECT);
            } else {
                // Previews the display image (getImg) of the tapped slot over the whole layout.
                imagePopupWindow = new ImagePopupWindow(HomeCarUsedReleaseActivity.this, getWindow(), cardImageData.get(position).getImg());
                imagePopupWindow.showAtLocation(llAll, Gravity.CENTER, 0, 0);
            }
        }

        @Override
        public void onDeleteClick(View view, int position) {
            // Deleting clears only the display image and keeps the slot; its imgSlt remains set,
            // but doCommit decides whether to send a slot only from getImg().
            cardImageData.get(position).setImg("");
            cardImageAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 车辆图片点击监听器
     */
    private int carImagePosition = 0;

    /**
     * Car-slot handler, the same as the document handler but with imgType 2 and carImagePosition.
     */
    InherentPhotosAdapter.OnRecyclerViewItemClickListener carImageAdapterListener = new InherentPhotosAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(View view, int position, boolean isFlag) {
            if (isFlag) {//车辆图片
                imgType = 2;
                // Remembered until the upload finishes so uploadFile knows which of the twelve
                // slots to fill.
                carImagePosition = position;
                if (intentselect == null) {
                    intentselect = new Intent(HomeCarUsedReleaseActivity.this,
                            ImageGridActivity.class);
                }
                startActivityForResult(intentselect, REQUEST_CODE_SELECT);
            } else {
                imagePopupWindow = new ImagePopupWindow(HomeCarUsedReleaseActivity.this, getWindow(), carImageData.get(position).getImg());
                imagePopupWindow.showAtLocation(llAll, Gravity.CENTER, 0, 0);
            }
        }

        @Override
        public void onDeleteClick(View view, int position) {
            //删除操作
            carImageData.get(position).setImg("");
            carImageAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The viewing-address branch is the only one that also requires RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 1003 && data != null) {
            kcscode = data.getStringExtra("pid");//省地址-id
            kcsdd = data.getStringExtra("pname"); //省地址-名称
            kcshicode = data.getStringExtra("cid"); //市地址-id
            kcshidd = data.getStringExtra("cname"); //市地址-名称
            kcqcode = data.getStringExtra("id"); //区地址-id
            kcqdd = data.getStringExtra("name"); //区地址-名称
            // Province and city are joined without a space and the district follows after a space,
            // so names "A", "B", "C" show as "AB C".
            tvAreaLook.setText(kcsdd + kcshidd + " " + kcqdd);
            tvAreaLook.setTextColor(getResources().getColor(R.color.word_color1));
        }
        // The image branch needs result code 1004 from the picker together with request code 100;
        // this result code is unrelated to request code 1004 used by the plate-location picker.
        if (resultCode == 1004 && data != null && requestCode == REQUEST_CODE_SELECT) {
            pics = (ArrayList<ImageItem>) data
                    .getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Nothing picked leaves the slot as it was; multi-select is off, so only the first
            // item is ever used.
            if (pics == null || pics.size() == 0) {
                return;
            }
            // Upload is asynchronous; the slot is updated only when the server answers.
            uploadFile(pics.get(0).path);
        }
        // This branch and the next check only the request code and non-null data, not the result
        // code.
        if (requestCode == 1001 && data != null) {
            // The model id is what gets submitted; the label only shows the name.
            cxid = data.getStringExtra("cxid");//车型id
            tvBrand.setText(data.getStringExtra("cxm"));//车型名称
            tvBrand.setTextColor(getResources().getColor(R.color.word_color1));
        }
        if (requestCode == 1004 && data != null) {
            spscode = data.getStringExtra("pid");
            spsdd = data.getStringExtra("pname");
            // The two-level picker returns the city id under "id" and its name under "name".
            spshicode = data.getStringExtra("id");
            spshidd = data.getStringExtra("name");
            // Shown as province and city separated by a space, for example "A B".
            tvBoardPlace.setText(spsdd + " " + spshidd);
            tvBoardPlace.setTextColor(getResources().getColor(R.color.word_color1));
        }
    }

    private Intent intentselect;
    /**
     * Holds the items from the last image pick.
     */
    ArrayList<ImageItem> pics = null;
    /**
     * Request code for the image grid, distinct from the 1001/1003/1004 codes.
     */
    private static final int REQUEST_CODE_SELECT = 100;

    /**
     * 初始化数据
     */
    private void mInit() {
        // Overwrites the "" default with whatever the launching screen passed.
        id = getIntent().getStringExtra("id");
        // ImagePicker is a shared singleton, so these single-pick and 1200 by 800 crop and output
        // settings apply to every screen until onDestroy writes other values back.
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setFocusWidth(1200); //矩形切角宽度
        ImagePicker.getInstance().setFocusHeight(800); //矩形切角高度
        ImagePicker.getInstance().setOutPutX(1200); //保存最终宽度
        ImagePicker.getInstance().setOutPutY(800); //保存最终高度

        // The picker must exist before mListener wires the board-time click to it.
        initCustomTimePicker();

        // Slots start with a label and empty image values; mLoad fills them from the server.
        cardImageData = new ArrayList<>();
        cardImageData.clear();
        cardImageData.add(new InherentPhotosBean("登记证", "", ""));
        cardImageData.add(new InherentPhotosBean("行驶证", "", ""));
        //证件照
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppInfoHelper.getPhoneWidth(this) / 5, AppInfoHelper.getPhoneWidth(this) / 5);
        // Four columns: the two document slots fill one row, and the twelve car slots fill three
        // rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvCardImage.setLayoutManager(gridLayoutManager);
        cardImageAdapter = new InherentPhotosAdapter(this, cardImageData, params);
        rvCardImage.setAdapter(cardImageAdapter);
        //车辆图片
        carImageData.clear();
        // Order of these twelve slots defines the indexes used by mLoad and doCommit.
        carImageData.add(new InherentPhotosBean("正前", "", ""));
        carImageData.add(new InherentPhotosBean("车前45°", "", ""));
        carImageData.add(new InherentPhotosBean("正后", "", ""));
        carImageData.add(new InherentPhotosBean("车后45°", "", ""));
        carImageData.add(new InherentPhotosBean("侧面", "", ""));
        carImageData.add(new InherentPhotosBean("发动机舱", "", ""));
        carImageData.add(new InherentPhotosBean("整车内饰", "", ""));
        carImageData.add(new InherentPhotosBean("仪表盘", "", ""));
        carImageData.add(new InherentPhotosBean("前排座位", "", ""));
        carImageData.add(new InherentPhotosBean("后排座位", "", ""));
        carImageData.add(new InherentPhotosBean("后备箱", "", ""));
        carImageData.add(new InherentPhotosBean("轮胎", "", ""));
        //车辆图片
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(AppInfoHelper.getPhoneWidth(this) / 5, AppInfoHelper.getPhoneWidth(this) / 5);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4);
        rvCarImage.setLayoutManager(gridLayoutManager2);
        carImageAdapter = new InherentPhotosAdapter(this, carImageData, params2);
        rvCarImage.setAdapter(carImageAdapter);
    }

    /**
     * 网络请求数据
     */
    private void mLoad() {
        // Loading dialog is dismissed in every one of the three callbacks.
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Sends the listing id together with the current GPS value held in Constants.
        params.put("userGps", Constants.gps);
        HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.getescxq, params, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // If getData() is null, nothing is filled and the form stays as the empty template
                // from mInit.
                carUsedDetailBean = JsonUtil.getInstance().jsonObj(result, CarUsedDetailBean.class);
                if (carUsedDetailBean.getData() != null) {
                    qwsj = carUsedDetailBean.getData().getQwsj();
                    cxid = carUsedDetailBean.getData().getCxid();
                    cxmc = carUsedDetailBean.getData().getCxmc();
                    clmc = carUsedDetailBean.getData().getClmc();
                    sjh = carUsedDetailBean.getData().getSjh();
                    scspsj = carUsedDetailBean.getData().getScspsjStr();
                    spsdd = carUsedDetailBean.getData().getSpsdd();
                    spshidd = carUsedDetailBean.getData().getSpshidd();
                    xslc = carUsedDetailBean.getData().getXslc();
                    xchsj = carUsedDetailBean.getData().getXchsj();
                    kcsdd = carUsedDetailBean.getData().getKcsdd();
                    kcshidd = carUsedDetailBean.getData().getKcshidd();
                    kcqdd = carUsedDetailBean.getData().getKcqdd();
                    ghcs = carUsedDetailBean.getData().getGhcs();
                    csys = carUsedDetailBean.getData().getCsys();
                    pl = carUsedDetailBean.getData().getPl();
                    bsx = carUsedDetailBean.getData().getBsx();
                    zws = carUsedDetailBean.getData().getZws();
                    cx = carUsedDetailBean.getData().getCx();
                    // A missing value here makes the switch show off, since only "1" counts as an
                    // accident.
                    sffsgsg = carUsedDetailBean.getData().getSffsgsg();
                    sgms = carUsedDetailBean.getData().getSgms();
                    acms = carUsedDetailBean.getData().getAcms();
                    {
                        //证件照
                        if (carUsedDetailBean.getData().getPicdjz() != null) {
                            // For each photo the server's display address goes into img and its
                            // file id into imgSlt; imgSlt is the value doCommit submits for the
                            // slot.
                            cardImageData.get(0).setImg(carUsedDetailBean.getData().getPicdjz().getPicydz());
                            cardImageData.get(0).setImgSlt(carUsedDetailBean.getData().getPicdjz().getFileId());
                        }
                        if (carUsedDetailBean.getData().getPicxsz() != null) {
                            cardImageData.get(1).setImg(carUsedDetailBean.getData().getPicxsz().getPicydz());
                            cardImageData.get(1).setImgSlt(carUsedDetailBean.getData().getPicxsz().getFileId());
                        }
                        // Refreshes the document grid after both document slots are set.
                        cardImageAdapter.notifyDataSetChanged();
                        //车辆照片
                        if (carUsedDetailBean.getData().getClzpzq() != null) {
                            carImageData.get(0).setImg(carUsedDetailBean.getData().getClzpzq().getPicydz());
                            carImageData.get(0).setImgSlt(carUsedDetailBean.getData().getClzpzq().getFileId());
                        }
                        if (carUsedDetailBean.getData().getClzpcq() != null) {
                            carImageData.get(1).setImg(carUsedDetailBean.getData().getClzpcq().getPicydz());
                            carImageData.get(1).setImgSlt(carUsedDetailBean.getData().getClzpcq().getFileId());
                        }
                        if (carUsedDetailBean.getData().getClzpzh() != null) {
                            carImageData.get(2).setImg(carUsedDetailBean.getData().getClzpzh().getPicydz());
                            carImageData.get(2).setImgSlt(carUsedDetailBean.getData().getClzpzh().getFileId());
                        }
                        if (carUsedDetailBean.getData().getClzpch() != null) {
                            carImageData.get(3).setImg(carUsedDetailBean.getData().getClzpch().getPicydz());
                            carImageData.get(3).setImgSlt(carUsedDetailBean.getData().getClzpch().getFileId());
                        }
                        if (carUsedDetailBean.getData().getClzpcm() != null) {
                            carImageData.get(4).setImg(carUsedDetailBean.getData().getClzpcm().getPicydz());
                            carImageData.get(4).setImgSlt(carUsedDetailBean.getData().getClzpcm().getFileId());
                        }
                        if (carUsedDetailBean.getData().getClzpfdjc() != null) {
                            carImageData.get(5).setImg(carUsedDetailBean.getData().getClzpfdjc().getPicydz());
                            carImageData.get(5).setImgSlt(carUsedDetailBean.getData().getClzpfdjc().getFileId());
                        }
                        if (carUsedDetailBean.getData().getClzpzcns() != null) {
                            carImageData.get(6).setImg(carUsedDetailBean.getData().getClzpzcns().getPicydz());
                            carImageData.get(6).setImgSlt(carUsedDetailBean.getData().getClzpzcns().getFileId());
                        }
                        if (carUsedDetailBean.getData().getClzpybp() != null) {
                            carImageData.get(7).setImg(carUsedDetailBean.getData().getClzpybp().getPicydz());
                            carImageData.get(7).setImgSlt(carUsedDetailBean.getData().getClzpybp().getFileId());
                        }
                        if (carUsedDetailBean.getData().getClzpqpzy() != null) {
                            carImageData.get(8).setImg(carUsedDetailBean.getData().getClzpqpzy().getPicydz());
                            carImageData.get(8).setImgSlt(carUsedDetailBean.getData().getClzpqpzy().getFileId());
                        }
                        if (carUsedDetailBean.getData().getClzphpzy() != null) {
                            carImageData.get(9).setImg(carUsedDetailBean.getData().getClzphpzy().getPicydz());
                            carImageData.get(9).setImgSlt(carUsedDetailBean.getData().getClzphpzy().getFileId());
                        }
                        if (carUsedDetailBean.getData().getClzphbx() != null) {
                            carImageData.get(10).setImg(carUsedDetailBean.getData().getClzphbx().getPicydz());
                            carImageData.get(10).setImgSlt(carUsedDetailBean.getData().getClzphbx().getFileId());
                        }
                        if (carUsedDetailBean.getData().getClzplt() != null) {
                            carImageData.get(11).setImg(carUsedDetailBean.getData().getClzplt().getPicydz());
                            carImageData.get(11).setImgSlt(carUsedDetailBean.getData().getClzplt().getFileId());
                        }
                        // Refreshes the car grid after all twelve slots are set.
                        carImageAdapter.notifyDataSetChanged();
                        //其他字段
                        etCarName.setText(clmc);
                        tvBrand.setText(cxmc);
                        tvBrand.setTextColor(getResources().getColor(R.color.word_color1));
                        tvBoardPlace.setText(spsdd + " " + spshidd);
                        tvBoardPlace.setTextColor(getResources().getColor(R.color.word_color1));
                        tvBoardTime.setText(scspsj);
                        tvBoardTime.setTextColor(getResources().getColor(R.color.word_color1));
                        etDriveKm.setText(xslc);
                        etPrice.setText(qwsj);
                        etPriceTax.setText(xchsj);
                        tvAreaLook.setText(kcsdd + kcshidd + " " + kcqdd);
                        tvAreaLook.setTextColor(getResources().getColor(R.color.word_color1));
                        etSaleNum.setText(ghcs);
                        etCarL.setText(pl);
                        // Dictionary fields show the server's display text while csys, bsx, zws
                        // and cx keep the codes that get submitted.
                        tvCarColor.setText(carUsedDetailBean.getData().getCsysDesc());
                        tvCarColor.setTextColor(getResources().getColor(R.color.word_color1));
                        tvCarBox.setText(carUsedDetailBean.getData().getBsxDesc());
                        tvCarBox.setTextColor(getResources().getColor(R.color.word_color1));
                        tvCarSeat.setText(carUsedDetailBean.getData().getZwsDesc());
                        tvCarSeat.setTextColor(getResources().getColor(R.color.word_color1));
                        tvCarType.setText(carUsedDetailBean.getData().getCxDesc());
                        tvCarType.setTextColor(getResources().getColor(R.color.word_color1));
                        // Sets the switch image to match the loaded accident flag.
                        if ("1".equals(sffsgsg)) {
                            ivAccident.setImageResource(R.mipmap.switch_btn_s);
                        } else {
                            ivAccident.setImageResource(R.mipmap.switch_btn_n);
                        }
                        etDescSgms.setText(sgms);
                        etDescAcms.setText(acms);
                    }

                }
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeCarUsedReleaseActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailure(String strMsg) {
                // On failure only the dialog is closed; the user sees the empty template.
                dialogDismiss();
            }
        });
    }

    /**
     * 监听事件
     */
    private void mListener() {


        //车系
        tvBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeCarUsedReleaseActivity.this, HomeCarBrandComChoseActivity.class);
                // Result is handled in onActivityResult under 1001, setting cxid and the label.
                startActivityForResult(intent, 1001);
            }
        });

        //车辆名称
        etCarName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watchers keep each string field equal to its view, so doCommit can read the
                // fields directly.
                clmc = s.toString();
            }
        });

        //上牌地点
        tvBoardPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeCarUsedReleaseActivity.this, AddressSelect2Activity.class);
                // Result is handled under request code 1004, filling the plate province and city.
                startActivityForResult(intent, 1004);
            }
        });

        //上牌时间
        tvBoardTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a date fills scspsj and the label through onTimeSelect.
                pvCustomTime.show();
            }
        });

        //行驶公里
        etDriveKm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                xslc = s.toString();
            }
        });

        //全款价格
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                qwsj = s.toString();
            }
        });
        //车船使用
        etPriceTax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                xchsj = s.toString();
            }
        });

        //看车地点
        tvAreaLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeCarUsedReleaseActivity.this, AddressSelect3Activity.class);
                // Three-level picker; its result is handled under 1003.
                startActivityForResult(intent, 1003);
            }
        });

        //过户次数
        etSaleNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ghcs = s.toString();
            }
        });

        //车身颜色
        tvCarColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap; the chosen text is passed to doChoseAction
                // below.
                selectStringListPopupWindow = new SelectStringListPopupWindow(HomeCarUsedReleaseActivity.this, getWindow(), 3);
                selectStringListPopupWindow.setDoActionInterface(new SelectStringListPopupWindow.DoActionInterface() {
                    @Override
                    public void doChoseAction(String str) {
                        // Text that matches no case leaves csys as it was while the label still
                        // changes to the chosen text.
                        switch (str) {
                            case "白色":
                                csys = "01";
                                break;
                            case "银灰色":
                                csys = "06";
                                break;
                            case "黑色":
                                csys = "03";
                                break;
                            case "其他":
                                csys = "07";
                                break;
                        }
                        tvCarColor.setText(str);
                        tvCarColor.setTextColor(getResources().getColor(R.color.word_color1));
                    }
                });
                selectStringListPopupWindow.showAtLocation(llAll, Gravity.RIGHT, 0, llAll.getWidth());
            }
        });

        //排量
        etCarL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pl = s.toString();
            }
        });
        //变速箱
        tvCarBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gearbox popup; "自动" maps to "02" and "手动" to "01".
                selectStringListPopupWindow = new SelectStringListPopupWindow(HomeCarUsedReleaseActivity.this, getWindow(), 4);
                selectStringListPopupWindow.setDoActionInterface(new SelectStringListPopupWindow.DoActionInterface() {
                    @Override
                    public void doChoseAction(String str) {
                        switch (str) {
                            case "自动":
                                bsx = "02";
                                break;
                            case "手动":
                                bsx = "01";
                                break;
                        }
                        tvCarBox.setText(str);
                        tvCarBox.setTextColor(getResources().getColor(R.color.word_color1));
                    }
                });
                selectStringListPopupWindow.showAtLocation(llAll, Gravity.RIGHT, 0, llAll.getWidth());
            }
        });

        //座位数
        tvCarSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStringListPopupWindow = new SelectStringListPopupWindow(HomeCarUsedReleaseActivity.this, getWindow(), 5);
                selectStringListPopupWindow.setDoActionInterface(new SelectStringListPopupWindow.DoActionInterface() {
                    @Override
                    public void doChoseAction(String str) {
                        // Seat labels map to their digit, for example "5座" becomes "5"; any other
                        // text leaves zws unchanged.
                        switch (str) {
                            case "2座":
                                zws = "2";
                                break;
                            case "4座":
                                zws = "4";
                                break;
                            case "5座":
                                zws = "5";
                                break;
                            case "6座":
                                zws = "6";
                                break;
                            case "7座":
                                zws = "7";
                                break;
                        }
                        tvCarSeat.setText(str);
                        tvCarSeat.setTextColor(getResources().getColor(R.color.word_color1));
                    }
                });
                selectStringListPopupWindow.showAtLocation(llAll, Gravity.RIGHT, 0, llAll.getWidth());
            }
        });

        //车辆类型
        tvCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStringListPopupWindow = new SelectStringListPopupWindow(HomeCarUsedReleaseActivity.this, getWindow(), 1);
                selectStringListPopupWindow.setDoActionInterface(new SelectStringListPopupWindow.DoActionInterface() {
                    @Override
                    public void doChoseAction(String str) {
                        // Body type labels map to codes "01" to "06" in the listed order.
                        switch (str) {
                            case "两厢车":
                                cx = "01";
                                break;
                            case "三厢车":
                                cx = "02";
                                break;
                            case "跑车":
                                cx = "03";
                                break;
                            case "SUV":
                                cx = "04";
                                break;
                            case "MPV":
                                cx = "05";
                                break;
                            case "面包车":
                                cx = "06";
                                break;
                        }
                        tvCarType.setText(str);
                        tvCarType.setTextColor(getResources().getColor(R.color.word_color1));
                    }
                });
                selectStringListPopupWindow.showAtLocation(llAll, Gravity.RIGHT, 0, llAll.getWidth());
            }
        });

        //汽车事故
        ivAccident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and its image together so they stay in step.
                if ("1".equals(sffsgsg)) {
                    ivAccident.setImageResource(R.mipmap.switch_btn_n);
                    sffsgsg = "0";
                } else {
                    ivAccident.setImageResource(R.mipmap.switch_btn_s);
                    sffsgsg = "1";
                }
            }
        });

        //事故描述
        etDescSgms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sgms = s.toString();
                // The counter only displays the length, for example 12 characters shows "12/1000";
                // this code does not enforce the limit.
                tvSgmsNum.setText(s.length() + "/1000");
            }
        });

        //爱车描述
        etDescAcms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                acms = s.toString();
                // Same counter pattern for the car description.
                tvAcmsNum.setText(s.length() + "/1000");
            }
        });

        // Attached here rather than in mInit, but both adapters must already exist.
        carImageAdapter.setOnItemClickListener(carImageAdapterListener);
        cardImageAdapter.setOnItemClickListener(cardImageAdapterListener);

        //提交审核
        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation and submission happen in doCommit.
                doCommit();
            }
        });
    }

    /**
     * 提交审核
     */
    private void doCommit() {
        //过户次数
        if (SomeUtil.isStrNull(ghcs)) {
            // Checks run in this order and the first failure shows its message and returns, so
            // nothing is sent.
            displayMessage("请填写过户次数");
            return;
        }

        //排量
        if (SomeUtil.isStrNull(pl)) {
            displayMessage("请填写排量");
            return;
        }

        //是否有汽车事故
        if ("1".equals(sffsgsg)) {
            // Accident description is required only when the accident switch is on.
            if (SomeUtil.isStrNull(sgms)) {
                displayMessage("请填写事故描述文字");
                return;
            }
        }

        //爱车描述
        if (SomeUtil.isStrNull(acms)) {
            displayMessage("请填写爱车描述");
            return;
        }
        // Map is filled while validation continues; any early return below discards it without a
        // request.
        Map<String, String> bodyMap = new HashMap<>();
        {
            //基本字段
            bodyMap.put("id", id);
            // Fields such as cxid, clmc and qwsj are put as they are, without checks, so null
            // values are possible if they were never set.
            bodyMap.put("cxid", cxid); //车型id
            bodyMap.put("clmc", clmc); //车辆名称
            bodyMap.put("qwsj", qwsj); //全款售价
            bodyMap.put("scspsj", scspsj); //上市牌时间
            bodyMap.put("spsdd", spsdd); //牌照所在地-省地址-名称
            bodyMap.put("spshidd", spshidd); //牌照所在地-市地址-名称
            bodyMap.put("xslc", xslc); //行驶里程
            bodyMap.put("xchsj", xchsj); //车船同缴使用税
            bodyMap.put("sjh", sjh); //联系人手机号码（出售人）
            // Only the province name is checked for the viewing address.
            if (SomeUtil.isStrNull(kcsdd)) {
                displayMessage("请选择看车地点");
                return;
            }
            bodyMap.put("kcsdd", kcsdd); //看车省地址-名称
            bodyMap.put("kcshidd", kcshidd); //看车市地址-名称
            bodyMap.put("kcqdd", kcqdd); //看车区地址-名称
            if (SomeUtil.isStrNull(ghcs)) {
                displayMessage("请填写过户次数");
                return;
            }
            bodyMap.put("ghcs", ghcs); //过户次数
            // The dictionary fields must hold a code, which only the popups or the loaded listing
            // set.
            if (SomeUtil.isStrNull(csys)) {
                displayMessage("请选择车身颜色");
                return;
            }
            bodyMap.put("csys", csys); //车身颜色 数据字典
            if (SomeUtil.isStrNull(pl)) {
                displayMessage("请填写车辆排量");
                return;
            }
            bodyMap.put("pl", pl); //排量
            if (SomeUtil.isStrNull(bsx)) {
                displayMessage("请选择变速箱");
                return;
            }
            bodyMap.put("bsx", bsx); //变速箱
            if (SomeUtil.isStrNull(zws)) {
                displayMessage("请选择座位数");
                return;
            }
            bodyMap.put("zws", zws); //座位数
            if (SomeUtil.isStrNull(cx)) {
                displayMessage("请选择车型码值");
                return;
            }
            bodyMap.put("cx", cx); //车型
            // Flag and description are both sent; the description was checked only if the flag is
            // "1".
            bodyMap.put("sffsgsg", sffsgsg); //是否发生重大事故，0.没有,1.有
            bodyMap.put("sgms", sgms); //事故描述
            bodyMap.put("acms", acms); //'爱车描述
            //证件照
            if (!SomeUtil.isStrNull(cardImageData.get(0).getImg()))
                bodyMap.put("picdjz", cardImageData.get(0).getImgSlt());
            if (!SomeUtil.isStrNull(cardImageData.get(1).getImg()))
                bodyMap.put("picxsz", cardImageData.get(1).getImgSlt());
            //车辆照片 写了顺序，就无法随意安排顺序
            if (!SomeUtil.isStrNull(carImageData.get(0).getImg()))
                bodyMap.put("picclzq", carImageData.get(0).getImgSlt());
            if (!SomeUtil.isStrNull(carImageData.get(1).getImg()))
                bodyMap.put("picclzpcq", carImageData.get(1).getImgSlt());
            if (!SomeUtil.isStrNull(carImageData.get(2).getImg()))
                bodyMap.put("picclzpzh", carImageData.get(2).getImgSlt());
            if (!SomeUtil.isStrNull(carImageData.get(3).getImg()))
                bodyMap.put("picclzpch", carImageData.get(3).getImgSlt());
            if (!SomeUtil.isStrNull(carImageData.get(4).getImg()))
                bodyMap.put("picclzpcm", carImageData.get(4).getImgSlt());
            if (!SomeUtil.isStrNull(carImageData.get(5).getImg()))
                bodyMap.put("picclzpfdjc", carImageData.get(5).getImgSlt());
            if (!SomeUtil.isStrNull(carImageData.get(6).getImg()))
                bodyMap.put("picclzpzcns", carImageData.get(6).getImgSlt());
            if (!SomeUtil.isStrNull(carImageData.get(7).getImg()))
                bodyMap.put("picclzpybp", carImageData.get(7).getImgSlt());
            if (!SomeUtil.isStrNull(carImageData.get(8).getImg()))
                bodyMap.put("picclzpqpzy", carImageData.get(8).getImgSlt());
            if (!SomeUtil.isStrNull(carImageData.get(9).getImg()))
                bodyMap.put("picclzphpzy", carImageData.get(9).getImgSlt());
            if (!SomeUtil.isStrNull(carImageData.get(10).getImg()))
                bodyMap.put("picclzphbx", carImageData.get(10).getImgSlt());
            if (!SomeUtil.isStrNull(carImageData.get(11).getImg()))
                bodyMap.put("picclzplt", carImageData.get(11).getImgSlt());

            // All twelve car photos are required before sending; the two document photos are
            // optional in this method.
            if (SomeUtil.isStrNull(carImageData.get(0).getImg())) {
                displayMessage("请完善图片上传");
                return;
            }
            if (SomeUtil.isStrNull(carImageData.get(1).getImg())) {
                displayMessage("请完善图片上传");
                return;
            }
            if (SomeUtil.isStrNull(carImageData.get(2).getImg())) {
                displayMessage("请完善图片上传");
                return;
            }
            if (SomeUtil.isStrNull(carImageData.get(3).getImg())) {
                displayMessage("请完善图片上传");
                return;
            }
            if (SomeUtil.isStrNull(carImageData.get(4).getImg())) {
                displayMessage("请完善图片上传");
                return;
            }
            if (SomeUtil.isStrNull(carImageData.get(5).getImg())) {
                displayMessage("请完善图片上传");
                return;
            }
            if (SomeUtil.isStrNull(carImageData.get(6).getImg())) {
                displayMessage("请完善图片上传");
                return;
            }
            if (SomeUtil.isStrNull(carImageData.get(7).getImg())) {
                displayMessage("请完善图片上传");
                return;
            }
            if (SomeUtil.isStrNull(carImageData.get(8).getImg())) {
                displayMessage("请完善图片上传");
                return;
            }
            if (SomeUtil.isStrNull(carImageData.get(9).getImg())) {
                displayMessage("请完善图片上传");
                return;
            }
            if (SomeUtil.isStrNull(carImageData.get(10).getImg())) {
                displayMessage("请完善图片上传");
                return;
            }
            if (SomeUtil.isStrNull(carImageData.get(11).getImg())) {
                displayMessage("请完善图片上传");
                return;
            }
            // Reached only when every check above has passed.
            dialogShow();
            // Update uses the same id that mLoad used to fetch the listing.
            HttpActionImpl.getInstance().post_ActionLogin(this, URLAPI.updateesc, bodyMap, false, new ResponseLoginListener() {
                @Override
                public void onSuccess(String result) {
                    dialogDismiss();
                    // On success the sale list opens and this screen closes.
                    startActivity(new Intent(HomeCarUsedReleaseActivity.this, HomeCarUsedSaleListActivity.class));
                    finish();
                }

                @Override
                public void onLogin(String result) {
                    // Unlike the other login callbacks, this one does not finish, so the filled
                    // form is still here after logging in.
                    dialogDismiss();
                    startActivity(new Intent(HomeCarUsedReleaseActivity.this, LoginActivity.class));
                }

                @Override
                public void onFailure(String strMsg) {
                    dialogDismiss();
                    // Shows the server's message and keeps the form for another try.
                    displayMessage(strMsg);
                }
            });
        }
    }

    /**
     * 上牌时间
     */
    private void initCustomTimePicker() {
        //默认选中当前时间
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; the range ends at the current time, so
        // future dates can't be picked.
        startDate.set(1970, 0, 1);

        // Selection is formatted by getTime into scspsj and shown on the label.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                scspsj = getTime(date);
                tvBoardTime.setText(scspsj);
                tvBoardTime.setTextColor(getResources().getColor(R.color.word_color1));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Custom layout: the finish button calls returnData, which fires
                        // onTimeSelect, and then dismisses; cancel only dismisses.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFFE8E8E8)
                .build();


    }

    /**
     * Returns the date as yyyy-MM-dd with month and day padded to two digits, using a new
     * formatter on every call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes back 800 by 800 crop and 1000 by 1000 output on the shared picker, replacing the
        // values mInit set.
        ImagePicker.getInstance().setFocusWidth(800); //矩形切角宽度
        ImagePicker.getInstance().setFocusHeight(800); //矩形切角高度
        ImagePicker.getInstance().setOutPutX(1000); //保存最终宽度
        ImagePicker.getInstance().setOutPutY(1000); //保存最终高度
    }

    /**
     * Compresses the picked image, uploads it, and on success writes the result into the slot
     * chosen by imgType and the matching position field.
     */
    private void uploadFile(final String imgPath) {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        // Sent as a form field next to the file part named "file".
        params.put("fileType", "0");
        File file = new File(imgPath);
        // The compressed copy replaces the original file reference; only the copy is uploaded.
        file = CompressHelper.getDefault(this).compressToFile(file);
        HttpActionImpl.getInstance().postFile(this, URLAPI.UPLOADIMG, params, "file", file, new ResponseProgressListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                FileInfoBean bean = JsonUtil.getInstance().jsonObj(result, FileInfoBean.class);
                // Only the first element of the returned list is used; its xsdz becomes the
                // display image and its fjdz the submitted value.
                if (bean.getData() != null) {
                    // imgType was set when the picker was opened, so a second pick before this
                    // reply returns would redirect the result.
                    if (imgType == 1) {
                        cardImageData.get(cardImagePosition).setImg(bean.getData().get(0).getXsdz());
                        cardImageData.get(cardImagePosition).setImgSlt(bean.getData().get(0).getFjdz());
                        cardImageAdapter.notifyDataSetChanged();
                    } else if (imgType == 2) {
                        carImageData.get(carImagePosition).setImg(bean.getData().get(0).getXsdz());
                        carImageData.get(carImagePosition).setImgSlt(bean.getData().get(0).getFjdz());
                        carImageAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(String strMsg) {
                dialogDismiss();
                displayMessage(strMsg);
            }

            @Override
            public void onLogin(String result) {
                dialogDismiss();
                startActivity(new Intent(HomeCarUsedReleaseActivity.this, LoginActivity.class));
                // Login required: open the login screen and close this one.
                finish();
            }

            @Override
            public void inProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
}
