/*
 * Drives BagAndShopActivity under Robolectric against a GameHttpStub account. Each test seeds the
 * account's props, gifts or diamonds, opens the shop, and taps list rows and dialog buttons. It
 * then checks both the dialog or toast text and the account fields the server side changed. Rows
 * are matched by the text they show rather than by position. Replies that arrive later are waited
 * for with await on a Callable that inspects the latest dialog or toast. Glide's static view-tag
 * fields are reset around every test because all tests share one JVM.
 */
package com.zalterix.avalon.view;

import static com.zalterix.avalon.view.ScreenSteps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.request.target.ViewTarget;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.stub.server.GameHttpStub;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J27: the shop and the bag, opened as the hall's bag and diamond buttons open it (extra
 * showDiamond = true), against the HTTP stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BagAndShopTest {

    /**
     * Created fresh in setUp; tests change its arrays or diamonds before openShop and read them
     * again after the server answered.
     */
    private GameHttpStub.Account user;
    /**
     * Only set by openShop, so list, openBagRow and every findViewById on it must come after that
     * call.
     */
    private BagAndShopActivity shop;

    @Before
    public void setUp() throws Exception {
        GameHttpStub http = TestServers.http();
        TestServers.decodeMedia();
        // The nanoTime suffix makes each login and nickname unique on the shared stub server, so
        // one test's purchases never appear in another test's bag.
        long n = System.nanoTime();
        user = http.addAccount("shop" + n, "pw", "buyer" + n);
        // commit writes synchronously, so the userNo, cookie "c" and nickname are stored before
        // the activity starts; renameCardSendsTheTypedName later reads the same userName key back.
        RuntimeEnvironment.getApplication().getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE).edit()
                .putString("userNo", user.userNo).putString("cookie", "c").putString("userName", user.nickname)
                .commit();
    }

    @After
    public void tearDown() throws Exception {
        // Clears any pay result a test set, so a later test that sets none does not inherit it.
        PayTask.setResultStatus(null);
        // Repeated after each test, not only before the class, because every test's new
        // Application sets the tag again.
        forgetGlideTag();
    }

    /**
     * Each test starts a new Application, whose onCreate sets Glide's view tag once per process;
     * the test JVM is one process for all of them.
     */
    @BeforeClass
    public static void forgetGlideTag() throws Exception {
        // The ternary picks each field's reset value by its name: tagId goes back to null and
        // isTagUsedAtLeastOnce to false.
        for (String name : new String[] {"tagId", "isTagUsedAtLeastOnce"}) {
            Field field = ViewTarget.class.getDeclaredField(name);
            // setAccessible lets the reflective set reach these static fields whatever their
            // declared access; null is passed as the target because they are static.
            field.setAccessible(true);
            field.set(null, name.equals("tagId") ? null : Boolean.FALSE);
        }
    }

    private void openShop() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BagAndShopActivity.class);
        intent.putExtra("showDiamond", true);
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs work it posted while starting.
        shop = Robolectric.buildActivity(BagAndShopActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView list(final int id) throws Exception {
        // Polls until the list exists, is visible and has laid out at least one child; without
        // this, clickRow would scan an empty list and fail with "no row".
        await(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView list = (RecyclerView) shop.findViewById(id);
                return list != null && list.isShown() && list.getChildCount() > 0;
            }
        });
        // Looked up again after the wait rather than kept from the last poll.
        return (RecyclerView) shop.findViewById(id);
    }

    /** Clicks the row whose texts name the given prop. */
    /** Opens the shop's bag and taps the row of the named prop. */
    private void openBagRow(String name) throws Exception {
        // The bag list is only filled after the bag button switches the shop to that tab.
        openShop();
        shop.findViewById(R.id.bag_btn).performClick();
        clickRow(list(R.id.shopuser_recyclerview), name);
    }

    /**
     * Only laid-out children are scanned and the first match wins, so "88" selects the first
     * visible row whose text contains 88 anywhere.
     */
    private static void clickRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test with the missing name instead of silently clicking nothing.
        throw new AssertionError("no row " + name);
    }

    /**
     * A row holding TextViews "A" and "B" yields "A|B|"; callers use contains on this string.
     */
    private static String text(View row) {
        StringBuilder sb = new StringBuilder();
        collect(row, sb);
        return sb.toString();
    }

    /**
     * Walks the tree depth-first. Any TextView subclass, EditText or Button included, adds its
     * text and is not descended into; views that are neither TextView nor ViewGroup add nothing.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /**
     * The latest dialog shown anywhere in the process, which may be an older one until the next
     * dialog opens.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.shop_alert_msg)).getText().toString();
    }

    /**
     * Returns false instead of throwing while no dialog is showing or the shown one lacks the
     * alert message view. await therefore keeps polling until the matching alert replaces, for
     * example, the rename dialog.
     */
    private Callable<Boolean> dialogSays(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = dialog();
                return d != null && d.isShowing() && d.findViewById(R.id.shop_alert_msg) != null
                        && text.equals(message(d));
            }
        };
    }

    @Test
    public void bagListsOwnedPropsAndGifts() throws Exception {
        // Two owned kinds, one prop and one gift, give exactly two rows: the prop row first, the
        // gift row second.
        user.props[4] = 2;
        user.gifts[1] = 3;
        openShop();
        shop.findViewById(R.id.bag_btn).performClick();
        RecyclerView bag = list(R.id.shopuser_recyclerview);
        assertEquals(2, bag.getAdapter().getItemCount());
        assertTrue(text(bag.getChildAt(0)), text(bag.getChildAt(0)).contains("负分清零卡"));
        assertTrue(text(bag.getChildAt(1)), text(bag.getChildAt(1)).contains("星星"));
    }

    @Test
    public void usingAPropSendsPayProps() throws Exception {
        user.props[4] = 2;
        openBagRow("负分清零卡");
        // The confirmation shows synchronously on the row tap. Only the confirm button sends the
        // request, after which the stub lowers the count from 2 to 1.
        assertEquals("确定要使用负分清零卡吗？", message(dialog()));
        dialog().findViewById(R.id.shop_alert_type_one_confirm).performClick();
        await(dialogSays("使用道具成功"));
        assertEquals(1, user.props[4]);
    }

    @Test
    public void renameCardSendsTheTypedName() throws Exception {
        user.props[3] = 1;
        openBagRow("改名卡");
        // The rename field starts with the current nickname that setUp stored.
        EditText name = (EditText) dialog().findViewById(R.id.rename_edit);
        assertEquals(user.nickname, name.getText().toString());
        // Unique per run, so the equality checks cannot pass on a leftover name.
        String newName = "renamed" + System.nanoTime();
        name.setText(newName);
        dialog().findViewById(R.id.rename_confirm).performClick();
        await(dialogSays("使用道具成功"));
        assertEquals(newName, user.nickname);
        assertEquals(0, user.props[3]);
        // Besides the server account, the activity's own stored userName must change too.
        assertEquals(newName, shop.preferences.getString("userName", ""));
    }

    @Test
    public void renameCardWithAnEmptyNameAsksForAName() throws Exception {
        user.props[3] = 1;
        openBagRow("改名卡");
        ((EditText) dialog().findViewById(R.id.rename_edit)).setText("");
        // An empty name is rejected locally with a toast and no request, so the single card stays
        // unused.
        dialog().findViewById(R.id.rename_confirm).performClick();
        assertEquals("请输入正确的昵称!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.props[3]);
    }

    @Test
    public void buyingPropsSpendsDiamonds() throws Exception {
        // 50 diamonds minus 30 left after buying 2 cards means each card costs 10 here.
        user.diamonds = 50;
        openShop();
        shop.findViewById(R.id.props_btn).performClick();
        clickRow(list(R.id.shopprops_recyclerview), "示票卡");
        // The purchase dialog's count field; 2 is typed so both diamonds and prop count reveal the
        // quantity sent.
        EditText count = (EditText) dialog().findViewById(R.id.shop_confirm_input_text);
        count.setText("2");
        dialog().findViewById(R.id.shop_confirm_sure_btn).performClick();
        await(dialogSays("购买成功"));
        assertEquals(30, user.diamonds);
        assertEquals(2, user.props[1]);
    }

    @Test
    public void tooFewDiamondsLeadToTheDiamondTab() throws Exception {
        // The diamonds are never raised here, so confirming the default count must fail with the
        // shortage prompt.
        openShop();
        shop.findViewById(R.id.props_btn).performClick();
        clickRow(list(R.id.shopprops_recyclerview), "示票卡");
        dialog().findViewById(R.id.shop_confirm_sure_btn).performClick();
        await(dialogSays("钻石不足，是否前往商城购买钻石？"));
        // The diamond list is hidden while the props tab is active.
        assertFalse(shop.findViewById(R.id.recycler_view).isShown());
        dialog().findViewById(R.id.shop_alert_type_one_confirm).performClick();
        // Runs the tab switch posted by the confirm tap before checking visibility.
        ShadowLooper.idleMainLooper();
        assertTrue(shop.findViewById(R.id.recycler_view).isShown());
        assertFalse(shop.findViewById(R.id.shopprops_recyclerview).isShown());
        // The failed purchase leaves the prop count at 0.
        assertEquals(0, user.props[1]);
    }

    /** Alipay through AliPayTools to the billing stand-in, told by this test to answer paid. */
    @Test
    public void buyingDiamondsWithAlipayPaid() throws Exception {
        // The status that PayTask reports back for this order.
        PayTask.setResultStatus("9000");
        openShop();
        clickRow(list(R.id.recycler_view), "88");
        dialog().findViewById(R.id.pay_selector_ali).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "支付成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The order info is URL-encoded (%2C is a comma, %22 a quote, %3A a colon); it must carry
        // the product and userNo pair and a total of 6.00.
        assertTrue(PayTask.getLastOrderInfo().contains("avalon.zalterix.6rmb%2C" + user.userNo));
        assertTrue(PayTask.getLastOrderInfo().contains("total_amount%22%3A%226.00"));
    }

    @Test
    public void unpaidAlipayAnswerCreditsNothing() throws Exception {
        // No pay status is set here, so the answer is the cancelled toast and the seeded 7
        // diamonds must stay unchanged.
        user.diamonds = 7;
        openShop();
        clickRow(list(R.id.recycler_view), "88");
        dialog().findViewById(R.id.pay_selector_ali).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "支付已取消".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(7, user.diamonds);
    }

    @Test
    public void weChatPayWithoutWeChatInstalledSaysSo() throws Exception {
        openShop();
        clickRow(list(R.id.recycler_view), "88");
        // Nothing in this test installs WeChat, so the choice must end in the alert instead of a
        // payment.
        dialog().findViewById(R.id.pay_selector_wechat).performClick();
        await(dialogSays("抱歉，该设备未安装微信。请安装后，进行支付或选取其他支付方式。"));
    }

    @Test
    public void advertOpensItsLinkAndCloses() throws Exception {
        // A stored click URL is what this test relies on to make the advert visible on open.
        RuntimeEnvironment.getApplication().getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE).edit()
                .putString("advertClickUrl", "http://ads.example/shop").commit();
        openShop();
        View advert = shop.findViewById(R.id.advert_layout);
        assertTrue(advert.isShown());
        advert.performClick();
        // The shadow records started intents instead of launching them, so the link is read back
        // here.
        Intent link = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://ads.example/shop", link.getDataString());
        shop.findViewById(R.id.close_advert_btn).performClick();
        // The same view reference is checked after closing, so the close button must hide it
        // rather than replace it.
        assertFalse(advert.isShown());
    }
}
