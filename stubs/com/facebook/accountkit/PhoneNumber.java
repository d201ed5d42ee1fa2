// Stand-in for Facebook AccountKit (a sign-in service that can't be had here): an account's phone number.
package com.facebook.accountkit;

public class PhoneNumber {
}
