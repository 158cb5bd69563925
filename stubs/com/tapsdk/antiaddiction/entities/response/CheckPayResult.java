// Stand-in for TapTap's anti-addiction CheckPayResult: the answer of a pay limit check.
package com.tapsdk.antiaddiction.entities.response;

public class CheckPayResult {
    public final boolean status;

    public CheckPayResult(boolean status) {
        this.status = status;
    }
}
