/* Stand-in for the Mintegral SDK's redirect-chain loader (not served here): only its result type is used. */
package com.mintegral.msdk.click;

public class CommonJumpLoader {

    public static class JumpLoaderResult {
        private final int code;
        private final boolean jumpDone;

        public JumpLoaderResult(int code, boolean jumpDone) {
            this.code = code;
            this.jumpDone = jumpDone;
        }

        public int getCode() {
            return code;
        }

        public boolean isjumpDone() {
            return jumpDone;
        }
    }
}
