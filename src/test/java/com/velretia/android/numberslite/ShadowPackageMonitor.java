/*
 * Robolectric puts these empty bodies in place of the hidden PackageMonitor's register overloads
 * and unregister, so nothing is ever registered. isInAndroidSdk = false lets the shadow name, by
 * string, a class outside the public SDK.
 */
package com.velretia.android.numberslite;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On SDK 35 the menu's ShareActionProvider registers a package monitor, which Robolectric's host
 * doesn't support; registering and unregistering do nothing here.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {
	@Implementation
	protected void register(Context context, Looper thread, UserHandle user, boolean externalStorage) {
	}

	@Implementation
	protected void register(Context context, UserHandle user, Handler handler) {
	}

	@Implementation
	protected void unregister() {
	}
}
