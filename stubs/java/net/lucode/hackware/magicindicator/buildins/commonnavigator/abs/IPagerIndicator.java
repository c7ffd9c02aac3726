package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * Stand-in for MagicIndicator (not served by a registry here): the members the app calls.
 */
public interface IPagerIndicator {
    /**
     * Moves the indicator under the selected title.
     */
    void onPageSelected(View titleView);
}
