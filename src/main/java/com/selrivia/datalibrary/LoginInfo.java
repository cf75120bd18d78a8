/*
 * Token and secret strings; the tests find this set only after a login succeeds.
 */
package com.selrivia.datalibrary;

public class LoginInfo {
    public String token;
    public String secret;
}
