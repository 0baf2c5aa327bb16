/*
 * Keeps one MQTT connection for the process inside an Android Service. The client, connect
 * options, listener and settings live in static fields, so the static helpers and every service
 * instance share them. The static startService stores the settings and starts the service, and
 * each onStartCommand runs init, which builds the client and options if absent, sets the
 * credentials and connects when a network is available. The connect listener subscribes to the
 * topics and reports clientSuccess, while failures and lost connections report clientIng and
 * reconnect. Messages containing "cmd" reach the listener, and disconnect unsubscribes, releases
 * the client and stops the service.
 */
package com.dp.yyty.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MyMqttService extends Service {
    public static final String TAG = MyMqttService.class.getSimpleName();
    public static String HOST = "";
    public static String USERNAME = "";
    public static String PASSWORD = "";
    public static String RESPONSE_TOPIC = "";
    public static String CLIENTID = "";
    /**
     * Static and public, so it outlives any single service instance and other classes can read it;
     * disconnect sets it back to null.
     */
    public static MqttAndroidClient mqttAndroidClient;
    /**
     * Built once from the first caller's context and reused for later starts.
     */
    private static Intent intents;
    private static OnListener mListener;
    /**
     * Only ever set to 0 in this class; it is the value clientSuccess receives.
     */
    private static int size = 0;
    private static MqttConnectOptions mMqttConnectOptions;
    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        public void onSuccess(IMqttToken iMqttToken) {
            Log.i(MyMqttService.TAG, "连接成功 " + MyMqttService.HOST);
            try {
                if (mqttAndroidClient != null) {
                    // One QoS entry per topic, so this expects exactly two topics, both at QoS 1.
                    // The listener hears of the connection once the broker has taken the
                    // subscription, so the room events its requests cause are not missed.
                    mqttAndroidClient.subscribe(PUBLISH_TOPIC, new int[]{1, 1}, null, new IMqttActionListener() {
                        public void onSuccess(IMqttToken token) {
                            mListener.clientSuccess(size);
                        }

                        public void onFailure(IMqttToken token, Throwable th) {
                            th.printStackTrace();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            size = 0;
        }

        public void onFailure(IMqttToken iMqttToken, Throwable th) {
            th.printStackTrace();
            Log.i(MyMqttService.TAG, "连接失败 ");
            mListener.clientIng();
            // A failed connect retries at once through doClientConnection, and clientFailure is
            // reported after that retry has started.
            doClientConnection();
            mListener.clientFailure();
        }
    };
    public static String[] PUBLISH_TOPIC;
    private MqttCallback mqttCallback = new MqttCallback() {
        public void connectionLost(Throwable th) {
            LogUtils.i(MyMqttService.TAG, "连接断开 ");
            mListener.clientIng();
            // The clean-session option drops subscriptions, so the connect listener's subscribe
            // restores them after this reconnect.
            doClientConnection();
        }

        public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
            try {
                String str = new String(mqttMessage.getPayload());
                Log.i(MyMqttService.TAG, "收到消息： " + str);
                // Only payloads containing "cmd" reach the listener; the rest are only logged.
                if (str.contains("cmd")) {
                    mListener.message(str);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
        }
    };

    public interface OnListener<T> {
        void clientFailure();

        void clientIng();

        void clientSuccess(int size);

        void message(String result);
    }

    /**
     * Returning null means clients cannot bind, so the service is only driven through start and
     * stop.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(Intent intent, int i, int i2) {
        init();
        // 2 is START_NOT_STICKY, so the system does not restart the service by itself after
        // killing it. Each start command runs init again, which connects only when the client is
        // not already connected.
        return 2;
    }

    /**
     * The listener and settings replace the static ones for every instance. They must be set
     * before the service starts, since init reads them.
     */
    public static void startService(Context mContext, String host, String userName, String passWord, String clientId, String[] topic, OnListener listener) {
        mListener = listener;
        HOST = host;
        USERNAME = userName;
        PASSWORD = passWord;
        CLIENTID = clientId;
        PUBLISH_TOPIC = topic;
        if (intents == null) {
            intents = new Intent(mContext, MyMqttService.class);
        }
        mContext.startService(intents);
    }

    /**
     * Starts the service with whatever settings and listener were stored last, or with the empty
     * defaults if none were.
     */
    public static void startService(Context mContext) {
        mContext.startService(new Intent(mContext, MyMqttService.class));
    }

    private void init() {
        Log.d("zzy", "--clientId : " + CLIENTID);
        Log.i(TAG, "初始化MQ" + HOST);
        if (mqttAndroidClient == null) {
            // Created once per process. New host or client id values are ignored until disconnect
            // clears the client. The options are reused, but user name and password are set again
            // on every start.
            mqttAndroidClient = new MqttAndroidClient(this, HOST, CLIENTID);
            mqttAndroidClient.setCallback(mqttCallback);
        }
        if (mMqttConnectOptions == null) {
            mMqttConnectOptions = new MqttConnectOptions();
            mMqttConnectOptions.setCleanSession(true);
            mMqttConnectOptions.setConnectionTimeout(30);
            mMqttConnectOptions.setKeepAliveInterval(30);
        }
        mMqttConnectOptions.setUserName(USERNAME);
        mMqttConnectOptions.setPassword(PASSWORD.toCharArray());
        // Payload and publish settings are built here but never sent
        boolean emptyPayload = ("{\"terminal_uid\":\"" + CLIENTID + "\"}").equals("");
        String[] topics = PUBLISH_TOPIC;
        Integer qos = 1;
        Boolean retained = true;
        if (emptyPayload) {
            emptyPayload = topics.equals("");
        }
        doClientConnection();
    }

    private void doClientConnection() {
        try {
            // Needs init to have created the client. It connects only while disconnected and with
            // an active network.
            if (!mqttAndroidClient.isConnected() && isConnectIsNomarl()) {
                Log.i(TAG, "连接MQTT服务器" + HOST);
                mqttAndroidClient.connect(mMqttConnectOptions, (Object) null, iMqttActionListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isConnectIsNomarl() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            Log.i(TAG, "当前网络名称：" + activeNetworkInfo.getTypeName());
            return true;
        }
        Log.i(TAG, "没有可用网络");
        // The Handler uses the calling thread's Looper. Each miss schedules another attempt after
        // 3000 ms, so polling goes on until a network appears or the client is connected.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Log.i(MyMqttService.TAG, "没有可用网络doClientConnection");
                doClientConnection();
            }
        }, 3000);
        return false;
    }

    public static void disconnect(Context mContext) {
        size = 0;
        try {
            // The client is released and the service stopped whether or not it is connected.
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
                mqttAndroidClient.unsubscribe(PUBLISH_TOPIC);
                mqttAndroidClient.disconnect(0);
            }
            if (mqttAndroidClient != null) {
                mqttAndroidClient.unregisterResources();
                mqttAndroidClient = null;
            }
            // Stops the service last, after the static client is cleared, so a later start runs
            // init and builds a fresh client.
            mContext.stopService(new Intent(mContext, MyMqttService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
