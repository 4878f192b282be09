/*
 * Builds the swipe-menu creator for lists that use the yanzhenjie SwipeRecyclerView, giving every
 * row the same delete action.
 */
package cn.callazo.jucat.app.utill;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

public class MenuUtils {

    /**
     * A red "删除" item on the right of every row; the list's OnItemMenuClickListener handles it.
     */
    public static SwipeMenuCreator SideMenu(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        // The creator runs for each row position and adds one item on the right, 70dp wide after
        // conversion through DensityUtil and as tall as the row. No left-side menu is added.
        return (leftMenu, rightMenu, position) -> rightMenu.addMenuItem(new SwipeMenuItem(context)
                .setBackgroundColor(Color.RED)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(DensityUtil.dip2px(context, 70))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
