// Stand-in for Facebook AccountKit (a sign-in service that can't be had here): how the user logs in.
package com.facebook.accountkit.ui;

public enum LoginType {
    PHONE
}
