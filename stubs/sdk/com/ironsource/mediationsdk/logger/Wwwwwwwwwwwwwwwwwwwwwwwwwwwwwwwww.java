/* Stand-in for an IronSource SDK logger class whose name the code keeps hidden (not served here): the code
   only passes it along as a failure's details: the SDK's error (code and message, see ErrorInfo). */
package com.ironsource.mediationsdk.logger;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww extends ErrorInfo {

    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
