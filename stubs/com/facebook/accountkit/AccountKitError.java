// Stand-in for Facebook AccountKit (a sign-in service that can't be had here): why a request failed.
package com.facebook.accountkit;

public class AccountKitError {

    public enum Type {
        NO_ACCOUNT("No account is logged in");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    public Type getErrorType() {
        return errorType;
    }
}
