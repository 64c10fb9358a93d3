package com.google.android.tools.list;

import android.content.Context;

import com.google.android.tools.logs.Logger;

public class AdsCheck
{
	public static boolean CheckJarAndManifest(Context context, AdsEnum ads)
	{
		boolean check = false;
		switch (ads)
		{
			case GOOGLE:
				check = (AdsJarCheckManager.checkClass("com.google.android.gms.ads.AdView") && AdsJarCheckManager.checkClass("com.google.android.gms.ads.InterstitialAd") && AdsJarCheckManager
						.checkManifistActivity("com.google.android.gms.ads.AdActivity", context));
				break;
			case CHARTBOOST:
				check = (AdsJarCheckManager.checkClass("com.chartboost.sdk.Chartboost") && AdsJarCheckManager.checkManifistActivity(
						"com.chartboost.sdk.CBImpressionActivity", context));
				break;
			case STARTAPP:
				check = (AdsJarCheckManager.checkClass("com.startapp.android.publish.StartAppSDK") && AdsJarCheckManager.checkManifistActivity(
						"com.startapp.android.publish.list3d.List3DActivity", context) && AdsJarCheckManager.checkManifistActivity(
						"com.startapp.android.publish.OverlayActivity", context) && AdsJarCheckManager.checkManifistActivity(
						"com.startapp.android.publish.FullScreenActivity", context));
				break;

			default:
				check = false;
				break;
		}
		
		Logger.d("java check -> "+ads.toString()+" : "+check);
		return check;
	}

	public enum AdsEnum
	{
		GOOGLE,
		CHARTBOOST, STARTAPP
	}
}
