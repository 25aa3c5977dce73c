// Stand-in for android-checkout's ResponseCodes (org.solovyev.android.checkout 1.2): the billing
// service's response codes the stand-in gives, and their names.
package org.solovyev.android.checkout;

public final class ResponseCodes {
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;

    public static String toString(int code) {
        switch (code) {
            case BILLING_UNAVAILABLE: return "BILLING_UNAVAILABLE";
            case ITEM_ALREADY_OWNED: return "ITEM_ALREADY_OWNED";
            case ITEM_NOT_OWNED: return "ITEM_NOT_OWNED";
            default: return "UNKNOWN";
        }
    }
}
