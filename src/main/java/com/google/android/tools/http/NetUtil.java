package com.google.android.tools.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.tools.logs.Logger;
import com.google.android.tools.util.AndroidUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.UUID;

public class NetUtil
{

	public static final String PREFS_NAME = "cname";

	private static final ArrayList<String> REQUIRED_PERMISSIONS = new ArrayList<String>();
	private static final ArrayList<String> OPTIONAL_PERMISSIONS = new ArrayList<String>();

	public static File SDCARD_FILE = null;

	static
	{

		if (AndroidUtil.isSdcardExist())
		{
			SDCARD_FILE = Environment.getExternalStorageDirectory();
		}

		REQUIRED_PERMISSIONS.add("android.permission.INTERNET");
		REQUIRED_PERMISSIONS.add("android.permission.READ_PHONE_STATE");
		REQUIRED_PERMISSIONS.add("android.permission.GET_TASKS");
		REQUIRED_PERMISSIONS.add("android.permission.ACCESS_NETWORK_STATE");
	}

	public static String GetApkVersion(Context servicecontext)
	{
		String version = "Unknown";
		try
		{
			PackageInfo packinfo = servicecontext.getPackageManager()
					.getPackageInfo(servicecontext.getPackageName(), 0);
			version = packinfo.versionName;
		} catch (PackageManager.NameNotFoundException e)
		{
		}
		return version;
	}

	public static boolean isSimReday(Context context)
	{
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY)
		{
			return true;
		}
		return false;
	}

	public static String GetImei(Context context)
	{
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		String clientID = telephonyManager.getDeviceId();

		if (!AndroidUtil.isValidImei(clientID))
		{
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

			if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId.toLowerCase()))
			{
				String wifi = AndroidUtil.getWifiMac(context.getApplicationContext());

				if (TextUtils.isEmpty(wifi))
				{
					clientID = CheckSavedKey(context);
				}
				else
				{
					clientID = wifi;
				}
			}
			else
			{
				clientID = androidId;
			}
		}

		return clientID;
	}

	public static String GetKey(Context context)
	{
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		String clientID = telephonyManager.getDeviceId();

		String imsi = telephonyManager.getSubscriberId();

		if (!AndroidUtil.isValidImei(clientID))
		{
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

			if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId.toLowerCase()))
			{
				String wifi = AndroidUtil.getWifiMac(context.getApplicationContext());

				if (TextUtils.isEmpty(wifi))
				{
					clientID = CheckSavedKey(context);
				}
				else
				{
					clientID = wifi;
				}
			}
			else
			{
				clientID = androidId;
			}
		}

		if (clientID == null)
			clientID = " ";

		if (imsi == null)
			imsi = " ";

		String packageName = context.getPackageName();

		return clientID + "$$" + imsi + "$$" + packageName;
	}

	private static String CheckSavedKey(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String result = settings.getString("key", null);
		if (result == null)
		{
			result = UUID.randomUUID().toString();
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("key", result);
			editor.commit();
		}
		return result;
	}

	public static long getUId(Context context)
	{
		long mUid = 0;
		FileInputStream fis = null;
		try
		{
			byte[] idArray = new byte[8];
			fis = context.openFileInput(NetUtil.PREFS_NAME);
			fis.read(idArray, 0, 8);
			for (int i = 0; i < 8; i++)
			{
				mUid = mUid << 8;
				mUid = mUid + (idArray[i] & 0x00FF);
			}

		} catch (FileNotFoundException e)
		{

		} catch (IOException e)
		{

		} finally
		{
			if (fis != null)
			{
				try
				{
					fis.close();
				} catch (IOException ex)
				{
					mUid = 0;
				}
			}
		}
		return mUid;
	}

	public static void SaveUser(long mUid, String mEmail, Context context)
	{
		try (FileOutputStream fos = context.openFileOutput(NetUtil.PREFS_NAME, Context.MODE_PRIVATE))
		{
			fos.write(ByteBuffer.allocate(8).putLong(mUid).array());
			fos.write(mEmail.getBytes());
		} catch (Exception e)
		{
			Logger.e("save user error .", e);
		}
	}

	public static boolean CheckSavedUserInfo(Context mContext)
	{
		long mId = getUId(mContext);

		MConfig.UID = mId;

		if (mId == 0)
			return false;
		else
			return true;
	}

	public static SharedPreferences getSharedPreferences(Context mContext, String mPreferencesName)
	{
		String sName = "mobclick_agent_online_setting_" + mContext.getPackageName();
		if (!TextUtils.isEmpty(mPreferencesName))
			sName = mPreferencesName;
		return mContext.getSharedPreferences(sName, Context.MODE_PRIVATE);
	}

	public static boolean checkValidRunning(Context manifistMontAgent, boolean INTERNAL_USE)
	{
		boolean validManifest = checkValidManifest(manifistMontAgent);

		boolean validAppKey = hasValidAppKey(INTERNAL_USE);

		return validAppKey && validManifest;
	}

	private static boolean hasValidAppKey(boolean INTERNAL_USE)
	{
		return INTERNAL_USE;
	}

	private static boolean checkValidManifest(Context manifistMontAgent)
	{
		for (String thePermission : REQUIRED_PERMISSIONS)
		{
			if (!AndroidUtil.hasPermission(manifistMontAgent.getApplicationContext(), thePermission))
			{
				return false;
			}
		}

		for (String thePermission : OPTIONAL_PERMISSIONS)
		{
			if (!AndroidUtil.hasPermission(manifistMontAgent.getApplicationContext(), thePermission))
			{
			}
		}

		return true;
	}

	public static String getPlDirPath(Context context, String dir, String fileName)
	{
		boolean sdCardExist = AndroidUtil.isSdcardExist();
		String filePath = "/pl" + (TextUtils.isEmpty(dir) ? "" : File.separator + dir);

		if (sdCardExist)
		{
			filePath = getDir(context) + filePath;
			File file = new File(filePath);
			if (!file.exists())
			{
				file.mkdirs();
			}
		}
		else
		{
			filePath = context.getFilesDir().getAbsolutePath() + filePath;
		}
		return filePath + File.separator + fileName;
	}

	public static String getDir(Context context)
	{
		String s = "";
		File dir = new File(s);
		if (TextUtils.isEmpty(s) || !dir.exists())
		{
			if (AndroidUtil.isSdcardExist())
			{
				String sdDir = SDCARD_FILE.getAbsolutePath();
				String appPkg = "/.Android/data/" + context.getPackageName() + "/";
				String APP_DIR = sdDir + appPkg;
				final String DATA_FILE = "datas";
				s = APP_DIR + DATA_FILE;
			}
			else
			{
				String datas = context.getFilesDir().getAbsolutePath();
				final String DATA_FILE = "/datas";
				s = datas + DATA_FILE;
			}
		}
		dir = new File(s);

		if (!dir.exists())
		{
			dir.mkdirs();
		}
		return s;
	}

}
