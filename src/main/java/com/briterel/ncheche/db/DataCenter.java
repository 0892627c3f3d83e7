/*
 * Supplies fixed option lists of car attributes. These are seven titles read from string
 * resources, plain label lists, and bean lists that pair codes, price bounds or icons with display
 * labels. Every method is static and builds a new list on each call, so a caller may modify its
 * copy without affecting later calls. List positions follow insertion order.
 */
package com.briterel.ncheche.db;

import android.content.Context;

import com.briterel.ncheche.R;
import com.briterel.ncheche.vo.CarUsedPriceBean;
import com.briterel.ncheche.vo.CarUsedSeatBean;
import com.briterel.ncheche.vo.CarUsedTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作数据接口
 *
 */
public class DataCenter {
    /**
     * A Context is needed because each title is resolved from string resources at call time, so
     * the text follows the device locale. The array always holds seven entries in this fixed
     * order, so any caller that indexes it by position depends on that order.
     */
    public static String[] getCollectTitle(Context context) {
        String[] TITLES = new String[]{context.getString(R.string.item_agency), context.getString(R.string.item_detection), context.getString(R.string.item_maintenance),
                context.getString(R.string.item_insurance), context.getString(R.string.item_car_used), context.getString(R.string.item_car_new), context.getString(R.string.item_headlines)};
        return TITLES;
    }


    /**
     * 得到本地车辆车型*
     */
    public static List<String> getCarType(){
        // Only labels are returned, with no separate codes, so a choice can be identified only by
        // its text or its index. Reordering or inserting entries changes which label an existing
        // index points to.
        List<String> list = new ArrayList<String>();
        list.add("两厢车");
        list.add("三厢车");
        list.add("跑车");
        list.add("SUV");
        list.add("MPV");
        list.add("面包车");
        return  list;
    }

    /**
     * 得到本地车辆颜色*
     */
    public static List<String> getCarColor(){
        List<String> list = new ArrayList<String>();
        list.add("黑色");
        list.add("白色");
        list.add("银灰色");
        list.add("其他");
        return  list;
    }

    /**
     * 得到本地变速箱*
     */
    public static List<String> getCarBox(){
        List<String> list = new ArrayList<String>();
        list.add("手动");
        list.add("自动");
        return  list;
    }

    /**
     * 得到本地座位数*
     */
    public static List<String> getCarSeat(){
        // The labels stop at exactly 7 seats, while getCarUsedSeat labels its last entry as seven
        // or more. The two lists are built separately and neither is derived from the other.
        List<String> list = new ArrayList<String>();
        list.add("2座");
        list.add("4座");
        list.add("5座");
        list.add("6座");
        list.add("7座");
        return  list;
    }

    /**
     * 得到本地车辆类型*
     */
    public static List<String> getCarModel(){
        List<String> list = new ArrayList<String>();
        list.add("小型车");
        list.add("大型车");
        list.add("新能源小型车");
        list.add("新能源大型车");
        return  list;
    }
    /**
     * 得到车辆新旧情况*
     */
    public static List<String> getCarSituation(){
        List<String> resData = new ArrayList<>();
        resData.clear();
        resData.add("优秀");
        resData.add("一般");
        resData.add("较差");
        return resData;
    }

    /**
     * 得到车辆用途*
     */
    public static List<String> getCarUseage(){
        List<String> resData = new ArrayList<>();
        resData.clear();
        resData.add("自用");
        resData.add("公务商用");
        resData.add("营运");
        return resData;
    }

    /**
     * 得到二手车价格需要的范围*
     */
    public static List<CarUsedPriceBean> getCarUsedPrice(){
        List<CarUsedPriceBean> list = new ArrayList<>();
        list.clear();

        // The first entry has both bounds empty and the unlimited label, so index 0 means no price
        // limit. The ranges after it are contiguous: each upper bound equals the next lower bound,
        // for example 3 to 5 and then 5 to 7.
        CarUsedPriceBean car0 = new CarUsedPriceBean("", "", "不限");
        CarUsedPriceBean car1 = new CarUsedPriceBean("0", "3", "3万以下");
        CarUsedPriceBean car2 = new CarUsedPriceBean("3", "5", "3-5万");
        CarUsedPriceBean car3 = new CarUsedPriceBean("5", "7", "5-7万");
        CarUsedPriceBean car4 = new CarUsedPriceBean("7", "9", "7-9万");
        CarUsedPriceBean car5 = new CarUsedPriceBean("9", "12", "9-12万");
        CarUsedPriceBean car6 = new CarUsedPriceBean("12", "16", "12-16万");
        CarUsedPriceBean car7 = new CarUsedPriceBean("16", "20", "16-20万");
        // The last range has only a lower bound of 20 and an empty upper bound, matching its
        // open-ended label.
        CarUsedPriceBean car8 = new CarUsedPriceBean("20", "", "20万以上");

        list.add(car0);
        list.add(car1);
        list.add(car2);
        list.add(car3);
        list.add(car4);
        list.add(car5);
        list.add(car6);
        list.add(car7);
        list.add(car8);

        return  list;
    }

    /**
     * 得到二手车需要的各种车型*
     */
    public static List<CarUsedTypeBean> getCarUsedType(){
        List<CarUsedTypeBean> list = new ArrayList<>();

        // Each entry pairs a two-digit code with a label and a mipmap icon resource. The codes run
        // from 01 to 06 in list order.
        CarUsedTypeBean car01 = new CarUsedTypeBean("01", "两厢轿车", R.mipmap.icon_car_image_01);
        CarUsedTypeBean car02 = new CarUsedTypeBean("02", "三厢车", R.mipmap.icon_car_image_02);
        CarUsedTypeBean car03 = new CarUsedTypeBean("03", "跑车", R.mipmap.icon_car_image_03);
        CarUsedTypeBean car04 = new CarUsedTypeBean("04", "SUV", R.mipmap.icon_car_image_04);
        CarUsedTypeBean car05 = new CarUsedTypeBean("05", "MPV", R.mipmap.icon_car_image_05);
        CarUsedTypeBean car06 = new CarUsedTypeBean("06", "面包车", R.mipmap.icon_car_image_06);

        list.add(car01);
        list.add(car02);
        list.add(car03);
        list.add(car04);
        list.add(car05);
        list.add(car06);
        return  list;
    }

    /**
     * 得到二手车需要的车座*
     */
    public static List<CarUsedSeatBean> getCarUsedSeat(){
        List<CarUsedSeatBean> list = new ArrayList<>();

        CarUsedSeatBean car2 = new CarUsedSeatBean("2", "2座");
        CarUsedSeatBean car4 = new CarUsedSeatBean("4", "4座");
        CarUsedSeatBean car5 = new CarUsedSeatBean("5", "5座");
        CarUsedSeatBean car6 = new CarUsedSeatBean("6", "6座");
        // Code 7 is the open-ended last bucket; its label covers seven seats or more.
        CarUsedSeatBean car7 = new CarUsedSeatBean("7", "7座以上");

        list.add(car2);
        list.add(car4);
        list.add(car5);
        list.add(car6);
        list.add(car7);
        return  list;
    }
}
