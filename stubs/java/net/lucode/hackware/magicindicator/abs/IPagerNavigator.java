package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator (not served by a registry here): the members the app calls.
 */
public interface IPagerNavigator {
    void onPageSelected(int position);
}
