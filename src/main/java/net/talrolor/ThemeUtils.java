package net.talrolor;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ThemeUtils
{
	/**
	 * The colour resource as seen through the context's theme.
	 */
	public static int getColor(Context context, int id)
	{
		return ContextCompat.getColor(context, id);
	}
}
