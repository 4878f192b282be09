/** Stand-in for MagicIndicator (not served): moves an indicator when the caller switches pages itself. */
package net.lucode.hackware.magicindicator;

public class FragmentContainerHelper {
    private final MagicIndicator mIndicator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        mIndicator.onPageSelected(selectedIndex);
        mIndicator.onPageScrolled(selectedIndex, 0, 0);
    }
}
