package com.google.android.tools.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.tools.data.FullInfo;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.service.CententService;
import com.google.android.tools.util.AndroidUtil;

public class FirstView extends Dialog{

	private Context mContext;
	private RelativeLayout layout;
	private ImageView centerView;
	private TextView butExit;

	private boolean isFirst = false;
	private Handler mHandler = new Handler();
	private FullInfo fullInfo;
	private ViewListener _viewListener;
	private boolean isLoad = false;
	private AdRequest mAdRequest;

	public FirstView(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		mContext = context;
		mAdRequest = new AdRequest(mContext);
		initView();
	}

	@Override
	public void show() {
		if(fullInfo==null){
			load();
			if(!isLoad){
				dismiss();
				return;
			}
		}
		super.show();
	}

	public boolean isLoaded(){
		return isLoad;
	}

	public void load(){
		fullInfo = mAdRequest.loadFull();
		initdata();
		if(fullInfo == null){
			isLoad = false;
			getViewListener().onFailed();
		}else{
			isLoad = true;
			getViewListener().onLoaded();
		}
	}

	private void initView(){
		initDialog();
		initdata();
	}

	private void initDialog(){

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
		layout = new RelativeLayout(mContext);
		layout.setBackgroundColor(Color.TRANSPARENT);
		addContentView(layout, params);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
		centerView = new ImageView(mContext);
		centerView.setScaleType(ImageView.ScaleType.FIT_XY);
		params1.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(centerView, params1);

		//退出按钮背景
		GradientDrawable normal = new GradientDrawable();
		normal.setColor(Color.parseColor("#AEDEF4"));
		normal.setCornerRadius(AndroidUtil.dip2px(mContext, 50));
		normal.setStroke(3, Color.WHITE);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		butExit = new TextView(mContext);
		butExit.setBackgroundDrawable(normal);
		butExit.setGravity(Gravity.CENTER);
		butExit.setText("X");
		butExit.setTextColor(Color.WHITE);
		butExit.setPadding(AndroidUtil.dip2px(mContext, 10), 0, AndroidUtil.dip2px(mContext, 10), 0);
		butExit.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidUtil.dip2px(mContext, 14));

		params2.setMargins(AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 10));
		params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(butExit, params2);
		butExit.setVisibility(View.VISIBLE);

		setOnClickListenerInit();
	}


	private void initdata(){
		try {
			if (fullInfo!=null) {
				if (this.fullInfo.bytvImg!=null) {
					centerView.setImageBitmap(AndroidUtil.getBitmap(this.fullInfo.bytvImg));
				}else{
					if (TextUtils.isEmpty(this.fullInfo.getFvimg())) {
						String dirPath = AndroidUtil.getUrlFileSavePath(mContext, this.fullInfo.getFileDirV(),  this.fullInfo.getVimg());
						if (!AndroidUtil.hasFile(dirPath)) {
							this.fullInfo = null;
							return;
						}
						this.fullInfo.setFvimg(dirPath);
					}
					Drawable background =  BitmapDrawable.createFromPath(this.fullInfo.getFvimg());
					if (background!=null) {
						centerView.setImageDrawable(background);
					}
				}
			}


		} catch (Exception e) {
			Logger.e(e);
			this.fullInfo = null;
		}
	}



	public void setViewData(FullInfo info){
		this.fullInfo = info;
		initdata();
	}

	//设置点击的监听
	private void setOnClickListenerInit(){
		centerView.setOnClickListener(onclick);
		butExit.setOnClickListener(onclick);
	}

	private View.OnClickListener onclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v==centerView) {
				String dirPath = AndroidUtil.getUrlFileSavePath(mContext, fullInfo.getFileDirApk(), fullInfo.getGdownurl());
				Logger.d(" down url : " + fullInfo.getGdownurl());
				Logger.d(" has file : " + dirPath + " " + AndroidUtil.hasFile(dirPath));
				if (TextUtils.isEmpty(fullInfo.getGdownurl())||!AndroidUtil.hasFile(dirPath)) {
					//没有下载过
					if (TextUtils.isEmpty(fullInfo.getFapk())&&!TextUtils.isEmpty(fullInfo.getGdownurl())) {
						Intent intent = new Intent(mContext,CententService.class);
						intent.putExtra("data", fullInfo );
						intent.setAction(CententService.ACTION_DOWN_APK);
						mContext.startService(intent);
					}
					Logger.d(fullInfo.getGstoreurl());
					Intent mIntent = com.google.android.tools.logs.AndroidUtil.getOpenPalyIntent(mContext, fullInfo.getGstoreurl());
					mContext.startActivity(mIntent); 
				}else{
					fullInfo.setFapk(dirPath);
					AndroidUtil.showInstallApp(mContext, dirPath);
					//已经下载过，开启安装
				}
				getViewListener().onClicked();
			}else if (v==butExit) {
				getViewListener().onClosed();
				dismiss();
			}
		}
	};



	@Override
	public void dismiss() {
		// reload the next ad before closing
		try {
			getViewListener().onClosed();
			load();
			super.dismiss();
		} catch (Exception e) {
		}
	}

	public void setViewListener(ViewListener _viewListener) {
		this._viewListener = _viewListener;
	}

	public void showFirst(){
		isFirst = true;
		butExit.setVisibility(View.GONE);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				isFirst = false;
				butExit.setVisibility(View.VISIBLE);
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						getViewListener().onClosed();
						dismiss();
					}
				}, 20000);
			}
		}, 5000);
		show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK&&isFirst) {
			return false;
		}
		getViewListener().onClosed();
		return super.onKeyDown(keyCode, event);
	}

	private ViewListener getViewListener(){
		if (_viewListener==null) {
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
