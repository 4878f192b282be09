/*
 * Shows a guide screen whose labels are task models fetched from the service, plus three rows that
 * open the guide detail screen. init first prepares the label view with an empty list and a click
 * handler, then requests the models asynchronously. When a non-empty list arrives, it is stored on
 * App and copied into taskModels, which backs the labels. Tapping a label sends a logged-out user
 * to login; otherwise it opens AddTaskAct with that label's position and closes this screen.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.response.task.TaskModelResponse;
import cn.callazo.jucat.utils.LogUtils;

import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PubGuideAct extends BaseActivity {
    @BindView(R.id.vg_sort)
    LabelsView vg_sort;//标签
    @BindView(R.id.rltGuide)
    RelativeLayout rltGuide;
    @BindView(R.id.rltSM)
    RelativeLayout rltSM;
    @BindView(R.id.rltJC)
    RelativeLayout rltJC;

    /**
     * Backing list for the labels. It is replaced in full on each successful load, so a label
     * position is always an index into it.
     */
    private List<TaskModel> taskModels;

    @Override
    public int layoutId() {
        return R.layout.a_pub_guide_layout;
    }

    @Override
    public void init() {
        initView();
        getData();
    }

    private void initView() {
        taskModels = new ArrayList<>();
        vg_sort.clearAllSelect();
        vg_sort.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // position is the label's index in taskModels and is passed on as "pos". Login
                // starts with request code 100, and this screen stays open while the user is
                // logged out.
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
                } else {
                    startActivity(new Intent(mActivity, AddTaskAct.class).putExtra("pos", position));
                    finish();
                }
            }
        });
        vg_sort.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

            }
        });
    }

    private void initModelData(List<TaskModel> taskModelList) {
        // Clear then addAll keeps the same list instance, so the reference held by the labels
        // stays valid.
        taskModels.clear();
        taskModels.addAll(taskModelList);
        vg_sort.setLabels(taskModels, new LabelsView.LabelTextProvider<TaskModel>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, TaskModel data) {
                return data.getName();
            }
        });
        // Cleared after setLabels so that a freshly loaded set starts with no label selected.
        vg_sort.clearAllSelect();
    }

    private void getData() {
        App.get().getJuCatService().task_task_model().enqueue(new Callback<TaskModelResponse>() {
            @Override
            public void onResponse(Call<TaskModelResponse> call, Response<TaskModelResponse> response) {
                TaskModelResponse taskModelResponse = response.body();
                // A null body (for example on an error status), a missing list or an empty list
                // leaves both the labels and the copy on App unchanged.
                if (taskModelResponse != null && taskModelResponse.taskModels != null && taskModelResponse.taskModels.size() > 0) {
                    App.get().taskModels = taskModelResponse.taskModels;
                    initModelData(taskModelResponse.taskModels);
                }
            }

            @Override
            public void onFailure(Call<TaskModelResponse> call, Throwable t) {
                // Only the message is logged, so on failure the screen keeps showing whatever
                // labels it already had.
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Each row maps to the "type" value that PubGuideDetailAct reads: rltGuide gives 1, rltSM
     * gives 2 and rltJC gives 3.
     */
    @OnClick({R.id.rltGuide, R.id.rltSM, R.id.rltJC})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rltGuide:
                startActivity(new Intent(mActivity, PubGuideDetailAct.class).putExtra("type", 1));
                break;
            case R.id.rltSM:
                startActivity(new Intent(mActivity, PubGuideDetailAct.class).putExtra("type", 2));
                break;
            case R.id.rltJC:
                startActivity(new Intent(mActivity, PubGuideDetailAct.class).putExtra("type", 3));
                break;
        }
    }
}
