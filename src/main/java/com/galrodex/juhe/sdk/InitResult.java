package com.galrodex.juhe.sdk;

/**
 * Channel init result handed to IJuHeSDKListener.onInitResult. The channels here report init
 * through onResult, so it carries nothing.
 */
public class InitResult {
}
