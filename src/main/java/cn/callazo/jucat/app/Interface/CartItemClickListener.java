/*
 * Callback for cart rows: item quantity action and row click carrying a sum.
 */
package cn.callazo.jucat.app.Interface;

public interface CartItemClickListener {
    void onItemGetNumClick(int position,Object object);

    void onItemClick(int position, Double sum);
}
