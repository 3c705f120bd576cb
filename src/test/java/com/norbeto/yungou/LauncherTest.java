/*
 * Starts home logged out and checks that its first tab lists shop goods, with a title and a
 * total-needed count of 10.
 */
package com.norbeto.yungou;

import com.norbeto.yungou.ui.activity.MainActivity_;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LauncherTest extends ShopHost {

    @Test
    public void homeTabShowsTheOneYuanZoneGoodsOfTheShop() throws Exception {
        MainActivity_ home = start(MainActivity_.class);
        waitForText(home, "小米手环");
        assertTrue(texts(home).contains("总需人数10"));
    }
}
