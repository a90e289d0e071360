// Stand-in for FastBle's com.clj.fastble.scan.BleScanRuleConfig: the rules BleManager scans and
// connects by.
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private boolean autoConnect;
    private long scanTimeOut;

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private boolean autoConnect = false;
        private long scanTimeOut = 10000;

        /** Passed to connectGatt as its autoConnect. */
        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        /** Milliseconds before a scan stops by itself. */
        public Builder setScanTimeOut(long scanTimeOut) {
            this.scanTimeOut = scanTimeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.autoConnect = autoConnect;
            config.scanTimeOut = scanTimeOut;
            return config;
        }
    }
}
