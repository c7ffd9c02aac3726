/*
 * Checks that the screen opens without finishing itself, using Robolectric alone with no server or
 * login.
 */
package com.valvitor.feiteng.module.coin.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CoinActivityConfigActivityTest {

    @Test
    public void opensAsAPlainScreen() {
        assertFalse(Robolectric.setupActivity(CoinActivityConfigActivity.class).isFinishing());
    }
}
