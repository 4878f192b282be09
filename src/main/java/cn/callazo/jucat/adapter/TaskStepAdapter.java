/*
 * Shows a task's steps in a RecyclerView, one row per TaskDetailStep, laid out by its type. Type 1
 * shows an instruction image, type 2 a sample image plus an upload slot, types 3 and 4 selectable
 * text, type 5 an input box, and type 6 an image with a save button. Tapping an enabled upload
 * slot posts a message with what 2 and the row position to the handler. Images keyed by position
 * in map are shown in the slot on the next bind. Type-5 input boxes are collected in mapDesc,
 * typed text is written back into the step list, and type-2 steps are appended to mapSH.
 */
package cn.callazo.jucat.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.entities.task.TaskDetailStep;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskStepAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TaskDetailStep> taskDetailStepList;
    /**
     * May be null; then the upload slot starts out INVISIBLE and slot taps post nothing.
     */
    private Handler mHandler;
    /**
     * Row position as a decimal string mapped to an image URI, which onBindViewHolder loads into
     * that row's upload slot. It can be replaced through the public field or setMap.
     */
    public HashMap<String, String> map = new HashMap();
    /**
     * Row position as a string mapped to the EditText of each type-5 row, filled as rows are
     * bound.
     */
    public HashMap<String, EditText> mapDesc = new HashMap();
    /**
     * Type-2 steps, appended each time such a row is bound; a step rebound after scrolling is
     * appended again.
     */
    public List<TaskDetailStep> mapSH = new ArrayList<>();

    public TaskStepAdapter(Context context, List<TaskDetailStep> taskDetailStepList, Handler mHandler) {
        this.context = context;
        this.taskDetailStepList = taskDetailStepList;
        this.mHandler = mHandler;
        mapSH.clear();
    }


    /**
     * Returns the live map field itself, the same object onBindViewHolder reads.
     */
    public HashMap<String, String> getMap() {
        List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1,
                               Map.Entry<String, String> o2) {
                return o1.getValue().compareTo(o2.getValue());
            }
        });
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public List<TaskDetailStep> getMapSH() {
        return mapSH;
    }

    public void setMapSH(List<TaskDetailStep> mapSH) {
        this.mapSH = mapSH;
    }

    public HashMap<String, EditText> getMapDesc() {
        return mapDesc;
    }

    public void setMapDesc(HashMap<String, EditText> mapDesc) {
        this.mapDesc = mapDesc;
    }

    void update() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach; RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_detail_content, parent, false);
        TaskHolder taskHolder = new TaskHolder(view);
        return taskHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TaskHolder taskHolder = (TaskHolder) holder;
        final TaskDetailStep task = taskDetailStepList.get(position);
        // Step numbers are one-based: position 0 shows "1", and the label passes position + 1 to
        // AppUtil.numberToChinese.
        taskHolder.tv_step.setText((position + 1) + "");
        if (task.getType() == 1) {
            taskHolder.tv_step_name.setText("步骤" + AppUtil.numberToChinese(position + 1) + " (图文说明)");
            taskHolder.ivPic.setVisibility(View.VISIBLE);
            String pic = task.getContent();
            if (!pic.startsWith("http")) {
                pic = "http://" + pic;
            }
            // Casts the context to Activity, so this adapter must be built with an Activity for
            // type-1 steps.
            UserManager.getInstance().loadTaskImage((Activity) context, taskHolder.ivPic, pic);
            taskHolder.tv_shuju.setVisibility(View.GONE);
            taskHolder.etPubContent.setVisibility(View.GONE);
            taskHolder.rltContent.setVisibility(View.VISIBLE);
            taskHolder.lltImg.setVisibility(View.GONE);

        } else if (task.getType() == 2) {
            taskHolder.tv_step_name.setText("步骤" + AppUtil.numberToChinese(position + 1) + " (审核样张)");
            taskHolder.ivPic.setVisibility(View.VISIBLE);
            String pic = task.getContent();
            if (!pic.startsWith("http")) {
                pic = "http://" + pic;
            }

            GlideApp.with(context).load(pic).placeholder(R.mipmap.ic_login_logo).into(taskHolder.ivPic);
            taskHolder.tv_shuju.setVisibility(View.GONE);
            taskHolder.etPubContent.setVisibility(View.GONE);
            taskHolder.rltContent.setVisibility(View.VISIBLE);
            taskHolder.lltImg.setVisibility(View.VISIBLE);
            taskHolder.ivPicDel.setVisibility(View.GONE);
            if (mHandler == null) {
                taskHolder.ivPicUpload.setVisibility(View.INVISIBLE);
            } else {
                taskHolder.ivPicUpload.setVisibility(View.VISIBLE);
            }

            // Pick state sets whether the slot can be tapped. State 0 enables it only when
            // end_pick_time is above 0, state 2 enables it, and -1 disables and hides it. States
            // 1, 3, 4 and 5 leave the enabled flag as a previous bind of this recycled holder left
            // it.
            if (task.getPick_state() == 0) {
                if (task.getEnd_pick_time() > 0) {
                    taskHolder.ivPicUpload.setEnabled(true);
                }
            } else if (task.getPick_state() == 1) {
            } else if (task.getPick_state() == 2) {
                taskHolder.ivPicUpload.setEnabled(true);
            } else if (task.getPick_state() == 3) {
            } else if (task.getPick_state() == 4) {
            } else if (task.getPick_state() == 5) {
            } else if (task.getPick_state() == -1) {
                taskHolder.ivPicUpload.setEnabled(false);
                taskHolder.ivPicUpload.setVisibility(View.GONE);
            }

            // In states 1 and 3 the slot shows the submitted image, or is hidden when there is
            // none.
            if (task.getPick_state() == 3 || task.getPick_state() == 1) {
                if (TextUtils.isEmpty(task.getPick_img())) {
                    taskHolder.ivPicUpload.setVisibility(View.GONE);
                } else {
                    taskHolder.ivPicUpload.setVisibility(View.VISIBLE);
                    String pic_img = task.getPick_img();
                    if (!pic_img.startsWith("http")) {
                        pic_img = "http://" + pic_img;
                    }
                    GlideApp.with(context).load(pic_img).placeholder(R.mipmap.ic_task_verify_img).into(taskHolder.ivPicUpload);
                }
            }

            if (task.getPick_state() == 4 || task.getPick_state() == 5) {
                taskHolder.ivPicUpload.setVisibility(View.VISIBLE);

                String pic_img = task.getPick_img();
                if (!TextUtils.isEmpty(pic_img)) {
                    if (!pic_img.startsWith("http")) {
                        pic_img = "http://" + pic_img;
                    }
                }
                GlideApp.with(context).load(pic_img).placeholder(R.mipmap.ic_task_verify_img).into(taskHolder.ivPicUpload);
            }

            // In state 0 no submitted image is loaded, so the slot shows the placeholder.
            if (task.get_type() == 1) {
                // This get_type check runs after the pick_state checks, so its visibility wins: 1
                // and 3 show the slot, 2 hides it, and any other value keeps what the checks above
                // set.
                taskHolder.ivPicUpload.setVisibility(View.VISIBLE);

                String pic_img = task.getPick_img();
                if (!TextUtils.isEmpty(pic_img)) {
                    if (!pic_img.startsWith("http")) {
                        pic_img = "http://" + pic_img;
                    }
                }

                if (task.getPick_state() == 0) {
                    // Clearing cancels any Glide load still pending for this recycled view, so it
                    // cannot overwrite the placeholder set on the next line.
                    GlideApp.with(context).clear(taskHolder.ivPicUpload);
                    taskHolder.ivPicUpload.setImageResource(R.mipmap.ic_task_verify_img);
                } else {
                    GlideApp.with(context).load(pic_img).placeholder(R.mipmap.ic_task_verify_img).into(taskHolder.ivPicUpload);
                }
            } else if (task.get_type() == 2) {
                // get_type 2 hides the slot even when a pick_state branch showed it.
                taskHolder.ivPicUpload.setVisibility(View.GONE);
            } else if (task.get_type() == 3) {
                taskHolder.ivPicUpload.setVisibility(View.VISIBLE);

                String pic_img = task.getPick_img();
                if (!TextUtils.isEmpty(pic_img)) {
                    if (!pic_img.startsWith("http")) {
                        pic_img = "http://" + pic_img;
                    }
                }
                GlideApp.with(context).load(pic_img).placeholder(R.mipmap.ic_task_verify_img).into(taskHolder.ivPicUpload);
            }

            // Runs last, so an image recorded in map for this position replaces whatever the slot
            // was given above. Each key is parsed as an int; a non-numeric key throws
            // NumberFormatException. For example, key "2" takes effect only for the third row.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                int iKey = Integer.parseInt(key);
                if (iKey == position) {
                    GlideApp.with(context).load(value).placeholder(R.mipmap.ic_task_verify_img).into(taskHolder.ivPicUpload);
                }
            }
            mapSH.add(task);
            // Only type 6 shows the save button. Types 3 to 5 never set btnSave, so they keep what
            // the recycled holder had.
            taskHolder.btnSave.setVisibility(View.GONE);

        } else if (task.getType() == 3) {
            taskHolder.tv_step_name.setText("步骤" + AppUtil.numberToChinese(position + 1) + " (任务链接)");
            taskHolder.ivPic.setVisibility(View.GONE);
            taskHolder.tv_shuju.setVisibility(View.VISIBLE);
            taskHolder.tv_shuju.setText(task.getContent());
            taskHolder.etPubContent.setVisibility(View.GONE);
            taskHolder.rltContent.setVisibility(View.GONE);

        } else if (task.getType() == 4) {
            taskHolder.tv_step_name.setText("步骤" + AppUtil.numberToChinese(position + 1) + " (复制数据)");
            taskHolder.ivPic.setVisibility(View.GONE);
            taskHolder.tv_shuju.setVisibility(View.VISIBLE);
            taskHolder.tv_shuju.setText(task.getContent());
            taskHolder.etPubContent.setVisibility(View.GONE);
            taskHolder.rltContent.setVisibility(View.GONE);

        } else if (task.getType() == 5) {
            taskHolder.tv_step_name.setText("步骤" + AppUtil.numberToChinese(position + 1) + " (提交信息)");
            taskHolder.ivPic.setVisibility(View.GONE);
            taskHolder.tv_shuju.setVisibility(View.VISIBLE);
            taskHolder.tv_shuju.setText(task.getContent());

            // The input box is editable in state 0 only when end_pick_time is above 0, and in
            // state 2; states 1, 3, 4 and 5 show it read-only; -1 hides it.
            if (task.getPick_state() == 0) {
                if (task.getEnd_pick_time() > 0) {
                    taskHolder.etPubContent.setVisibility(View.VISIBLE);
                    taskHolder.etPubContent.setEnabled(true);
                } else {
                    taskHolder.etPubContent.setVisibility(View.VISIBLE);
                    taskHolder.etPubContent.setEnabled(false);
                }
            } else if (task.getPick_state() == 1) {
                taskHolder.etPubContent.setVisibility(View.VISIBLE);
                taskHolder.etPubContent.setEnabled(false);
            } else if (task.getPick_state() == 2) {
                taskHolder.etPubContent.setVisibility(View.VISIBLE);
                taskHolder.etPubContent.setEnabled(true);
            } else if (task.getPick_state() == 3) {
                taskHolder.etPubContent.setVisibility(View.VISIBLE);
                taskHolder.etPubContent.setEnabled(false);
            } else if (task.getPick_state() == 4) {
                taskHolder.etPubContent.setVisibility(View.VISIBLE);
                taskHolder.etPubContent.setEnabled(false);
            } else if (task.getPick_state() == 5) {
                taskHolder.etPubContent.setVisibility(View.VISIBLE);
                taskHolder.etPubContent.setEnabled(false);
            } else  if (task.getPick_state() == -1) {
                taskHolder.etPubContent.setVisibility(View.GONE);
            }

            // The step content serves as the hint. The text comes from descri, which the holder's
            // watcher keeps in sync with what the user types.
            taskHolder.etPubContent.setHint(task.getContent());
            taskHolder.rltContent.setVisibility(View.GONE);
            taskHolder.etPubContent.setText(task.getDescri());
            // Stores this holder's EditText under the current position; a recycled holder's box
            // can end up stored under more than one position.
            mapDesc.put("" + position, taskHolder.etPubContent);

        } else if (task.getType() == 6) {
            taskHolder.tv_step_name.setText("步骤" + AppUtil.numberToChinese(position + 1) + " (二维码)");
            taskHolder.ivPic.setVisibility(View.VISIBLE);
            String pic = task.getContent();
            if (!pic.startsWith("http")) {
                pic = "http://" + pic;
            }
            GlideApp.with(context).load(pic).placeholder(R.mipmap.ic_login_logo).into(taskHolder.ivPic);
            taskHolder.tv_shuju.setVisibility(View.GONE);
            taskHolder.etPubContent.setVisibility(View.GONE);
            taskHolder.rltContent.setVisibility(View.VISIBLE);
            taskHolder.lltImg.setVisibility(View.VISIBLE);
            taskHolder.ivPicDel.setVisibility(View.GONE);
            taskHolder.ivPicUpload.setVisibility(View.GONE);
            taskHolder.btnSave.setVisibility(View.VISIBLE);
        }

        // Made selectable for every type so text shown in type 3 and 4 rows can be long-pressed
        // and copied.
        taskHolder.tv_shuju.setTextIsSelectable(true);
        taskHolder.tv_shuju.setEnabled(true);
        taskHolder.tv_shuju.setFocusable(true);
        taskHolder.tv_shuju.setLongClickable(true);
        taskHolder.tv_intro.setText(task.getExplain());

        // A new listener is attached on each bind so it captures the step now shown. It opens that
        // step's content image full size through imgMax(String).
        taskHolder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pic = task.getContent();

                if (!pic.startsWith("http")) {
                    pic = "http://" + pic;
                }
                imgMax(pic);
            }
        });

        taskHolder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever ivPic currently displays as "bar_code.jpg"; if its drawable is
                // not a BitmapDrawable or has no bitmap, nothing is saved.
                if (taskHolder.ivPic.getDrawable() instanceof BitmapDrawable){
                    Bitmap bmp = ((BitmapDrawable)taskHolder.ivPic.getDrawable()).getBitmap();
                    if (bmp != null) {
                        BitmapUtils.saveBitmap(context, bmp, "bar_code.jpg");
                    }
                }
            }
        });

        taskHolder.ivPicUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 0 posts the upload request only when end_pick_time is above 0. States 1 to
                // 3 either request an upload (get_type 1 in state 2) or show the submitted image.
                // States 4, 5 and -1 do nothing on tap.
                if (task.getPick_state() == 0) {
                    if (task.getEnd_pick_time() > 0) {
                        Message message = new Message();
                        message.what = 2;
                        // position is the final parameter captured at bind time, so the message
                        // carries the position from the last bind of this holder.
                        message.obj = "" + (position);
                        if (mHandler != null) {
                            mHandler.sendMessage(message);
                        }
                    }
                } else if (task.getPick_state() == 1 || task.getPick_state() == 2 || task.getPick_state() == 3) {
                    if (task.get_type() == 1 && task.getPick_state() == 2) {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = "" + (position);
                        if (mHandler != null) {
                            mHandler.sendMessage(message);
                        }
                    } else {
                        // pic_img may be empty here and is passed to imgMax unchanged in that
                        // case.
                        String pic_img = task.getPick_img();
                        if (!TextUtils.isEmpty(pic_img)) {
                            if (!pic_img.startsWith("http")) {
                                pic_img = "http://" + pic_img;
                            }
                        }
                        imgMax(pic_img);
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return taskDetailStepList.size();
    }


    /**
     * Returns a new list of the steps whose type matches, in list order; e.g. getData(5) gives all
     * input steps. It is empty when none match.
     */
    public List<TaskDetailStep> getData(int type) {
        List<TaskDetailStep> result = new ArrayList<TaskDetailStep>();
        for (TaskDetailStep step : taskDetailStepList) {
            if (step.getType() == type) {
                result.add(step);
            }
        }
        return result;
    }

    /**
     * Shows the bitmap in a dialog built from dialog_photo; a tap on the dialog's root view
     * cancels it.
     */
    public void imgMax(Bitmap bitmap) {
        View imgEntryView = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        ImageView large_image = (ImageView) imgEntryView.findViewById(R.id.large_image);
        large_image.setImageBitmap(bitmap);
        dialog.setView(imgEntryView);
        dialog.show();

        imgEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

    }

    /**
     * Delegates the full-size view of an image URL to UtilsPopWindow.
     */
    public void imgMax(String pic) {
        UtilsPopWindow.imgMax(context, pic);
    }


    /**
     * Inner class, not static, so its watcher can reach the adapter's taskDetailStepList.
     */
    class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_step)
        TextView tv_step;
        @BindView(R.id.tv_step_name)
        TextView tv_step_name;
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        @BindView(R.id.tv_shuju)
        TextView tv_shuju;
        @BindView(R.id.etPubContent)
        EditText etPubContent;
        @BindView(R.id.rltContent)
        RelativeLayout rltContent;
        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.lltImg)
        LinearLayout lltImg;
        @BindView(R.id.ivPicDel)
        ImageView ivPicDel;
        @BindView(R.id.ivPicUpload)
        ImageView ivPicUpload;
        @BindView(R.id.btnSave)
        Button btnSave;



        public TaskHolder(View view) {
            super(view);
            // Must run before the watcher is added below, since etPubContent is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, view);
            // Typed text is kept in the step shown here, so a later rebind shows it again.
            etPubContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Uses the holder's current layout position, so the text goes to whichever
                    // step this recycled holder shows at that moment.
                    taskDetailStepList.get(getLayoutPosition()).setDescri(s.toString());
                }
            });
        }
    }


}
