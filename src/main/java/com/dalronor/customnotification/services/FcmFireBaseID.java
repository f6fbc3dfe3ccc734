/*
 * Messaging service that reacts to a new registration token by subscribing the app to two topics.
 * onNewToken logs and calls the shared TokenRegistrar, which reads the Firebase instance id and,
 * when it is non-empty, subscribes to a main topic and a debug topic, reporting success as true.
 */
package com.dalronor.customnotification.services;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import kotlin.jvm.internal.Intrinsics;

public class FcmFireBaseID extends FirebaseMessagingService {

    public static final TokenRegistrar registrar = new TokenRegistrar();

    @Override
    public final void onNewToken(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Log.e("TAG", "onNewToken");
        // The boolean result is ignored here.
        registrar.register();
    }

    public static final class TokenRegistrar {
        // Subscribes to the notification topics once an instance id is available.
        public final boolean register() {
            Class<FirebaseMessaging> messagingClass = FirebaseMessaging.class;
            try {
                FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance(FirebaseApp.getInstance());
                String id = instanceId.getId();
                Intrinsics.checkNotNullExpressionValue(id, "getInstance().id");
                // An empty id skips both subscriptions and returns false.
                if (id.length() > 0) {
                    FirebaseMessaging messaging;
                    // getInstance is called while holding the FirebaseMessaging class lock, once
                    // per topic.
                    synchronized (messagingClass) {
                        messaging = FirebaseMessaging.getInstance();
                    }
                    messaging.subscribeToTopic("controlcenter.notificationcenter.oscontrol.ioscontroler");
                    FirebaseMessaging debugMessaging;
                    synchronized (messagingClass) {
                        debugMessaging = FirebaseMessaging.getInstance();
                    }
                    debugMessaging.subscribeToTopic("controlcenter.notificationcenter.oscontrol.ioscontroler.debug");
                    return true;
                }
            } catch (Exception e) {
                Log.e("FirebaseMessaging", e.toString());
            }
            return false;
        }
    }
}
