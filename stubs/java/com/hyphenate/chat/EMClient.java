// Stand-in for the Hyphenate chat SDK's client (com.hyphenate.chat.EMClient): logs in against a local chat data file.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * The chat accounts come from the JSON file named by the system property chat.data (default
 * stubs/chat.json), read at the first login.
 */
public class EMClient {
    /**
     * The SDK's own thread: callbacks and listeners run on it, never on the caller's thread.
     */
    static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "EMClient");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager();
    private final CopyOnWriteArrayList<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    /** The "accounts" array of the chat data file, read at the first login. */
    private JSONArray accounts;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Succeeds when the chat data has that user with that password and nobody is logged in.
     * After onSuccess the connection listeners hear onConnected, and the account's waiting
     * messages start to arrive.
     */
    public void login(final String userName, final String password, final EMCallBack callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    open(userName, password);
                } catch (HyphenateException e) {
                    callback.onError(e.getErrorCode(), e.getMessage());
                    return;
                }
                callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                chatManager.scheduleArrivals(userName);
            }
        });
    }

    /**
     * Only forgets the current user; unbindToken is ignored, while the SDK unbinds the push token
     * when it is true.
     */
    public void logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
        }
    }

    /**
     * Always ends in onSuccess here; the SDK can call onError when the logout fails.
     */
    public void logout(final boolean unbindToken, final EMCallBack callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                logout(unbindToken);
                callback.onSuccess();
            }
        });
    }

    /**
     * True only while a login made in this process holds; the SDK also counts a session saved by
     * an earlier run.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.addIfAbsent(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    String currentUser() {
        return currentUser;
    }

    private synchronized void open(String userName, String password) throws HyphenateException {
        if (TextUtils.isEmpty(userName)) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "user name is empty");
        }
        if (TextUtils.isEmpty(password)) {
            throw new HyphenateException(EMError.INVALID_PASSWORD, "password is empty");
        }
        if (currentUser != null) {
            throw new HyphenateException(EMError.USER_ALREADY_LOGIN, "already logged in as " + currentUser);
        }
        JSONObject account = findAccount(userName);
        if (account == null) {
            throw new HyphenateException(EMError.USER_NOT_FOUND, "no chat account " + userName);
        }
        if (!password.equals(account.optString("password"))) {
            throw new HyphenateException(EMError.USER_AUTHENTICATION_FAILED, "wrong password for " + userName);
        }
        try {
            chatManager.open(userName, account);
        } catch (JSONException e) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "chat data of " + userName + ": " + e.getMessage());
        }
        currentUser = userName;
    }

    private JSONObject findAccount(String userName) throws HyphenateException {
        if (accounts == null) {
            String path = System.getProperty("chat.data", "stubs/chat.json");
            try {
                String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
                accounts = new JSONObject(text).getJSONArray("accounts");
            } catch (IOException | JSONException e) {
                throw new HyphenateException(EMError.GENERAL_ERROR, "chat data " + path + ": " + e.getMessage());
            }
        }
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.optJSONObject(i);
            if (account != null && userName.equals(account.optString("user"))) {
                return account;
            }
        }
        return null;
    }
}
