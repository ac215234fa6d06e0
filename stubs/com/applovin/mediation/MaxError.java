package com.applovin.mediation;

/** Stand-in for AppLovin MAX (not served): a load or display error. */
public interface MaxError {
    int getCode();

    String getMessage();
}
