/*
 * Reads this app's version name, compares dotted version strings segment by segment as integers,
 * and checks whether a given package is known to the package manager.
 */
package com.elvoza.jrbt.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class VersionHelper {


	private static PackageInfo getPackageInfo(Context context) {
		PackageInfo pi = null;
		try {
			PackageManager pm = context.getApplicationContext()
					.getPackageManager();
			pi = pm.getPackageInfo(context.getApplicationContext()
							.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			return pi;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pi;
	}

	public static String getVersionName(Context context) {

		// Queries the package manager twice. It returns "" rather than null when either the info
		// or its version name is missing.
		if (getPackageInfo(context) != null) {
			String versionName = getPackageInfo(context).versionName;
			if (TextUtils.isEmpty(versionName)) {
				return "";
			} else {
				return versionName;
			}
		} else {
			return "";
		}

	}

	/**
	 * 比较两个以点分隔的版本号，返回 1、0 或 -1
	 */
	public static int compareVersions(String serverVersion, String currentVersionName) {
		// Identical strings return 0 without parsing. Otherwise a non-integer segment throws
		// NumberFormatException.
		if (serverVersion.equals(currentVersionName)) {
			return 0;
		}
		String[] versionArr1 = serverVersion.split("\\.");
		String[] versionArr2 = currentVersionName.split("\\.");
		int idx = 0;
		int minLength = Math.min(versionArr1.length, versionArr2.length);// 取最小长度值
		int diff = 0;
		while (idx < minLength
				&& (diff = Integer.parseInt(versionArr1[idx]) - Integer.parseInt(versionArr2[idx]))== 0) {
			idx++;
		}
		// With a shared prefix, only positive extra segments decide: "1.2.0" vs "1.2" gives 0, and
		// "1.2.1" vs "1.2" gives 1.
		if (diff == 0) {
			for (int i = idx; i < versionArr1.length; i++) {
				if (Integer.parseInt(versionArr1[i]) > 0) {
					return 1;
				}
			}

			for (int i = idx; i < versionArr2.length; i++) {
				if (Integer.parseInt(versionArr2[i]) > 0) {
					return -1;
				}
			}
			return 0;
		} else {
			// diff is the first differing pair, so "1.10" vs "1.9" gives 10 - 9 > 0 and returns 1.
			return diff > 0 ? 1 : -1;
		}
	}

	/**
	 * 检测当前手机是否安装指定的软件
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			// Only NameNotFoundException counts as not installed.
			context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}
