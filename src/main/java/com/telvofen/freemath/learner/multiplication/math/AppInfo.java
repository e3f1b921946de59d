/*
 * Holds the app's store links. getAppData fills STORE_URL and RATE_URL from the fixed STORE_VALUE
 * and the context's package name, and both stay null until it is called; PRIVACY_URL is constant.
 */
package com.telvofen.freemath.learner.multiplication.math;

import android.content.Context;

public class AppInfo {
	public static String STORE_URL;
	public static String RATE_URL;
	public static  final String PRIVACY_URL = "https://privacy-policy.example/privacy-policy/";
	// 1 = Google Play, 2 = Amazon, 3 = Samsung
	public static  final int STORE_VALUE=1;

	public static void getAppData(Context c) {
		// STORE_VALUE is 1, so only the first case runs; a value outside 1 to 3 would leave both
		// links null.
		switch (STORE_VALUE){
		case 1:
			STORE_URL = "https://play.google.com/store/apps/";
 			RATE_URL = "https://play.google.com/store/apps/details?id="+ c
					.getPackageName();
			break;

		case 2:
			STORE_URL = "https://www.amazon.com/";
			RATE_URL = "http://www.amazon.com/gp/mas/dl/android?p="+ c
					.getPackageName();
			break;

		case 3:
			STORE_URL="http://apps.samsung.com/appquery/appDetail.as?appId="+c
					.getPackageName();

			RATE_URL="http://apps.samsung.com/";
			break;
		}

	}
}
