package net.talrolor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * The device's id and the app's version, for the feedback.
 */
public class DeviceInfo
{
	public static String getDeviceId(Context context)
	{
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * 0 when the package is not found.
	 */
	public static int getVersionCode(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			return 0;
		}
	}
}
