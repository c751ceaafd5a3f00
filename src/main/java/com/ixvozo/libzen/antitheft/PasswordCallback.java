package com.ixvozo.libzen.antitheft;

/**
 * Receives the result of a password authentication.
 */

public interface PasswordCallback {

    /**
     * The presenter stores this verified token as the UA token.
     */
    public void onPasswordConfirmed(String token);

    public void onPasswordFailed();

}
