// Stand-in for FancyShowCaseView's me.toptas.fancyshowcase.FocusShape (the library is not served here).
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE, ROUNDED_RECTANGLE
}
