/*
 * Static helpers that post Intent objects as events on a caller-supplied EventBus, and that open
 * the main screen at a chosen tab. Subscribers match the posted events by action string, and two
 * of the events carry a contact under the "showContact" extra.
 */
package com.mivavan.school.helper;

import android.content.Context;
import android.content.Intent;

import basic.common.model.CloudSXYContact;
import basic.common.util.IntentSXYUtil;

import com.mivavan.school.R;
import com.mivavan.school.ui.common.MainSXYActivity;

import org.greenrobot.eventbus.EventBus;

public class IntentSXYHelper extends IntentSXYUtil {

    /**
     * 封装 EventBus 相关的方法
     */

    public static void sendUpdatePersonBlack(EventBus mEventBus, CloudSXYContact showContact) {
        // The Intent only carries data through EventBus and is never broadcast; a subscriber must
        // compare this exact action string to pick it out.
        Intent intent = new Intent("com.kaixin.instantgame.action.update.black.person.success");
        intent.putExtra("showContact", showContact);
        mEventBus.post(intent);
    }

    public static void sendUpdatePersonBotherSet(EventBus mEventBus, CloudSXYContact showContact) {
        Intent intent = new Intent("com.kaixin.instantgame.action.update.Bother.set.person.success");
        intent.putExtra("showContact", showContact);
        mEventBus.post(intent);
    }

    public static void sendUpdateProfile(EventBus eventBus) {
        Intent intent = new Intent("com.mivavan.school.action.view.update.my.profile.success");
        eventBus.post(intent);
    }

    /**
     * The values 0 to 3 are meant for goToMainTab's indexCode and are sent as the "tab" extra.
     */
    public static final int INDEX_HOMEPAGE = 0;
    public static final int INDEX_COURSE = 1;
    public static final int INDEX_MISSION = 2;
    public static final int INDEX_MINE = 3;

    /**
     * 跳转到首页并切换首页的 tab 页面
     */
    public static void goToMainTab(Context from, int indexCode) {
        // indexCode is passed on unchecked, so a value outside 0 to 3 reaches MainSXYActivity as
        // is.
        Intent intent = new Intent(from, MainSXYActivity.class);
        intent.putExtra("tab", indexCode);
        from.startActivity(intent);
    }
}
