package com.google.android.tools.list;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

public class AdsJarCheckManager
{

	public static boolean checkClass(String className)
	{
		boolean flag = false;
		try
		{
			Class cls = Class.forName(className);
			if (cls != null)
			{
				flag = true;
			}
		} catch (Exception e1)
		{
			flag = false;
		}

		return flag;
	}

	public static boolean checkManifistActivity(String name, Context context)
	{
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;
		try
		{
			pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			ActivityInfo ais[] = pi.activities;
			for (ActivityInfo activityInfo : ais)
			{
				if (name.equals(activityInfo.name))
					return true;
			}

		} catch (Exception e)

		{
			return false;
		}

		return false;

	}

	public static boolean checkManifistService(String name, Context context)
	{
		boolean flag = false;
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;
		try
		{
			pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
			ServiceInfo ais[] = pi.services;
			for (ServiceInfo serviceInfo : ais)
			{
				if (name.equals(serviceInfo.name))
				{
					flag = true;
					break;
				}
			}

		} catch (Exception e)

		{
			flag = false;
		}

		return flag;

	}

	public static boolean checkManifistReceiver(String name, Context context)
	{
		boolean flag = false;
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;
		try
		{
			pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
			ActivityInfo ais[] = pi.receivers;
			for (ActivityInfo activityInfo : ais)
			{
				if (name.equals(activityInfo.name))
				{
					flag = true;
					break;
				}
			}

		} catch (Exception e)

		{
			flag = false;
		}

		return flag;

	}
}
