// Stand-in for the maker's SDK enums (no registry serves it): the kinds of address BFYMethod opens.
package com.raldator.zh.bafenyilib.util;

public class Enum {
    public enum UrlType { UrlTypeFeedBack, UrlTypeMoreApp }
}
