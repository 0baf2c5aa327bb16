/*
 * Wraps one MqttAndroidClient in a plain object, not an Android service, and keeps the connection
 * settings and listener in instance fields. startService stores the settings, builds the client
 * and connect options if they are absent, then calls doClientConnection. That method connects only
 * while disconnected and while a network is active, and otherwise polls every three seconds. A
 * successful connect subscribes to the topic array and then reports clientSuccess, while a failed
 * connect or a lost connection reports clientIng and tries again. Payloads containing "cmd" go to
 * the listener's message method, and disconnect tears the client down.
 */
package com.dp.yyty.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class LiveMqttService {
    private Context mContext;
    private Intent intents;
    /**
     * Passed to clientSuccess. Every assignment in this class sets it to 0, after each connect and
     * each disconnect.
     */
    private int size = 0;
    public MqttAndroidClient mqttAndroidClient;
    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        public void onSuccess(IMqttToken iMqttToken) {
            Log.i("zzy", "连接成功 " + LiveMqttService.this.HOST);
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
            // Runs right after the subscribe request is sent and before its callback, so
            // clientSuccess sees the reset value.
            size = 0;
        }

        public void onFailure(IMqttToken iMqttToken, Throwable th) {
            th.printStackTrace();
            Log.i("zzy", "连接失败 ");
            mListener.clientIng();
            // The retry is itself asynchronous, so clientFailure is reported once a new attempt
            // has started, not after it ends.
            doClientConnection();
            mListener.clientFailure();
        }
    };
    public String[] PUBLISH_TOPIC;
    public String RESPONSE_TOPIC;
    public String CLIENTID;
    public String PASSWORD;
    public String HOST;
    public String USERNAME;
    private OnListener mListener;
    private MqttCallback mqttCallback = new MqttCallback() {
        public void connectionLost(Throwable th) {
            LogUtils.i("zzy", "连接断开 ");
            mListener.clientIng();
            // With a clean session the broker keeps no subscriptions, so the subscribe in the
            // connect listener restores them after this reconnect.
            doClientConnection();
        }

        public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
            try {
                // Decoded with the platform default charset.
                String str = new String(mqttMessage.getPayload());
                Log.i("zzy", "收到消息： " + str);
                // A plain substring test; payloads without "cmd" are only logged.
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
    private MqttConnectOptions mMqttConnectOptions;

    public interface OnListener<T> {
        void clientFailure();

        void clientIng();

        void clientSuccess(int size);

        void message(String result);
    }

    /**
     * The listener must be set here before any connect callback fires. Settings are overwritten on
     * each call, but the client and options are only built while null. A new host or client id
     * therefore waits for disconnect, and because the options are never cleared, the user name and
     * password stay those of the first call.
     */
    public void startService(Context context, String host, String userName, String passWord, String clientId, String[] topic, OnListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.HOST = host;
        this.USERNAME = userName;
        this.PASSWORD = passWord;
        this.CLIENTID = clientId;
        this.PUBLISH_TOPIC = topic;
        Log.i("zzy", "初始化MQ" + this.HOST);
        if (this.mqttAndroidClient == null) {
            this.mqttAndroidClient = new MqttAndroidClient(this.mContext, this.HOST, this.CLIENTID);
            this.mqttAndroidClient.setCallback(this.mqttCallback);
        }
        if (this.mMqttConnectOptions == null) {
            this.mMqttConnectOptions = new MqttConnectOptions();
            this.mMqttConnectOptions.setCleanSession(true);
            this.mMqttConnectOptions.setConnectionTimeout(30);
            this.mMqttConnectOptions.setKeepAliveInterval(30);
            this.mMqttConnectOptions.setUserName(this.USERNAME);
            // The password must be non-null, since toCharArray is called on it.
            this.mMqttConnectOptions.setPassword(this.PASSWORD.toCharArray());
        }
        // Payload and publish settings are built here but never sent
        boolean emptyPayload = ("{\"terminal_uid\":\"" + this.CLIENTID + "\"}").equals("");
        String[] topics = this.PUBLISH_TOPIC;
        Integer qos = 1;
        Boolean retained = true;
        if (emptyPayload) {
            emptyPayload = topics.equals("");
        }
        doClientConnection();
    }

    private void init() {
    }

    private void doClientConnection() {
        try {
            // A null client, as after disconnect, makes this a no-op, and so does an open
            // connection.
            if (this.mqttAndroidClient != null && !this.mqttAndroidClient.isConnected() && isConnectIsNomarl()) {
                Log.i("zzy", "连接MQTT服务器" + this.HOST);
                this.mqttAndroidClient.connect(this.mMqttConnectOptions, (Object) null, this.iMqttActionListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isConnectIsNomarl() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            Log.i("zzy", "当前网络名称：" + activeNetworkInfo.getTypeName());
            return true;
        }
        Log.i("zzy", "没有可用网络");
        // The Handler binds to the calling thread's Looper, so this needs a thread that has one.
        // Each miss schedules another check after 3000 ms, so polling goes on until a network
        // appears, the client is connected or the client has been released.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Log.i("zzy", "没有可用网络doClientConnection");
                LiveMqttService.this.doClientConnection();
            }
        }, 3000);
        return false;
    }

    public void disconnect() {
        this.size = 0;
        try {
            // Topics are unsubscribed and the connection closed only when connected; the client
            // is always released, so the next startService builds a new one and retries stop.
            if (this.mqttAndroidClient != null) {
                boolean connected = this.mqttAndroidClient.isConnected();
                if (connected) {
                    this.mqttAndroidClient.unsubscribe(this.PUBLISH_TOPIC);
                }
                this.mqttAndroidClient.unregisterResources();
                if (connected) {
                    this.mqttAndroidClient.disconnect(0);
                }
                this.mqttAndroidClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
