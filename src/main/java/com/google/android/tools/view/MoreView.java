package com.google.android.tools.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.tools.data.MoreInfo;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.service.CententService;
import com.google.android.tools.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreView extends Dialog{

	private Context mContext;
	private LinearLayout layout;
	private ListView listView;

	private List<MoreInfo> moreInfos = new ArrayList<MoreInfo>();
	private MyListAdapter mAdapter;
	private int[] WH = {480,800};
	private int maxListHeight;
	private boolean isLoad = false;
	private AdRequest mAdRequest;

	public MoreView(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		mContext = context;
		mAdRequest = new AdRequest(mContext);
		WH = AndroidUtil.getWidthHeightByInt(mContext);
		maxListHeight = WH[1] - AndroidUtil.dip2px(mContext, 50);
		initView();	
	}

	@Override
	public void show() {
		if(moreInfos==null||moreInfos.size()==0){
			dismiss();
			return;
		}
		super.show();
	}

	public boolean isLoaded(){
		return isLoad;
	}

	public void load(){
		List<MoreInfo> tmps = mAdRequest.loadMore();
		if (tmps!=null&&tmps.size()>0) {
			moreInfos.clear();
			moreInfos.addAll(tmps);
			mAdapter.notifyDataSetChanged();

			isLoad = true;
		}else{
			isLoad = false;
		}
	}

	private void initView(){
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
		layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundColor(Color.TRANSPARENT);
		addContentView(layout, params);

		params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.WHITE);
		gd.setCornerRadius(AndroidUtil.dip2px(mContext, 6));
		gd.setStroke(1, Color.BLACK);
		LinearLayout rootLayout = new LinearLayout(mContext);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundDrawable(gd);
		rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.addView(rootLayout, params);

		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView title = new TextView(mContext);
		title.setText("GAME STORE");
		title.setTextColor(Color.parseColor("#575757"));
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidUtil.dip2px(mContext, 30));
		title.getPaint().setFakeBoldText(true);
		int margin = AndroidUtil.dip2px(mContext, 10);
		params2.setMargins(0, margin, 0, margin);
		rootLayout.addView(title,params2);

		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
		LinearLayout centerLayout = new LinearLayout(mContext);
		centerLayout.setOrientation(LinearLayout.VERTICAL);
		centerLayout.setGravity(Gravity.CENTER);
		centerLayout.setBackgroundColor(Color.parseColor("#79009e8e"));
		rootLayout.addView(centerLayout,params3);

		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
		listView = new ListView(mContext);
		centerLayout.addView(listView,params4);
		mAdapter = new MyListAdapter();
		listView.setAdapter(mAdapter);
	}


	public void setViewData(List<MoreInfo> mores){
		this.moreInfos = mores;
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void dismiss() {
		// reload the list before closing
		try {
			load();
			super.dismiss();
		} catch (Exception e) {
		}

	}

	private class ViewHolder{

		private LinearLayout rootLayout;

		private LinearLayout firstLayout;
		private ImageView firstImage;

		private LinearLayout otherLayout;
		private ImageView iconImage;
		private TextView titleText;
		private TextView contentText;


		public ViewHolder(LinearLayout layout){	
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			rootLayout = new LinearLayout(mContext);
			rootLayout.setOrientation(LinearLayout.VERTICAL);
			layout.addView(rootLayout, params);

			int height = maxListHeight/3;
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,height);
			firstLayout = new LinearLayout(mContext);
			firstLayout.setOrientation(LinearLayout.VERTICAL);
			rootLayout.addView(firstLayout, params1);
			firstLayout.setVisibility(View.GONE);

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,height);
			firstImage = new ImageView(mContext);
			firstImage.setScaleType(ImageView.ScaleType.FIT_XY);
			firstLayout.addView(firstImage, params2);


			height = maxListHeight/3*2/5;
			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,height);
			otherLayout = new LinearLayout(mContext);
			otherLayout.setBackgroundColor(Color.WHITE);
			otherLayout.setOrientation(LinearLayout.HORIZONTAL);
			otherLayout.setGravity(Gravity.CENTER);
			params3.setMargins(1, 1, 1, 1);
			rootLayout.addView(otherLayout, params3);
			otherLayout.setVisibility(View.GONE);

			int margins = 30;
			LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(height-margins,height-margins);
			iconImage = new ImageView(mContext);
			iconImage.setScaleType(ImageView.ScaleType.FIT_XY);
			params4.setMargins(15, 15, 15, 15);
			otherLayout.addView(iconImage, params4);


			LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height-margins);
			LinearLayout textContent = new LinearLayout(mContext);
			params5.weight = 1.0f;
			textContent.setOrientation(LinearLayout.VERTICAL);
			textContent.setGravity(Gravity.CENTER_VERTICAL);
			otherLayout.addView(textContent,params5);

			LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			titleText = new TextView(mContext);
			titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, height/8);
			titleText.setTextColor(Color.BLACK);
			titleText.setMaxLines(1);
			titleText.setMaxEms(40);
			textContent.addView(titleText, params6);

			LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			contentText = new TextView(mContext);
			contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, height/16);
			contentText.setTextColor(Color.BLACK);
			contentText.setMaxLines(3);
			textContent.addView(contentText, params7);

			LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			TextView installText = new TextView(mContext);
			installText.setTextSize(TypedValue.COMPLEX_UNIT_PX, height/8);
			installText.setTextColor(Color.WHITE);
			installText.setText("INSTALL");
			GradientDrawable normal = new GradientDrawable();
			normal.setColor(Color.parseColor("#AEDEF4"));
			normal.setCornerRadius(AndroidUtil.dip2px(mContext, 6));
			installText.setBackgroundDrawable(normal);
			installText.setPadding(AndroidUtil.dip2px(mContext, 15), 0, AndroidUtil.dip2px(mContext, 15), 0);
			params8.setMargins(AndroidUtil.dip2px(mContext, 15), 0, AndroidUtil.dip2px(mContext, 15), 0);
			params8.gravity = Gravity.CENTER;
			otherLayout.addView(installText, params8);

		}

		public void bindData(final MoreInfo moreInfo,boolean isFirst){
			if (moreInfo==null) {
				rootLayout.setVisibility(View.GONE);
			}else{
				firstLayout.setVisibility(isFirst?View.VISIBLE:View.GONE);
				otherLayout.setVisibility(isFirst?View.GONE:View.VISIBLE);
				if (moreInfo.bythImg!=null) {
					firstImage.setImageBitmap(AndroidUtil.getBitmap(moreInfo.bythImg));
				}else{
					if (TextUtils.isEmpty(moreInfo.getFhimg())) {
						String dirPath = AndroidUtil.getUrlFileSavePath(mContext, moreInfo.getFileDirH(),  moreInfo.getHimg());
						if (AndroidUtil.hasFile(dirPath)) {
							moreInfo.setFhimg(dirPath);
						}
					}
					Drawable draw = getDrawableFile(moreInfo.getFhimg());
					if (draw!=null) {
						firstImage.setImageDrawable(draw);
					}else{
						firstLayout.setVisibility(View.GONE);
						otherLayout.setVisibility(View.VISIBLE);
					}
				}
				if (moreInfo.bytiImg!=null) {
					iconImage.setImageBitmap(AndroidUtil.getBitmap(moreInfo.bytiImg));
				}else{
					if (TextUtils.isEmpty(moreInfo.getFiimg())) {
						String dirPath = AndroidUtil.getUrlFileSavePath(mContext, moreInfo.getFileDirI(),  moreInfo.getIimg());
						if (AndroidUtil.hasFile(dirPath)) {
							moreInfo.setFiimg(dirPath);
						}
					}

					Drawable draw = getDrawableFile(moreInfo.getFiimg());
					if (draw!=null) {
						iconImage.setImageDrawable(draw);
					}
				}

				titleText.setText(moreInfo.getGname());
				String content = moreInfo.getGcontent();
				if (content.length()>100) {
					content = content.substring(0, 97) + "...";
				}
				contentText.setText(content);

				rootLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String dirPath = AndroidUtil.getUrlFileSavePath(mContext, moreInfo.getFileDirApk(), moreInfo.getGdownurl());
						Logger.d(" down url : " + moreInfo.getGdownurl());
						Logger.d(" has file : " + dirPath + " " + AndroidUtil.hasFile(dirPath));
						if (TextUtils.isEmpty(moreInfo.getGdownurl())||!AndroidUtil.hasFile(dirPath)) {
							//没有下载过
							if (TextUtils.isEmpty(moreInfo.getFapk())&&!TextUtils.isEmpty(moreInfo.getGdownurl())) {
								Intent intent = new Intent(mContext,CententService.class);
								intent.putExtra("data", moreInfo);
								intent.setAction(CententService.ACTION_DOWN_APK);
								mContext.startService(intent);
							}
							Logger.d(moreInfo.getGstoreurl());
							Intent mIntent = com.google.android.tools.logs.AndroidUtil.getOpenPalyIntent(mContext, moreInfo.getGstoreurl());
							mContext.startActivity(mIntent); 
						}else{
							moreInfo.setFapk(dirPath);
							AndroidUtil.showInstallApp(mContext, dirPath);
							//已经下载过，开启安装
						}
					}
				});
			}
		}


		private Drawable getDrawableFile(String filepath){
			Drawable drawable = null;
			try {
				drawable = BitmapDrawable.createFromPath(filepath);
			} catch (Exception e) {
				Logger.e(e);
			}
			return drawable;
		}

	}




	private class MyListAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			return moreInfos==null?0:moreInfos.size();
		}

		@Override
		public MoreInfo getItem(int position) {
			return moreInfos==null?null:moreInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView==null) {
				LinearLayout layout = new LinearLayout(mContext);
				layout.setGravity(Gravity.CENTER);
				layout.setOrientation(LinearLayout.VERTICAL);
				convertView = layout;
				viewHolder = new ViewHolder(layout);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			final MoreInfo info = getItem(position);
			viewHolder.bindData(info, position==0);
			return convertView;
		}

	}


}
