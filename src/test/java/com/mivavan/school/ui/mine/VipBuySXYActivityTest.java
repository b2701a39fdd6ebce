/*
 * Drives the VIP screens against the test server's store. The first test picks the third package
 * and pays, then expects the order to end unpaid, the user to stay a non-member, and the order
 * list to show that one unpaid order. The second test marks the user a member directly in the
 * store and reads the card the member centre shows.
 */
package com.mivavan.school.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

public class VipBuySXYActivityTest extends AppTestBase {

    @Test
    public void anOrderPaidThroughWechatWithoutTheAppStaysUnpaid() throws Exception {
        signIn("13700000803");
        VipBuySXYActivity buy = Robolectric.buildActivity(VipBuySXYActivity.class).setup().get();
        LinearLayout packages = buy.findViewById(R.id.ll_vip);
        // The packages arrive asynchronously, so the test waits for all three rows before clicking
        // the third one (index 2), which puts 268.0 on the pay button.
        waitFor(() -> packages.getChildCount() == 3);
        packages.getChildAt(2).performClick();
        TextView pay = buy.findViewById(R.id.tv_pay);
        assertEquals("立即支付 ¥268.0", pay.getText().toString());
        pay.performClick();
        TextView status = buy.findViewById(R.id.tv_order_status);
        waitFor(() -> "订单未支付".equals(status.getText().toString()));
        assertEquals(0, server.store.usersByPhone.get("13700000803").isMember);

        // 订单管理里是这笔未支付订单
        MineListSXYActivity orders = Robolectric.buildActivity(MineListSXYActivity.class,
                new Intent().putExtra("mode", MineListSXYActivity.MODE_ORDER)).setup().get();
        LinearLayout rows = orders.findViewById(R.id.ll_content);
        // The list fills after a fetch, and exactly one row means the order just created is this
        // user's only order.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(true, ((TextView) rows.getChildAt(0)).getText().toString().contains("年卡会员  ¥268.0"));
        assertEquals(true, ((TextView) rows.getChildAt(0)).getText().toString().endsWith("未支付"));
    }

    @Test
    public void memberCentreShowsTheMembersCard() throws Exception {
        signIn("13700000804");
        // 只有测试自己的调用能让用户成为会员
        Store.User user = server.store.usersByPhone.get("13700000804");
        user.isMember = 1;
        user.category = 4;
        user.vipInfo = new JsonObject();
        user.vipInfo.addProperty("beginTime", "2024-01-01 08:00:00");
        user.vipInfo.addProperty("vipType", 4);
        // The store is changed before the activity is built, so the member fields, with type 4,
        // are in place before the activity starts; type 4 matches the mType extra passed here.
        MemberCenterSXYActivity centre = Robolectric.buildActivity(MemberCenterSXYActivity.class,
                new Intent().putExtra("mType", 4)).setup().get();
        TextView time = centre.findViewById(R.id.tv_vip_time);
        waitFor(() -> time.getText().length() > 0);
        assertEquals("年卡会员", ((TextView) centre.findViewById(R.id.tv_vip_name)).getText().toString());
        assertEquals("有效期：2024-01-01 08:00:00 至 2024-12-31", time.getText().toString());
    }
}
