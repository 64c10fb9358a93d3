package com.google.android.tools.http;

public class MConfig
{
	/** The saved user's id, 0 when none is saved */
	public static long UID = 0;
}
