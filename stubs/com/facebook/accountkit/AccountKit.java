// Stand-in for Facebook AccountKit, a sign-in service that can't be had here: it holds no account.
package com.facebook.accountkit;

import android.content.Context;

public class AccountKit {

    public static void initialize(Context context) {
    }

    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        callback.onError(new AccountKitError(AccountKitError.Type.NO_ACCOUNT));
    }
}
