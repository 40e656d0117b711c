/*
 * Listens for connectivity broadcasts and, only while the controller is Ready, passes the current
 * connection kind to the web view.
 */
package com.ironsource.sdk.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.environment.DeviceStatus;
import com.ironsource.sdk.data.SSAEnums;

class NetworkChangeReceiver extends BroadcastReceiver {

	final IronSourceWebView webView;

	NetworkChangeReceiver(IronSourceWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts that arrive in any other controller state are ignored.
		if (this.webView.controllerState == SSAEnums.ControllerState.Ready) {
			String networkConnectionState = "none";
			// Wifi is checked before 3G, so a device reporting both is labelled "wifi"; neither
			// gives "none".
			if (DeviceStatus.isWifiConnected(context)) {
				networkConnectionState = "wifi";
			} else if (DeviceStatus.is3GConnected(context)) {
				networkConnectionState = "3g";
			}

			this.webView.setNetworkConnectionState(networkConnectionState);
		}

	}
}
