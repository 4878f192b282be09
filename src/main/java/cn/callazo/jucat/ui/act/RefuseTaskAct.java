/*
 * Shows a task's failure description. It reads a TaskManage from the "task" extra, shows its fail
 * description, turns its img string into thumbnails, and offers buttons that open TaskDetailAct
 * for that task. onCreate binds the views before it reads the extra, and it closes the screen at
 * once if the extra is missing. initView routes all button clicks to this activity's onClick, and
 * tapping a thumbnail shows its bitmap enlarged in a dialog.
 */
package cn.callazo.jucat.ui.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.StatusBarUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RefuseTaskAct extends BaseAct {

	@BindView(R.id.btnBack)
	ImageButton btnBack;

	@BindView(R.id.tvwReason)
	TextView tvwReason;

	@BindView(R.id.lltImg)
	LinearLayout lltImg;

	@BindView(R.id.ll_step)
	LinearLayout ll_step;

	@BindView(R.id.sb_detail_send)
	Button sb_detail_send;

	@BindView(R.id.sb_detail_sendZc)
	Button sbDetailSendZc;


	/**
	 * Set once in onCreate. The early return there guarantees it is non-null for initView and
	 * onClick.
	 */
	private TaskManage taskManage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.HideSystemStatusBar(this);
		setContentView(R.layout.act_task_refuse);
		ButterKnife.bind(this);

		taskManage = (TaskManage)getIntent().getSerializableExtra("task");
		if(taskManage == null){
			App.toast(this,"参数错误");
			finish();
			return;
		}
		initView();
	}

	/**
	 * Wraps the dialog_photo layout around the bitmap. Tapping anywhere on that layout cancels the
	 * dialog.
	 */
	public void imgMax(Bitmap bitmap) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.dialog_photo, null, false);
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		ImageView imageView = view.findViewById(R.id.large_image);
		imageView.setImageBitmap(bitmap);
		dialog.setView(view);
		dialog.show();
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

	private void addGroupImage(List<String> list) {
		// Cleared first, so calling this again replaces the thumbnails instead of adding to them.
		ll_step.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			final ImageView imageView = new ImageView(this);
			// Each thumbnail is 120 dp square, converted to pixels for the device's density.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtil.dip2px(this,120), AppUtil.dip2px(this,120));
			imageView.setLayoutParams(layoutParams);
			GlideApp.with(this).load(list.get(i)).placeholder(R.mipmap.ic_login_logo).into(imageView);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Only a BitmapDrawable can be enlarged; with any other drawable the tap does
					// nothing.
					Bitmap bitmap = imageView.getDrawable() instanceof BitmapDrawable
							? ((BitmapDrawable) imageView.getDrawable()).getBitmap() : null;
					if (bitmap != null) {
						imgMax(bitmap);
					}
				}
			});
			ll_step.addView(imageView);
		}
	}


	private void initView(){

		btnBack.setOnClickListener(this);
		sb_detail_send.setOnClickListener(this);
		sbDetailSendZc.setOnClickListener(this);

		// sbDetailSendZc differs from sb_detail_send only by the extra "from" set to 1. It is
		// shown only when getNum() is at least 2.
		if(taskManage.getNum() >= 2){
			sbDetailSendZc.setVisibility(View.VISIBLE);
		}else {
			sbDetailSendZc.setVisibility(View.GONE);
		}


		tvwReason.setText(taskManage.getFail_descri());

		// An empty or null img hides the image row and stops here. The click listeners above are
		// already set by then.
		if (TextUtils.isEmpty(taskManage.getImg())) {
			lltImg.setVisibility(View.GONE);
			return;
		} else {
			new TypeToken<List<String>>() {
			}.getType();
			// img may be a JSON-style array. Stripping brackets, quotes, newlines and spaces
			// leaves a comma-separated list, so ["p1", "p2"] becomes p1,p2, and the loop below
			// turns each entry into a URL.
			String imgs = taskManage.getImg().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "")
										.replaceAll("\n", "").replaceAll(" ", "");
			if (imgs.contains(",")) {
				String[] arr = imgs.split(",");
				List<String> urlArrList = new ArrayList<>();
				for (int i = 0; i < arr.length; i++) {
					urlArrList.add(arr[i].startsWith("http") ? arr[i] : "http://" + arr[i]);
				}
				if (urlArrList.size() > 0) {
					addGroupImage(urlArrList);
					lltImg.setVisibility(View.VISIBLE);
				} else {
					lltImg.setVisibility(View.GONE);
				}
			} else {
				List<String> urlArrList = new ArrayList<>();
				urlArrList.add(imgs.startsWith("http") ? imgs : "http://" + imgs);
				if (urlArrList.size() > 0) {
					addGroupImage(urlArrList);
					lltImg.setVisibility(View.VISIBLE);
				} else {
					lltImg.setVisibility(View.GONE);
				}
			}
		}
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.btnBack:
				finish();
				break;
			case R.id.sb_detail_send:
				if (App.get().getUser_2() == null) {
					// A logged-out user is sent to login with request code 200 instead of to the
					// detail screen.
					startActivityForResult(new Intent(this, LoginAct.class), 200);
				} else {
					int userid = App.get().getUser_2() != null ? Integer.parseInt(App.get().getUser_2().getUid()) : 0;
					startActivity(new Intent(this, TaskDetailAct.class).putExtra("taskId", taskManage.getId())
							.putExtra("uid", userid).putExtra("type", 1));
				}
				break;
			case R.id.sb_detail_sendZc:
				int userid = App.get().getUser_2() != null ? Integer.parseInt(App.get().getUser_2().getUid()) : 0;
				startActivity(new Intent(this, TaskDetailAct.class).putExtra("taskId", taskManage.getId())
						.putExtra("uid", userid).putExtra("from", 1).putExtra("type", 1));
				break;
		}
	}
}
