package compat;

import bars.SupportBar;

/** The bar that the window decor supplies. */
public class DecorSupportBar extends SupportBar {
}
