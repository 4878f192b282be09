/*
 * Hosts either the school fragment or the sale fragment in one container, chosen by the "type"
 * extra, and sets the title to match.
 */
package cn.callazo.jucat.ui.act;

import androidx.fragment.app.FragmentTransaction;

import cn.callazo.jucat.R;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.frag.SaleFrag;
import cn.callazo.jucat.ui.frag.SchoolFrag;

public class SchoolNewAct extends BaseActivity {

    BaseFrag baseFrag;
    int type ;
    @Override
    public void init() {
        // Type 0, which is also the default when the extra is absent, selects SchoolFrag; type 1
        // selects SaleFrag with argument 2.
        type = getIntent().getIntExtra("type" , 0);
        if(type == 0){
            setTitle("商学院");
            baseFrag = new SchoolFrag();
        }else if(type ==1 ){
            setTitle("营销素材");
            baseFrag = new SaleFrag(2);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added only while the container is still empty, so a fragment the manager
        // restored there after recreation does not get a second copy beside it.
        if (!baseFrag.isAdded() && getSupportFragmentManager().findFragmentById(R.id.a_school_container) == null)
            transaction.add(R.id.a_school_container, baseFrag).commit();
    }

    @Override
    public int layoutId() {
        return R.layout.a_schoolnew_layout;
    }
}
