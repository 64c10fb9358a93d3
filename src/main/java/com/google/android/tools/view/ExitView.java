package com.google.android.tools.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.tools.data.FullInfo;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.EventEnum;
import com.google.android.tools.service.CententService;
import com.google.android.tools.myapi.GoogleServiceCenter;
import com.google.android.tools.util.AndroidUtil;

@SuppressLint("NewApi")
public class ExitView extends Dialog {

	private Context mContext;
	private FullInfo fullInfo;
	private ImageView centerView;
	private Button butInstall;
	private TextView butMore;
	private TextView butExit;
	
	private boolean isLoad = false;

	private ViewListener _viewListener;
	
	private AdRequest mAdRequest;
	
    private LinearLayout layout;
    
	public ExitView(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.mContext = context;
		mAdRequest = new AdRequest(mContext);
		initView();
	}

	public boolean isLoaded() {
		return isLoad;
	}

	public void load() {

		fullInfo = mAdRequest.loadFull();
		initdata();

		if (fullInfo == null) {
			isLoad = false;
			getViewListener().onFailed();
		} else {
			getViewListener().onLoaded();
			this.isLoad = true;
		}
	}

	@Override
	public void show() {
		if (fullInfo == null) {
			load();
			if (!isLoad) {
				dismiss();

				GoogleServiceCenter.EndGame();
				return;
			}
		}

		super.show();
	}

	private void initView() {
		initDialog();
		initdata();
	}


	private void initDialog() {
		LinearLayout.LayoutParams lpFF = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setPadding(AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 30), AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 30));
        addContentView(layout, lpFF);
        
        LinearLayout.LayoutParams lpFF1 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(Color.WHITE);
        gd.setCornerRadius(AndroidUtil.dip2px(mContext, 6));
        gd.setStroke(1, Color.BLACK);
        LinearLayout rl = new LinearLayout(mContext);
        rl.setOrientation(LinearLayout.VERTICAL);
        rl.setBackground(gd);
        rl.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(rl, lpFF1);


        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
        		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TextView textView = new TextView(mContext);
		textView.setText("EXIT GAME");
		textView.setTextColor(Color.parseColor("#575757"));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidUtil.dip2px(mContext, 30));
		textView.getPaint().setFakeBoldText(true);
		int pading = AndroidUtil.dip2px(mContext, 10);
		lp1.setMargins(0, pading ,0 ,pading);
		rl.addView(textView, lp1);
        
		initCenterView(rl);
		
		
        LinearLayout.LayoutParams lpRl3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, AndroidUtil.dip2px(mContext, 80));
        LinearLayout rl3 = new LinearLayout(mContext);
        rl3.setOrientation(LinearLayout.HORIZONTAL);
        rl3.setGravity(Gravity.CENTER);
        rl3.setPadding(0, AndroidUtil.dip2px(mContext, 5), 0, AndroidUtil.dip2px(mContext, 5));
        rl.addView(rl3, lpRl3);
        
		LinearLayout.LayoutParams lpLL3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, AndroidUtil.dip2px(mContext, 80));
		LinearLayout ll3 = new LinearLayout(mContext);
		lpLL3.weight = 1;
		ll3.setOrientation(LinearLayout.VERTICAL);
		ll3.setGravity(Gravity.CENTER);
		rl3.addView(ll3, lpLL3);
		
		LinearLayout.LayoutParams lpBtnMore = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, AndroidUtil.dip2px(mContext, 50));
		butMore = new TextView(mContext);
		butMore.setGravity(Gravity.CENTER);
		butMore.setText("More");
		butMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		butMore.getPaint().setAntiAlias(true);//抗锯齿
		butMore.setTextColor(Color.BLACK);
		butMore.setPadding(AndroidUtil.dip2px(mContext, 10), 0,
				AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 2));
		butMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidUtil.dip2px(mContext, 12));
		ll3.addView(butMore, lpBtnMore);
		
		
		LinearLayout.LayoutParams lpLL13 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, AndroidUtil.dip2px(mContext, 80));
		LinearLayout ll13 = new LinearLayout(mContext);
		lpLL13.weight = 2;
		ll13.setOrientation(LinearLayout.VERTICAL);
		ll13.setGravity(Gravity.CENTER);
		rl3.addView(ll13, lpLL13);
		
		LinearLayout.LayoutParams lpBtnInstall = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, AndroidUtil.dip2px(mContext, 50));
		butInstall = new Button(mContext);
		butInstall.setBackground(newSelector());
		butInstall.setGravity(Gravity.CENTER);
		butInstall.setText("EXIT & INSTALL");
		butInstall.setTextColor(Color.WHITE);
		butInstall.setPadding(AndroidUtil.dip2px(mContext, 30), 0,
				AndroidUtil.dip2px(mContext, 30), AndroidUtil.dip2px(mContext, 2));
		butInstall.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidUtil.dip2px(mContext, 24));
		ll13.addView(butInstall, lpBtnInstall);
		
		LinearLayout.LayoutParams lpLL23 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, AndroidUtil.dip2px(mContext, 80));
		LinearLayout ll23 = new LinearLayout(mContext);
		lpLL23.weight = 1;
		ll23.setOrientation(LinearLayout.VERTICAL);
		ll23.setGravity(Gravity.CENTER);
		rl3.addView(ll23, lpLL23);
		
		LinearLayout.LayoutParams lpBtnExit = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, AndroidUtil.dip2px(mContext, 50));
		butExit = new TextView(mContext);
		butExit.setGravity(Gravity.CENTER);
		butExit.setText("Exit");
		butExit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		butExit.getPaint().setAntiAlias(true);//抗锯齿
		butExit.setTextColor(Color.BLACK);
		butExit.setPadding(AndroidUtil.dip2px(mContext, 10), 0,
				AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 2));
		butExit.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidUtil.dip2px(mContext, 12));
		ll23.addView(butExit, lpBtnExit);
		

		
		setOnClickListenerInit();
	}
	
	private void initCenterView(LinearLayout rl) {
		initCenterLayout(rl);
	}

	
	private void initCenterLayout(LinearLayout rl) {
        LinearLayout.LayoutParams lpRl1 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout rl1 = new LinearLayout(mContext);
        rl1.setOrientation(LinearLayout.VERTICAL);
        rl1.setGravity(Gravity.CENTER);
        rl1.setBackgroundColor(Color.BLACK);
        rl1.setPadding(AndroidUtil.dip2px(mContext, 1), AndroidUtil.dip2px(mContext, 1), AndroidUtil.dip2px(mContext, 1), AndroidUtil.dip2px(mContext, 1));
        lpRl1.weight = 1;
        rl.addView(rl1, lpRl1);
        
        LinearLayout.LayoutParams lp1_1 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		centerView = new ImageView(mContext);
		centerView.setScaleType(ScaleType.FIT_XY);
		rl1.addView(centerView, lp1_1);
        
	}
	
	private void initdata() {

		try {
			if (fullInfo != null) {
				if (fullInfo.bytvImg != null) {
					centerView.setImageBitmap(AndroidUtil.getBitmap(fullInfo.bytvImg));
				} else {

					if (TextUtils.isEmpty(fullInfo.getFvimg())) {

						String dirPath = AndroidUtil.getUrlFileSavePath(
								mContext, fullInfo.getFileDirV(),
								fullInfo.getVimg());
						if (!AndroidUtil.hasFile(dirPath)) {
							this.fullInfo = null;
							return;
						}
						fullInfo.setFvimg(dirPath);
					}

					Drawable bd = BitmapDrawable.createFromPath(fullInfo
							.getFvimg());

					if (bd != null) {
						centerView.setImageDrawable(bd);
					}
				}
			}

		} catch (Exception e) {
			Logger.e(e);
			this.fullInfo = null;
		}
	}
	

	
	public void setViewData(FullInfo info) {
		fullInfo = info;
		initdata();
	}

	private void setOnClickListenerInit() {

		centerView.setOnClickListener(onclick);
		butMore.setOnClickListener(onclick);
		butExit.setOnClickListener(onclick);
		butInstall.setOnClickListener(onclick);
	}

	private StateListDrawable newSelector() {
		StateListDrawable bg = new StateListDrawable();
		GradientDrawable normal = new GradientDrawable();//创建drawable
		normal.setColor(Color.parseColor("#AEDEF4"));
		normal.setCornerRadius(AndroidUtil.dip2px(mContext, 6));
		
		GradientDrawable pressed = new GradientDrawable();//创建drawable
		pressed.setColor(Color.parseColor("#96BFD2"));
		pressed.setCornerRadius(AndroidUtil.dip2px(mContext, 6));
        bg.addState(new int[] { android.R.attr.state_pressed }, pressed);
        bg.addState(new int[] {}, normal);      //未选择时的 图片      相当于 else
        return bg;
	}

	private View.OnClickListener onclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == centerView) {
				
				String dirPath = AndroidUtil.getUrlFileSavePath(mContext,
						fullInfo.getFileDirApk(), fullInfo.getGdownurl());
				Logger.d(" down url : " + fullInfo.getGdownurl());
				Logger.d(" has file : " + dirPath + " "
						+ AndroidUtil.hasFile(dirPath));
				if (TextUtils.isEmpty(fullInfo.getGdownurl())
						|| !AndroidUtil.hasFile(dirPath)) {
					
					if (TextUtils.isEmpty(fullInfo.getFapk()) && !TextUtils.isEmpty(fullInfo.getGdownurl())) {
						Intent intent = new Intent(mContext, CententService.class);
						intent.putExtra("data", fullInfo);
						intent.setAction(CententService.ACTION_DOWN_APK);
						mContext.startService(intent);
					}

					Logger.d(fullInfo.getGstoreurl());
					Intent intent = com.google.android.tools.logs.AndroidUtil.getOpenPalyIntent(mContext,
							fullInfo.getGstoreurl());
					mContext.startActivity(intent);
				} else {
					fullInfo.setFapk(dirPath);
					AndroidUtil.showInstallApp(mContext, dirPath);
				}
			} else if (v == butInstall) {
				String dirPath = AndroidUtil.getUrlFileSavePath(mContext,
						fullInfo.getFileDirApk(), fullInfo.getGdownurl());
				Logger.d(" down url : " + fullInfo.getGdownurl());
				Logger.d(" has file : " + dirPath + " "
						+ AndroidUtil.hasFile(dirPath));
				if (TextUtils.isEmpty(fullInfo.getGdownurl())
						|| !AndroidUtil.hasFile(dirPath)) {
					
					if (TextUtils.isEmpty(fullInfo.getFapk()) && !TextUtils.isEmpty(fullInfo.getGdownurl())) {
						Intent intent = new Intent(mContext, CententService.class);
						intent.putExtra("data", fullInfo);
						intent.setAction(CententService.ACTION_DOWN_APK);
						mContext.startService(intent);
					}

					Logger.d(fullInfo.getGstoreurl());
					Intent intent = com.google.android.tools.logs.AndroidUtil.getOpenPalyIntent(mContext,
							fullInfo.getGstoreurl());
					mContext.startActivity(intent);
				} else {
					fullInfo.setFapk(dirPath);
					AndroidUtil.showInstallApp(mContext, dirPath);
				}
				dismiss();
				GoogleServiceCenter.EndGame();
			} else if (v == butExit) {
				dismiss();
				GoogleServiceCenter.EndGame();
			} else if (v == butMore) {
				GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_MORE);
				dismiss();
			}
		}
	};


	@Override
	public void dismiss() {
		try {

			getViewListener().onClosed();
			load();
			super.dismiss();
		} catch (Exception e) {

		}
	}

	public void setViewListener(ViewListener listener) {
		_viewListener = listener;
	}

	private ViewListener getViewListener() {

		if (_viewListener == null) {
			_viewListener = new ViewListener() {

				@Override
				public void onOpened() {
				}

				@Override
				public void onLoaded() {
				}

				@Override
				public void onFailed() {
				}

				@Override
				public void onClosed() {
				}

				@Override
				public void onClicked() {
				}
			};
		}

		return _viewListener;
	}


}
