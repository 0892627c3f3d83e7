/*
 * Runs the second and last step of publishing a used-car listing. It takes the first step's values
 * from the launching Intent, then collects more details through text fields, list popups, an
 * accident toggle and two photo grids. Each photo is uploaded as soon as it is picked, and the
 * server's two returned addresses are stored in that grid slot. On submit, doCommit checks every
 * required value, builds one map and posts it. The grid click listeners set imgType and a position
 * before the picker opens, and the upload callback reads them to decide which slot gets the
 * result.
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

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.address.AddressSelect3Activity;
import com.briterel.ncheche.adapter.InherentPhotosAdapter;
import com.briterel.ncheche.application.MyApplication;
import com.briterel.ncheche.constant.URLAPI;
import com.briterel.ncheche.myhelper.AppInfoHelper;
import com.briterel.ncheche.myhttp.HttpActionImpl;
import com.briterel.ncheche.myinterfaces.ResponseLoginListener;
import com.briterel.ncheche.myinterfaces.ResponseProgressListener;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.util.MTextWatcher;
import com.briterel.ncheche.util.SomeUtil;
import com.briterel.ncheche.view.ImagePopupWindow;
import com.briterel.ncheche.view.SelectStringListPopupWindow;
import com.briterel.ncheche.vo.FileInfoBean;
import com.briterel.ncheche.vo.InherentPhotosBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCarUsedReleaseStep02Activity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_car_used_release_step_2;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("发布车源 2/2");
    }

    @Override
    protected void onBackClick() {
        // Closes the screen after the base class's back handling. No result is set, so nothing
        // typed here goes back to the first step.
        super.onBackClick();
        finish();
    }

    private static final int RESULT_CODE = 0x0066;
    /**
     * One request code serves both photo grids; onActivityResult cannot tell them apart by code,
     * so the target grid comes only from imgType.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    private static final int IMGSELECTLIMIT = 9;

    /**
     * Root layout, used as the anchor view for every popup this screen shows.
     */
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.et_sale_num)
    EditText etSaleNum;
    @BindView(R.id.tv_area_look)
    TextView tvAreaLook;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.et_car_l)
    EditText etCarL;
    @BindView(R.id.tv_car_box)
    TextView tvCarBox;
    @BindView(R.id.tv_car_seat)
    TextView tvCarSeat;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    /**
     * Shows the accident toggle; its image is swapped in step with sffsgsg on each tap.
     */
    @BindView(R.id.iv_accident)
    ImageView iv_accident;
    @BindView(R.id.et_desc_sgms)
    EditText etDescSgms;
    /**
     * Character counter for the accident description, rewritten as "length/1000" after each edit.
     */
    @BindView(R.id.tv_sgms_num)
    TextView tvSgmsNum;
    @BindView(R.id.et_desc_acms)
    EditText etDescAcms;
    @BindView(R.id.tv_acms_num)
    TextView tvAcmsNum;

    /**
     * Grid for the two document photos; rvCarImage below holds the twelve car photos.
     */
    @BindView(R.id.rv_card_image)
    RecyclerView rvCardImage;
    @BindView(R.id.rv_car_image)
    RecyclerView rvCarImage;

    @BindView(R.id.btn_do)
    Button btnDo;

    //intent数据
    private String qwsj;//期望售价
    /**
     * These fields, and qwsj above, are filled from the first step's Intent extras in mInit. They
     * are copied unchanged into the submit map under keys of the same names and are not checked
     * here, so a missing extra is sent as a null value.
     */
    private String cxid;//车系id
    private String clmc;//车辆名称
    private String sjh;//手机号
    private String scspsj;
    private String spscode;//上牌省id
    private String spsdd;//上牌省名称
    private String spshicode;//上牌市id
    private String spshidd;//上牌市名称
    private String xslc;//行驶里程
    private String xchsj;

    //输入框
    private String kcsdd;
    /**
     * The six kc* fields are set together from the address picker result. Only kcsdd is checked on
     * submit, and that check decides whether all six are sent.
     */
    private String kcscode;
    private String kcshidd;
    private String kcshicode;
    private String kcqdd;
    private String kcqcode;
    /**
     * Raw text of etSaleNum, replaced after every edit; it becomes an empty string when the field
     * is cleared.
     */
    private String ghcs;//过户次数
    /**
     * Holds the code for the chosen colour, not its label, and stays null until a listed colour is
     * picked.
     */
    private String csys;//车身颜色
    /**
     * Raw displacement text, taken after each edit of etCarL.
     */
    private String pl;//排量
    private String bsx;//变速箱
    private String zws;//座位数
    private String cx;//车型
    /**
     * A string flag, "0" or "1", flipped by the toggle. Because it starts at "0", a form where the
     * toggle was never touched submits "0" and does not require an accident description.
     */
    private String sffsgsg = "0";//是否发生事故
    private String sgms;
    private String acms;

    private String picdjz;
    private String picxsz;
    private String picclzq;
    private String picclzpcq;
    private String picclzpzh;
    private String picclzpch;
    private String picclzpcm;
    private String picclzpfdjc;
    private String picclzpzcns;
    private String picclzpybp;
    private String picclzpqpzy;
    private String picclzphpzy;
    private String picclzphbx;
    private String picclzplt;

    //证件类的图片
    private List<InherentPhotosBean> cardImageData = new ArrayList<>();
    private InherentPhotosAdapter cardImageAdapter;
    /**
     * Tells the upload callback which list gets the result: 1 for the document grid, 2 for the car
     * grid. It is set on each pick tap, before the picker opens.
     */
    private int imgType = 1;
    /**
     * Slot in cardImageData that the next document upload fills.
     */
    private int cardImagePosition = 0;
    /**
     * When isFlag is true, the tap records the target slot and opens the picker. When it is false,
     * the tap previews the slot's current display image.
     */
    InherentPhotosAdapter.OnRecyclerViewItemClickListener cardImageAdapterListener = new InherentPhotosAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(View view, int position, boolean isFlag) {
            if (isFlag) {
                imgType = 1;
                cardImagePosition = position;
                // Built lazily once, then shared by both grids, since the picker needs no per-slot
                // extras.
                if (intentselect == null) {
                    intentselect = new Intent(HomeCarUsedReleaseStep02Activity.this, ImageGridActivity.class);
                }
                startActivityForResult(intentselect, REQUEST_CODE_SELECT);
            } else {
                // A new preview popup is built on each tap from the slot's img address.
                imagePopupWindow = new ImagePopupWindow(HomeCarUsedReleaseStep02Activity.this,
                        getWindow(), cardImageData.get(position).getImg());
                imagePopupWindow.showAtLocation(llAll, Gravity.CENTER, 0, 0);
            }
        }

        @Override
        public void onDeleteClick(View view, int position) {
            // Deleting clears only img and keeps the slot and its label, so the list size stays
            // fixed. doCommit checks img, so a cleared slot counts as missing even though imgSlt
            // still holds the old value.
            cardImageData.get(position).setImg("");
            cardImageAdapter.notifyDataSetChanged();
        }
    };

    //车身图片
    private List<InherentPhotosBean> carImageData = new ArrayList<>();
    private InherentPhotosAdapter carImageAdapter;
    /**
     * Slot in carImageData that the next car upload fills.
     */
    private int carImagePosition = 0;//选择的第几个位置
    //图片
    InherentPhotosAdapter.OnRecyclerViewItemClickListener carImageAdapterListener = new InherentPhotosAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(View view, int position, boolean isFlag) {
            // Same flow as the document grid, but it sets imgType to 2 so the upload result lands
            // in carImageData.
            if (isFlag) {
                imgType = 2;
                carImagePosition = position;
                if (intentselect == null) {
                    intentselect = new Intent(HomeCarUsedReleaseStep02Activity.this, ImageGridActivity.class);
                }
                startActivityForResult(intentselect, REQUEST_CODE_SELECT);
            } else {
                imagePopupWindow = new ImagePopupWindow(HomeCarUsedReleaseStep02Activity.this,
                        getWindow(), carImageData.get(position).getImg());
                imagePopupWindow.showAtLocation(llAll, Gravity.CENTER, 0, 0);
            }
        }

        @Override
        public void onDeleteClick(View view, int position) {
            // Empties the slot's display address, which makes doCommit reject the form until that
            // car photo is picked again.
            carImageData.get(position).setImg("");
            carImageAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Replaced by a fresh popup on every tap of a selector field, so only the latest one is
     * referenced.
     */
    private SelectStringListPopupWindow selectStringListPopupWindow;

    /**
     * Lazily built picker Intent shared by both grids.
     */
    private Intent intentselect;
    private ImagePopupWindow imagePopupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: mInit creates the adapters that mListener attaches click listeners
        // to. Calling mListener first would dereference null adapters.
        mInit();
        mLoad();
        mListener();
    }

    /**
     * ImagePicker is a shared singleton, so these settings affect every screen that uses it until
     * onDestroy writes other values back. This screen uses single selection with a 1200x800 crop
     * focus and output, a 3:2 ratio.
     */
    private void mInit() {
        //图片剪裁
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setFocusWidth(1200);
        ImagePicker.getInstance().setFocusHeight(800);
        ImagePicker.getInstance().setOutPutX(1200);
        ImagePicker.getInstance().setOutPutY(800);
        // Reads all first-step values by their extra keys; getStringExtra yields null for any key
        // the caller did not put.
        qwsj = getIntent().getStringExtra("qwsj");//期望售价
        cxid = getIntent().getStringExtra("cxid");
        clmc = getIntent().getStringExtra("clmc");
        sjh = getIntent().getStringExtra("sjh");
        scspsj = getIntent().getStringExtra("scspsj");
        spscode = getIntent().getStringExtra("spscode");
        spsdd = getIntent().getStringExtra("spsdd");
        spshicode = getIntent().getStringExtra("spshicode");
        spshidd = getIntent().getStringExtra("spshidd");
        xslc = getIntent().getStringExtra("xslc");
        xchsj = getIntent().getStringExtra("xchsj");
        //文件类
        cardImageData.clear();
        cardImageData.add(new InherentPhotosBean("登记证", "", ""));
        cardImageData.add(new InherentPhotosBean("行驶证", "", ""));
        // Each cell is a square one fifth of the screen width. For example, a 1080-pixel-wide
        // screen gives 216x216 cells, four per row.
        RelativeLayout.LayoutParams paramsPersonal = new RelativeLayout.LayoutParams(
                AppInfoHelper.getPhoneWidth(HomeCarUsedReleaseStep02Activity.this) / 5,
                AppInfoHelper.getPhoneWidth(HomeCarUsedReleaseStep02Activity.this) / 5);
        GridLayoutManager layoutPersonal = new GridLayoutManager(HomeCarUsedReleaseStep02Activity.this, 4);
        rvCardImage.setLayoutManager(layoutPersonal);
        cardImageAdapter = new InherentPhotosAdapter(HomeCarUsedReleaseStep02Activity.this, cardImageData, paramsPersonal);
        rvCardImage.setAdapter(cardImageAdapter);
        //车身的
        carImageData.clear();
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
        // Same sizing as the document grid: square cells of width/5 in a four-column grid, so the
        // twelve car photos fill three rows.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                AppInfoHelper.getPhoneWidth(HomeCarUsedReleaseStep02Activity.this) / 5,
                AppInfoHelper.getPhoneWidth(HomeCarUsedReleaseStep02Activity.this) / 5);
        GridLayoutManager layout = new GridLayoutManager(HomeCarUsedReleaseStep02Activity.this, 4);
        rvCarImage.setLayoutManager(layout);
        carImageAdapter = new InherentPhotosAdapter(HomeCarUsedReleaseStep02Activity.this, carImageData, params);
        rvCarImage.setAdapter(carImageAdapter);
    }

    private void mLoad() {
    }

    private void mListener() {
        //看车地点选择跳转
        tvAreaLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeCarUsedReleaseStep02Activity.this, AddressSelect3Activity.class);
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
                // A new popup is created on each tap. The integer argument differs per selector
                // field (3 here) and is handed to the popup unchanged.
                selectStringListPopupWindow = new SelectStringListPopupWindow(HomeCarUsedReleaseStep02Activity.this, getWindow(), 3);
                selectStringListPopupWindow.setDoActionInterface(new SelectStringListPopupWindow.DoActionInterface() {
                    @Override
                    public void doChoseAction(String selectString) {
                        // Maps the chosen label to the code that is submitted. For example, "银灰色"
                        // sets csys to "06". A label not listed here leaves csys as it was, while
                        // the text below is still updated.
                        switch (selectString) {
                            case "白色":
                                csys = "01";
                                break;
                            case "黑色":
                                csys = "03";
                                break;
                            case "银灰色":
                                csys = "06";
                                break;
                            case "其他":
                                csys = "07";
                                break;
                        }
                        // The label is shown and recoloured even when the switch matched nothing,
                        // so the text can differ from the stored code.
                        tvCarColor.setText(selectString);
                        tvCarColor.setTextColor(getResources().getColor(R.color.word_color1));
                    }
                });
                // Shown on the root view with Gravity.RIGHT and a vertical offset equal to llAll's
                // width.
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
                // Passes each keystroke to MTextWatcher with argument 1. pl is taken only later,
                // in afterTextChanged, so it holds the text left after that helper runs.
                MTextWatcher.onTextChanged(etCarL, 1, s);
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
                selectStringListPopupWindow = new SelectStringListPopupWindow(HomeCarUsedReleaseStep02Activity.this, getWindow(), 4);
                selectStringListPopupWindow.setDoActionInterface(new SelectStringListPopupWindow.DoActionInterface() {
                    @Override
                    public void doChoseAction(String selectString) {
                        // "手动" gives "01" and "自动" gives "02"; any other label leaves bsx
                        // unchanged.
                        switch (selectString) {
                            case "手动":
                                bsx = "01";
                                break;
                            case "自动":
                                bsx = "02";
                                break;
                        }
                        tvCarBox.setText(selectString);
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
                selectStringListPopupWindow = new SelectStringListPopupWindow(HomeCarUsedReleaseStep02Activity.this, getWindow(), 5);
                selectStringListPopupWindow.setDoActionInterface(new SelectStringListPopupWindow.DoActionInterface() {
                    @Override
                    public void doChoseAction(String selectString) {
                        // The seat code is the digit of the label, for example "5座" gives "5".
                        // Only 2, 4, 5, 6 and 7 are mapped.
                        switch (selectString) {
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
                        tvCarSeat.setText(selectString);
                        tvCarSeat.setTextColor(getResources().getColor(R.color.word_color1));
                    }
                });
                selectStringListPopupWindow.showAtLocation(llAll, Gravity.RIGHT, 0, llAll.getWidth());

            }
        });
        //车型
        tvCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStringListPopupWindow = new SelectStringListPopupWindow(HomeCarUsedReleaseStep02Activity.this, getWindow(), 1);
                selectStringListPopupWindow.setDoActionInterface(new SelectStringListPopupWindow.DoActionInterface() {
                    @Override
                    public void doChoseAction(String selectString) {
                        // Six body types map to codes "01" to "06" in listed order, for example
                        // "SUV" gives "04".
                        switch (selectString) {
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
                        tvCarType.setText(selectString);
                        tvCarType.setTextColor(getResources().getColor(R.color.word_color1));
                    }
                });
                selectStringListPopupWindow.showAtLocation(llAll, Gravity.RIGHT, 0, llAll.getWidth());

            }
        });
        //事故
        iv_accident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag between "1" and "0" and swaps the switch image to match. "1"
                // shows switch_btn_s and makes the accident description required.
                if ("1".equals(sffsgsg)) {
                    iv_accident.setImageResource(R.mipmap.switch_btn_n);
                    sffsgsg = "0";
                } else {
                    iv_accident.setImageResource(R.mipmap.switch_btn_s);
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
                // Stored even when the accident toggle is off. doCommit sends sgms either way and
                // only requires it when the flag is "1".
                sgms = s.toString();
                // Counts characters of the current text, for example "120/1000" after 120
                // characters.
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
                // Vehicle description; doCommit always requires it to be non-empty.
                acms = s.toString();
                tvAcmsNum.setText(s.length() + "/1000");
            }
        });
        // Attached here, after mInit has created both adapters; before this line grid taps do
        // nothing.
        carImageAdapter.setOnItemClickListener(carImageAdapterListener);
        cardImageAdapter.setOnItemClickListener(cardImageAdapterListener);

        btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCommit();
            }
        });
    }

    /**
     * Shows the loading dialog, compresses the chosen image and posts it as multipart field "file"
     * with fileType "0". Each of the three result callbacks dismisses the dialog, so it cannot
     * stay open after a reply.
     */
    private void uploadFile(String path) {
        dialogShow();
        Map<String, String> params = new HashMap<>();
        params.put("fileType", "0");
        // The compressed file is the one uploaded, not the file at the picked path.
        File file = CompressHelper.getDefault(this).compressToFile(new File(path));
        HttpActionImpl.getInstance().postFile(this, URLAPI.UPLOADIMG, params,
                "file", file, new ResponseProgressListener() {
                    @Override
                    public void onSuccess(String result) {
                        dialogDismiss();
                        // Uses the first entry of the reply. getXsdz goes into img, which the grid
                        // displays and previews and which doCommit checks. getFjdz goes into
                        // imgSlt, which is the value doCommit sends.
                        FileInfoBean bean = JsonUtil.getInstance().jsonObj(result, FileInfoBean.class);
                        if (bean.getData() != null) {
                            // Target grid and slot are read when the reply arrives, so they
                            // reflect the last pick tap made before it.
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
                        startActivity(new Intent(HomeCarUsedReleaseStep02Activity.this, LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void inProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //看车地点
        if (resultCode == RESULT_OK && requestCode == 1003) {
            if (data != null) {//返回数据
                kcscode = data.getStringExtra("pid");
                kcsdd = data.getStringExtra("pname");
                kcshicode = data.getStringExtra("cid");
                kcshidd = data.getStringExtra("cname");
                kcqcode = data.getStringExtra("id");
                kcqdd = data.getStringExtra("name");
                // Province and city are joined directly and the district follows a space. For
                // example, pname "A", cname "B" and name "C" show as "AB C".
                tvAreaLook.setText(kcsdd + kcshidd + " " + kcqdd);
                tvAreaLook.setTextColor(getResources().getColor(R.color.word_color1));
            }
        }
        // The picker reports success with its own RESULT_CODE_ITEMS rather than RESULT_OK. Only
        // the first item is uploaded, which matches the single-select mode set in mInit.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            pics = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (pics != null) {
                if (pics.size() != 0) {
                    uploadFile(pics.get(0).path);
                }
            }
        }
    }

    /**
     * Last list returned by the picker; only its first path is used, inside onActivityResult.
     */
    ArrayList<ImageItem> pics = null;

    /**
     * 提交
     */
    private void doCommit() {
        // Checks run in a fixed order: transfer count, displacement, accident text, description,
        // location, transfer count and displacement again, colour, gearbox, seats, body type, then
        // the twelve car photos. The first failure shows its message and returns without sending.
        // For example, a form complete except for colour stops with "请选择车身颜色".
        if (SomeUtil.isStrNull(ghcs)) {
            displayMessage("请填写过户次数");
            return;
        }
        if (SomeUtil.isStrNull(pl)) {
            displayMessage("请填写排量");
            return;
        }
        // Accident text is required only while the toggle flag is "1".
        if ("1".equals(sffsgsg)) {
            if (SomeUtil.isStrNull(sgms)) {
                displayMessage("请填写事故描述文字");
                return;
            }
        }
        if (SomeUtil.isStrNull(acms)) {
            displayMessage("请填写爱车描述");
            return;
        }
        // The submit body; every value is a string, and the first-step values are copied in
        // unchanged.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("cxid", cxid);
        bodyMap.put("clmc", clmc);
        bodyMap.put("qwsj", qwsj);
        bodyMap.put("scspsj", scspsj);
        bodyMap.put("spsdd", spsdd);
        bodyMap.put("spshidd", spshidd);
        bodyMap.put("spscode", spscode);
        bodyMap.put("spshicode", spshicode);
        bodyMap.put("xslc", xslc);
        bodyMap.put("xchsj", xchsj);
        bodyMap.put("sjh", sjh);
        // One check on the province name gates all six location fields, since the picker result
        // sets them together.
        if (SomeUtil.isStrNull(kcsdd)) {
            displayMessage("请选择看车地点");
            return;
        } else {
            bodyMap.put("kcsdd", kcsdd);
            bodyMap.put("kcscode", kcscode);
            bodyMap.put("kcshidd", kcshidd);
            bodyMap.put("kcshicode", kcshicode);
            bodyMap.put("kcqdd", kcqdd);
            bodyMap.put("kcqcode", kcqcode);
        }
        if (SomeUtil.isStrNull(ghcs)) {
            displayMessage("请填写过户次数");
            return;
        } else {
            bodyMap.put("ghcs", ghcs);
        }
        if (SomeUtil.isStrNull(csys)) {
            displayMessage("请选择车身颜色");
            return;
        } else {
            bodyMap.put("csys", csys);
        }
        if (SomeUtil.isStrNull(pl)) {
            displayMessage("请填写车辆排量");
            return;
        } else {
            bodyMap.put("pl", pl);
        }
        if (SomeUtil.isStrNull(bsx)) {
            displayMessage("请选择变速箱");
            return;
        } else {
            bodyMap.put("bsx", bsx);
        }
        if (SomeUtil.isStrNull(zws)) {
            displayMessage("请选择座位数");
            return;
        } else {
            bodyMap.put("zws", zws);
        }
        if (SomeUtil.isStrNull(cx)) {
            displayMessage("请选择车型");
            return;
        } else {
            bodyMap.put("cx", cx);
        }
        //事故
        bodyMap.put("sffsgsg", sffsgsg);
        bodyMap.put("sgms", sgms);
        bodyMap.put("acms", acms);
        //验证
        /**
         * picclzq			车辆	PC-前	必选
         picclzpcq			车辆	PC-侧前	必选
         picclzpzh			车辆	PC-正后	必选
         picclzpch			车辆	PC-侧后	必选

         picclzpcm			车辆	PC-侧面	必选
         picclzpfdjc			车辆	PC-发动机舱	必选
         picclzpzcns			车辆	PC-整车内饰	必选
         picclzpybp			车辆	PC-仪表盘	必选

         picclzpqpzy			车辆	PC-前排座位	必选
         picclzphpzy			车辆	PC-后排座位	必选
         picclzphbx			车辆	PC-后备箱	必选
         picclzplt			车辆	PC-轮胎	必选
         */
        if (!SomeUtil.isStrNull(cardImageData.get(0).getImg())) {
            // Document photos are optional: each key is added only if its slot has an image.
            // Presence is judged by img, but the value sent is imgSlt.
            bodyMap.put("picdjz", cardImageData.get(0).getImgSlt());
        }
        if (!SomeUtil.isStrNull(cardImageData.get(1).getImg())) {
            bodyMap.put("picxsz", cardImageData.get(1).getImgSlt());
        }
        // All twelve car photos are required and are checked in index order, so the first empty
        // slot stops the submit with a single generic message.
        if (!SomeUtil.isStrNull(carImageData.get(0).getImg())) {
            bodyMap.put("picclzq", carImageData.get(0).getImgSlt());
        } else {
            displayMessage("请完善图片上传");
            return;
        }
        if (!SomeUtil.isStrNull(carImageData.get(1).getImg())) {
            bodyMap.put("picclzpcq", carImageData.get(1).getImgSlt());
        } else {
            displayMessage("请完善图片上传");
            return;
        }
        if (!SomeUtil.isStrNull(carImageData.get(2).getImg())) {
            bodyMap.put("picclzpzh", carImageData.get(2).getImgSlt());
        } else {
            displayMessage("请完善图片上传");
            return;
        }
        if (!SomeUtil.isStrNull(carImageData.get(3).getImg())) {
            bodyMap.put("picclzpch", carImageData.get(3).getImgSlt());
        } else {
            displayMessage("请完善图片上传");
            return;
        }
        if (!SomeUtil.isStrNull(carImageData.get(4).getImg())) {
            bodyMap.put("picclzpcm", carImageData.get(4).getImgSlt());
        } else {
            displayMessage("请完善图片上传");
            return;
        }
        if (!SomeUtil.isStrNull(carImageData.get(5).getImg())) {
            bodyMap.put("picclzpfdjc", carImageData.get(5).getImgSlt());
        } else {
            displayMessage("请完善图片上传");
            return;
        }
        if (!SomeUtil.isStrNull(carImageData.get(6).getImg())) {
            bodyMap.put("picclzpzcns", carImageData.get(6).getImgSlt());
        } else {
            displayMessage("请完善图片上传");
            return;
        }
        if (!SomeUtil.isStrNull(carImageData.get(7).getImg())) {
            bodyMap.put("picclzpybp", carImageData.get(7).getImgSlt());
        } else {
            displayMessage("请完善图片上传");
            return;
        }
        if (!SomeUtil.isStrNull(carImageData.get(8).getImg())) {
            bodyMap.put("picclzpqpzy", carImageData.get(8).getImgSlt());
        } else {
            displayMessage("请完善图片上传");
            return;
        }
        if (!SomeUtil.isStrNull(carImageData.get(9).getImg())) {
            bodyMap.put("picclzphpzy", carImageData.get(9).getImgSlt());
        } else {
            displayMessage("请完善图片上传");
            return;
        }
        if (!SomeUtil.isStrNull(carImageData.get(10).getImg())) {
            bodyMap.put("picclzphbx", carImageData.get(10).getImgSlt());
        } else {
            displayMessage("请完善图片上传");
            return;
        }
        if (!SomeUtil.isStrNull(carImageData.get(11).getImg())) {
            bodyMap.put("picclzplt", carImageData.get(11).getImgSlt());
        } else {
            displayMessage("请完善图片上传");
            return;
        }
        // Shown only after every check has passed; each of the three callbacks dismisses it.
        dialogShow();
        // Sends the whole form in one request. The listener handles success, a login-required
        // reply and failure separately.
        HttpActionImpl.getInstance().post_ActionLogin(HomeCarUsedReleaseStep02Activity.this, URLAPI.addesc, bodyMap, false, new ResponseLoginListener() {
            @Override
            public void onSuccess(String result) {
                dialogDismiss();
                // Closes the first step through the application's activity tracking, opens the
                // sale list and finishes this screen, so Back cannot return to a form that was
                // already submitted.
                MyApplication.getInstance().finishActivity(HomeCarUsedReleaseStep01Activity.class);
                startActivity(new Intent(HomeCarUsedReleaseStep02Activity.this, HomeCarUsedSaleListActivity.class));
                finish();
            }

            @Override
            public void onLogin(String result) {
                // Opens login but leaves this screen open, so the filled form is still there to
                // resubmit after signing in.
                dialogDismiss();
                startActivity(new Intent(HomeCarUsedReleaseStep02Activity.this, LoginActivity.class));
            }

            @Override
            public void onFailure(String strMsg) {
                // Shows the server or network message and keeps every entered value, so the user
                // can retry at once.
                dialogDismiss();
                displayMessage(strMsg);
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes different crop values back into the shared ImagePicker singleton so the 1200x800
        // settings from mInit stop applying once this screen is gone. Multi-mode is not reset and
        // stays false.
        ImagePicker.getInstance().setFocusWidth(800);
        ImagePicker.getInstance().setFocusHeight(800);
        ImagePicker.getInstance().setOutPutX(1000);
        ImagePicker.getInstance().setOutPutY(1000);
    }
}
