/*
 * Robolectric tests for the insurance screens. They check which kinds the tab recommends and at
 * what best rebate, the list of all kinds, sorting an agent list by rebate and by distance, an
 * agent page's collect, share, chat and link actions, and the rebate form's checks and recorded
 * row. The tests seed and read store() tables and reuse DetectionTest's tapLink and text helpers.
 */
package com.briterel.ncheche;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.activity.acc.LoginActivity;
import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.insurance.InsuranceBrowserDetailActivity;
import com.briterel.ncheche.activity.insurance.InsuranceGoodAgentsActivity;
import com.briterel.ncheche.activity.insurance.InsuranceGoodsActivity;
import com.briterel.ncheche.activity.insurance.InsuranceReturnActivity;
import com.briterel.ncheche.activity.minerebate.MineRebatesActivity;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.fragment.InsuranceFragment;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

import static com.briterel.ncheche.DetectionTest.tapLink;
import static com.briterel.ncheche.DetectionTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The insurance tab, all insurance kinds, the agents of a kind, an agent's page, the rebate application. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest extends AppTest {

    private static List<String> shown(Activity a) {
        // Gathers every text in the activity's window.
        return texts(a.getWindow().getDecorView());
    }

    /** Taps the row of the list that shows this text. */
    private static void tapRow(Activity a, String text, int id) {
        // Only rows attached to the RecyclerView are searched, so a row scrolled out of view
        // counts as absent.
        RecyclerView rlv = a.findViewById(R.id.rlv);
        for (int i = 0; i < rlv.getChildCount(); i++) {
            if (texts(rlv.getChildAt(i)).contains(text)) {
                rlv.getChildAt(i).findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static InsuranceBrowserDetailActivity agentPage() {
        // Opens agent 41's page directly, with the id extra that the agent list would pass.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), InsuranceBrowserDetailActivity.class);
        it.putExtra("id", "41");
        InsuranceBrowserDetailActivity page = open(InsuranceBrowserDetailActivity.class, it);
        settle(300);
        return page;
    }

    private static InsuranceReturnActivity form(String flm, String czxm, String cph) {
        // Each call opens a new form, fills the three fields and submits it, then returns the form
        // so the caller can check field errors or whether it finished.
        InsuranceReturnActivity form = open(InsuranceReturnActivity.class, null);
        ((EditText) form.findViewById(R.id.et_return_code)).setText(flm);
        ((EditText) form.findViewById(R.id.et_return_name)).setText(czxm);
        ((EditText) form.findViewById(R.id.et_return_car)).setText(cph);
        form.findViewById(R.id.btn_do).performClick();
        return form;
    }

    @Test
    public void insuranceTabRecommendsGoodsAndListsEveryKindAtItsBestRebate() {
        MainActivity main = open(MainActivity.class, null);
        settle(300);
        main.findViewById(R.id.rbtn_insurance).performClick();
        // The loop keeps the last InsuranceFragment found. tab is reassigned, so the lambda below
        // needs the final copy in root.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof InsuranceFragment ? f.getView() : tab;
        }
        View root = tab;
        // The tab shows the best rebates 15% and 20% but not 18%, while the all-kinds list below
        // shows 18% and 20% but not 15%.
        waitFor(() -> texts(root).contains("最高返点15%") && texts(root).contains("最高返点20%"));
        assertTrue(!texts(root).contains("最高返点18%"));
        assertTrue(texts(root).contains("恭喜130****0001的用户成功返利"));
        root.findViewById(R.id.iv_insurance_action).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("html_detail_article_lm?id=08"));

        root.findViewById(R.id.ll_insurance_more).performClick();
        InsuranceGoodsActivity goods = next(main, InsuranceGoodsActivity.class);
        waitFor(() -> shown(goods).contains("最高返点18%") && shown(goods).contains("最高返点20%"));
        assertTrue(!shown(goods).contains("最高返点15%"));
    }

    @Test
    public void agentsOfAKindSortByRebateAndTheAgentPageCollectsSharesChatsAndLinks() throws Exception {
        loginAs("13800000001", "123456");
        LoginHelper.setIm_id("13800000001");
        InsuranceGoodsActivity goods = open(InsuranceGoodsActivity.class, null);
        waitFor(() -> shown(goods).contains("最高返点18%"));
        tapRow(goods, "最高返点18%", R.id.product_cell_layout1);
        InsuranceGoodAgentsActivity agents = next(goods, InsuranceGoodAgentsActivity.class);
        waitFor(() -> shown(agents).contains("人保车险代理江宁"));
        assertEquals("车险", text(agents, R.id.titlebar_text_title));
        List<String> t = shown(agents);
        // In the first order 平安保险代理南京 comes before 人保车险代理江宁. Tapping tv_discount reverses them.
        assertTrue(t.indexOf("平安保险代理南京") < t.indexOf("人保车险代理江宁") && t.contains("15%") && t.contains("18%"));
        agents.findViewById(R.id.tv_discount).performClick();
        waitFor(() -> shown(agents).indexOf("人保车险代理江宁") < shown(agents).indexOf("平安保险代理南京"));

        tapRow(agents, "平安保险代理南京", R.id.ll_item);
        InsuranceBrowserDetailActivity page = next(agents, InsuranceBrowserDetailActivity.class);
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("html_info_dls?id=41&gps="));
        answered();
        page.findViewById(R.id.tv_collect).performClick();
        waitFor(() -> "已收藏".equals(text(page, R.id.tv_collect)));
        // Agents are collected under type 04, where stations use 03.
        assertEquals(1, store().where("collects", r -> "04".equals(Store.str(r, "lylx")) && "41".equals(Store.str(r, "lyid"))).size());
        page.findViewById(R.id.iv_share).performClick();
        assertEquals("平安保险代理南京", ShareAction.getLastShare().getWeb().getTitle());
        page.findViewById(R.id.tv_customer).performClick();
        // The chat target joins im_dls to the agent id, giving im_dls41.
        assertEquals("im_dls41", shadowOf(page).getNextStartedActivity().getStringExtra("userId"));
        tapLink(web, "03");
        assertEquals("geo:32.05,118.79?q=" + android.net.Uri.encode("平安保险代理南京"), shadowOf(page).getNextStartedActivity().getDataString());
        tapLink(web, "07");
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), comments.getComponent().getClassName());
        // The type 07 link opens the comment list for agent 41 with type 04 in BrowserActivity.
        assertTrue(comments.getStringExtra("url").endsWith("html_detail_commentList?id=41&lylx=04"));
    }

    @Test
    public void rebateApplicationIsRecordedAndListedForTheUser() {
        loginAs("13800000001", "123456");
        InsuranceBrowserDetailActivity page = agentPage();
        page.findViewById(R.id.btn_return).performClick();
        InsuranceReturnActivity form = next(page, InsuranceReturnActivity.class);
        ((EditText) form.findViewById(R.id.et_return_code)).setText("FL0001");
        ((EditText) form.findViewById(R.id.et_return_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_return_car)).setText("苏A12345");
        form.findViewById(R.id.btn_do).performClick();
        // A successful application finishes the form and then opens MineRebatesActivity.
        waitFor(form::isFinishing);
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
        // The row is matched by its code and must record user 1, agent 41 and the plate.
        List<JsonObject> rows = store().where("rebates", r -> "FL0001".equals(Store.str(r, "flm")));
        assertEquals(1, rows.size());
        assertEquals("1", Store.str(rows.get(0), "userId"));
        assertEquals("41", Store.str(rows.get(0), "dpid"));
        assertEquals("苏A12345", Store.str(rows.get(0), "cph"));
        MineRebatesActivity rebates = next(form, MineRebatesActivity.class);
        waitFor(() -> shown(rebates).contains("返利码:FL0001"));
        assertTrue(shown(rebates).contains("平安保险代理南京") && shown(rebates).contains("返利状态:未返利"));
    }

    @Test
    public void rebateApplicationNeedsLoginAFilledFormAndAnUnusedCode() {
        InsuranceBrowserDetailActivity page = agentPage();
        page.findViewById(R.id.btn_return).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800000001", "123456");
        InsuranceReturnActivity empty = form("", "", "");
        // An empty code is flagged on the code field, and an empty name on the name field. The
        // plate is left empty in every later call, yet those reach the code checks.
        assertEquals("请填写返利码", ((EditText) empty.findViewById(R.id.et_return_code)).getError().toString());
        InsuranceReturnActivity noName = form("FL0001", "", "");
        assertEquals("请填写车主姓名", ((EditText) noName.findViewById(R.id.et_return_name)).getError().toString());
        form("FL9999", "张三", "");
        // FL9999 is not among the store's codes, so the app shows the invalid-code toast.
        waitFor(() -> "返利码无效".equals(ShadowToast.getTextOfLatestToast()));
        // A row for user 2 with FL0002 marks that code as used by someone else.
        JsonObject used = new JsonObject();
        used.addProperty("userId", "2");
        used.addProperty("flm", "FL0002");
        store().add("rebates", used);
        InsuranceReturnActivity twice = form("FL0002", "张三", "");
        waitFor(() -> "返利码已使用".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the form open, and no rebate row is written for user 1.
        assertTrue(!twice.isFinishing());
        assertEquals(0, store().where("rebates", r -> "1".equals(Store.str(r, "userId"))).size());
    }

    @Test
    public void agentsSortByTheirDistanceFromTheUsersPosition() {
        // Constants.gps holds longitude then latitude. The distances shown, 0.7km and 12.4km, are
        // measured from this position.
        Constants.gps = "118.7970,32.0484";
        InsuranceGoodAgentsActivity agents = open(InsuranceGoodAgentsActivity.class, new Intent().putExtra("spfl", "01").putExtra("title", "车险"));
        answered();
        agents.findViewById(R.id.tv_distance).performClick();
        answered();
        List<String> t = shown(agents);
        // After tv_distance is tapped, the nearer agent 平安保险代理南京 is listed first.
        assertTrue(t.contains("0.7km") && t.contains("12.4km") && t.indexOf("平安保险代理南京") < t.indexOf("人保车险代理江宁"));
    }
}
