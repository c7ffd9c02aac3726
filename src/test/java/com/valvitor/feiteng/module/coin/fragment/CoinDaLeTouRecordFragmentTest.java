/*
 * Checks that the first account's lotto record list puts records under day headers, with each
 * record's status tag looked up by the end of its title.
 */
package com.valvitor.feiteng.module.coin.fragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CoinDaLeTouRecordFragmentTest extends FragmentTest {

    @Test
    public void listsTheLottoRecordsUnderTheirDays() {
        login("13800000001");
        CoinDaLeTouRecordFragment fragment = new CoinDaLeTouRecordFragment();
        host(fragment);
        // The view is rebuilt after host() has let the data load, so the list is read from a fresh
        // view.
        remakeView();
        // three records on three days
        assertEquals(6, fragment.getAdapter().getData().size());
        assertEquals("等待开奖", tag("大乐透 第14期"));
        assertEquals("谢谢参与", tag("大乐透 第13期"));
        assertEquals("+200FEXC", tag("大乐透 第12期"));
    }
}
