/*
 * Callback for a click on a list item at the given position.
 */
package cn.callazo.jucat.app.Interface;

public interface ItemClickListener {
    void onItemClick(int position);
}
