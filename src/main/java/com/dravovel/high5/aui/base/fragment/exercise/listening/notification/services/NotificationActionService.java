/*
 * Relays every intent it receives as a new "LISTENING_ACTION" broadcast, with the incoming
 * intent's action string in the "actionName" extra, so listeners need to register for only one
 * action.
 */
package com.dravovel.high5.aui.base.fragment.exercise.listening.notification.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationActionService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        context.sendBroadcast(new Intent("LISTENING_ACTION").putExtra("actionName", intent.getAction()));
    }
}
