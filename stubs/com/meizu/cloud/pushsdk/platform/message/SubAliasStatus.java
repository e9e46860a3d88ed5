// Stand-in for Meizu push SubAliasStatus (com.meizu.cloud.pushsdk): the alias subscribed on the device.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {

    private final String alias;

    public SubAliasStatus(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        return "SubAliasStatus{alias='" + alias + "'}";
    }
}
