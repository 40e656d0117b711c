/*
 * Background task that writes a purchase marker file. It encrypts the device id joined with the
 * file name and saves the result under the paid directory, in the same form that
 * PaymentManager.verifySignature later decrypts and compares.
 */
package com.st.classiccard.solitaire.pay;

import com.snail.utilsdk.DeviceUtils;
import com.snail.utilsdk.FileUtils;

import unnamed.Crypto;

class PaidFileWriter implements Runnable {

    final PaymentManager manager;
    final String fileName;

    PaidFileWriter(PaymentManager manager, String fileName) {
        this.manager = manager;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        String token = DeviceUtils.getDeviceId(manager.context);
        String filePath = manager.getPaidFilePath() + "/" + fileName;
        // The file stores the encrypted device token followed by the key name
        String fileData = Crypto.encrypt(token + fileName, "asesseeswe");
        FileUtils.writeFile(fileData, filePath);
    }

}
