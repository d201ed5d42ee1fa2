// Stand-in for Facebook AccountKit (a sign-in service that can't be had here): a signed-in account.
package com.facebook.accountkit;

public interface Account {

    String getId();

    PhoneNumber getPhoneNumber();

    String getEmail();
}
