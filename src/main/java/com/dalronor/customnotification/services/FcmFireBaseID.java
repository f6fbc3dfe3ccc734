package com.dalronor.customnotification.services;

import android.util.Log;

import actions.StringAction;

import appcore.DefaultApp;

import checks.NullChecks;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import continuations.StringContinuation;

public class FcmFireBaseID extends FirebaseMessagingService {

    public static final TokenRegistrar registrar = new TokenRegistrar();

    @Override
    public final void e(String p0) {
        NullChecks.checkParameterNotNull(p0, "p0");
        Log.e("TAG", "onNewToken");
        registrar.register();
    }

    public static final class TokenRegistrar {
        // Subscribes to the notification topics once an instance id is available.
        public final boolean register() {
            Class<FirebaseMessaging> messagingClass = FirebaseMessaging.class;
            try {
                com.google.firebase.iid.a_2 iidHolder = FirebaseInstanceId.j;
                FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance(DefaultApp.get());
                FirebaseInstanceId.c(instanceId.b);
                if (instanceId.n(instanceId.i())) {
                    // The g check and the m(0L) call run under the instance lock, so they act as
                    // one step against other code that locks the same instance.
                    synchronized (instanceId) {
                        if (!instanceId.g) {
                            instanceId.m(0L);
                        }
                    }
                }
                String id = instanceId.e();
                NullChecks.checkValueNotNull(id, "getInstance().id");
                // An empty id subscribes to nothing and returns false.
                if (id.length() > 0) {
                    com.google.firebase.messaging.a_2 messagingHolder = FirebaseMessaging.n;
                    FirebaseMessaging messaging;
                    // getInstance runs under the FirebaseMessaging class lock, which is taken
                    // separately for each subscription.
                    synchronized (messagingClass) {
                        messaging = FirebaseMessaging.getInstance(DefaultApp.get());
                    }
                    messaging.i.p(new StringContinuation("controlcenter.notificationcenter.oscontrol.ioscontroler", 3));
                    FirebaseMessaging debugMessaging;
                    synchronized (messagingClass) {
                        debugMessaging = FirebaseMessaging.getInstance(DefaultApp.get());
                    }
                    debugMessaging.i.p(new StringAction("controlcenter.notificationcenter.oscontrol.ioscontroler.debug", 3));
                    return true;
                }
            } catch (Exception e) {
                Log.e("FirebaseMessaging", e.toString());
            }
            return false;
        }
    }
}
