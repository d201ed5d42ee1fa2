// Stand-in for Facebook AccountKit (a sign-in service that can't be had here): the answer to a request.
package com.facebook.accountkit;

public interface AccountKitCallback<RESULT> {

    void onSuccess(RESULT result);

    void onError(AccountKitError error);
}
