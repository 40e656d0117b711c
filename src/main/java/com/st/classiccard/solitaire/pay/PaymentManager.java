/*
 * Process-wide singleton that tracks whether the app is paid and holds the coin balance. On
 * creation it loads coins from system prefs and decides the paid state from stored boolean flags.
 * If no flag is set, it decrypts marker files on storage and stores the flag again for the first
 * key that matches. markPaid sets the state once, saves a flag, writes a marker file on a
 * background thread and notifies listeners. Coin changes are saved asynchronously under one prefs
 * key.
 */
package com.st.classiccard.solitaire.pay;

import android.content.Context;

import com.snail.utilsdk.DeviceUtils;
import com.snail.utilsdk.FileUtils;
import com.snail.utilsdk.StorageUtils;
import com.snail.utilsdk.StringUtils;
import com.st.classiccard.solitaire.MainApp;

import java.util.ArrayList;

import unnamed.AttributionHandler;
import unnamed.Crypto;
import unnamed.PrefsRegistry;

public class PaymentManager {

    public interface Listener {
        void onChanged();
    }

    /**
     * Created lazily on the first add, so it stays null until a listener is registered.
     */
    private ArrayList<Listener> listeners;

    /**
     * Null listeners and ones already in the list are ignored.
     */
    public void addListener(Listener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Returns false when no listener was ever added or this one is not in the list.
     */
    public boolean removeListener(Listener listener) {
        return listeners != null && listeners.remove(listener);
    }


    private static PaymentManager instance = null;

    Context context = MainApp.getAppContext();

    private boolean paid;
    private long coins;

    public static synchronized PaymentManager getInstance() {
        if (instance == null) {
            instance = new PaymentManager();
        }
        return instance;
    }

    /**
     * The file check runs only when no prefs flag is set, and a matching file writes that flag
     * back.
     */
    private PaymentManager() {
        coins = PrefsRegistry.getSystemPrefs().getLong("coin_key", 0L);
        paid = hasStoredPurchase();
        if (!paid) {
            paid = verifyPurchase();
        }
    }

    /**
     * Creates the directory on every call so that both the writer and the verifier can rely on it
     * existing.
     */
    final String getPaidFilePath() {
        String filePath = AttributionHandler.getSolitaireDir() + "/paid";
        FileUtils.makeDirs(filePath);
        return filePath;
    }

    public synchronized boolean isPaid() {
        return paid;
    }

    private boolean hasStoredPurchase() {
        for (int i = 0; i < PaidKeys.KEYS.length; i++) {
            if (PrefsRegistry.getSystemPrefs().getBoolean(PaidKeys.KEYS[i], false)) {
                return true;
            }
        }
        return false;
    }

    private void storeFlag(String key, boolean value) {
        PrefsRegistry.getSystemPrefs().putBooleanAsync(key, value);
    }

    /**
     * Returns false without reading files if storage is unavailable or checking it throws.
     */
    private boolean verifyPurchase() {
        try {
            boolean pathAvailable = StorageUtils.isStorageAvailable();
            if (!pathAvailable) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        String token = DeviceUtils.getDeviceId(context);
        for (int i = 0; i < PaidKeys.KEYS.length; i++) {
            if (verifySignature(PaidKeys.KEYS[i], token)) {
                storeFlag(PaidKeys.KEYS[i], true);
                return true;
            }
        }
        return false;
    }

    /**
     * Example: with device id "abc" and key "k1", the decrypted file content must be exactly
     * "abck1"; a missing file gives false.
     */
    private boolean verifySignature(String key, String token) {
        String filePath = getPaidFilePath() + "/" + key;
        boolean exist = FileUtils.exists(filePath);
        if (!exist) {
            return false;
        }
        String expected = token + key;
        String file = StringUtils.valueOf(FileUtils.readFile(filePath));
        String actual = Crypto.decrypt(file, "asesseeswe");
        return expected.equals(actual);
    }

    private void startWriter(String fileName) {
        new Thread(new PaidFileWriter(this, fileName)).start();
    }

    /**
     * Only the first call has any effect; later calls, even with another key, store nothing and
     * notify no one.
     */
    public synchronized void markPaid(String key) {
        if (paid == false) {
            paid = true;
            storeFlag(key, true);
            startWriter(key);
            notifyListeners();
        }
    }

    // Loops until the list is empty; each listener is expected to remove itself when notified
    private void notifyListeners() {
        if (listeners != null) {
            while (listeners.size() > 0) {
                Listener listener = listeners.get(0);
                listener.onChanged();
            }
        }
    }

    /**
     * The in-memory balance changes at once, while the prefs write is async, so getCoins reflects
     * the new value before it is saved.
     */
    public void addCoins(long amount) {
        coins += amount;
        PrefsRegistry.getSystemPrefs().putLongAsync("coin_key", coins);
    }

    public void spendCoins(long amount) {
        coins -= amount;
        PrefsRegistry.getSystemPrefs().putLongAsync("coin_key", coins);
    }

    public long getCoins() {
        return coins;
    }

}
