// Stand-in for Facebook AccountKit's login screen: the sign-in service can't be had here, so the
// screen logs the user in at once and finishes with a new authorization code (ResponseType.CODE)
// or access token (ResponseType.TOKEN) under "account_kit_log_in_result".
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKitLoginResult;

import java.util.UUID;

public class AccountKitActivity extends Activity {

    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType {
        CODE, TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountKitConfiguration configuration = (AccountKitConfiguration)
                getIntent().getSerializableExtra(ACCOUNT_KIT_ACTIVITY_CONFIGURATION);
        String granted = UUID.randomUUID().toString();
        boolean code = configuration.responseType == ResponseType.CODE;
        AccountKitLoginResult result = new AccountKitLoginResult(code ? granted : null, code ? null : granted);
        setResult(RESULT_OK, new Intent().putExtra("account_kit_log_in_result", result));
        finish();
    }
}
