// Stand-in for the maker's package check (no registry serves it): the two names must be equal.
package com.raldator.security;

public class SecurityVerify {

    public static boolean securityPackageName(String a, String b) {
        return a != null && a.equals(b);
    }
}
