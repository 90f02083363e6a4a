/*
 * Reads this app's own package record from the package manager and exposes its version name, its
 * int version code and its long version code as Context extensions. Each public reader goes
 * through getInfo. A failed package lookup becomes an empty string or zero instead of an
 * exception.
 */
package com.solrobex.share.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

fun Context.getVersionName(): String {
    return try {
        getInfo().versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}

fun Context.getVersionCode(): Int {
    return try {
        getInfo().versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}

fun Context.getVersionCodeLong(): Long {
    return try {
        PackageInfoCompat.getLongVersionCode(getInfo())
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}

private fun Context.getInfo(): PackageInfo {
    // From Android 13 the PackageInfoFlags overload of getPackageInfo is used, and older releases
    // take the plain int flag 0.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(0),
        )
    } else {
        packageManager.getPackageInfo(packageName, 0)
    }
}
