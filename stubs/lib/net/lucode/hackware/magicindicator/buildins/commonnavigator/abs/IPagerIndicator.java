/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, AndroidX build), not served by any registry:
 * IPagerIndicator, the View drawn over the titles that marks the selected one. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Gets title Views, not the library's PositionData list.
 */
public interface IPagerIndicator {

    /** The title views in order; they share the indicator's coordinate space. */
    void onTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
