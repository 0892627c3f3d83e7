/*
 * Builds every request and page address the app uses as plain strings when the class is first
 * loaded: baseUrl reads and normalises the base, and each constant is that base plus a fixed path.
 * Nothing here contacts the server. Callers pass these strings to the HTTP helper, as
 * HomeAgencyGoodsFragment does with warepagebyfl, or append ids and file names to the prefixes
 * near the end.
 */
package com.briterel.ncheche.constant;

/**
 * Every server address of the app. All of them hang off one base address, read once from the
 * system property "ncheche.base_url" (default http://localhost:8090/); each path is the constant's
 * own name.
 */
public class URLAPI {

    /**
     * Must stay above every constant that uses it: static fields initialise in source order, so a
     * constant declared earlier would read BASE_URL as null and become, for example, "nulllogin".
     */
    private static final String BASE_URL = baseUrl();

    private static String baseUrl() {
        // The property must be set before anything first touches URLAPI; later changes are not
        // seen, since the value is held in a final static field.
        String url = System.getProperty("ncheche.base_url", "http://localhost:8090/");
        return url.endsWith("/") ? url : url + "/";
    }

    // ---------------- 接口 ----------------
    public static final String addesc = BASE_URL + "addesc";
    /**
     * Entries are sorted by name ignoring case, with "_" before letters; a new endpoint goes in
     * its sorted place.
     */
    public static final String bd_list = BASE_URL + "bd_list";
    public static final String bxdlspage = BASE_URL + "bxdlspage";
    public static final String bxtjlist = BASE_URL + "bxtjlist";
    public static final String check_yzm = BASE_URL + "check_yzm";
    public static final String cxwdcl_wd = BASE_URL + "cxwdcl_wd";
    public static final String cxzccs = BASE_URL + "cxzccs";
    public static final String del_tz = BASE_URL + "del_tz";
    public static final String delesc = BASE_URL + "delesc";
    public static final String details_order = BASE_URL + "details_order";
    /**
     * Though one name extends the other, each is a full path of its own; no constant here is built
     * from another.
     */
    public static final String details_order_info = BASE_URL + "details_order_info";
    public static final String findAllBx = BASE_URL + "findAllBx";
    public static final String findesclist = BASE_URL + "findesclist";
    public static final String findfjdqlist = BASE_URL + "findfjdqlist";
    public static final String findggxxlist = BASE_URL + "findggxxlist";
    public static final String findyhqcgllist = BASE_URL + "findyhqcgllist";
    public static final String flxxlist = BASE_URL + "flxxlist";
    public static final String get_yzm = BASE_URL + "get_yzm";
    public static final String getBbxx = BASE_URL + "getBbxx";
    public static final String getescqcpp = BASE_URL + "getescqcpp";
    public static final String getescxq = BASE_URL + "getescxq";
    public static final String getOneOrder = BASE_URL + "getOneOrder";
    public static final String getqxsz = BASE_URL + "getqxsz";
    public static final String getshop = BASE_URL + "getshop";
    public static final String getWzBylm = BASE_URL + "getWzBylm";
    public static final String goods_add = BASE_URL + "goods_add";
    public static final String goods_delete = BASE_URL + "goods_delete";
    public static final String goods_list = BASE_URL + "goods_list";
    public static final String goods_update = BASE_URL + "goods_update";
    public static final String goods_zjg = BASE_URL + "goods_zjg";
    public static final String home = BASE_URL + "home";
    public static final String is_reg_mobile = BASE_URL + "is_reg_mobile";
    /**
     * These share the juhe_ prefix only in name and path; each is still a separate path under
     * BASE_URL.
     */
    public static final String juhe_cxcslb = BASE_URL + "juhe_cxcslb";
    public static final String juhe_cxcxlb = BASE_URL + "juhe_cxcxlb";
    public static final String juhe_cxescgz = BASE_URL + "juhe_cxescgz";
    public static final String juhe_cxjszljjf = BASE_URL + "juhe_cxjszljjf";
    public static final String juhe_cxpplb = BASE_URL + "juhe_cxpplb";
    public static final String juhe_cxserieslb = BASE_URL + "juhe_cxserieslb";
    public static final String juhe_cxsflb = BASE_URL + "juhe_cxsflb";
    public static final String juhe_cxwz = BASE_URL + "juhe_cxwz";
    public static final String login = BASE_URL + "login";
    /**
     * The path keeps the field's exact case, so this resolves to BASE_URL + "MINE_INFO"; UPLOADIMG
     * and SmsSend likewise keep their capitals.
     */
    public static final String MINE_INFO = BASE_URL + "MINE_INFO";
    public static final String new_car_findxclist = BASE_URL + "new_car_findxclist";
    public static final String new_car_findXcqccxi = BASE_URL + "new_car_findXcqccxi";
    public static final String new_car_getallqcpp = BASE_URL + "new_car_getallqcpp";
    public static final String new_car_getcxbypp = BASE_URL + "new_car_getcxbypp";
    public static final String new_car_getXcdpxxxx = BASE_URL + "new_car_getXcdpxxxx";
    public static final String new_car_getxcqcpp = BASE_URL + "new_car_getxcqcpp";
    public static final String news_addpl = BASE_URL + "news_addpl";
    public static final String news_dz = BASE_URL + "news_dz";
    public static final String news_get = BASE_URL + "news_get";
    public static final String news_list = BASE_URL + "news_list";
    public static final String news_pldetail = BASE_URL + "news_pldetail";
    public static final String order_business = BASE_URL + "order_business";
    public static final String order_cancel = BASE_URL + "order_cancel";
    public static final String order_confirm = BASE_URL + "order_confirm";
    public static final String order_cwdb = BASE_URL + "order_cwdb";
    public static final String order_deleteddjl = BASE_URL + "order_deleteddjl";
    public static final String order_gwc = BASE_URL + "order_gwc";
    public static final String order_list = BASE_URL + "order_list";
    public static final String order_nogwc = BASE_URL + "order_nogwc";
    public static final String order_refund = BASE_URL + "order_refund";
    public static final String order_refund_details = BASE_URL + "order_refund_details";
    public static final String order_refund_list = BASE_URL + "order_refund_list";
    public static final String password = BASE_URL + "password";
    public static final String pay = BASE_URL + "pay";
    public static final String rebate_apply = BASE_URL + "rebate_apply";
    public static final String register = BASE_URL + "register";
    public static final String saveThreePart = BASE_URL + "saveThreePart";
    public static final String savewdcl_wd = BASE_URL + "savewdcl_wd";
    public static final String savewzjl_wd = BASE_URL + "savewzjl_wd";
    public static final String scwdcl_wd = BASE_URL + "scwdcl_wd";
    public static final String select_tjyl = BASE_URL + "select_tjyl";
    public static final String select_wd = BASE_URL + "select_wd";
    public static final String selectwdjz_wd = BASE_URL + "selectwdjz_wd";
    public static final String selectwzjl_wd = BASE_URL + "selectwzjl_wd";
    public static final String shop_getYysj = BASE_URL + "shop_getYysj";
    public static final String shoppage = BASE_URL + "shoppage";
    public static final String SmsSend = BASE_URL + "SmsSend";
    public static final String thirdLoginCheck = BASE_URL + "thirdLoginCheck";
    public static final String tzpage_tz = BASE_URL + "tzpage_tz";
    public static final String update = BASE_URL + "update";
    public static final String updateesc = BASE_URL + "updateesc";
    public static final String updatesqdl = BASE_URL + "updatesqdl";
    public static final String updatewdjz_wd = BASE_URL + "updatewdjz_wd";
    public static final String UPLOADIMG = BASE_URL + "UPLOADIMG";
    public static final String warepagebyfl = BASE_URL + "warepagebyfl";
    public static final String wdsc = BASE_URL + "wdsc";
    public static final String ydtz_tz = BASE_URL + "ydtz_tz";
    public static final String yj_saveyjfk = BASE_URL + "yj_saveyjfk";

    // ---------------- 网页 ----------------
    // Callers append the record id (and further "&key=value" pairs) to these prefixes.
    public static final String html_detail_advDetail = BASE_URL + "html_detail_advDetail?id=";
    public static final String html_detail_article_lm = BASE_URL + "html_detail_article_lm?id=";
    public static final String html_detail_commentList = BASE_URL + "html_detail_commentList?id=";
    public static final String html_detail_inform = BASE_URL + "html_detail_inform?id=";
    public static final String html_detail_news = BASE_URL + "html_detail_news?id=";
    public static final String html_detail_register = BASE_URL + "html_detail_register?id=";
    public static final String html_info_cwdb = BASE_URL + "html_info_cwdb?id=";
    public static final String html_info_dls = BASE_URL + "html_info_dls?id=";
    public static final String html_info_esc = BASE_URL + "html_info_esc?id=";
    public static final String html_info_jcz = BASE_URL + "html_info_jcz?id=";
    public static final String html_info_wxd = BASE_URL + "html_info_wxd?id=";
    public static final String html_info_xc = BASE_URL + "html_info_xc?id=";
    /**
     * Unlike the prefixes above it ends without "?id=", so appending an id as with them would not
     * form an id parameter.
     */
    public static final String html_share = BASE_URL + "html_share";
    // Files the server serves (the update package): callers append the file name.
    public static final String files = BASE_URL + "files/";
}
